/*
 * Looks up the views of the pay screen under a source view, checks each one's type, and stores it
 * in the matching field of KmPayActivity. Three of them (the address picker text, the tip text and
 * the pay button) also get a click listener that forwards the clicked view to the activity's
 * onViewClicked. The one-argument constructor searches the window's decor view, so it can only
 * find views once the activity's content is in place. unbind clears every field and removes the
 * three listeners, and it can run only once.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.shape.view.ShapeTextView;

public class KmPayActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is what makes a second unbind call throw.
   */
  private KmPayActivity target;

  /**
   * Keeps the clickable view so unbind can remove its listener. The other two view fields below
   * serve the same purpose.
   */
  private View view7f0902a7;

  private View view7f0903b2;

  private View view7f090253;

  public KmPayActivity_ViewBinding(KmPayActivity target) {
    // Using the decor view as the root means every id is searched across the whole window, not
    // just one sub-tree.
    this(target, target.getWindow().getDecorView());
  }

  public KmPayActivity_ViewBinding(KmPayActivity target, View source) {
    this.target = target;

    View view;
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.tvItemStyle = Utils.findRequiredViewAsType(source, R.id.tv_item_style, "field 'tvItemStyle'", ShapeTextView.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    // The raw view is fetched first so the same object can both be cast into the typed field and
    // receive the listener. The description string names the field and the method so a failed
    // lookup can say which binding was missing.
    view = Utils.findRequiredView(source, R.id.tv_order_address_select, "field 'tvOrderAddressSelect' and method 'onViewClicked'");
    target.tvOrderAddressSelect = Utils.castView(view, R.id.tv_order_address_select, "field 'tvOrderAddressSelect'", TextView.class);
    view7f0902a7 = view;
    // ButterKnife's debouncing listener drops repeat clicks that come in too quickly, so a fast
    // double tap calls onViewClicked only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.icAddress = Utils.findRequiredViewAsType(source, R.id.ic_address, "field 'icAddress'", ImageView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    target.tvOrderPay = Utils.findRequiredViewAsType(source, R.id.tv_order_pay, "field 'tvOrderPay'", TextView.class);
    // The field name differs from the id here: tvOrderPaySale is bound to
    // tv_total_discount_amount.
    target.tvOrderPaySale = Utils.findRequiredViewAsType(source, R.id.tv_total_discount_amount, "field 'tvOrderPaySale'", TextView.class);
    target.tvOrderZf = Utils.findRequiredViewAsType(source, R.id.tv_order_zf, "field 'tvOrderZf'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.tvOrderPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total, "field 'tvOrderPayTotal'", TextView.class);
    target.ckOrderTip = Utils.findRequiredViewAsType(source, R.id.ck_order_tip, "field 'ckOrderTip'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.tv_order_tip, "field 'tvOrderTip' and method 'onViewClicked'");
    target.tvOrderTip = Utils.castView(view, R.id.tv_order_tip, "field 'tvOrderTip'", TextView.class);
    view7f0903b2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvGoodsPrice = Utils.findRequiredViewAsType(source, R.id.tv_goods_price, "field 'tvGoodsPrice'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f090253 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    // Typed as TextView, so the view with this id only needs to be a TextView or a subclass of
    // one.
    target.ckOrderTipTwo = Utils.findRequiredViewAsType(source, R.id.ck_order_tip_two, "field 'ckOrderTipTwo'", TextView.class);
  }

  @Override
  public void unbind() {
    KmPayActivity target = this.target;
    // Reads the target into a local and checks it before clearing, so calling unbind twice fails
    // fast instead of nulling fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvCode = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.tvItemStyle = null;
    target.ivSale = null;
    target.tvOrderAddressSelect = null;
    target.icAddress = null;
    target.tvOrderAddress = null;
    target.tvOrderAddressDetail = null;
    target.tvOrderPerson = null;
    target.tvOrderPay = null;
    target.tvOrderPaySale = null;
    target.tvOrderZf = null;
    target.tvOrderPayNumber = null;
    target.tvOrderPayTotal = null;
    target.ckOrderTip = null;
    target.tvOrderTip = null;
    target.tvGoodsPrice = null;
    target.btnPay = null;
    target.llBottom = null;
    target.ckOrderTipTwo = null;

    // Each listener is removed before its view reference is dropped; otherwise the view would keep
    // pointing at the anonymous listener, which holds the target.
    view7f0902a7.setOnClickListener(null);
    view7f0902a7 = null;
    view7f0903b2.setOnClickListener(null);
    view7f0903b2 = null;
    view7f090253.setOnClickListener(null);
    view7f090253 = null;
  }
}
