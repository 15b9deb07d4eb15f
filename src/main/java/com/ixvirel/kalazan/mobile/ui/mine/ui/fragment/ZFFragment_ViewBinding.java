/*
 * Binds ZFFragment's three view fields by looking up required ids under the given root and casting
 * each to its type. unbind clears them once and throws if it is called again.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class ZFFragment_ViewBinding implements Unbinder {
  private ZFFragment target;

  /**
   * There is no single-argument constructor here, so the caller passes the inflated fragment root,
   * as ButterKnife.bind(this, view) does in onCreateView.
   */
  public ZFFragment_ViewBinding(ZFFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
    target.orderFragment = Utils.findRequiredViewAsType(source, R.id.order_fragment, "field 'orderFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ZFFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
    target.orderFragment = null;
  }
}
