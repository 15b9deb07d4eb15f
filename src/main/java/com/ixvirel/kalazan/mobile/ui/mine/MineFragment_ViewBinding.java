/*
 * Finds the views of a MineFragment's layout under a root view, stores them in the fragment's
 * fields, and routes their clicks to the fragment's single onViewClicked method. The constructor
 * does all lookups at once. Each required id must be present and of the expected widget class, or
 * construction stops with an exception whose message names the affected field or method. Views
 * that receive clicks are also kept in this object's own fields, because unbind still needs them
 * after the fragment's fields are cleared. unbind may be called once per instance; it drops the
 * fragment's view references and detaches each listener set here.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import android.view.View;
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

/**
 * Implements ButterKnife's Unbinder, so the fragment can hold this object as an Unbinder and
 * release the bindings through unbind without knowing this concrete class.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * The fragment whose fields are filled. It is set in the constructor and nulled by unbind, so a
   * null value here means the bindings are already released and makes a second unbind call an
   * error.
   */
  private MineFragment target;

  /**
   * Each field of this group keeps a view that a click listener was attached to. The fragment also
   * holds most of these views, but unbind nulls the fragment's fields first and still needs these
   * references afterwards to remove the listeners. The views for tv_app_filings and tv_mine_zxing
   * have no fragment field at all and are reachable only here.
   */
  private View ivMineMessageView;
  private View ivMineSettingView;
  private View ivMinePhotoView;
  private View tvMineToLoginView;
  private View tvMineNameView;
  private View tvMineCodeView;
  private View rlPayBeforeView;
  private View rlPayOverView;
  private View rlDeliverBeforeView;
  private View rlDeliverOverView;
  private View rlAllOverView;
  private View tvMineAddressView;
  private View tvMineQuestionView;
  private View tvMineXyView;
  private View rlAllView;
  private View llLoginView;
  private View llZfView;
  private View rlKmOneView;
  private View rlKmTwoView;
  private View rlKmThreeView;
  private View rlKmFourView;
  private View tvMineChartView;
  private View tvMineYsView;
  private View tvMineAppInfoView;
  private View tvMineSignOutView;
  private View tvMineLogoutView;
  private View llMyFollowView;
  private View llMyCouponView;
  private View llWiningView;
  private View tvAppFilingsView;
  private View tvMineZxingView;

  /**
   * Binds everything eagerly under source. Utils.findRequiredView throws IllegalStateException
   * when an id is missing, and castView throws when the view is not the expected class, with the
   * quoted description in the message. So a layout change that drops or retypes one of these ids
   * fails at bind time, not as a null or a ClassCastException later. Lookups stop at the first
   * failure, so fields bound after that point stay unassigned.
   */
  public MineFragment_ViewBinding(MineFragment target, View source) {
    this.target = target;

    // Reused scratch variable. Each clickable view is found once, then cast into the fragment
    // field, saved into this binder's field and given a listener, all from the same reference.
    View view;
    // The description names both the field and the method, so an error for this id shows that both
    // the field assignment and the click binding depend on it.
    view = Utils.findRequiredView(source, R.id.iv_mine_message, "field 'ivMineMessage' and method 'onViewClicked'");
    // castView checks the view against ImageView.class before assigning it. For example, an id
    // re-declared as a TextView in the layout would throw here instead of at first use.
    target.ivMineMessage = Utils.castView(view, R.id.iv_mine_message, "field 'ivMineMessage'", ImageView.class);
    // Saved before the listener is attached, so unbind can still reach this view after
    // target.ivMineMessage has been nulled.
    ivMineMessageView = view;
    // DebouncingOnClickListener drops a click that arrives while another debounced click is still
    // waiting for its re-enable post on the main thread, so a fast double tap does not run
    // onViewClicked twice. The gate is shared across debounced listeners, so a tap on one view
    // also briefly blocks taps on the others.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view routes to this same onViewClicked, so the clicked view passed as p0
        // is the only thing that tells the cases apart inside the fragment.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_setting, "field 'ivMineSetting' and method 'onViewClicked'");
    target.ivMineSetting = Utils.castView(view, R.id.iv_mine_setting, "field 'ivMineSetting'", ImageView.class);
    ivMineSettingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_mine_photo, "field 'ivMinePhoto' and method 'onViewClicked'");
    target.ivMinePhoto = Utils.castView(view, R.id.iv_mine_photo, "field 'ivMinePhoto'", ImageView.class);
    ivMinePhotoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_to_login, "field 'tvMineToLogin' and method 'onViewClicked'");
    target.tvMineToLogin = Utils.castView(view, R.id.tv_mine_to_login, "field 'tvMineToLogin'", TextView.class);
    tvMineToLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_name, "field 'tvMineName' and method 'onViewClicked'");
    target.tvMineName = Utils.castView(view, R.id.tv_mine_name, "field 'tvMineName'", TextView.class);
    tvMineNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_code, "field 'tvMineCode' and method 'onViewClicked'");
    target.tvMineCode = Utils.castView(view, R.id.tv_mine_code, "field 'tvMineCode'", TextView.class);
    tvMineCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Views that the fragment only reads or updates, and that are not clicked, go through
    // findRequiredViewAsType. It combines the lookup and the type check in one call and leaves no
    // listener to remove later.
    target.ivPayBefore = Utils.findRequiredViewAsType(source, R.id.iv_pay_before, "field 'ivPayBefore'", ImageView.class);
    target.ivPayBeforeTip = Utils.findRequiredViewAsType(source, R.id.iv_pay_before_tip, "field 'ivPayBeforeTip'", TextView.class);
    // The RelativeLayout bound here takes the click, so a tap anywhere inside it reaches
    // onViewClicked. The icon and tip bound just before it get no listener of their own.
    view = Utils.findRequiredView(source, R.id.rl_pay_before, "field 'rlPayBefore' and method 'onViewClicked'");
    target.rlPayBefore = Utils.castView(view, R.id.rl_pay_before, "field 'rlPayBefore'", RelativeLayout.class);
    rlPayBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same three-step pattern as the previous group: the icon and the tip are plain fields, then
    // the row view takes the click.
    target.ivPayOver = Utils.findRequiredViewAsType(source, R.id.iv_pay_over, "field 'ivPayOver'", ImageView.class);
    target.ivPayOverTip = Utils.findRequiredViewAsType(source, R.id.iv_pay_over_tip, "field 'ivPayOverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_pay_over, "field 'rlPayOver' and method 'onViewClicked'");
    target.rlPayOver = Utils.castView(view, R.id.rl_pay_over, "field 'rlPayOver'", RelativeLayout.class);
    rlPayOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDeliverBefore = Utils.findRequiredViewAsType(source, R.id.iv_deliver_before, "field 'ivDeliverBefore'", ImageView.class);
    target.ivDeliverBeforeTip = Utils.findRequiredViewAsType(source, R.id.iv_deliver_before_tip, "field 'ivDeliverBeforeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deliver_before, "field 'rlDeliverBefore' and method 'onViewClicked'");
    target.rlDeliverBefore = Utils.castView(view, R.id.rl_deliver_before, "field 'rlDeliverBefore'", RelativeLayout.class);
    rlDeliverBeforeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivDeliverOver = Utils.findRequiredViewAsType(source, R.id.iv_deliver_over, "field 'ivDeliverOver'", ImageView.class);
    target.ivDeliverOverTip = Utils.findRequiredViewAsType(source, R.id.iv_deliver_over_tip, "field 'ivDeliverOverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_deliver_over, "field 'rlDeliverOver' and method 'onViewClicked'");
    target.rlDeliverOver = Utils.castView(view, R.id.rl_deliver_over, "field 'rlDeliverOver'", RelativeLayout.class);
    rlDeliverOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivAllOver = Utils.findRequiredViewAsType(source, R.id.iv_all_over, "field 'ivAllOver'", ImageView.class);
    target.ivAllOverTip = Utils.findRequiredViewAsType(source, R.id.iv_all_over_tip, "field 'ivAllOverTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_all_over, "field 'rlAllOver' and method 'onViewClicked'");
    target.rlAllOver = Utils.castView(view, R.id.rl_all_over, "field 'rlAllOver'", RelativeLayout.class);
    rlAllOverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_address, "field 'tvMineAddress' and method 'onViewClicked'");
    target.tvMineAddress = Utils.castView(view, R.id.tv_mine_address, "field 'tvMineAddress'", TextView.class);
    tvMineAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_question, "field 'tvMineQuestion' and method 'onViewClicked'");
    target.tvMineQuestion = Utils.castView(view, R.id.tv_mine_question, "field 'tvMineQuestion'", TextView.class);
    tvMineQuestionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_xy, "field 'tvMineXy' and method 'onViewClicked'");
    target.tvMineXy = Utils.castView(view, R.id.tv_mine_xy, "field 'tvMineXy'", TextView.class);
    tvMineXyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_all, "field 'rlAll' and method 'onViewClicked'");
    target.rlAll = Utils.castView(view, R.id.rl_all, "field 'rlAll'", RelativeLayout.class);
    rlAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // llMine is bound as a field only, with no listener, even though it sits between clickable
    // views. It is cleared with the fragment fields in unbind but does not appear in the listener
    // clearing.
    target.llMine = Utils.findRequiredViewAsType(source, R.id.ll_mine, "field 'llMine'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.ll_login, "field 'llLogin' and method 'onViewClicked'");
    target.llLogin = Utils.castView(view, R.id.ll_login, "field 'llLogin'", LinearLayout.class);
    llLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvZf is only a field; clicks are taken by the llZf view bound next.
    target.tvZf = Utils.findRequiredViewAsType(source, R.id.tv_zf, "field 'tvZf'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_zf, "field 'llZf' and method 'onViewClicked'");
    target.llZf = Utils.castView(view, R.id.ll_zf, "field 'llZf'", LinearLayout.class);
    llZfView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The same icon, tip and clickable-row pattern repeats for ivKmOne through rlKmFour, each row
    // with its own saved view for unbind.
    target.ivKmOne = Utils.findRequiredViewAsType(source, R.id.iv_km_one, "field 'ivKmOne'", ImageView.class);
    target.ivKmOneTip = Utils.findRequiredViewAsType(source, R.id.iv_km_one_tip, "field 'ivKmOneTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_km_one, "field 'rlKmOne' and method 'onViewClicked'");
    target.rlKmOne = Utils.castView(view, R.id.rl_km_one, "field 'rlKmOne'", RelativeLayout.class);
    rlKmOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKmTwo = Utils.findRequiredViewAsType(source, R.id.iv_km_two, "field 'ivKmTwo'", ImageView.class);
    target.ivKmTwoTip = Utils.findRequiredViewAsType(source, R.id.iv_km_two_tip, "field 'ivKmTwoTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_km_two, "field 'rlKmTwo' and method 'onViewClicked'");
    target.rlKmTwo = Utils.castView(view, R.id.rl_km_two, "field 'rlKmTwo'", RelativeLayout.class);
    rlKmTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKmThree = Utils.findRequiredViewAsType(source, R.id.iv_km_three, "field 'ivKmThree'", ImageView.class);
    target.ivKmThreeTip = Utils.findRequiredViewAsType(source, R.id.iv_km_three_tip, "field 'ivKmThreeTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_km_three, "field 'rlKmThree' and method 'onViewClicked'");
    target.rlKmThree = Utils.castView(view, R.id.rl_km_three, "field 'rlKmThree'", RelativeLayout.class);
    rlKmThreeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.ivKmFour = Utils.findRequiredViewAsType(source, R.id.iv_km_four, "field 'ivKmFour'", ImageView.class);
    target.ivKmFourTip = Utils.findRequiredViewAsType(source, R.id.iv_km_four_tip, "field 'ivKmFourTip'", TextView.class);
    view = Utils.findRequiredView(source, R.id.rl_km_four, "field 'rlKmFour' and method 'onViewClicked'");
    target.rlKmFour = Utils.castView(view, R.id.rl_km_four, "field 'rlKmFour'", RelativeLayout.class);
    rlKmFourView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_chart, "field 'tvMineChart' and method 'onViewClicked'");
    target.tvMineChart = Utils.castView(view, R.id.tv_mine_chart, "field 'tvMineChart'", TextView.class);
    tvMineChartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_ys, "field 'tvMineYs' and method 'onViewClicked'");
    target.tvMineYs = Utils.castView(view, R.id.tv_mine_ys, "field 'tvMineYs'", TextView.class);
    tvMineYsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // TitleBar comes from the com.hjq.bar library. castView accepts that class or a subclass at
    // title_bar and throws for any other widget.
    target.titleBar = Utils.findRequiredViewAsType(source, R.id.title_bar, "field 'titleBar'", TitleBar.class);
    target.tvAppVersion = Utils.findRequiredViewAsType(source, R.id.tv_app_version, "field 'tvAppVersion'", TextView.class);
    // tvAppVersion, bound just above, has no listener, while this view does. Only the views saved
    // into this binder's fields can be detached in unbind.
    view = Utils.findRequiredView(source, R.id.tv_mine_app_info, "field 'tvMineAppInfo' and method 'onViewClicked'");
    target.tvMineAppInfo = Utils.castView(view, R.id.tv_mine_app_info, "field 'tvMineAppInfo'", TextView.class);
    tvMineAppInfoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_sign_out, "field 'tvMineSignOut' and method 'onViewClicked'");
    target.tvMineSignOut = Utils.castView(view, R.id.tv_mine_sign_out, "field 'tvMineSignOut'", TextView.class);
    tvMineSignOutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mine_logout, "field 'tvMineLogout' and method 'onViewClicked'");
    target.tvMineLogout = Utils.castView(view, R.id.tv_mine_logout, "field 'tvMineLogout'", TextView.class);
    tvMineLogoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvMineMerchantFollow = Utils.findRequiredViewAsType(source, R.id.tv_mine_merchant_follow, "field 'tvMineMerchantFollow'", TextView.class);
    target.llLogout = Utils.findRequiredViewAsType(source, R.id.ll_logout, "field 'llLogout'", LinearLayout.class);
    target.llTop = Utils.findRequiredViewAsType(source, R.id.ll_top, "field 'llTop'", LinearLayout.class);
    target.tvMyFollow = Utils.findRequiredViewAsType(source, R.id.tv_my_follow, "field 'tvMyFollow'", TextView.class);
    target.tvMyCoupon = Utils.findRequiredViewAsType(source, R.id.tv_my_coupon, "field 'tvMyCoupon'", TextView.class);
    target.llFollowCoupon = Utils.findRequiredViewAsType(source, R.id.ll_follow_coupon, "field 'llFollowCoupon'", LinearLayout.class);
    target.tvMineCoupon = Utils.findRequiredViewAsType(source, R.id.tv_mine_coupon, "field 'tvMineCoupon'", TextView.class);
    // lineFollowCoupon is taken as a plain View with no cast, so any widget type at
    // line_follow_coupon is accepted.
    target.lineFollowCoupon = Utils.findRequiredView(source, R.id.line_follow_coupon, "field 'lineFollowCoupon'");
    view = Utils.findRequiredView(source, R.id.ll_my_follow, "field 'llMyFollow' and method 'onViewClicked'");
    target.llMyFollow = Utils.castView(view, R.id.ll_my_follow, "field 'llMyFollow'", LinearLayout.class);
    llMyFollowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_coupon, "field 'llMyCoupon' and method 'onViewClicked'");
    target.llMyCoupon = Utils.castView(view, R.id.ll_my_coupon, "field 'llMyCoupon'", LinearLayout.class);
    llMyCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // tvMyWinning is a field only; the click goes to llWining, which is bound next and saved for
    // unbind.
    target.tvMyWinning = Utils.findRequiredViewAsType(source, R.id.tv_my_winning, "field 'tvMyWinning'", TextView.class);
    view = Utils.findRequiredView(source, R.id.ll_wining, "field 'llWining' and method 'onViewClicked'");
    target.llWining = Utils.castView(view, R.id.ll_wining, "field 'llWining'", LinearLayout.class);
    llWiningView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as the androidx RecyclerView with no listener. The class check means a different
    // RecyclerView class at this id in the layout would throw here.
    target.recyclerViewMerchant = Utils.findRequiredViewAsType(source, R.id.recyclerView_merchant, "field 'recyclerViewMerchant'", RecyclerView.class);
    // tv_app_filings and tv_mine_zxing are bound for clicks only. The description names just the
    // method, no fragment field is assigned, and the view lives only in this binder's field so
    // that unbind can still remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_app_filings, "method 'onViewClicked'");
    tvAppFilingsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same click-only binding as above. This is the last lookup, so a missing tv_mine_zxing id
    // fails after all earlier fields have already been assigned on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_mine_zxing, "method 'onViewClicked'");
    tvMineZxingView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Releases the bindings in a fixed order: mark this binder as released, clear the fragment's
   * view fields, then detach the listeners and drop this binder's own view references.
   */
  @Override
  public void unbind() {
    // Copied to a local, so the fragment can still be reached after this.target is cleared on the
    // next lines.
    MineFragment target = this.target;
    // A second call finds target null and throws, so callers must pair one unbind with each bind.
    // For example, unbinding in both onDestroyView and onDestroy for a single bind would fail on
    // the second call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before any other work. If a later step threw, a retry would report the bindings as
    // already cleared rather than repeat the clearing.
    this.target = null;

    // Removes the fragment's references to its views. Afterwards, fragment code touching these
    // fields sees null, so it must not use them between unbind and the next bind.
    target.ivMineMessage = null;
    target.ivMineSetting = null;
    target.ivMinePhoto = null;
    target.tvMineToLogin = null;
    target.tvMineName = null;
    target.tvMineCode = null;
    target.ivPayBefore = null;
    target.ivPayBeforeTip = null;
    target.rlPayBefore = null;
    target.ivPayOver = null;
    target.ivPayOverTip = null;
    target.rlPayOver = null;
    target.ivDeliverBefore = null;
    target.ivDeliverBeforeTip = null;
    target.rlDeliverBefore = null;
    target.ivDeliverOver = null;
    target.ivDeliverOverTip = null;
    target.rlDeliverOver = null;
    target.ivAllOver = null;
    target.ivAllOverTip = null;
    target.rlAllOver = null;
    target.tvMineAddress = null;
    target.tvMineQuestion = null;
    target.tvMineXy = null;
    target.rlAll = null;
    target.llMine = null;
    target.llLogin = null;
    target.tvZf = null;
    target.llZf = null;
    target.ivKmOne = null;
    target.ivKmOneTip = null;
    target.rlKmOne = null;
    target.ivKmTwo = null;
    target.ivKmTwoTip = null;
    target.rlKmTwo = null;
    target.ivKmThree = null;
    target.ivKmThreeTip = null;
    target.rlKmThree = null;
    target.ivKmFour = null;
    target.ivKmFourTip = null;
    target.rlKmFour = null;
    target.tvMineChart = null;
    target.tvMineYs = null;
    target.titleBar = null;
    target.tvAppVersion = null;
    target.tvMineAppInfo = null;
    target.tvMineSignOut = null;
    target.tvMineLogout = null;
    target.tvMineMerchantFollow = null;
    target.llLogout = null;
    target.llTop = null;
    target.tvMyFollow = null;
    target.tvMyCoupon = null;
    target.llFollowCoupon = null;
    target.tvMineCoupon = null;
    target.lineFollowCoupon = null;
    target.llMyFollow = null;
    target.llMyCoupon = null;
    target.tvMyWinning = null;
    target.llWining = null;
    target.recyclerViewMerchant = null;

    // Each listener is an anonymous class that captures the fragment, so leaving it on the view
    // would keep the fragment reachable from the view. Setting null breaks that link before this
    // binder's own reference is dropped.
    ivMineMessageView.setOnClickListener(null);
    ivMineMessageView = null;
    ivMineSettingView.setOnClickListener(null);
    ivMineSettingView = null;
    ivMinePhotoView.setOnClickListener(null);
    ivMinePhotoView = null;
    tvMineToLoginView.setOnClickListener(null);
    tvMineToLoginView = null;
    tvMineNameView.setOnClickListener(null);
    tvMineNameView = null;
    tvMineCodeView.setOnClickListener(null);
    tvMineCodeView = null;
    rlPayBeforeView.setOnClickListener(null);
    rlPayBeforeView = null;
    rlPayOverView.setOnClickListener(null);
    rlPayOverView = null;
    rlDeliverBeforeView.setOnClickListener(null);
    rlDeliverBeforeView = null;
    rlDeliverOverView.setOnClickListener(null);
    rlDeliverOverView = null;
    rlAllOverView.setOnClickListener(null);
    rlAllOverView = null;
    tvMineAddressView.setOnClickListener(null);
    tvMineAddressView = null;
    tvMineQuestionView.setOnClickListener(null);
    tvMineQuestionView = null;
    tvMineXyView.setOnClickListener(null);
    tvMineXyView = null;
    rlAllView.setOnClickListener(null);
    rlAllView = null;
    llLoginView.setOnClickListener(null);
    llLoginView = null;
    llZfView.setOnClickListener(null);
    llZfView = null;
    rlKmOneView.setOnClickListener(null);
    rlKmOneView = null;
    rlKmTwoView.setOnClickListener(null);
    rlKmTwoView = null;
    rlKmThreeView.setOnClickListener(null);
    rlKmThreeView = null;
    rlKmFourView.setOnClickListener(null);
    rlKmFourView = null;
    tvMineChartView.setOnClickListener(null);
    tvMineChartView = null;
    tvMineYsView.setOnClickListener(null);
    tvMineYsView = null;
    tvMineAppInfoView.setOnClickListener(null);
    tvMineAppInfoView = null;
    tvMineSignOutView.setOnClickListener(null);
    tvMineSignOutView = null;
    tvMineLogoutView.setOnClickListener(null);
    tvMineLogoutView = null;
    llMyFollowView.setOnClickListener(null);
    llMyFollowView = null;
    llMyCouponView.setOnClickListener(null);
    llMyCouponView = null;
    llWiningView.setOnClickListener(null);
    llWiningView = null;
    // The two click-only views are detached through this binder's fields, since the fragment has
    // no field for them.
    tvAppFilingsView.setOnClickListener(null);
    tvAppFilingsView = null;
    tvMineZxingView.setOnClickListener(null);
    tvMineZxingView = null;
  }
}
