/*
 * Assigns OrderAllFragment's three @BindView fields from the given root view by id, and sets them
 * back to null in unbind. There is no click wiring and no decor-view constructor, so the root must
 * be the inflated layout passed to ButterKnife.bind in onCreateView. Calling unbind a second time
 * throws IllegalStateException because target has already been cleared.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class OrderAllFragment_ViewBinding implements Unbinder {
  private OrderAllFragment target;

  public OrderAllFragment_ViewBinding(OrderAllFragment target, View source) {
    this.target = target;

    target.recyclerViewOrder = Utils.findRequiredViewAsType(source, R.id.recyclerView_order, "field 'recyclerViewOrder'", RecyclerView.class);
    target.refreshLayoutOrder = Utils.findRequiredViewAsType(source, R.id.refreshLayout_order, "field 'refreshLayoutOrder'", SmartRefreshLayout.class);
    target.orderFragment = Utils.findRequiredViewAsType(source, R.id.order_fragment, "field 'orderFragment'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    OrderAllFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerViewOrder = null;
    target.refreshLayoutOrder = null;
    target.orderFragment = null;
  }
}
