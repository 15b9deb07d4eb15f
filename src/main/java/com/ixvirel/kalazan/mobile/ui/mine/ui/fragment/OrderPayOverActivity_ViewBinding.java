/*
 * Finds the views of an OrderPayOverActivity by resource id, stores them in the activity's fields,
 * and sends clicks on nine of those views to the activity's single onViewClicked method. Both
 * constructors lead to the two-argument one, which does all lookups through ButterKnife's Utils
 * helpers; each helper gets a description string naming the field, so a failed lookup or cast can
 * name what is missing. Each clickable view is also kept in a private field of this class, because
 * unbind clears the activity's fields first and still has to detach every listener afterwards.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.hjq.shape.view.ShapeTextView;

public class OrderPayOverActivity_ViewBinding implements Unbinder {
  /**
   * The activity being filled; it is set to null by unbind, which is how a second unbind call is
   * detected and rejected.
   */
  private OrderPayOverActivity target;

  /**
   * This and the eight View fields below keep the clickable views as found, separate from the
   * activity's typed fields, so unbind can still reach them after it has nulled the activity's
   * fields.
   */
  private View btnPayView;

  private View rlCardListView;

  private View tvOrderPinProgressView;

  private View tvChartView;

  private View rlCardMiView;

  private View tvCopyView;

  private View tvWlCopyView;

  private View btnHuoView;

  private View llOrderTopView;

  /**
   * Searches from the window's decor view, so the activity's content must already be in place:
   * every id looked up below has to exist in that hierarchy when this runs.
   */
  public OrderPayOverActivity_ViewBinding(OrderPayOverActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in order and stop at the first failure. If one fails, the exception leaves the
   * earlier fields already assigned and this binding never constructed, so unbind cannot be called
   * for it.
   */
  public OrderPayOverActivity_ViewBinding(final OrderPayOverActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found untyped, cast into the activity's field, saved
    // in this class's matching field, then given a listener.
    View view;
    target.tvGoodsTitle = Utils.findRequiredViewAsType(source, R.id.tv_goods_title, "field 'tvGoodsTitle'", TextView.class);
    target.ivGoodsImg = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoodsImg'", ImageView.class);
    target.ivGoodsName = Utils.findRequiredViewAsType(source, R.id.iv_goods_name, "field 'ivGoodsName'", TextView.class);
    target.ivGoodsPrice = Utils.findRequiredViewAsType(source, R.id.iv_goods_price, "field 'ivGoodsPrice'", TextView.class);
    target.tvOrderJian = Utils.findRequiredViewAsType(source, R.id.tv_order_jian, "field 'tvOrderJian'", TextView.class);
    target.tvOrderNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_number, "field 'tvOrderNumber'", TextView.class);
    target.tvOrderJia = Utils.findRequiredViewAsType(source, R.id.tv_order_jia, "field 'tvOrderJia'", TextView.class);
    target.containerLayout = Utils.findRequiredViewAsType(source, R.id.container_layout, "field 'containerLayout'", RelativeLayout.class);
    target.tvGoodsSales = Utils.findRequiredViewAsType(source, R.id.tv_goods_sales, "field 'tvGoodsSales'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.tvOrderAddressSelect = Utils.findRequiredViewAsType(source, R.id.tv_order_address_select, "field 'tvOrderAddressSelect'", TextView.class);
    target.tvOrderAddress = Utils.findRequiredViewAsType(source, R.id.tv_order_address, "field 'tvOrderAddress'", TextView.class);
    target.tvOrderAddressDetail = Utils.findRequiredViewAsType(source, R.id.tv_order_address_detail, "field 'tvOrderAddressDetail'", TextView.class);
    target.tvOrderPerson = Utils.findRequiredViewAsType(source, R.id.tv_order_person, "field 'tvOrderPerson'", TextView.class);
    // The description names both the field and onViewClicked, because this view is needed for the
    // field and for the click handler.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    btnPayView = view;
    // The debouncing listener suppresses rapid repeat clicks before they reach the activity. All
    // nine listeners call the same onViewClicked with the clicked view, so the activity has to
    // tell them apart by the view itself, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderPin = Utils.findRequiredViewAsType(source, R.id.tv_order_pin, "field 'tvOrderPin'", TextView.class);
    target.tvOrderCardList = Utils.findRequiredViewAsType(source, R.id.tv_order_card_list, "field 'tvOrderCardList'", TextView.class);
    // Same pattern as btn_pay: the field is a RelativeLayout, and the whole row is clickable, not
    // just a text.
    view = Utils.findRequiredView(source, R.id.rl_card_list, "field 'rlCardList' and method 'onViewClicked'");
    target.rlCardList = Utils.castView(view, R.id.rl_card_list, "field 'rlCardList'", RelativeLayout.class);
    rlCardListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_order_pin_progress, "field 'tvOrderPinProgress' and method 'onViewClicked'");
    target.tvOrderPinProgress = Utils.castView(view, R.id.tv_order_pin_progress, "field 'tvOrderPinProgress'", TextView.class);
    tvOrderPinProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_chart, "field 'tvChart' and method 'onViewClicked'");
    target.tvChart = Utils.castView(view, R.id.tv_chart, "field 'tvChart'", TextView.class);
    tvChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llBottom is only stored; it gets no click handler, unlike the views bound with castView.
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.tvOrderCardMi = Utils.findRequiredViewAsType(source, R.id.tv_order_card_mi, "field 'tvOrderCardMi'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_card_mi, "field 'rlCardMi' and method 'onViewClicked'");
    target.rlCardMi = Utils.castView(view, R.id.rl_card_mi, "field 'rlCardMi'", RelativeLayout.class);
    rlCardMiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.recyclerViewCardMi = Utils.findRequiredViewAsType(source, R.id.recyclerView_card_mi, "field 'recyclerViewCardMi'", RecyclerView.class);
    target.tvOrderInfo = Utils.findRequiredViewAsType(source, R.id.tv_order_info, "field 'tvOrderInfo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'onViewClicked'");
    // The cast target is ShapeTextView rather than TextView. If the layout declares this id with a
    // different view class, the cast fails here.
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", ShapeTextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
    target.tvOrderTime = Utils.findRequiredViewAsType(source, R.id.tv_order_time, "field 'tvOrderTime'", TextView.class);
    target.tvOrderPayType = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_type, "field 'tvOrderPayType'", TextView.class);
    target.tvOrderPayTime = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_time, "field 'tvOrderPayTime'", TextView.class);
    target.tvOrderPayTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_total, "field 'tvOrderPayTotal'", TextView.class);
    target.tvOrderPayYun = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_yun, "field 'tvOrderPayYun'", TextView.class);
    target.tvOrderPaySale = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_sale, "field 'tvOrderPaySale'", TextView.class);
    target.tvOrderPayNumber = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number, "field 'tvOrderPayNumber'", TextView.class);
    target.tvOrderItemState = Utils.findRequiredViewAsType(source, R.id.tv_order_item_state, "field 'tvOrderItemState'", TextView.class);
    target.tvWlName = Utils.findRequiredViewAsType(source, R.id.tv_wl_name, "field 'tvWlName'", TextView.class);
    target.tvWlNo = Utils.findRequiredViewAsType(source, R.id.tv_wl_no, "field 'tvWlNo'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_wl_copy, "field 'tvWlCopy' and method 'onViewClicked'");
    target.tvWlCopy = Utils.castView(view, R.id.tv_wl_copy, "field 'tvWlCopy'", ShapeTextView.class);
    tvWlCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // llWl is bound as a plain container with no listener, whereas the tv_wl_copy view inside the
    // same group of fields is clickable.
    target.llWl = Utils.findRequiredViewAsType(source, R.id.ll_wl, "field 'llWl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.btn_huo, "field 'btnHuo' and method 'onViewClicked'");
    target.btnHuo = Utils.castView(view, R.id.btn_huo, "field 'btnHuo'", Button.class);
    btnHuoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    // Bound as a ShapeTextView but with no listener, so clicks on it do not reach onViewClicked.
    target.tvOrderItemSuccess = Utils.findRequiredViewAsType(source, R.id.tv_order_item_success, "field 'tvOrderItemSuccess'", ShapeTextView.class);
    // This top container is clickable as a whole, so it calls onViewClicked with the container
    // itself as the clicked view.
    view = Utils.findRequiredView(source, R.id.ll_order_top, "field 'llOrderTop' and method 'onViewClicked'");
    target.llOrderTop = Utils.castView(view, R.id.ll_order_top, "field 'llOrderTop'", LinearLayout.class);
    llOrderTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
    target.tvOrderPayNumberZan = Utils.findRequiredViewAsType(source, R.id.tv_order_pay_number_zan, "field 'tvOrderPayNumberZan'", TextView.class);
    // Last lookup. Only after it succeeds are all of the activity's fields set.
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copied to a local variable so the field can be cleared right away while the nulling below
    // still has the activity to work on.
    OrderPayOverActivity target = this.target;
    // A second call finds target already null and throws, so unbind may run at most once per
    // binding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work, so the binding counts as unbound even if a later step throws.
    this.target = null;

    // From here on, the activity's code sees null in every bound field. Any use of these views
    // after unbind must check for null or it will fail.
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
    target.btnPay = null;
    target.tvOrderPin = null;
    target.tvOrderCardList = null;
    target.rlCardList = null;
    target.tvOrderPinProgress = null;
    target.tvChart = null;
    target.llBottom = null;
    target.tvOrderCardMi = null;
    target.rlCardMi = null;
    target.recyclerViewCardMi = null;
    target.tvOrderInfo = null;
    target.tvCopy = null;
    target.tvOrderNo = null;
    target.tvOrderTime = null;
    target.tvOrderPayType = null;
    target.tvOrderPayTime = null;
    target.tvOrderPayTotal = null;
    target.tvOrderPayYun = null;
    target.tvOrderPaySale = null;
    target.tvOrderPayNumber = null;
    target.tvOrderItemState = null;
    target.tvWlName = null;
    target.tvWlNo = null;
    target.tvWlCopy = null;
    target.llWl = null;
    target.btnHuo = null;
    target.tvOrderItemSuccess = null;
    target.llOrderTop = null;
    target.tvOrderPayNumberZan = null;
    target.iv = null;

    // Listeners are removed through the views saved in this class, since the activity's fields
    // were nulled above. Each anonymous listener captures the activity, so leaving it attached
    // would keep the activity reachable from the view.
    btnPayView.setOnClickListener(null);
    // Dropping this class's own reference too means the binding object holds no views once unbind
    // returns.
    btnPayView = null;
    rlCardListView.setOnClickListener(null);
    rlCardListView = null;
    tvOrderPinProgressView.setOnClickListener(null);
    tvOrderPinProgressView = null;
    tvChartView.setOnClickListener(null);
    tvChartView = null;
    rlCardMiView.setOnClickListener(null);
    rlCardMiView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    tvWlCopyView.setOnClickListener(null);
    tvWlCopyView = null;
    // The same detach-then-null pair is repeated for every clickable view; a view added with a
    // listener in the constructor needs its own pair here.
    btnHuoView.setOnClickListener(null);
    btnHuoView = null;
    // Last clickable view. After this line, no listener created by this class remains on any view.
    llOrderTopView.setOnClickListener(null);
    llOrderTopView = null;
  }
}
