/*
 * Loads one order by the id passed in the launching intent and fills the detail screen from the
 * server's OrderBean. It also chooses which bottom action panel to show from the order and team-up
 * status, runs a countdown for pending orders, and starts payment through Alipay or WeChat Pay.
 * initOrderDetail stores status, secondsBeforeAutoClose and the team-up ids in fields.
 * isPaymentExpiring, the click handlers and the navigation helpers read those fields, so they only
 * work after the first detail response. Alipay results come back through alipayHandler and WeChat
 * results through the EventBus subscriber. Both paths end in handlePaymentResult, which asks the
 * server to confirm and then opens the card-opening screen. isCurrentOrderPaying blocks a second
 * payment while one is in flight.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.alipay.AlipayUtils;
import com.ixvirel.kalazan.mobile.alipay.OrderPayBean;
import com.ixvirel.kalazan.mobile.alipay.PayResult;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.EnvelopeLineAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.PaymentResultBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.WxBean;
import com.ixvirel.kalazan.mobile.ui.home.em.OrderStatus;
import com.ixvirel.kalazan.mobile.ui.home.em.PaymentMethod;
import com.ixvirel.kalazan.mobile.ui.home.em.TeamUpStatus;
import com.ixvirel.kalazan.mobile.ui.home.ui.CardListActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.CardRemovalReportActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.OrderSecretListActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.OpenCardActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.KaMiAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.wxapi.WxApiRegister;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.utils.CustomToast;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Implements OnItemClickListener so a tap on any row of the secret-list preview opens the full
 * order secret list.
 */
