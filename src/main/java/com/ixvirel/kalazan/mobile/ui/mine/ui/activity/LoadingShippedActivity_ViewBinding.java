/*
 * Connects the views in the LoadingShippedActivity layout to its fields and sends the four
 * clickable views to onViewClicked. Lookups start from a given root view or from the window's
 * decor view. unbind clears every field and detaches the listeners; it can run only once.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class LoadingShippedActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind is detected.
   */
  private LoadingShippedActivity target;

  /**
   * The four View fields keep the clickable views so unbind can remove their listeners.
   */
  private View view7f0900c5;

  private View view7f09057a;

  private View view7f0900db;

  private View view7f0900b9;

  public LoadingShippedActivity_ViewBinding(LoadingShippedActivity target) {
    // Uses the window's decor view as the root, so views anywhere in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  public LoadingShippedActivity_ViewBinding(final LoadingShippedActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required: a missing id or a view of the wrong type throws an exception that
    // names the field being bound.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The raw view is looked up first, then cast for the field. The raw view is also kept so its
    // listener can be removed later.
    view = Utils.findRequiredView(source, R.id.btn_enter_batch_mode, "field 'btnEnterBatchMode' and method 'onViewClicked'");
    target.btnEnterBatchMode = Utils.castView(view, R.id.btn_enter_batch_mode, "field 'btnEnterBatchMode'", ShapeButton.class);
    view7f0900c5 = view;
    // The debouncing listener ignores clicks that arrive before it re-enables, which keeps rapid
    // taps from running onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_select_unselect_all, "field 'tvSelectUnselectAll' and method 'onViewClicked'");
    target.tvSelectUnselectAll = Utils.castView(view, R.id.tv_select_unselect_all, "field 'tvSelectUnselectAll'", TextView.class);
    view7f09057a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_quit_batch_mode, "field 'btnQuitBatchMode' and method 'onViewClicked'");
    target.btnQuitBatchMode = Utils.castView(view, R.id.btn_quit_batch_mode, "field 'btnQuitBatchMode'", ShapeButton.class);
    view7f0900db = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_batch_configure, "field 'btnBatchConfigure' and method 'onViewClicked'");
    target.btnBatchConfigure = Utils.castView(view, R.id.btn_batch_configure, "field 'btnBatchConfigure'", ShapeButton.class);
    view7f0900b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // These two containers only get their fields filled. They have no click handling.
    target.llBatchActionContainer = Utils.findRequiredViewAsType(source, R.id.ll_batch_action_container, "field 'llBatchActionContainer'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    LoadingShippedActivity target = this.target;
    // Guards against a second unbind, since the first one set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields stops the activity from holding on to the views.
    target.titleBar = null;
    target.llTop = null;
    target.recyclerView = null;
    target.refresh = null;
    target.btnEnterBatchMode = null;
    target.tvSelectUnselectAll = null;
    target.btnQuitBatchMode = null;
    target.btnBatchConfigure = null;
    target.llBatchActionContainer = null;
    target.llBottom = null;

    // Removing the listeners stops the views from holding on to the activity through their click
    // handlers.
    view7f0900c5.setOnClickListener(null);
    view7f0900c5 = null;
    view7f09057a.setOnClickListener(null);
    view7f09057a = null;
    view7f0900db.setOnClickListener(null);
    view7f0900db = null;
    view7f0900b9.setOnClickListener(null);
    view7f0900b9 = null;
  }
}
