/*
 * Binds the views of an order-payment screen to fields of an OrderWaitPayActivity, looking each
 * one up by id under a root view and failing at once if any is missing. Ten of the views also get
 * debounced click listeners, and every one of them forwards to the single target method
 * onViewClicked, which has to tell the views apart by the View it is passed. The binding keeps its
 * own references to those ten clickable views so that unbind can detach their listeners after the
 * activity's fields have been cleared. Binding happens in the constructor, and unbind may run only
 * once afterwards.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;

public class OrderWaitPayActivity_ViewBinding implements Unbinder {
  /**
   * Set for the life of the binding and nulled by unbind; a null value marks the binding as
   * already cleared.
   */
  private OrderWaitPayActivity target;

  /**
   * Raw references to the clickable views, held only so unbind can remove their listeners even
   * after the matching activity fields have been set to null.
   */
  private View tvOrderJianView;
  private View tvOrderJiaView;
  private View tvOrderAddressSelectView;
  private View tvOrderTipView;
  private View btnPayView;
  private View rlCardListView;
  private View tvOrderPinProgressView;
  private View tvChartView;
  private View btnEscView;
  private View llPayWaitView;

  public OrderWaitPayActivity_ViewBinding(OrderWaitPayActivity target) {
    // Uses the window's decor view as the search root, so a view with one of these ids anywhere in
    // the window is found; the content view must already be set, or the lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Takes an explicit root so the same lookups can run against any inflated hierarchy; each
   * required id must exist under source.
   */
  public OrderWaitPayActivity_ViewBinding(final OrderWaitPayActivity target, View source) {
    this.target = target;

    // Reused scratch variable for each view that needs both a field and a click listener.
    View view;
    // findRequiredViewAsType throws IllegalStateException if the id is absent or the view is not
    // of the given class; the quoted description goes into that message so the failing field can
    // be identified.
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.ivGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'ivGoodsName'", TextView.class);
    target.ivGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'ivGoodsPrice'", TextView.class);
    // Looked up in two steps, find then cast, because the uncast View is also stored in
    // tvOrderJianView for unbind and receives the listener.
    view = Utils.findRequiredView(source, R.id.tv_order_jian, "field 'tvOrderJian' and method 'onViewClicked'");
    target.tvOrderJian = Utils.castView(view, R.id.tv_order_jian, "field 'tvOrderJian'", TextView.class);
    tvOrderJianView = view;
    // ButterKnife's DebouncingOnClickListener drops a click that arrives while an earlier click is
    // still pending, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view itself; all ten listeners call this same method, so the handler
        // must branch on the view or its id.
        target.onViewClicked(p0);
      }
    });
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_jia, "field 'tvOrderJia' and method 'onViewClicked'");
    target.tvOrderJia = Utils.castView(view, R.id.tv_order_jia, "field 'tvOrderJia'", TextView.class);
    tvOrderJiaView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_address_select, "field 'tvOrderAddressSelect' and method 'onViewClicked'");
    target.tvOrderAddressSelect = Utils.castView(view, R.id.tv_order_address_select, "field 'tvOrderAddressSelect'", TextView.class);
    tvOrderAddressSelectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    target.ckOrderTip = Utils.findRequiredViewAsType(source, R.id.ck_order_tip, "field 'ckOrderTip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip' and method 'onViewClicked'");
    target.tvOrderTip = Utils.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    tvOrderTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The pay button is wired like the other clickable views, so a quick double tap on it is
    // debounced in the same way.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvOrderPin = Utils.findRequiredViewAsType(source, R.id.tv_order_pin, "field 'tvOrderPin'", TextView.class);
    target.tvOrderCardList = Utils.findRequiredViewAsType(source, R.id.tv_order_card_list, "field 'tvOrderCardList'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_list, "field 'rlCardList' and method 'onViewClicked'");
    target.rlCardList = Utils.castView(view, R.id.rl_card_list, "field 'rlCardList'", RelativeLayout.class);
    rlCardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pin_progress, "field 'tvOrderPinProgress' and method 'onViewClicked'");
    target.tvOrderPinProgress = Utils.castView(view, R.id.tv_order_pin_progress, "field 'tvOrderPinProgress'", TextView.class);
    tvOrderPinProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onViewClicked'");
    target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", TextView.class);
    tvChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_esc, "field 'btnEsc' and method 'onViewClicked'");
    target.btnEsc = Utils.castView(view, R.id.btn_esc, "field 'btnEsc'", Button.class);
    btnEscView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state, "field 'tvOrderItemState'", TextView.class);
    target.tvOrderItemPayEndTime = Utils.findRequiredViewAsType(source, R.id.tv_order_item_pay_end_time, "field 'tvOrderItemPayEndTime'", TextView.class);
    // The clickable view list ends with this container; the remaining two lookups below are
    // field-only and get no listener.
    view = Utils.findRequiredView(source, R.id.ll_pay_wait, "field 'llPayWait' and method 'onViewClicked'");
    target.llPayWait = Utils.castView(view, R.id.ll_pay_wait, "field 'llPayWait'", LinearLayout.class);
    llPayWaitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  /**
   * Releases the activity's view references and listeners; calling it a second time throws instead
   * of silently doing nothing.
   */
  @Override
  public void unbind() {
    OrderWaitPayActivity target = this.target;
    // Guards against a repeated unbind, since the fields below would already be null and the
    // listener calls would fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later call sees the cleared state, even if a step
    // below throws.
    this.target = null;

    // Nulls every bound field so the activity no longer holds the view tree after unbinding.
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
    target.btnPay = null;
    target.tvOrderPin = null;
    target.tvOrderCardList = null;
    target.rlCardList = null;
    target.tvOrderPinProgress = null;
    target.tvChart = null;
    target.btnEsc = null;
    target.llBottom = null;
    target.tvOrderItemState = null;
    target.tvOrderItemPayEndTime = null;
    target.llPayWait = null;
    target.icAddress = null;
    target.iv = null;

    // Removes each anonymous listener, which holds a reference to the activity through target, and
    // then drops the stored view.
    tvOrderJianView.setOnClickListener(null);
    tvOrderJianView = null;
    tvOrderJiaView.setOnClickListener(null);
    tvOrderJiaView = null;
    tvOrderAddressSelectView.setOnClickListener(null);
    tvOrderAddressSelectView = null;
    tvOrderTipView.setOnClickListener(null);
    tvOrderTipView = null;
    btnPayView.setOnClickListener(null);
    btnPayView = null;
    rlCardListView.setOnClickListener(null);
    rlCardListView = null;
    tvOrderPinProgressView.setOnClickListener(null);
    tvOrderPinProgressView = null;
    tvChartView.setOnClickListener(null);
    tvChartView = null;
    btnEscView.setOnClickListener(null);
    btnEscView = null;
    llPayWaitView.setOnClickListener(null);
    llPayWaitView = null;
  }
}
