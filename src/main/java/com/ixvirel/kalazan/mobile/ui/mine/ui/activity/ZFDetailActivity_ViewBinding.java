/*
 * Butter Knife binding for ZFDetailActivity. The constructor looks up the banner, tab layout,
 * pager and title bar in the root view and stores them in the activity's fields. unbind nulls
 * those fields and may run only once.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.stx.xhb.androidx.XBanner;

public class ZFDetailActivity_ViewBinding implements Unbinder {
  private ZFDetailActivity target;

  public ZFDetailActivity_ViewBinding(ZFDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each lookup throws if the id is missing from the layout or the view is of another type.
   */
  public ZFDetailActivity_ViewBinding(ZFDetailActivity target, View source) {
    this.target = target;

    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", SlidingTabLayout.class);
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    ZFDetailActivity target = this.target;
    // The target is nulled on the first unbind, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.banner = null;
    target.tabLayout = null;
    target.viewPager = null;
    target.titleBar = null;
  }
}
