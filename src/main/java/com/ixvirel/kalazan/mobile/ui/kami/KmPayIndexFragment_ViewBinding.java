/*
 * Looks up six views by id under the given source view and stores each in the matching @BindView
 * field of KmPayIndexFragment. Each lookup requires the view to exist and to be of the stated
 * class. There is only the one constructor, so the caller must pass the root view, such as the
 * inflated fragment layout. unbind nulls the six fields and can run only once.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;
import com.tamsiree.rxui.view.tablayout.TSectionTabLayout;

public class KmPayIndexFragment_ViewBinding implements Unbinder {
  private KmPayIndexFragment target;

  /**
   * The fields are filled in order, so a lookup that fails leaves the earlier fields set and the
   * later ones null.
   */
  public KmPayIndexFragment_ViewBinding(KmPayIndexFragment target, View source) {
    this.target = target;

    target.bannerCollage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'bannerCollage'", XBanner.class);
    target.tabLayoutTop = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayoutTop'", TSectionTabLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    KmPayIndexFragment target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.bannerCollage = null;
    target.tabLayoutTop = null;
    target.tabLayout = null;
    target.recyclerView = null;
    target.refresh = null;
    target.titleBar = null;
  }
}
