/*
 * Connects an OrderDetailActivity to the views of its layout and later releases them. The
 * constructor looks up each required id under the given source view, casts it to the field's
 * declared type and stores it on the activity. Fifteen of those views also get a
 * DebouncingOnClickListener that passes every click to the activity's single onViewClicked method,
 * and this object keeps those fifteen views in its own fields. unbind reverses the work once: it
 * nulls the activity's fields, removes the fifteen listeners and drops the stored views.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

/**
 * Implements butterknife's Unbinder, so whoever holds this object ends the binding by calling
 * unbind once. A second call is rejected through the null target.
 */
public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a repeated
   * unbind is detected.
   */
  private OrderDetailActivity target;

  /**
   * The fifteen view fields below each hold one clickable view, kept only so unbind can remove its
   * listener. The eight views wired purely for their click have no field on the activity and are
   * reachable only through these fields.
   */
  private View view7f09047a;

  private View view7f090269;

  private View view7f0905ba;

  private View view7f0900d4;

  private View view7f0900bf;

  private View view7f0900ba;

  private View view7f0900d0;

  private View view7f090279;

  private View view7f090397;

  private View view7f090478;

  private View view7f0904f2;

  private View view7f090551;

  private View view7f0905ae;

  private View view7f0900bd;

  private View view7f0900c0;

  /**
   * Binds against the activity window's decor view, so every id must exist somewhere in the whole
   * window hierarchy. The content view therefore has to be set before this runs, or the
   * required-view lookups throw for the first missing id.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source is the root searched for every id. The description string passed with each lookup
   * names the field or method involved and appears in the error when a view is missing or has the
   * wrong type.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each clickable view. It holds the untyped lookup result long enough to cast it
    // into an activity field, keep it in this object and attach its listener.
    View view;
    // Each findRequiredViewAsType call finds an id under source and casts it to the given class in
    // one step. The title bar, countdown, merchant, team-up, address and logistics views bound
    // this way get no click listener.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llCountDownContainer = Utils.findRequiredViewAsType(source, R.id.ll_count_down_container, "field 'llCountDownContainer'", LinearLayout.class);
    target.tvCountDownHours = Utils.findRequiredViewAsType(source, R.id.tv_count_down_hours, "field 'tvCountDownHours'", ShapeTextView.class);
    target.tvCountDownMinutes = Utils.findRequiredViewAsType(source, R.id.tv_count_down_minutes, "field 'tvCountDownMinutes'", ShapeTextView.class);
    target.tvCoundDownSeconds = Utils.findRequiredViewAsType(source, R.id.tv_count_down_seconds, "field 'tvCoundDownSeconds'", ShapeTextView.class);
    target.ivMerchantAvatar = Utils.findRequiredViewAsType(source, R.id.iv_merchant_avatar, "field 'ivMerchantAvatar'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvOrderStatusName = Utils.findRequiredViewAsType(source, R.id.tv_order_status_name, "field 'tvOrderStatusName'", TextView.class);
    target.ivTeamUpImage = Utils.findRequiredViewAsType(source, R.id.iv_team_up_image, "field 'ivTeamUpImage'", ImageView.class);
    target.ivTeamUpName = Utils.findRequiredViewAsType(source, R.id.iv_team_up_name, "field 'ivTeamUpName'", TextView.class);
    target.ivOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.iv_order_total_amount, "field 'ivOrderTotalAmount'", TextView.class);
    target.tvOrderItemQuantity = Utils.findRequiredViewAsType(source, R.id.tv_order_item_quantity, "field 'tvOrderItemQuantity'", TextView.class);
    target.tvTeamUpCode = Utils.findRequiredViewAsType(source, R.id.tv_team_up_code, "field 'tvTeamUpCode'", TextView.class);
    target.tvShippingAddressRegion = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_region, "field 'tvShippingAddressRegion'", TextView.class);
    target.tvShippingAddressStreet = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_street, "field 'tvShippingAddressStreet'", TextView.class);
    target.tvShippingAddressContactInfo = Utils.findRequiredViewAsType(source, R.id.tv_shipping_address_contact_info, "field 'tvShippingAddressContactInfo'", TextView.class);
    target.recyclerViewEnvelopeLine = Utils.findRequiredViewAsType(source, R.id.recyclerView_envelope_line, "field 'recyclerViewEnvelopeLine'", RecyclerView.class);
    target.llLogisticInfoContainer = Utils.findRequiredViewAsType(source, R.id.ll_logistic_info_container, "field 'llLogisticInfoContainer'", LinearLayout.class);
    target.tvShippingCourierName = Utils.findRequiredViewAsType(source, R.id.tv_shipping_courier_name, "field 'tvShippingCourierName'", TextView.class);
    target.tvShippingTrackingNumber = Utils.findRequiredViewAsType(source, R.id.tv_shipping_tracking_number, "field 'tvShippingTrackingNumber'", TextView.class);
    // Views that both fill a field and take clicks are fetched untyped first and then cast. The
    // same View reference is needed for the activity field, the listener and the later unbind.
    view = Utils.findRequiredView(source, R.id.tv_copy_shipping_tracking_number, "field 'tvCopyShippingTrackingNumber' and method 'onViewClicked'");
    target.tvCopyShippingTrackingNumber = Utils.castView(view, R.id.tv_copy_shipping_tracking_number, "field 'tvCopyShippingTrackingNumber'", ShapeTextView.class);
    view7f09047a = view;
    // All fifteen listeners call the same onViewClicked, so the activity must tell the controls
    // apart by the view it receives. The debouncing base class keeps rapid repeated taps from
    // reaching it more than once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTeamUpProgress = Utils.findRequiredViewAsType(source, R.id.tv_team_up_progress, "field 'tvTeamUpProgress'", TextView.class);
    // Same pattern as the copy-tracking-number view: the container is stored as a LinearLayout on
    // the activity and is also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.ll_order_secret_info_container, "field 'llOrderSecretInfoContainer' and method 'onViewClicked'");
    target.llOrderSecretInfoContainer = Utils.castView(view, R.id.ll_order_secret_info_container, "field 'llOrderSecretInfoContainer'", LinearLayout.class);
    view7f090269 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The auto-accept-bids text and its dot, the secret-action text and the secret list are bound
    // for display only. Taps on this area reach the activity through the container bound above.
    target.tvClickToSetAutoAcceptBids = Utils.findRequiredViewAsType(source, R.id.tv_click_to_set_auto_accept_bids, "field 'tvClickToSetAutoAcceptBids'", ShapeTextView.class);
    target.ivSetAutoAcceptBidsDot = Utils.findRequiredViewAsType(source, R.id.iv_set_auto_accept_bids_dot, "field 'ivSetAutoAcceptBidsDot'", ImageView.class);
    target.tvOrderSecretAction = Utils.findRequiredViewAsType(source, R.id.tv_order_secret_action, "field 'tvOrderSecretAction'", TextView.class);
    target.recyclerViewOrderSecretList = Utils.findRequiredViewAsType(source, R.id.recyclerView_order_secret_list, "field 'recyclerViewOrderSecretList'", RecyclerView.class);
    target.tvOrderSerialNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_serial_number, "field 'tvOrderSerialNumber'", TextView.class);
    target.tvOrderCreatedAt = Utils.findRequiredViewAsType(source, R.id.tv_order_created_at, "field 'tvOrderCreatedAt'", TextView.class);
    target.tvOrderPaymentMethodName = Utils.findRequiredViewAsType(source, R.id.tv_order_payment_method_name, "field 'tvOrderPaymentMethodName'", TextView.class);
    target.tvOrderPaidAt = Utils.findRequiredViewAsType(source, R.id.tv_order_paid_at, "field 'tvOrderPaidAt'", TextView.class);
    target.tvOrderBaseTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_base_total_amount, "field 'tvOrderBaseTotalAmount'", TextView.class);
    target.tvOrderShippingFee = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_fee, "field 'tvOrderShippingFee'", TextView.class);
    target.tvTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvTotalDiscountAmount'", TextView.class);
    target.tvOrderCouponDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_coupon_discount_amount, "field 'tvOrderCouponDiscountAmount'", TextView.class);
    target.tvOrderUsedUserCreditAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_used_user_credit_amount, "field 'tvOrderUsedUserCreditAmount'", TextView.class);
    target.tvOrderCashPaymentAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_cash_payment_amount, "field 'tvOrderCashPaymentAmount'", TextView.class);
    target.llBottomActionContainer = Utils.findRequiredViewAsType(source, R.id.ll_bottom_action_container, "field 'llBottomActionContainer'", LinearLayout.class);
    target.llWaitToPayContainer = Utils.findRequiredViewAsType(source, R.id.ll_wait_to_pay_container, "field 'llWaitToPayContainer'", LinearLayout.class);
    // The agreement checkbox is bound without a click handler. Only the agreement text beside it
    // forwards clicks to onViewClicked.
    target.ckUserAgreement = Utils.findRequiredViewAsType(source, R.id.ck_user_agreement, "field 'ckUserAgreement'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_user_agreement, "field 'tvUserAgreement' and method 'onViewClicked'");
    target.tvUserAgreement = Utils.castView(view, R.id.tv_user_agreement, "field 'tvUserAgreement'", TextView.class);
    view7f0905ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llPaidContainer = Utils.findRequiredViewAsType(source, R.id.ll_paid_container, "field 'llPaidContainer'", LinearLayout.class);
    // The four bottom-action buttons follow in turn. Each is cast to Button on the activity and
    // kept here, so the activity can change them and unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btn_open_card_again, "field 'btnOpenCardAgain' and method 'onViewClicked'");
    target.btnOpenCardAgain = Utils.castView(view, R.id.btn_open_card_again, "field 'btnOpenCardAgain'", Button.class);
    view7f0900d4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_confirm_received, "field 'btnConfirmReceived' and method 'onViewClicked'");
    target.btnConfirmReceived = Utils.castView(view, R.id.btn_confirm_received, "field 'btnConfirmReceived'", Button.class);
    view7f0900bf = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_buy_again, "field 'btnBuyAgain' and method 'onViewClicked'");
    target.btnBuyAgain = Utils.castView(view, R.id.btn_buy_again, "field 'btnBuyAgain'", Button.class);
    view7f0900ba = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_nav_to_team_up_report, "field 'btnNavToTeamUpReport' and method 'onViewClicked'");
    target.btnNavToTeamUpReport = Utils.castView(view, R.id.btn_nav_to_team_up_report, "field 'btnNavToTeamUpReport'", Button.class);
    view7f0900d0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // From here to the end of the constructor the clickable views have no activity field. Each is
    // only kept in this object for unbind, and its description string names just the method.
    view = Utils.findRequiredView(source, R.id.ll_team_up_info_container, "method 'onViewClicked'");
    view7f090279 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_team_up_secret_list_container, "method 'onViewClicked'");
    view7f090397 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_copy_order_serial_number, "method 'onViewClicked'");
    view7f090478 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_more_tip, "method 'onViewClicked'");
    view7f0904f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_paid_contact_merchant, "method 'onViewClicked'");
    view7f090551 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_pay_contact_merchant, "method 'onViewClicked'");
    view7f0905ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The cancel-order and continue-to-pay buttons close the list. Like the other method-only
    // views, the activity sees them only as the argument passed to onViewClicked.
    view = Utils.findRequiredView(source, R.id.btn_cancel_order, "method 'onViewClicked'");
    view7f0900bd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_continue_to_pay, "method 'onViewClicked'");
    view7f0900c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is copied to a local so the instance field can be cleared before the teardown. A
    // null here means unbind already ran, and a second call throws instead of working on cleared
    // state.
    OrderDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference the constructor set on the activity, so the activity stops
    // holding the view tree. These fields read null from here on, and any later code that uses
    // them must allow for that.
    target.titleBar = null;
    target.llCountDownContainer = null;
    target.tvCountDownHours = null;
    target.tvCountDownMinutes = null;
    target.tvCoundDownSeconds = null;
    target.ivMerchantAvatar = null;
    target.tvMerchantName = null;
    target.tvOrderStatusName = null;
    target.ivTeamUpImage = null;
    target.ivTeamUpName = null;
    target.ivOrderTotalAmount = null;
    target.tvOrderItemQuantity = null;
    target.tvTeamUpCode = null;
    target.tvShippingAddressRegion = null;
    target.tvShippingAddressStreet = null;
    target.tvShippingAddressContactInfo = null;
    target.recyclerViewEnvelopeLine = null;
    target.llLogisticInfoContainer = null;
    target.tvShippingCourierName = null;
    target.tvShippingTrackingNumber = null;
    target.tvCopyShippingTrackingNumber = null;
    target.tvTeamUpProgress = null;
    target.llOrderSecretInfoContainer = null;
    target.tvClickToSetAutoAcceptBids = null;
    target.ivSetAutoAcceptBidsDot = null;
    target.tvOrderSecretAction = null;
    target.recyclerViewOrderSecretList = null;
    target.tvOrderSerialNumber = null;
    target.tvOrderCreatedAt = null;
    target.tvOrderPaymentMethodName = null;
    target.tvOrderPaidAt = null;
    target.tvOrderBaseTotalAmount = null;
    target.tvOrderShippingFee = null;
    target.tvTotalDiscountAmount = null;
    target.tvOrderCouponDiscountAmount = null;
    target.tvOrderUsedUserCreditAmount = null;
    target.tvOrderCashPaymentAmount = null;
    target.llBottomActionContainer = null;
    target.llWaitToPayContainer = null;
    target.ckUserAgreement = null;
    target.tvUserAgreement = null;
    target.llPaidContainer = null;
    target.btnOpenCardAgain = null;
    target.btnConfirmReceived = null;
    target.btnBuyAgain = null;
    target.btnNavToTeamUpReport = null;

    // The listeners are removed because each anonymous listener captures the target activity. If
    // they stayed set, the views would keep the activity reachable after unbind.
    view7f09047a.setOnClickListener(null);
    view7f09047a = null;
    view7f090269.setOnClickListener(null);
    view7f090269 = null;
    view7f0905ba.setOnClickListener(null);
    view7f0905ba = null;
    view7f0900d4.setOnClickListener(null);
    view7f0900d4 = null;
    view7f0900bf.setOnClickListener(null);
    view7f0900bf = null;
    view7f0900ba.setOnClickListener(null);
    view7f0900ba = null;
    view7f0900d0.setOnClickListener(null);
    view7f0900d0 = null;
    view7f090279.setOnClickListener(null);
    view7f090279 = null;
    view7f090397.setOnClickListener(null);
    view7f090397 = null;
    view7f090478.setOnClickListener(null);
    view7f090478 = null;
    view7f0904f2.setOnClickListener(null);
    view7f0904f2 = null;
    view7f090551.setOnClickListener(null);
    view7f090551 = null;
    view7f0905ae.setOnClickListener(null);
    view7f0905ae = null;
    view7f0900bd.setOnClickListener(null);
    view7f0900bd = null;
    // After this last pair all fifteen stored views are null, which matches the set the
    // constructor filled.
    view7f0900c0.setOnClickListener(null);
    view7f0900c0 = null;
  }
}
