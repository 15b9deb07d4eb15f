/*
 * Connects CouponIndexActivity's fields to the views of its layout and forwards clicks on both the
 * history and exchange buttons to onViewClicked. The constructor finds each view by id under the
 * source view. unbind is allowed once; it nulls every field and detaches both click listeners, so
 * the buttons no longer refer back to the activity.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

public class CouponIndexActivity_ViewBinding implements Unbinder {
  private CouponIndexActivity target;

  /**
   * Kept, like btnCouponExchangeView, only so unbind can detach the listener set on this button.
   */
  private View btnCouponHistoryView;

  private View btnCouponExchangeView;

  @UiThread
  public CouponIndexActivity_ViewBinding(CouponIndexActivity target) {
    // The window's decor view is the search root, so any view in the activity's window can be
    // found.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponIndexActivity_ViewBinding(final CouponIndexActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    // The shared local view holds each button before its cast. That one reference is cast into the
    // field, given the listener and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_coupon_history, "field 'btnCouponHistory' and method 'onViewClicked'");
    target.btnCouponHistory = Utils.castView(view, R.id.btn_coupon_history, "field 'btnCouponHistory'", ShapeButton.class);
    btnCouponHistoryView = view;
    // Clicks on both buttons go through debouncing listeners. A tap that arrives right after an
    // earlier handled click is dropped, so a fast double tap switches screens only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_coupon_exchange, "field 'btnCouponExchange' and method 'onViewClicked'");
    target.btnCouponExchange = Utils.castView(view, R.id.btn_coupon_exchange, "field 'btnCouponExchange'", ShapeButton.class);
    btnCouponExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponIndexActivity target = this.target;
    // target also serves as the already-unbound flag, so a second unbind throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llTop = null;
    target.recyclerView = null;
    target.refresh = null;
    target.btnCouponHistory = null;
    target.btnCouponExchange = null;
    target.rlBottom = null;

    // The stored button references are still set at this point, so both listeners can be removed
    // before those references are cleared.
    btnCouponHistoryView.setOnClickListener(null);
    btnCouponHistoryView = null;
    btnCouponExchangeView.setOnClickListener(null);
    btnCouponExchangeView = null;
  }
}
