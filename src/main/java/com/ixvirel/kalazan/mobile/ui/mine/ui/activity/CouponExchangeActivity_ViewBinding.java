/*
 * Wires the views of CouponExchangeActivity's layout into its fields and routes clicks on the
 * exchange button to the activity's onViewClicked. The constructor looks up each view by id under
 * a source view. unbind reverses this: it nulls the fields and detaches the click listener, and it
 * may run only once after construction.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeEditText;
import com.stx.xhb.androidx.XBanner;

public class CouponExchangeActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind. A null value marks the bindings as already released.
   */
  private CouponExchangeActivity target;

  /**
   * Kept only so unbind can remove the click listener installed on this button.
   */
  private View btnCouponExchangeView;

  @UiThread
  public CouponExchangeActivity_ViewBinding(CouponExchangeActivity target) {
    // With no explicit source, views are searched across the activity's whole window, starting at
    // its decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponExchangeActivity_ViewBinding(final CouponExchangeActivity target, View source) {
    this.target = target;

    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.edtCouponCode = Utils.findRequiredViewAsType(source, R.id.edt_coupon_code, "field 'edtCouponCode'", ShapeEditText.class);
    // The button is looked up as a plain View first, so one reference can be cast into the field,
    // given the click listener and remembered for unbind.
    view = Utils.findRequiredView(source, R.id.btn_coupon_exchange, "field 'btnCouponExchange' and method 'onViewClicked'");
    target.btnCouponExchange = Utils.castView(view, R.id.btn_coupon_exchange, "field 'btnCouponExchange'", ShapeButton.class);
    btnCouponExchangeView = view;
    // The debouncing listener drops a click that arrives before an earlier handled click is
    // released, so a fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", XBanner.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponExchangeActivity target = this.target;
    // A second call fails here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.llTop = null;
    target.tvTip = null;
    target.edtCouponCode = null;
    target.btnCouponExchange = null;
    target.rlBottom = null;
    target.banner = null;

    btnCouponExchangeView.setOnClickListener(null);
    btnCouponExchangeView = null;
  }
}
