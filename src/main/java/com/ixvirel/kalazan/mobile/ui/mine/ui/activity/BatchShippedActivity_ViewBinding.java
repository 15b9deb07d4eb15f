/*
 * Wires BatchShippedActivity's annotated view fields to views found by id under a root view, and
 * routes clicks on the expand row, its label and its arrow to onViewClicked. Each lookup throws if
 * the id is missing or the view has the wrong type. unbind clears the fields and click listeners
 * and may run only once.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class BatchShippedActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null on unbind, which is how a second unbind is detected.
   */
  private BatchShippedActivity target;

  /**
   * The three clickable views are kept so unbind can remove their listeners.
   */
  private View tvExpandAllTeamView;

  private View icExpandView;

  private View llExpandView;

  @UiThread
  public BatchShippedActivity_ViewBinding(BatchShippedActivity target) {
    // With no explicit root, views are looked up under the window's decor view, so the content
    // view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BatchShippedActivity_ViewBinding(final BatchShippedActivity target, View source) {
    this.target = target;

    // A shared local reused for each view that gets both a field and a click listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.edtSearch = Utils.findRequiredViewAsType(source, R.id.edt_search, "field 'edtSearch'", EditText.class);
    target.recyclerViewTeam = Utils.findRequiredViewAsType(source, R.id.recyclerView_team, "field 'recyclerViewTeam'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_all_team, "field 'tvExpandAllTeam' and method 'onViewClicked'");
    target.tvExpandAllTeam = Utils.castView(view, R.id.tv_expand_all_team, "field 'tvExpandAllTeam'", TextView.class);
    tvExpandAllTeamView = view;
    // The debouncing listener drops clicks that come too close together, so a fast double tap
    // toggles the team list only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvProgress = Utils.findRequiredViewAsType(source, R.id.tv_progress, "field 'tvProgress'", TextView.class);
    target.ckOnlyLoadingShip = Utils.findRequiredViewAsType(source, R.id.ck_only_loading_ship, "field 'ckOnlyLoadingShip'", CheckBox.class);
    target.ckBothShipAddress = Utils.findRequiredViewAsType(source, R.id.ck_both_ship_address, "field 'ckBothShipAddress'", CheckBox.class);
    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.ic_expand, "field 'icExpand' and method 'onViewClicked'");
    target.icExpand = Utils.castView(view, R.id.ic_expand, "field 'icExpand'", ImageView.class);
    icExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_expand, "field 'llExpand' and method 'onViewClicked'");
    target.llExpand = Utils.castView(view, R.id.ll_expand, "field 'llExpand'", LinearLayout.class);
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    BatchShippedActivity target = this.target;
    // A second unbind fails here instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.edtSearch = null;
    target.recyclerViewTeam = null;
    target.tvExpandAllTeam = null;
    target.tvProgress = null;
    target.ckOnlyLoadingShip = null;
    target.ckBothShipAddress = null;
    target.recyclerViewOrder = null;
    target.refresh = null;
    target.icExpand = null;
    target.llExpand = null;

    // Listeners are cleared so these views no longer reference the activity once it is gone.
    tvExpandAllTeamView.setOnClickListener(null);
    tvExpandAllTeamView = null;
    icExpandView.setOnClickListener(null);
    icExpandView = null;
    llExpandView.setOnClickListener(null);
    llExpandView = null;
  }
}
