/*
 * Finds each view the KmDetailActivity layout needs by id, stores it in the matching activity
 * field, and attaches click listeners to three of those views. All three listeners forward to the
 * activity's onViewClicked. The two-argument constructor does all the binding in one pass. unbind
 * reverses it: it nulls every field the constructor set and detaches the three listeners. The
 * three view fields keep the clickable views between those two calls so unbind can still reach
 * them.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvirel.kalazan.mobile.R;
import com.github.mikephil.charting.charts.LineChart;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Implements Unbinder so the owning activity can release all its view references with a single
 * unbind call.
 */
public class KmDetailActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null from construction until unbind; a null value means the bindings were already
   * cleared.
   */
  private KmDetailActivity target;

  /**
   * Holds the btn_pay view so unbind can remove its click listener.
   */
  private View view7f0900d8;

  /**
   * Holds the btn_pay_business view so unbind can remove its click listener.
   */
  private View view7f0900d9;

  /**
   * Holds the lottie_back view so unbind can remove its click listener.
   */
  private View view7f09028f;

  /**
   * Uses the window's decor view as the search root, so ids are looked up across the whole
   * activity window; the content view must already be set when this runs.
   */
  public KmDetailActivity_ViewBinding(KmDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup fails with the quoted field description if the id is absent from source
   * or the view has the wrong type, so a layout change that drops or retypes one of these ids
   * breaks binding here.
   */
  public KmDetailActivity_ViewBinding(final KmDetailActivity target, View source) {
    this.target = target;

    // Reused for the three views that get both a field and a click listener.
    View view;
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvStyle = Utils.findRequiredViewAsType(source, R.id.tv_style, "field 'tvStyle'", TextView.class);
    target.ivSale = Utils.findRequiredViewAsType(source, R.id.iv_sale, "field 'ivSale'", ImageView.class);
    target.ivPin = Utils.findRequiredViewAsType(source, R.id.iv_pin, "field 'ivPin'", ImageView.class);
    // The field tvPrice is bound to the tv_discount_amount id, so layout changes to that id affect
    // this field.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_discount_amount, "field 'tvPrice'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.rlPayPrice = Utils.findRequiredViewAsType(source, R.id.rl_pay_price, "field 'rlPayPrice'", RelativeLayout.class);
    target.recyclerViewSale = Utils.findRequiredViewAsType(source, R.id.recyclerView_sale, "field 'recyclerViewSale'", RecyclerView.class);
    target.recyclerViewImage = Utils.findRequiredViewAsType(source, R.id.recyclerView_image, "field 'recyclerViewImage'", RecyclerView.class);
    target.tvNumberOne = Utils.findRequiredViewAsType(source, R.id.tv_number_one, "field 'tvNumberOne'", TextView.class);
    target.chart1 = Utils.findRequiredViewAsType(source, R.id.chart1, "field 'chart1'", LineChart.class);
    target.tvNumberTwo = Utils.findRequiredViewAsType(source, R.id.tv_number_two, "field 'tvNumberTwo'", TextView.class);
    target.recyclerViewHistoryWin = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_win, "field 'recyclerViewHistoryWin'", RecyclerView.class);
    target.recyclerViewHistoryMy = Utils.findRequiredViewAsType(source, R.id.recyclerView_history_my, "field 'recyclerViewHistoryMy'", RecyclerView.class);
    // The description names both the field and the handler, because this one view serves both.
    view = Utils.findRequiredView(source, R.id.btn_pay, "field 'btnPay' and method 'onViewClicked'");
    target.btnPay = Utils.castView(view, R.id.btn_pay, "field 'btnPay'", Button.class);
    view7f0900d8 = view;
    // The listener is debounced, so rapid repeated taps do not call the handler several times in
    // quick succession.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view on, so the shared handler can tell the three buttons apart by
        // id.
        target.onViewClicked(p0);
      }
    });
    target.tvItemStyle = Utils.findRequiredViewAsType(source, R.id.tv_item_style, "field 'tvItemStyle'", ShapeTextView.class);
    target.tvPriceTip = Utils.findRequiredViewAsType(source, R.id.tv_price_tip, "field 'tvPriceTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btn_pay_business, "field 'btnPayBusiness' and method 'onViewClicked'");
    target.btnPayBusiness = Utils.castView(view, R.id.btn_pay_business, "field 'btnPayBusiness'", Button.class);
    view7f0900d9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvPin = Utils.findRequiredViewAsType(source, R.id.tv_pin, "field 'tvPin'", ShapeTextView.class);
    target.tvTimeTip = Utils.findRequiredViewAsType(source, R.id.tv_time_tip, "field 'tvTimeTip'", TextView.class);
    target.llTime = Utils.findRequiredViewAsType(source, R.id.ll_time, "field 'llTime'", LinearLayout.class);
    target.lottie = Utils.findRequiredViewAsType(source, R.id.lottie, "field 'lottie'", LottieAnimationView.class);
    target.tvMyTran = Utils.findRequiredViewAsType(source, R.id.tv_my_tran, "field 'tvMyTran'", TextView.class);
    // Bound as a plain View with no type check, because only View behaviour is needed.
    target.lineMyTran = Utils.findRequiredView(source, R.id.line_my_tran, "field 'lineMyTran'");
    target.nestScrollView = Utils.findRequiredViewAsType(source, R.id.nestScrollView, "field 'nestScrollView'", NestedScrollView.class);
    target.llBottom = Utils.findRequiredViewAsType(source, R.id.ll_bottom, "field 'llBottom'", LinearLayout.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.ivSold = Utils.findRequiredViewAsType(source, R.id.iv_sold, "field 'ivSold'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.lottie_back, "field 'lottieBack' and method 'onViewClicked'");
    target.lottieBack = Utils.castView(view, R.id.lottie_back, "field 'lottieBack'", LottieAnimationView.class);
    view7f09028f = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.iv = Utils.findRequiredViewAsType(source, R.id.iv, "field 'iv'", ImageView.class);
    target.ivThree = Utils.findRequiredViewAsType(source, R.id.iv_three, "field 'ivThree'", ImageView.class);
    target.ivTwo = Utils.findRequiredViewAsType(source, R.id.iv_two, "field 'ivTwo'", ImageView.class);
    target.rlKmTop = Utils.findRequiredViewAsType(source, R.id.rl_km_top, "field 'rlKmTop'", LinearLayout.class);
    target.ivFour = Utils.findRequiredViewAsType(source, R.id.iv_four, "field 'ivFour'", ImageView.class);
    target.lineMyTranTop = Utils.findRequiredView(source, R.id.line_my_tran_top, "field 'lineMyTranTop'");
  }

  @Override
  public void unbind() {
    // Copies target to a local so the activity's fields can still be nulled after this.target is
    // cleared.
    KmDetailActivity target = this.target;
    // A second unbind call on the same binding throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleBar = null;
    target.tvCode = null;
    target.tvTitle = null;
    target.tvStyle = null;
    target.ivSale = null;
    target.ivPin = null;
    target.tvPrice = null;
    target.tvTime = null;
    target.rlPayPrice = null;
    target.recyclerViewSale = null;
    target.recyclerViewImage = null;
    target.tvNumberOne = null;
    target.chart1 = null;
    target.tvNumberTwo = null;
    target.recyclerViewHistoryWin = null;
    target.recyclerViewHistoryMy = null;
    target.btnPay = null;
    target.tvItemStyle = null;
    target.tvPriceTip = null;
    target.btnPayBusiness = null;
    target.tvPin = null;
    target.tvTimeTip = null;
    target.llTime = null;
    target.lottie = null;
    target.tvMyTran = null;
    target.lineMyTran = null;
    target.nestScrollView = null;
    target.llBottom = null;
    target.refresh = null;
    target.ivSold = null;
    target.lottieBack = null;
    target.iv = null;
    target.ivThree = null;
    target.ivTwo = null;
    target.rlKmTop = null;
    target.ivFour = null;
    target.lineMyTranTop = null;

    // Removing the listeners drops the anonymous listeners that capture the activity, so the views
    // no longer keep it reachable.
    view7f0900d8.setOnClickListener(null);
    view7f0900d8 = null;
    view7f0900d9.setOnClickListener(null);
    view7f0900d9 = null;
    view7f09028f.setOnClickListener(null);
    view7f09028f = null;
  }
}
