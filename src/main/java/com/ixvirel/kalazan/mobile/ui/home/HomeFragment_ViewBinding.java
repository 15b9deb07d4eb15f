/*
 * Binds the views of a HomeFragment's layout to the fragment's fields and routes clicks on three
 * of them to its onViewClicked method, then reverses all of it in unbind. The constructor looks up
 * every view by id in the given source view, and a view that is missing or of the wrong type makes
 * binding fail at once rather than leaving a field null. The three clickable views are also kept
 * in this object's own fields so that unbind can detach their listeners later. A binding is meant
 * to be used once: construct it, then call unbind a single time.
 */
package com.ixvirel.kalazan.mobile.ui.home;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.mylibrary.widget.StatusLayout;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class HomeFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound; it is set to null by unbind, and a null here is how a second unbind
   * call is detected.
   */
  private HomeFragment target;

  /**
   * Holds the ivHomeLive view only so unbind can remove the click listener attached in the
   * constructor.
   */
  private View view7f080088;

  /**
   * Holds the llHomeTab view only so unbind can remove its click listener.
   */
  private View view7f080132;

  /**
   * Holds the edtHomeSearch view only so unbind can remove its click listener.
   */
  private View view7f0800ea;

  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    View view;
    // The description string is used only in the error message when the id is not found or the
    // cast fails.
    view = Utils.findRequiredView(source, R.id.ll_home_tab, "field 'llHomeTab' and method 'onViewClicked'");
    target.llHomeTab = Utils.castView(view, R.id.ll_home_tab, "field 'llHomeTab'", LinearLayout.class);
    view7f080132 = view;
    // Butter Knife's debouncing listener suppresses rapid repeated clicks, so onViewClicked is not
    // called twice for a double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_home_live, "field 'ivHomeLive' and method 'onViewClicked'");
    target.ivHomeLive = Utils.castView(view, R.id.iv_home_live, "field 'ivHomeLive'", ImageView.class);
    view7f080088 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.edt_home_search, "field 'edtHomeSearch' and method 'onViewClicked'");
    target.edtHomeSearch = Utils.castView(view, R.id.edt_home_search, "field 'edtHomeSearch'", TextView.class);
    view7f0800ea = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The remaining views are bound without listeners; they are only looked up, cast and stored.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", XBanner.class);
    target.recyclerViewAll = Utils.findRequiredViewAsType(source, R.id.recyclerView_all, "field 'recyclerViewAll'", RecyclerView.class);
    target.refreshHome = Utils.findRequiredViewAsType(source, R.id.refresh_home, "field 'refreshHome'", SmartRefreshLayout.class);
    target.statusLayout = Utils.findRequiredViewAsType(source, R.id.statusLayout, "field 'statusLayout'", StatusLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.recyclerViewCollection = Utils.findRequiredViewAsType(source, R.id.recyclerView_collection, "field 'recyclerViewCollection'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.bannerActivity = Utils.findRequiredViewAsType(source, R.id.banner_activity, "field 'bannerActivity'", XBanner.class);
    target.llActivity = Utils.findRequiredViewAsType(source, R.id.ll_activity, "field 'llActivity'", LinearLayout.class);
    target.bannerRed = Utils.findRequiredViewAsType(source, R.id.banner_red, "field 'bannerRed'", XBanner.class);
    target.bannerBlue = Utils.findRequiredViewAsType(source, R.id.banner_blue, "field 'bannerBlue'", XBanner.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Calling unbind a second time throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields so a later call hits the check above.
    this.target = null;

    target.llHomeTab = null;
    target.ivHomeLive = null;
    target.edtHomeSearch = null;
    target.bannerHome = null;
    target.recyclerViewAll = null;
    target.refreshHome = null;
    target.statusLayout = null;
    target.titleBar = null;
    target.recyclerViewCollection = null;
    target.tabLayout = null;
    target.bannerActivity = null;
    target.llActivity = null;
    target.bannerRed = null;
    target.bannerBlue = null;

    // Listeners are removed so the views no longer hold the anonymous listeners that reference the
    // fragment.
    view7f080132.setOnClickListener(null);
    view7f080132 = null;
    view7f080088.setOnClickListener(null);
    view7f080088 = null;
    view7f0800ea.setOnClickListener(null);
    view7f0800ea = null;
  }
}
