/*
 * Fills LiveIndexFragment's six @BindView fields from a supplied root view and nulls them on
 * unbind. There is only a constructor that takes a view, so a root must be passed in, as
 * onCreateView does when it calls ButterKnife.bind with the inflated layout.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LiveIndexFragment_ViewBinding implements Unbinder {
  private LiveIndexFragment target;

  @UiThread
  public LiveIndexFragment_ViewBinding(LiveIndexFragment target, View source) {
    this.target = target;

    // Each lookup fails if its id is missing from the bound view or has a different view type, so
    // the inflated layout must contain all six ids.
    target.tvMyLive = Utils.findRequiredViewAsType(source, R.id.tv_my_live, "field 'tvMyLive'", TextView.class);
    target.recyclerViewTop = Utils.findRequiredViewAsType(source, R.id.recyclerView_top, "field 'recyclerViewTop'", RecyclerView.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tab_layout, "field 'tabLayout'", TabLayout.class);
    target.recyclerViewBottom = Utils.findRequiredViewAsType(source, R.id.recyclerView_bottom, "field 'recyclerViewBottom'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
  }

  @Override
  public void unbind() {
    LiveIndexFragment target = this.target;
    // The target is cleared before the fields, so unbinding twice throws rather than silently
    // repeating.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvMyLive = null;
    target.recyclerViewTop = null;
    target.tabLayout = null;
    target.recyclerViewBottom = null;
    target.refresh = null;
    target.titleBar = null;
  }
}
