/*
 * Binds the views of a merchant details screen to fields of MerchantDetailsActivity and wires nine
 * clickable views to that activity's single onViewClicked handler, then undoes it all in unbind.
 * The constructor looks up each view by resource id under a root view, checks its type and stores
 * it in the activity. For clickable views it also keeps its own reference and attaches a
 * debouncing listener. unbind clears every stored view on the activity, detaches the listeners and
 * drops the activity reference, so it may succeed only once per binding object.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.weight.XCollapsingToolbarLayout;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.stx.xhb.androidx.XBanner;

public class MerchantDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets this to null and uses that null to detect a
   * second call.
   */
  private MerchantDetailsActivity target;

  /**
   * The nine View fields from here down hold the click targets so unbind can remove their
   * listeners after the activity's fields are already nulled; each refers to the same view as the
   * matching activity field.
   */
  private View backView;

  private View shareView;

  private View chartView;

  private View followView;

  private View payStateView;

  private View payProgressView;

  private View payPriceView;

  private View payContentView;

  private View paySizeView;

  /**
   * Uses the window's decor view as the search root, so an id anywhere in the activity's window
   * can be found; the content view must already be set, or the first required lookup fails.
   */
  public MerchantDetailsActivity_ViewBinding(MerchantDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws IllegalStateException, naming the field from its quoted
   * description, when the id is absent under source, and castView throws likewise when the view is
   * not of the expected class. A layout that drops or retypes one of these views therefore fails
   * at bind time, not on first use. Lookups run in order, so a failure partway leaves the earlier
   * activity fields already assigned.
   */
  public MerchantDetailsActivity_ViewBinding(final MerchantDetailsActivity target, View source) {
    this.target = target;

    target.bannerCollage = Utils.findRequiredViewAsType(source, R.id.banner_collage, "field 'bannerCollage'", XBanner.class);
    View view;
    // The single local view is reused for each clickable view: it is found untyped first so it can
    // be cast into the activity field and also kept for listener removal.
    view = Utils.findRequiredView(source, R.id.iv_back, "field 'ivBack' and method 'onViewClicked'");
    target.ivBack = Utils.castView(view, R.id.iv_back, "field 'ivBack'", ImageView.class);
    backView = view;
    // DebouncingOnClickListener ignores a click that arrives before it re-enables after a previous
    // click, so a fast double tap does not run the handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine listeners call this same method, so onViewClicked must tell the views apart by
        // the id of v; the listener captures the final target parameter, which is why unbind
        // detaches it.
        target.onViewClicked(v);
      }
    });
    target.tvMerchantNameToolbar = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name_toolbar, "field 'tvMerchantNameToolbar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_share, "field 'ivShare' and method 'onViewClicked'");
    target.ivShare = Utils.castView(view, R.id.iv_share, "field 'ivShare'", ImageView.class);
    shareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_chart, "field 'ivChart' and method 'onViewClicked'");
    target.ivChart = Utils.castView(view, R.id.iv_chart, "field 'ivChart'", ImageView.class);
    chartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.tool_bar, "field 'toolBar'", Toolbar.class);
    target.ivMerchantTop = Utils.findRequiredViewAsType(source, R.id.iv_merchant_top, "field 'ivMerchantTop'", ImageView.class);
    target.tvMerchantName = Utils.findRequiredViewAsType(source, R.id.tv_merchant_name, "field 'tvMerchantName'", TextView.class);
    target.tvMerchantType = Utils.findRequiredViewAsType(source, R.id.tv_merchant_type, "field 'tvMerchantType'", TextView.class);
    target.tvMerchantCompleted = Utils.findRequiredViewAsType(source, R.id.tv_merchant_completed, "field 'tvMerchantCompleted'", TextView.class);
    target.tvMerchantCompletedNumber = Utils.findRequiredViewAsType(source, R.id.tv_merchant_completed_number, "field 'tvMerchantCompletedNumber'", TextView.class);
    target.tvMerchantFans = Utils.findRequiredViewAsType(source, R.id.tv_merchant_fans, "field 'tvMerchantFans'", TextView.class);
    target.tvMerchantFansNumber = Utils.findRequiredViewAsType(source, R.id.tv_merchant_fans_number, "field 'tvMerchantFansNumber'", TextView.class);
    // The follow button is cast to ShapeTextView, a TextView subclass from the shape library, so a
    // plain TextView in the layout would fail the cast here.
    view = Utils.findRequiredView(source, R.id.tv_follow_merchant, "field 'tvFollowMerchant' and method 'onViewClicked'");
    target.tvFollowMerchant = Utils.castView(view, R.id.tv_follow_merchant, "field 'tvFollowMerchant'", ShapeTextView.class);
    followView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.rlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom, "field 'rlBottom'", RelativeLayout.class);
    target.toolBarLayout = Utils.findRequiredViewAsType(source, R.id.tool_bar_layout, "field 'toolBarLayout'", XCollapsingToolbarLayout.class);
    // Only the text of the pay state row is bound here; clicks are taken by the enclosing
    // rl_pay_state layout below.
    target.tvPayState = Utils.findRequiredViewAsType(source, R.id.tv_pay_state, "field 'tvPayState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_state, "field 'rlPayState' and method 'onViewClicked'");
    target.rlPayState = Utils.castView(view, R.id.rl_pay_state, "field 'rlPayState'", RelativeLayout.class);
    payStateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPayProgress = Utils.findRequiredViewAsType(source, R.id.tv_pay_progress, "field 'tvPayProgress'", TextView.class);
    // The progress row binds three images and a LinearLayout with no listeners; only
    // rl_pay_progress, the enclosing layout, receives clicks.
    target.ivPayProgressUpDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_up_down, "field 'ivPayProgressUpDown'", ImageView.class);
    target.ivPayProgressUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_up, "field 'ivPayProgressUp'", ImageView.class);
    target.ivPayProgressDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_progress_down, "field 'ivPayProgressDown'", ImageView.class);
    target.llPayProgress = Utils.findRequiredViewAsType(source, R.id.ll_pay_progress, "field 'llPayProgress'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_progress, "field 'rlPayProgress' and method 'onViewClicked'");
    target.rlPayProgress = Utils.castView(view, R.id.rl_pay_progress, "field 'rlPayProgress'", RelativeLayout.class);
    payProgressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price row follows the same pattern as the progress row: text, three images and a
    // LinearLayout without listeners, with the click on rl_pay_price.
    target.tvPayPrice = Utils.findRequiredViewAsType(source, R.id.tv_pay_price, "field 'tvPayPrice'", TextView.class);
    target.ivPayPriceUpDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_up_down, "field 'ivPayPriceUpDown'", ImageView.class);
    target.ivPayPriceUp = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_up, "field 'ivPayPriceUp'", ImageView.class);
    target.ivPayPriceDown = Utils.findRequiredViewAsType(source, R.id.iv_pay_price_down, "field 'ivPayPriceDown'", ImageView.class);
    target.llPayPrice = Utils.findRequiredViewAsType(source, R.id.ll_pay_price, "field 'llPayPrice'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_price, "field 'rlPayPrice' and method 'onViewClicked'");
    target.rlPayPrice = Utils.castView(view, R.id.rl_pay_price, "field 'rlPayPrice'", RelativeLayout.class);
    payPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The content and size rows each bind one text and one image, with the click attached to the
    // enclosing layout.
    target.tvPayContent = Utils.findRequiredViewAsType(source, R.id.tv_pay_content, "field 'tvPayContent'", TextView.class);
    target.ivPayContent = Utils.findRequiredViewAsType(source, R.id.iv_pay_content, "field 'ivPayContent'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_content, "field 'rlPayContent' and method 'onViewClicked'");
    target.rlPayContent = Utils.castView(view, R.id.rl_pay_content, "field 'rlPayContent'", RelativeLayout.class);
    payContentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvPaySize = Utils.findRequiredViewAsType(source, R.id.tv_pay_size, "field 'tvPaySize'", TextView.class);
    target.ivPaySize = Utils.findRequiredViewAsType(source, R.id.iv_pay_size, "field 'ivPaySize'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_size, "field 'rlPaySize' and method 'onViewClicked'");
    target.rlPaySize = Utils.castView(view, R.id.rl_pay_size, "field 'rlPaySize'", RelativeLayout.class);
    paySizeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The list, refresh layout, photo container and tag image are only stored; no click handling
    // is attached to them here.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.refresh = Utils.findRequiredViewAsType(source, R.id.refresh, "field 'refresh'", SmartRefreshLayout.class);
    target.rlPhoto = Utils.findRequiredViewAsType(source, R.id.rl_photo, "field 'rlPhoto'", RelativeLayout.class);
    target.ivMerchantTag = Utils.findRequiredViewAsType(source, R.id.iv_merchant_tag, "field 'ivMerchantTag'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Copies the field to a local before clearing it, so the rest of the method can still reach
    // the activity while this binding already counts as cleared; a second call finds null and
    // throws.
    MerchantDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields stops the activity from holding the old view tree, so
    // later code sees null rather than views from a discarded layout.
    target.bannerCollage = null;
    target.ivBack = null;
    target.tvMerchantNameToolbar = null;
    target.ivShare = null;
    target.ivChart = null;
    target.toolBar = null;
    target.ivMerchantTop = null;
    target.tvMerchantName = null;
    target.tvMerchantType = null;
    target.tvMerchantCompleted = null;
    target.tvMerchantCompletedNumber = null;
    target.tvMerchantFans = null;
    target.tvMerchantFansNumber = null;
    target.tvFollowMerchant = null;
    target.rlBottom = null;
    target.toolBarLayout = null;
    target.tvPayState = null;
    target.rlPayState = null;
    target.tvPayProgress = null;
    target.ivPayProgressUpDown = null;
    target.ivPayProgressUp = null;
    target.ivPayProgressDown = null;
    target.llPayProgress = null;
    target.rlPayProgress = null;
    target.tvPayPrice = null;
    target.ivPayPriceUpDown = null;
    target.ivPayPriceUp = null;
    target.ivPayPriceDown = null;
    target.llPayPrice = null;
    target.rlPayPrice = null;
    target.tvPayContent = null;
    target.ivPayContent = null;
    target.rlPayContent = null;
    target.tvPaySize = null;
    target.ivPaySize = null;
    target.rlPaySize = null;
    target.recyclerView = null;
    target.refresh = null;
    target.rlPhoto = null;
    target.ivMerchantTag = null;

    // Clearing each listener breaks the chain from the view to the anonymous listener and on to
    // the activity. These fields are never null on the first call, because the constructor either
    // sets all nine or throws before the object exists.
    backView.setOnClickListener(null);
    backView = null;
    shareView.setOnClickListener(null);
    shareView = null;
    chartView.setOnClickListener(null);
    chartView = null;
    followView.setOnClickListener(null);
    followView = null;
    payStateView.setOnClickListener(null);
    payStateView = null;
    payProgressView.setOnClickListener(null);
    payProgressView = null;
    payPriceView.setOnClickListener(null);
    payPriceView = null;
    payContentView.setOnClickListener(null);
    payContentView = null;
    paySizeView.setOnClickListener(null);
    paySizeView = null;
  }
}
