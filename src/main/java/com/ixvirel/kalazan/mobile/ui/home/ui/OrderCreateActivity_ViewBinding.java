/*
 * Connects an order-creation screen to its layout through ButterKnife: the constructor looks up
 * each required view by resource id, stores it in a field of the activity, and wires ten of those
 * views to the activity's single onViewClicked handler. unbind undoes this by nulling every field
 * it set and detaching every listener, so the bound activity is no longer referenced through the
 * view tree. The constructor must run before unbind, and unbind may run only once per instance. A
 * missing id or a view of the wrong class makes binding fail immediately, not at first use.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;

public class OrderCreateActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in. It is set in the constructor and cleared at the start of
   * unbind, where a null value marks the bindings as already cleared.
   */
  private OrderCreateActivity target;

  /**
   * This and the nine fields below it keep the raw View of each clickable element. unbind nulls
   * the activity's fields before it detaches listeners, so these separate references are what it
   * uses to reach the views afterwards.
   */
  private View boundJianView;

  private View boundJiaView;

  private View boundAddressSelectView;

  private View boundOrderTipView;

  private View boundPayView;

  private View boundAnonymousView;

  private View boundAddressView;

  private View boundTxtTipView;

  private View boundCouponView;

  private View boundPayZfFirstView;

  /**
   * Uses the activity window's decor view as the search root, so every id is looked up across the
   * whole window content. Call it only after the activity's content view has been set, or the
   * lookups fail.
   */
  public OrderCreateActivity_ViewBinding(OrderCreateActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every lookup here is required. Utils throws IllegalStateException naming the field, and the
   * handler when there is one, as soon as an id is absent from source or the view is not of the
   * stated class. A failure partway through leaves the earlier fields of target already assigned.
   */
  public OrderCreateActivity_ViewBinding(final OrderCreateActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view. It carries the untyped View from lookup to
    // cast, field storage and listener registration.
    View view;
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.ivGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'ivGoodsName'", TextView.class);
    target.ivGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'ivGoodsPrice'", TextView.class);
    // Clickable views take two steps: findRequiredView returns a plain View that is kept in a
    // bound field and given a listener, and castView then checks its class before it is stored in
    // the activity's typed field.
    view = Utils.findRequiredView(source, R.id.tv_order_jian, "field 'tvOrderJian' and method 'onViewClicked'");
    target.tvOrderJian = Utils.castView(view, R.id.tv_order_jian, "field 'tvOrderJian'", ImageView.class);
    boundJianView = view;
    // The debouncing listener drops rapid repeat clicks before they reach doClick. It captures the
    // final target, so it keeps the activity reachable from this view until unbind removes it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        // All ten clickable views call this same method with the view that was clicked.
        // onViewClicked must tell them apart, for example by the view's id.
        target.onViewClicked(clickedView);
      }
    });
    // Bound as an EditText, so the activity can read typed input from it, not only set text.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order_jia, "field 'tvOrderJia' and method 'onViewClicked'");
    target.tvOrderJia = Utils.castView(view, R.id.tv_order_jia, "field 'tvOrderJia'", ImageView.class);
    boundJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    // This list and recyclerViewLine below are separate RecyclerViews. Each needs its own adapter
    // and layout manager set by the activity.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_address_select, "field 'tvOrderAddressSelect' and method 'onViewClicked'");
    target.tvOrderAddressSelect = Utils.castView(view, R.id.tv_order_address_select, "field 'tvOrderAddressSelect'", TextView.class);
    boundAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    target.ckOrderTip = Utils.findRequiredViewAsType(source, R.id.ck_order_tip, "field 'ckOrderTip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip' and method 'onViewClicked'");
    target.tvOrderTip = Utils.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'", ImageView.class);
    boundOrderTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    boundPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvActiveTip = Utils.findRequiredViewAsType(source, R.id.tv_active_tip, "field 'tvActiveTip'", TextView.class);
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    // The only field stored as a plain View, with no class check. Any view type with this id is
    // accepted.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderTotalAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_total_amount, "field 'tvOrderTotalAmount'", TextView.class);
    target.tvTotalDiscountAmount = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvTotalDiscountAmount'", TextView.class);
    target.tvOrderZf = Utils.findRequiredViewAsType(source, R.id.tv_order_zf, "field 'tvOrderZf'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
    target.ckOrderPayAnonymous = Utils.findRequiredViewAsType(source, R.id.ck_order_pay_anonymous, "field 'ckOrderPayAnonymous'", CheckBox.class);
    // Here the click listener is on the enclosing RelativeLayout, not on the ckOrderPayAnonymous
    // CheckBox bound just above. A tap anywhere in the row reaches onViewClicked, and the CheckBox
    // itself gets no listener from this class.
    view = Utils.findRequiredView(source, R.id.ll_anonymous, "field 'llAnonymous' and method 'onViewClicked'");
    target.llAnonymous = Utils.castView(view, R.id.ll_anonymous, "field 'llAnonymous'", RelativeLayout.class);
    boundAnonymousView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.ivItemTip = Utils.findRequiredViewAsType(source, R.id.iv_item_tip, "field 'ivItemTip'", ImageView.class);
    target.tvItemTip = Utils.findRequiredViewAsType(source, R.id.tv_item_tip, "field 'tvItemTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_address, "field 'rlAddress' and method 'onViewClicked'");
    target.rlAddress = Utils.castView(view, R.id.rl_address, "field 'rlAddress'", RelativeLayout.class);
    boundAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewLine = Utils.findRequiredViewAsType(source, R.id.recyclerView_line, "field 'recyclerViewLine'", RecyclerView.class);
    target.tvOrderPayNumberTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number_total, "field 'tvOrderPayNumberTotal'", TextView.class);
    target.llActiveTip = Utils.findRequiredViewAsType(source, R.id.ll_active_tip, "field 'llActiveTip'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_order_txt_tip, "field 'tvOrderTxtTip' and method 'onViewClicked'");
    target.tvOrderTxtTip = Utils.castView(view, R.id.tv_order_txt_tip, "field 'tvOrderTxtTip'", TextView.class);
    boundTxtTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderCardMi = Utils.findRequiredViewAsType(source, R.id.tv_order_card_mi, "field 'tvOrderCardMi'", TextView.class);
    // The view must be the title-bar library's ShapeTextView class or a subclass. A plain TextView
    // with this id fails the cast and throws.
    target.tvActivity = Utils.findRequiredViewAsType(source, R.id.tv_activity, "field 'tvActivity'", ShapeTextView.class);
    target.ivKmActivity = Utils.findRequiredViewAsType(source, R.id.iv_km_activity, "field 'ivKmActivity'", ImageView.class);
    target.tvCouponSelect = Utils.findRequiredViewAsType(source, R.id.tv_coupon_select, "field 'tvCouponSelect'", TextView.class);
    target.tvKmMore = Utils.findRequiredViewAsType(source, R.id.tv_km_more, "field 'tvKmMore'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_coupon, "field 'rlCoupon' and method 'onViewClicked'");
    target.rlCoupon = Utils.castView(view, R.id.rl_coupon, "field 'rlCoupon'", RelativeLayout.class);
    boundCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderShippingFree = Utils.findRequiredViewAsType(source, R.id.tv_order_shipping_free, "field 'tvOrderShippingFree'", TextView.class);
    target.tvActivityCoupon = Utils.findRequiredViewAsType(source, R.id.tv_activity_coupon, "field 'tvActivityCoupon'", ShapeTextView.class);
    target.ckPayZfFirst = Utils.findRequiredViewAsType(source, R.id.ck_pay_zf_first, "field 'ckPayZfFirst'", CheckBox.class);
    // Same pattern as llAnonymous: the listener is on the row layout, and ckPayZfFirst above is
    // bound without a handler.
    view = Utils.findRequiredView(source, R.id.ll_pay_zf_first, "field 'llPayZfFirst' and method 'onViewClicked'");
    target.llPayZfFirst = Utils.castView(view, R.id.ll_pay_zf_first, "field 'llPayZfFirst'", RelativeLayout.class);
    boundPayZfFirstView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    // Works on a local copy so the field can be cleared before the views are released.
    OrderCreateActivity target = this.target;
    // A second call, or a call made after a constructor that threw before assigning target, fails
    // here. The activity's fields are not touched again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the double-unbind check above holds even if a later step throws.
    this.target = null;

    // Nulls every field the constructor assigned, so the activity no longer holds these views.
    // Accessing any of them after unbind gives null.
    target.tvMerchantName = null;
    target.ivGoodsImg = null;
    target.ivGoodsName = null;
    target.ivGoodsPrice = null;
    target.tvOrderJian = null;
    target.tvOrderNumber = null;
    target.tvOrderJia = null;
    target.containerLayout = null;
    target.tvGoodsSales = null;
    target.recyclerView = null;
    target.tvOrderAddressSelect = null;
    target.tvOrderAddress = null;
    target.tvOrderAddressDetail = null;
    target.tvOrderPerson = null;
    target.ckOrderTip = null;
    target.tvOrderTip = null;
    target.tvGoodsPrice = null;
    target.btnPay = null;
    target.tvActiveTip = null;
    target.icAddress = null;
    target.viewLine = null;
    target.tvOrderTotalAmount = null;
    target.tvTotalDiscountAmount = null;
    target.tvOrderZf = null;
    target.tvOrderPayNumber = null;
    target.ivShop = null;
    target.ckOrderPayAnonymous = null;
    target.llAnonymous = null;
    target.titleBar = null;
    target.llTop = null;
    target.llBottom = null;
    target.ivItemTip = null;
    target.tvItemTip = null;
    target.rlAddress = null;
    target.recyclerViewLine = null;
    target.tvOrderPayNumberTotal = null;
    target.llActiveTip = null;
    target.tvOrderTxtTip = null;
    target.tvOrderCardMi = null;
    target.tvActivity = null;
    target.ivKmActivity = null;
    target.tvCouponSelect = null;
    target.tvKmMore = null;
    target.rlCoupon = null;
    target.tvOrderShippingFree = null;
    target.tvActivityCoupon = null;
    target.ckPayZfFirst = null;
    target.llPayZfFirst = null;

    // Removing each listener breaks the link from the view back to the activity that the anonymous
    // listener captured. Each bound reference is then dropped, which leaves this object holding no
    // views.
    boundJianView.setOnClickListener(null);
    boundJianView = null;
    boundJiaView.setOnClickListener(null);
    boundJiaView = null;
    boundAddressSelectView.setOnClickListener(null);
    boundAddressSelectView = null;
    boundOrderTipView.setOnClickListener(null);
    boundOrderTipView = null;
    boundPayView.setOnClickListener(null);
    boundPayView = null;
    boundAnonymousView.setOnClickListener(null);
    boundAnonymousView = null;
    boundAddressView.setOnClickListener(null);
    boundAddressView = null;
    boundTxtTipView.setOnClickListener(null);
    boundTxtTipView = null;
    boundCouponView.setOnClickListener(null);
    boundCouponView = null;
    // Last of the ten clickable views. The pairs here must match the ten bound fields set in the
    // constructor, or a listener stays attached after unbind.
    boundPayZfFirstView.setOnClickListener(null);
    boundPayZfFirstView = null;
  }
}