public class OrderDetailActivity extends BaseActivity implements OnItemClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.iv_merchant_avatar)
    ImageView ivMerchantAvatar;

    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;

    @BindView(R.id.tv_order_status_name)
    TextView tvOrderStatusName;

    @BindView(R.id.iv_team_up_image)
    ImageView ivTeamUpImage;

    @BindView(R.id.iv_team_up_name)
    TextView ivTeamUpName;

    @BindView(R.id.iv_order_total_amount)
    TextView ivOrderTotalAmount;

    @BindView(R.id.tv_order_item_quantity)
    TextView tvOrderItemQuantity;

    @BindView(R.id.tv_team_up_code)
    TextView tvTeamUpCode;

    @BindView(R.id.tv_shipping_address_region)
    TextView tvShippingAddressRegion;

    @BindView(R.id.tv_shipping_address_street)
    TextView tvShippingAddressStreet;

    @BindView(R.id.tv_shipping_address_contact_info)
    TextView tvShippingAddressContactInfo;

    @BindView(R.id.ll_logistic_info_container)
    LinearLayout llLogisticInfoContainer;

    @BindView(R.id.tv_shipping_courier_name)
    TextView tvShippingCourierName;

    @BindView(R.id.tv_shipping_tracking_number)
    TextView tvShippingTrackingNumber;

    @BindView(R.id.tv_team_up_progress)
    TextView tvTeamUpProgress;

    @BindView(R.id.ll_count_down_container)
    LinearLayout llCountDownContainer;

    @BindView(R.id.tv_count_down_hours)
    ShapeTextView tvCountDownHours;
    // bound by the committed OrderDetailActivity_ViewBinding
    ShapeTextView tvCopyShippingTrackingNumber;
    TextView tvUserAgreement;

    @BindView(R.id.tv_count_down_minutes)
    ShapeTextView tvCountDownMinutes;

    @BindView(R.id.tv_count_down_seconds)
    ShapeTextView tvCoundDownSeconds;

    @BindView(R.id.recyclerView_order_secret_list)
    RecyclerView recyclerViewOrderSecretList;

    @BindView(R.id.iv_set_auto_accept_bids_dot)
    ImageView ivSetAutoAcceptBidsDot;

    @BindView(R.id.tv_click_to_set_auto_accept_bids)
    ShapeTextView tvClickToSetAutoAcceptBids;

    @BindView(R.id.tv_order_secret_action)
    TextView tvOrderSecretAction;

    @BindView(R.id.tv_order_serial_number)
    TextView tvOrderSerialNumber;

    @BindView(R.id.tv_order_created_at)
    TextView tvOrderCreatedAt;

    @BindView(R.id.tv_order_payment_method_name)
    TextView tvOrderPaymentMethodName;

    @BindView(R.id.tv_order_paid_at)
    TextView tvOrderPaidAt;

    @BindView(R.id.tv_order_base_total_amount)
    TextView tvOrderBaseTotalAmount;

    @BindView(R.id.tv_order_shipping_fee)
    TextView tvOrderShippingFee;

    @BindView(R.id.tv_total_discount_amount)
    TextView tvTotalDiscountAmount;

    @BindView(R.id.tv_order_coupon_discount_amount)
    TextView tvOrderCouponDiscountAmount;

    @BindView(R.id.tv_order_used_user_credit_amount)
    TextView tvOrderUsedUserCreditAmount;

    @BindView(R.id.tv_order_cash_payment_amount)
    TextView tvOrderCashPaymentAmount;

    @BindView(R.id.recyclerView_envelope_line)
    RecyclerView recyclerViewEnvelopeLine;

    @BindView(R.id.ck_user_agreement)
    CheckBox ckUserAgreement;

    @BindView(R.id.ll_wait_to_pay_container)
    LinearLayout llWaitToPayContainer;

    @BindView(R.id.ll_paid_container)
    LinearLayout llPaidContainer;

    @BindView(R.id.ll_bottom_action_container)
    LinearLayout llBottomActionContainer;

    @BindView(R.id.ll_order_secret_info_container)
    LinearLayout llOrderSecretInfoContainer;

    @BindView(R.id.btn_open_card_again)
    Button btnOpenCardAgain;

    // 跳转查收
    @BindView(R.id.btn_nav_to_team_up_report)
    Button btnNavToTeamUpReport;

    // 再次购买
    @BindView(R.id.btn_buy_again)
    Button btnBuyAgain;

    @BindView(R.id.btn_confirm_received)
    Button btnConfirmReceived;

    /**
     * Null until the first detail response arrives; isPaymentExpiring dereferences it, so nothing
     * may call that before initOrderDetail has run.
     */
    private OrderStatus status;
    /**
     * Compared with equals in the bottom-panel selection, so it must be set by the time that chain
     * runs.
     */
    private TeamUpStatus teamUpStatus;
    /**
     * Read from the intent extra "orderId"; it is the key for every request and navigation here,
     * and it is matched against WeChat payment results.
     */
    private String orderId;
    private String merchantQrcode;
    private String teamUpId;
    private String teamName;
    private String teamMode;
    /**
     * Cover image path from the server, forwarded as "coverPic" when opening the team-up detail
     * screen.
     */
    private String teamUpImageKey;
    private PaymentMethod paymentMethod;
    private KaMiAdapter orderSecretListAdapter;
    private CountDownTimer countDownTimer;
    private ClipboardManager clipboardManager;
    /**
     * Replaced with a new HashMap on every navigation, so no extras carry over from one target
     * screen to another.
     */
    private HashMap<String, Object> map;
    /**
     * -1 when the server sends no value; the countdown and the pending layout both require a value
     * above zero.
     */
    private int secondsBeforeAutoClose;
    private Integer openingStatus;
    /**
     * True when the intent extra "isJumpToPay" equals 1. It hides the secret preview and starts
     * payment right after the first load, then is cleared.
     */
    private boolean isJumpToPay;
    /**
     * Set in prepareToPay and reset on every failure path and after the payment query; while it is
     * true, further pay attempts return early.
     */
    private boolean isCurrentOrderPaying = false;
    /**
     * Blocks overlapping cancel requests; cleared in both the success and the error callback.
     */
    private boolean isCancellingOrder = false;
    /**
     * Set only in prepareAliPay before the SDK is called; alipayHandler ignores messages while it
     * is blank.
     */
    private String aliPayData;

    /**
     * With no looper given, the Handler binds to the thread that constructs the activity, so
     * handleMessage runs on the main thread and may touch views and toasts.
     */
    private Handler alipayHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            if (StringUtils.isNotBlank(aliPayData)){

                // AlipayUtils is expected to post the result as a Map<String, String> in msg.obj;
                // a different object type would fail this cast.
                PayResult payResult = new PayResult((Map<String, String>) msg.obj);

                payResult.getResult();
                String resultStatus = payResult.getResultStatus();

                // For "9000" the screen does not treat the payment as done yet; it asks the server
                // through handlePaymentResult, which resets the flag and navigates.
                if (TextUtils.equals(resultStatus, "9000")){
                    handlePaymentResult();
                }else if (TextUtils.equals(resultStatus, "8000")){
                    // Resetting the flag lets the user tap continue-to-pay again after an error
                    // toast.
                    isCurrentOrderPaying = false;
                    toastError("支付失败");
                }else if (TextUtils.equals(resultStatus, "4000")){
                    isCurrentOrderPaying = false;
                    toastError("支付失败");
                }else if (TextUtils.equals(resultStatus, "5000")){
                    isCurrentOrderPaying = false;
                    toastWarn("请勿重复支付");
                    finish();
                }else if (TextUtils.equals(resultStatus, "6001")){
                    isCurrentOrderPaying = false;
                    toastError("支付失败");
                }else if (TextUtils.equals(resultStatus, "6002")){
                    isCurrentOrderPaying = false;
                    toastError("支付失败");
                }else if (TextUtils.equals(resultStatus, "6004")){
                    isCurrentOrderPaying = false;
                    toastError("支付失败");
                }
            }
        }
    };

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_detail;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.e("OrderDetailActivity", "onCreate: " + getTaskId());
    }

    @Override
    protected void initView() {
        super.initView();
        // Cached once; copyToClipboard silently skips copying when this is null.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        titleBar.setLeftTitle("订单详情");
        orderId = getIntent().getStringExtra("orderId");
        // getIntExtra defaults to 0, so only an explicit 1 triggers automatic payment.
        isJumpToPay = getIntent().getIntExtra("isJumpToPay",0) == 1;
        // Without an id no request is sent, so the fields stay unset and the views keep their
        // layout defaults.
        if (orderId != null){
            getOrderDetail();
        }else {
            toast("订单异常，请重新跳转");
        }
    }

    @Override
    protected boolean enableEventBus() {
        // Opts into the base activity's EventBus handling, which checkWxPaymentResult needs in
        // order to receive PaymentResultBean events.
        return true;
    }

    @Override
    protected void initData() {
        super.initData();
        // Draws the decorative envelope line; it does not depend on order data, so it can run
        // before the detail arrives.
        initRecyclerEnvelopeLineView();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops onTick from writing to the countdown views after the activity is gone.
        if (countDownTimer != null){
            countDownTimer.cancel();
        }
        Log.e("OrderDetailActivity", "onDestroy: 111" );
    }

    private void getOrderDetail() {
        // Called at start and again after a successful cancel. The response is delivered on the
        // main thread into initOrderDetail, and a failure only shows a toast.
        RxHttp.get("/app/unifiedOrder/detail")
                .add("id", orderId)
                .asClassNeedLogin(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(this::initOrderDetail, throwable -> {
                    toastError(getString(R.string.common_network_error));
                });
    }

    @SuppressLint("SetTextI18n")
    private void initOrderDetail(OrderBean orderDetail) {

        // The contact-merchant buttons pass the merchant QR code to the chat dialog.
        merchantQrcode = orderDetail.getMerchantQrcode();

        paymentMethod = orderDetail.getPaymentMethodType();
        status = orderDetail.getStatus();
        teamUpId = orderDetail.getTeamUpId();
        teamName = orderDetail.getTeamName();
        teamMode = orderDetail.getTeamMode();
        openingStatus = orderDetail.getOpeningStatus();
        teamUpStatus = orderDetail.getTeamUpStatus();

        // Example: a null value from the server becomes -1, so isPaymentExpiring returns false and
        // neither the countdown nor the pending panel appears.
        secondsBeforeAutoClose = orderDetail.getSecondsBeforeAutoClose() != null ? orderDetail.getSecondsBeforeAutoClose().intValue() : -1;

        // isPaymentExpiring reads status and secondsBeforeAutoClose, so the assignments above must
        // come first.
        if (isPaymentExpiring()){
            llCountDownContainer.setVisibility(View.VISIBLE);
        }else {
            llCountDownContainer.setVisibility(View.GONE);
        }

        if (StringUtils.isNotBlank(orderDetail.getAvatar())){
            // The server sends a path that is appended to the image host; a blank path falls back
            // to the bundled placeholder avatar.
            BitmapUtils.bitmapCircle(this, ivMerchantAvatar, "https://img.shop.example" + orderDetail.getAvatar());
        }else {
            ivMerchantAvatar.setImageResource(R.mipmap.ic_author);
        }

        tvMerchantName.setText((String) orderDetail.getMerchantName());

        tvOrderStatusName.setText(orderDetail.getStatusName());

        teamUpImageKey = orderDetail.getCoverPic();
        BitmapUtils.bitmapBanner(this, ivTeamUpImage, "https://img.shop.example" + orderDetail.getCoverPic());

        ivTeamUpName.setText(orderDetail.getTeamName());

        ivOrderTotalAmount.setText("￥" + orderDetail.getTotalAmount());
        tvOrderItemQuantity.setText("数量 " + orderDetail.getQuantity());
        tvTeamUpCode.setText("商品编号：" + orderDetail.getGoodNum());

        tvShippingAddressRegion.setText(orderDetail.getDistrictAddress());
        tvShippingAddressStreet.setText(orderDetail.getDetailAddress());
        tvShippingAddressContactInfo.setText(orderDetail.getContactName() + " " + orderDetail.getCellphoneNumber());


        // Both courier name and tracking number must be present; if either is null the whole
        // logistics block is hidden.
        if (orderDetail.getShippingCourierName() != null && orderDetail.getShippingTrackingNumber() != null){
            llLogisticInfoContainer.setVisibility(View.VISIBLE);
            tvShippingCourierName.setText(orderDetail.getShippingCourierName());
            tvShippingTrackingNumber.setText(orderDetail.getShippingTrackingNumber());
        }else {
            llLogisticInfoContainer.setVisibility(View.GONE);
        }

        tvTeamUpProgress.setText(orderDetail.getProcess());

        // The preview shows only when items exist and the screen was not opened to pay directly.
        if (orderDetail.getSecretItems() != null && orderDetail.getSecretItems().size() > 0 && !isJumpToPay){
            llOrderSecretInfoContainer.setVisibility(View.VISIBLE);
            // A merchant event title switches the row to the auto-accept prompt with a dot;
            // without one, the row shows a "view more" label instead.
            if (StringUtils.isNotBlank(orderDetail.getMerchantEventTitle())){
                tvClickToSetAutoAcceptBids.setVisibility(View.VISIBLE);
                ivSetAutoAcceptBidsDot.setVisibility(View.VISIBLE);
                tvOrderSecretAction.setText("");
            }else {
                tvClickToSetAutoAcceptBids.setVisibility(View.GONE);
                ivSetAutoAcceptBidsDot.setVisibility(View.GONE);
                tvOrderSecretAction.setText("查看更多");
            }

            // Caps the preview at five rows: 8 items gives subList(0, 5), while 3 items shows all
            // 3.
            int size = Math.min(orderDetail.getSecretItems().size(), 5);
            orderSecretListAdapter = new KaMiAdapter(orderDetail.getSecretItems().subList(0, size), 0);
            recyclerViewOrderSecretList.setAdapter(orderSecretListAdapter);
            orderSecretListAdapter.setOnItemClickListener(this);
        }else {
            llOrderSecretInfoContainer.setVisibility(View.GONE);
        }

        tvOrderSerialNumber.setText(orderDetail.getOrderNo());
        tvOrderCreatedAt.setText(orderDetail.getCreatedAt());
        tvOrderPaymentMethodName.setText(orderDetail.getPaymentMethodTypeName());
        tvOrderPaidAt.setText((String) orderDetail.getPayAt());

        tvOrderBaseTotalAmount.setText("￥" + orderDetail.getBaseTotalAmount());
        tvOrderShippingFee.setText("+￥" + orderDetail.getShippingFee());
        tvTotalDiscountAmount.setText("-￥" + orderDetail.getTotalDiscountAmount());
        // A null coupon amount shows as a zero discount rather than "-￥null".
        String couponDiscountAmountValue = "-￥0.00";
        if (orderDetail.getCouponDiscountAmount() != null){
            couponDiscountAmountValue = "-￥" + orderDetail.getCouponDiscountAmount();
        }
        tvOrderCouponDiscountAmount.setText(couponDiscountAmountValue);
        // zanCreditAmount must be a numeric string, since parseDouble throws on anything else.
        // Example: "250" gives 2.5 and renders as "-￥2.5(250赞分)".
        tvOrderUsedUserCreditAmount.setText("-￥" + (Double.parseDouble(orderDetail.getZanCreditAmount()) / 100) + "(" + orderDetail.getZanCreditAmount() + "赞分)");
        tvOrderCashPaymentAmount.setText("￥" + orderDetail.getCashPaidAmount());


        /**
         * 订单底部逻辑
         * 订单未支付展示一套
         * 订单已支付展示一套
         */

        if (isPaymentExpiring()){
            // 待支付
            llBottomActionContainer.setVisibility(View.VISIBLE);
            llPaidContainer.setVisibility(View.GONE);
            llWaitToPayContainer.setVisibility(View.VISIBLE);
        }else if (teamUpStatus.equals(TeamUpStatus.IN_PROGRESS)){
            llBottomActionContainer.setVisibility(View.VISIBLE);
            llPaidContainer.setVisibility(View.VISIBLE);
            llWaitToPayContainer.setVisibility(View.GONE);
            // 订单失败、退款或关闭且没有卡密时隐藏再次开卡
            boolean shouldBeVisible = !(status.equals(OrderStatus.UNSUCCESSFUL) || status.equals(OrderStatus.REFUNDED) || status.equals(OrderStatus.CLOSED)) || orderDetail.getSecretItems() != null && orderDetail.getSecretItems().size() > 0;
            if (!shouldBeVisible){
                btnOpenCardAgain.setVisibility(View.GONE);
            }else {
                btnOpenCardAgain.setVisibility(View.VISIBLE);
            }
            btnBuyAgain.setVisibility(View.VISIBLE);
            btnConfirmReceived.setVisibility(View.GONE);
            btnNavToTeamUpReport.setVisibility(View.GONE);
        }else if (teamUpStatus.equals(TeamUpStatus.UNSUCCESSFUL)){
            // 团队失败隐藏底部栏
            llBottomActionContainer.setVisibility(View.GONE);
        }else if (status.equals(OrderStatus.FULFILLED)){
            // A fulfilled order offers confirm-received. The report button also appears once the
            // server reports a release time.
            llBottomActionContainer.setVisibility(View.VISIBLE);
            llPaidContainer.setVisibility(View.VISIBLE);
            llWaitToPayContainer.setVisibility(View.GONE);

            btnConfirmReceived.setVisibility(View.VISIBLE);
            btnOpenCardAgain.setVisibility(View.GONE);
            btnBuyAgain.setVisibility(View.GONE);
            if (orderDetail.getTeamUpReportReleasedAt() != null){
                btnNavToTeamUpReport.setVisibility(View.VISIBLE);
            }else {
                btnNavToTeamUpReport.setVisibility(View.GONE);
            }
        }else if (orderDetail.getTeamUpReportReleasedAt() != null){
            // A released report on an order that matched none of the branches above shows only the
            // report button.
            llBottomActionContainer.setVisibility(View.VISIBLE);
            llPaidContainer.setVisibility(View.VISIBLE);
            llWaitToPayContainer.setVisibility(View.GONE);
            btnNavToTeamUpReport.setVisibility(View.VISIBLE);

            btnConfirmReceived.setVisibility(View.GONE);
            btnOpenCardAgain.setVisibility(View.GONE);
            btnBuyAgain.setVisibility(View.GONE);
        }else{
            // Every other state hides the bottom bar entirely.
            llBottomActionContainer.setVisibility(View.GONE);
        }

        if (isPaymentExpiring()){
            // secondsBeforeAutoClose is passed as seconds; startCountDownTimer scales it to
            // milliseconds.
            startCountDownTimer(secondsBeforeAutoClose, tvCountDownHours, tvCountDownMinutes, tvCoundDownSeconds);
        }

        if (isJumpToPay){
            // Runs after the views are filled, so paymentMethod is known. The flag is cleared so
            // that a later reload, such as after a cancel, does not start payment again.
            prepareToPay();
            isJumpToPay = false;
        }
    }

    @OnClick({R.id.rl_team_up_secret_list_container, R.id.tv_copy_order_serial_number,
            R.id.tv_copy_shipping_tracking_number, R.id.btn_cancel_order, R.id.tv_more_tip, R.id.btn_continue_to_pay,
            R.id.ll_order_secret_info_container, R.id.btn_open_card_again, R.id.btn_buy_again, R.id.btn_confirm_received,
            R.id.tv_to_pay_contact_merchant, R.id.tv_paid_contact_merchant, R.id.btn_nav_to_team_up_report, R.id.ll_team_up_info_container, R.id.tv_user_agreement})
    public void onViewClicked(View view) {
        // The whole click is dropped when ClickUtils.isFastClick returns false, which throttles
        // repeated taps on every view listed above.
        if (!ClickUtils.isFastClick())
            return;
        switch (view.getId()) {
            case R.id.btn_confirm_received:
                confirmReceived();
                break;
            case R.id.btn_buy_again:
                navToTeamUpDetailActivity();
                break;
            case R.id.btn_nav_to_team_up_report:
                navToTeamUpReportActivity();
                break;
            case R.id.btn_open_card_again:
                navToOpenCardActivity();
                break;
            case R.id.tv_paid_contact_merchant:
            case R.id.tv_to_pay_contact_merchant:
                DialogManager.showChat(this, 1, merchantQrcode);
                break;
            case R.id.ll_team_up_info_container:
                navToTeamUpDetailActivity();
                break;
            case R.id.tv_user_agreement:
                // Tapping the agreement text toggles the checkbox, as tapping the box would.
                ckUserAgreement.setChecked(!ckUserAgreement.isChecked());
                break;
            case R.id.btn_continue_to_pay:
                // Manual payment requires the agreement box to be checked; the automatic path from
                // initOrderDetail calls prepareToPay directly.
                if (!ckUserAgreement.isChecked()){
                    toast("请先阅读购买须知，并勾选同意");
                    return;
                }
                prepareToPay();
                break;
            case R.id.ll_order_secret_info_container:
                navToOrderSecretListActivity();
                break;
            case R.id.rl_team_up_secret_list_container:
                navToTeamUpSecretListActivity();
                break;
            case R.id.tv_copy_order_serial_number:
                // Copies whatever initOrderDetail rendered into the view, trimmed, rather than a
                // value from the bean.
                copyToClipboard(tvOrderSerialNumber.getText().toString().trim());
                break;
            case R.id.tv_copy_shipping_tracking_number:
                copyToClipboard(tvShippingTrackingNumber.getText().toString().trim());
                break;
            case R.id.btn_cancel_order:
                // The cancel request is sent only if the user confirms the dialog.
                DialogManager.showCommonDialogClick(this, "是否取消订单", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        cancelOrder();
                    }
                });
                break;
            case R.id.tv_more_tip:
                DialogManager.showPayTip(this);
                break;
            default:
                break;
        }
    }

    private void confirmReceived() {
        // The id travels in the query string of a PATCH. A loading dialog covers the request and
        // is closed in doFinally on both success and error.
        RxHttp.patchJson("/app/unifiedOrder/confirmReceived2?id=" + orderId)
                .asClassNoData(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(this);
                })
                .doFinally(() ->{
                    DialogManager.closeLoading();
                })
                .subscribe(response -> {
                    toast("确认收货成功");
                    // Posts an empty OrderBean to EventBus as a change signal for subscribers of
                    // that type, then closes the screen.
                    EventBus.getDefault().post(new OrderBean());
                    finish();
                }, throwable -> {
                    toastError("请求失败");
                });
    }


    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position){
        // The tapped position is ignored; any row opens the complete list for this order.
        navToOrderSecretListActivity();
    }

    private void cancelOrder(){
        // A second confirm while a cancel is in flight is ignored.
        if (isCancellingOrder)
            return;

        isCancellingOrder = true;

        RxHttp.get("/app/unifiedOrder/cancel")
                .add("id", orderId)
                .asClassNoData(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    isCancellingOrder = false;
                    toast("取消订单成功");
                    // Reloads the detail so the status, buttons and countdown reflect the
                    // cancelled order.
                    getOrderDetail();
                }, throwable -> {
                    isCancellingOrder = false;
                    toast("取消订单失败，请联系客服");
                });
    }

    /**
     * timeStamp is a duration in seconds, not a point in time. A value of zero or less returns
     * without creating a timer, so onDestroy finds it null.
     */
    public void startCountDownTimer(long timeStamp, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        if (timeStamp <= 0)
            return;


        // 参数总时长
        countDownTimer = new CountDownTimer(timeStamp * 1000, 1000) {
            /**
             * timer.onTick(millisUntilFinished);是每隔1000毫秒执行的数据
             * @param millisUntilFinished
             */
            public void onTick(long millisUntilFinished) {
                // 使用TimeUtils中的计时器格式转换方法，将毫秒转换成固定格式
                String time = TimeUtils.formatDuringSub(millisUntilFinished);
                // The formatted string must contain two colons. Hours start after "天" if present;
                // for "01:02:05", indexOf("天") is -1, the start becomes 0, and the fields read
                // "01", "02" and "05".
                tvHour.setText(time.substring(time.indexOf("天") + 1, time.indexOf(":")));
                tvMinute.setText(time.substring(time.indexOf(":") + 1, time.lastIndexOf(":")));
                tvSecond.setText(time.substring(time.length() - 2));
            }

            /**
             * 调用cancel()后，将不回调该方法
             */
            @Override
            public void onFinish() {

            }
        };
        // Started right away; the first onTick fires at once with the full remaining time.
        countDownTimer.start();
    }

    private void copyToClipboard(String content){
        // With no clipboard service nothing is copied and no toast appears.
        if (clipboardManager != null){
            ClipData clipData = ClipData.newPlainText("label", content);
            clipboardManager.setPrimaryClip(clipData);
            toast("复制到剪切板成功");
        }
    }

    private void initRecyclerEnvelopeLineView(){
        List<String> datas = new ArrayList<>();
        // Seven placeholder items, "0" to "6", one for each column of the 7-span grid.
        for (int i = 0; i < 7; i++) {
            datas.add(i + "");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        recyclerViewEnvelopeLine.setLayoutManager(layoutManager);
        EnvelopeLineAdapter adapter = new EnvelopeLineAdapter(datas);
        recyclerViewEnvelopeLine.setAdapter(adapter);
    }

    private boolean isPaymentExpiring(){
        // Returns true only for a pending order with a positive remaining time; a pending order
        // with -1 counts as not expiring.
        return status.equals(OrderStatus.PENDING) && secondsBeforeAutoClose > 0;
    }

    private void navToTeamUpDetailActivity(){
        map = new HashMap<>();
        map.put("id", teamUpId);
        map.put("coverPic", teamUpImageKey);
        // The map keys are the extras the team-up detail screen receives: the team-up id and the
        // cover image path.
        UiManager.switcher(this, map, TeamUpDetailActivity.class);
    }

    private void navToTeamUpSecretListActivity(){
        map = new HashMap<>();
        map.put("teamId", teamUpId);
        map.put("teamMode", teamMode);
        map.put("teamName", teamName);
        // The card list gets the team id, mode and name that initOrderDetail stored.
        UiManager.switcher(this, map, CardListActivity.class);
    }

    private void navToOrderSecretListActivity(){
        map = new HashMap<>();
        map.put("teamUpId", teamUpId);
        map.put("orderId", orderId);
        // The full secret list is scoped by both the team-up and this order.
        UiManager.switcher(this, map, OrderSecretListActivity.class);
    }

    private void navToOpenCardActivity(){
        map = new HashMap<>();
        map.put("orderId", orderId);
        // Also used after a confirmed payment, so the card-opening screen receives only the order
        // id.
        UiManager.switcher(this, map, OpenCardActivity.class);
    }

    private void navToTeamUpReportActivity(){
        map = new HashMap<>();
        map.put("teamId", teamUpId);
        // The report screen is keyed by team id alone.
        UiManager.switcher(this, map, CardRemovalReportActivity.class);
    }

    private void prepareToPay(){
        Log.e("rx", "isCurrentOrderPaying__" + isCurrentOrderPaying );
        // Blocks a second payment request while one is already in flight.
        if (isCurrentOrderPaying)
            return;

        Log.e("OrderDetailActivity", "prepare to pay the order.");

        isCurrentOrderPaying = true;

        // Only Alipay and WeChat Pay start a request; any other method starts nothing.
        if (paymentMethod == PaymentMethod.ALIPAY){
            prepareAliPay();
        }else if (paymentMethod == PaymentMethod.WECHAT_PAY){
            prepareWechatPay();
        }
    }

    private void prepareWechatPay(){
        // Same pay endpoint as the Alipay path; for WeChat, the data field holds Base64-encoded
        // JSON for a WxBean.
        RxHttp.get("/app/unifiedOrder/pay")
                .add("id", orderId)
                .asClass(OrderPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200){

                        Constants.setPayCode(0);

                        // Decodes the Base64 payload into bytes; new String uses the platform
                        // default charset, which is UTF-8 on Android.
                        byte[] base64decode = Base64.decode(response.getData().getBytes(), Base64.DEFAULT);
                        String wxData = new String(base64decode);

                        Log.e("OrderDetailActivity", "getWXpayOrder: " + wxData );

                        WxBean wxBean = GsonUtil.fromJson(wxData, WxBean.class);

                        if (wxBean != null){
                            IWXAPI wxapi = WxApiRegister.getInstance().getWxAPI();
                            // Checks that WeChat is installed before sending; otherwise it resets
                            // the flag and shows a toast.
                            if (WxApiRegister.getInstance().isWXAppInstalled()){

                                PayReq request = new PayReq();
                                request.appId = wxBean.getAppid();
                                request.partnerId = wxBean.getPartnerid();
                                request.prepayId = wxBean.getPrepayid();
                                request.packageValue = wxBean.getPackageX();
                                request.nonceStr = wxBean.getNoncestr();
                                request.timeStamp = "" + wxBean.getTimestamp();
                                request.sign = wxBean.getSign();
                                // extData carries this order id; checkWxPaymentResult acts on a
                                // success only when its order id equals orderId.
                                request.extData = orderId;
                                // sendReq only hands the request to WeChat. The outcome arrives
                                // later as a PaymentResultBean event, and the flag stays set until
                                // then.
                                wxapi.sendReq(request);
                            }else {
                                isCurrentOrderPaying = false;
                                CustomToast.showToast(this, "暂未安装微信");
                            }
                        }else {
                            isCurrentOrderPaying = false;
                            toastError(response.getMsg());
                        }
                    }else {
                        isCurrentOrderPaying = false;
                        toastError(response.getMsg());
                    }
                }, throwable -> {
                    isCurrentOrderPaying = false;
                    toastError(getString(R.string.common_network_error));
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void checkWxPaymentResult(PaymentResultBean paymentResult){
        if (paymentResult != null){
            if (paymentResult.isPaySuccess()){
                if (StringUtils.isNotBlank(paymentResult.getOrderId())){
                    if (paymentResult.getOrderId().equals(orderId)){
                        handlePaymentResult();
                    }
                }
            }else {
                isCurrentOrderPaying = false;
            }
        }
    }

    private void prepareAliPay(){
        RxHttp.get("/app/unifiedOrder/pay")
                .add("id", orderId)
                .asClass(OrderPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    if (response.getCode() == 200){

                        // Stored before the SDK call, because alipayHandler drops every message
                        // while aliPayData is blank.
                        aliPayData = response.getData();

                        // AlipayUtils delivers its result to alipayHandler, which decides from the
                        // status string what happens next.
                        new AlipayUtils(OrderDetailActivity.this, alipayHandler).pay(response.getData());
                    }else {
                        isCurrentOrderPaying = false;
                        toastError(response.getMsg());
                    }
                }, throwable -> {
                    isCurrentOrderPaying = false;
                    toastError(getString(R.string.common_network_error));
                });
    }

    private void handlePaymentResult(){
        // The server query confirms the payment. Any successful response opens the card-opening
        // screen, and an error only resets the flag and shows a toast.
        RxHttp.get("/app/unifiedOrder/queryPayment")
                .add("id", orderId)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(this);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(response -> {
                    isCurrentOrderPaying = false;
                    navToOpenCardActivity();
                    // Finishing after navigating removes this screen from the back stack, so
                    // pressing back does not return to the paid order.
                    finish();
                }, throwable -> {
                    isCurrentOrderPaying = false;
                    toastError(getString(R.string.common_network_error));
                });
    }
}
