/*
 * Looks up the order screen's views under one root view and stores them in an OrderActivity's
 * fields. Five of those views (the two quantity buttons, the address picker, the tip text and the
 * pay button) also get a click listener that forwards to the activity's single onViewClicked
 * handler. The raw View of each clickable item is kept in its own field here, so unbind can later
 * detach the listener. The constructor must run before the activity reads any bound field, and
 * unbind may run only once; after that, every bound field is null.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class OrderActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled in. It stays set until unbind, and null here afterwards is how a
   * second unbind call is detected.
   */
  private OrderActivity target;

  /**
   * The view found under R.id.tv_order_jian, kept only so unbind can remove its click listener.
   * The next four fields do the same for their own views.
   */
  private View view7f0903f0;

  private View view7f0903ef;

  private View view7f0903e1;

  private View view7f0903ff;

  private View view7f0900b6;

  /**
   * Searches the whole window's decor view, so the activity's content layout must already be set,
   * or every required lookup fails.
   */
  public OrderActivity_ViewBinding(OrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequired call throws if the id is missing under source or the view is of the wrong
   * class. Its quoted string names the field in the error message, so a layout mismatch fails here
   * at bind time rather than later as a null field.
   */
  public OrderActivity_ViewBinding(final OrderActivity target, View source) {
    this.target = target;

    View view;
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.ivGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'ivGoodsName'", TextView.class);
    target.ivGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'ivGoodsPrice'", TextView.class);
    // The lookup and the cast are two steps so that one plain View reference can be stored for
    // unbind and also receive the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_jian, "field 'tvOrderJian' and method 'onViewClicked'");
    target.tvOrderJian = Utils.castView(view, R.id.tv_order_jian, "field 'tvOrderJian'", TextView.class);
    view7f0903f0 = view;
    // ButterKnife's debouncing listener ignores further clicks until the reset it posts to the
    // main thread has run, so a fast double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All five listeners call the same method with the clicked view. The activity must tell
        // them apart, for example by v's id.
        target.onViewClicked(v);
      }
    });
    // Bound as EditText even though its name starts with tv, so the layout must declare an
    // EditText for this id.
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_order_jia, "field 'tvOrderJia' and method 'onViewClicked'");
    target.tvOrderJia = Utils.castView(view, R.id.tv_order_jia, "field 'tvOrderJia'", TextView.class);
    view7f0903ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_address_select, "field 'tvOrderAddressSelect' and method 'onViewClicked'");
    target.tvOrderAddressSelect = Utils.castView(view, R.id.tv_order_address_select, "field 'tvOrderAddressSelect'", TextView.class);
    view7f0903e1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    target.ckOrderTip = Utils.findRequiredViewAsType(source, R.id.ck_order_tip, "field 'ckOrderTip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip' and method 'onViewClicked'");
    target.tvOrderTip = Utils.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    view7f0903ff = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f0900b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvActiveTip = Utils.findRequiredViewAsType(source, R.id.tv_active_tip, "field 'tvActiveTip'", TextView.class);
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    // Bound as a plain View with no cast, so any view class is accepted for this id.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    target.tvOrderPaySale = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_sale, "field 'tvOrderPaySale'", TextView.class);
    target.tvOrderZf = Utils.findRequiredViewAsType(source, R.id.tv_order_zf, "field 'tvOrderZf'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.ivShop = Utils.findRequiredViewAsType(source, R.id.iv_shop, "field 'ivShop'", ImageView.class);
  }

  /**
   * Clears the fields in a fixed order: it checks and clears target first, then the activity's
   * view fields, then the listeners.
   */
  @Override
  public void unbind() {
    OrderActivity target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvGoodsTitle = null;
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
    target.tvOrderPay = null;
    target.tvOrderPaySale = null;
    target.tvOrderZf = null;
    target.tvOrderPayNumber = null;
    target.ivShop = null;

    // Each anonymous listener holds the final target parameter. Removing it stops the views from
    // keeping the activity reachable once it is torn down.
    view7f0903f0.setOnClickListener(null);
    view7f0903f0 = null;
    view7f0903ef.setOnClickListener(null);
    view7f0903ef = null;
    view7f0903e1.setOnClickListener(null);
    view7f0903e1 = null;
    view7f0903ff.setOnClickListener(null);
    view7f0903ff = null;
    view7f0900b6.setOnClickListener(null);
    view7f0900b6 = null;
  }
}
