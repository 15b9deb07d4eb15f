/*
 * Shows an unpaid order's details and lets the user pay for it, cancel it, or open related
 * screens. initView reads orderId from the intent and fetches the order; initPay fills the views,
 * stores the team and payment-type fields that later clicks use, and starts a countdown from the
 * server's remaining seconds. The pay button works only when the notice checkbox is ticked, and
 * then routes by payType to a WeChat or Alipay request. The Alipay result comes back through
 * mHandler; on success it triggers a server-side order query that decides which screen opens next.
 * onDestroy cancels the timer and the detail request.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.annotation.SuppressLint;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.alipay.AliBean;
import com.ixvirel.kalazan.mobile.alipay.AlipayUtils;
import com.ixvirel.kalazan.mobile.alipay.PayResult;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailPriceAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.ShopDetailBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.WxBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.payBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.CardListActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.ShopDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.KaMiAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.utils.CustomToast;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * 付款前订单详情
 */
public class OrderWaitPayActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener {
    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_item_state)
    TextView tvOrderItemState;
    @BindView(R.id.tv_order_item_pay_end_time)
    TextView tvOrderItemPayEndTime;
    @BindView(R.id.rl_card_list)
    RelativeLayout rlCardList;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_order_pin_progress)
    TextView tvOrderPinProgress;
    @BindView(R.id.ll_pay_wait)
    LinearLayout llPayWait;
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_pin)
    TextView tvOrderPin;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.iv_goods_name)
    TextView ivGoodsName;
    @BindView(R.id.tv_order_jian)
    TextView tvOrderJian;
    @BindView(R.id.tv_order_jia)
    TextView tvOrderJia;
    @BindView(R.id.iv_goods_price)
    TextView ivGoodsPrice;
    @BindView(R.id.ck_order_tip)
    CheckBox ckOrderTip;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.btn_esc)
    Button btnEsc;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.tv_order_address_select)
    TextView tvOrderAddressSelect;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.tv_order_card_list)
    TextView tvOrderCardList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private DetailPriceAdapter mPriceAdapter;
    /**
     * Except orderId, which initView reads from the intent, these are filled by initPay, so before
     * the detail response arrives they are null and navigation clicks would pass null extras.
     */
    private String orderId, merchantQrcode, teamId, teamName, picUrl;
    /**
     * payType comes from the order's paymentMethodType: 1 routes the pay button to aLiPay, 2 to
     * getWXpayOrder, and any other value makes the button do nothing once the checkbox is ticked.
     */
    private int payType, orderNum = 1, teamMode;
    private ShopDetailBean.DataBean payBean;
    /**
     * Shared extras map for navigation; each use assigns a fresh HashMap before filling it, so no
     * keys leak between screens.
     */
    private HashMap<String, Object> map;
    /**
     * Kept so onDestroy can cancel it; otherwise its ticks would keep writing to the views of a
     * destroyed screen.
     */
    private CountDownTimer countDownTimer;
    /**
     * Kept so onDestroy can dispose the detail request if the screen closes before the server
     * answers.
     */
    private Disposable detailDisposable;

    /**
     * Created without a Looper during activity construction, so it runs on the main thread; it
     * receives the Alipay result that AlipayUtils posts, and msg.obj must be a Map<String, String>
     * or the cast throws.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            @SuppressWarnings("unchecked")
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            /**
             * 利用支付返回的订单号查询最新的订单支付结果，然后进行后续的处理
             */
            payResult.getResult();
            // TextUtils.equals tolerates null, so a missing status falls to the else branch rather
            // than throwing.
            String resultStatus = payResult.getResultStatus();
            // 9000表示支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                // A success status does not end the flow by itself; aliPayResult asks the server
                // for the order state and picks the next screen from that answer.
                aliPayResult();
            } else {
                // Every other status, including a null one, shows the same closed-order toast and
                // leaves this screen as it is.
                ToastUtils.show("该订单支付超时，已关闭 ！");
            }
        }
    };

    /**
     * Sets a new adapter on the same RecyclerView that initPay fills with KaMiAdapter, so
     * whichever call runs last decides what the list shows.
     */
    private void initPrice(List<ShopDetailBean.DataBean.PromotionInfoVosBean> orderVos) {
        mPriceAdapter = new DetailPriceAdapter(orderVos);
        recyclerView.setAdapter(mPriceAdapter);
    }

    @Override
    protected void initView() {
        super.initView();
        orderId = getIntent().getStringExtra("orderId");
        // With no orderId, nothing is fetched and the screen stays open with empty views after the
        // toast.
        if (null != orderId) {
            getOrderDetail();
        } else toast("订单异常，请重新跳转");
        // The pay button reads ckOrderTip.isChecked() when clicked, so the purchase gate does not
        // depend on this listener.
        ckOrderTip.setOnCheckedChangeListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_wait_pay;
    }


    /**
     * The annotation lists raw resource ids, while the switch compares against R.id constants;
     * only ids equal to one of the six cases act, and every other id reaches default.
     */
    @OnClick({2131296740, 2131297279, 2131297264, 2131297263, 2131297249, 2131296438, 2131296946, 2131297277,
            2131297152, 2131296427})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_esc:
                // The cancel request is sent only after the user confirms in the dialog.
                DialogManager.showCommonDialogClick(this, "是否取消订单", new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        OrderEsc();
                    }
                });
                break;
            case R.id.btn_pay:
                if (!ckOrderTip.isChecked()) {
                    toast("请先阅读购买须知，并勾选同意");
                    return;
                }
                if (payType == 1) {
                    aLiPay();
                } else if (payType == 2) {
                    getWXpayOrder();
                }
                break;
            // Opens the goods detail page, passing teamId and the cover picture path that initPay
            // stored.
            case R.id.ll_pay_wait:
                map = new HashMap<>();
                map.put("id", teamId);
                map.put("coverPic", picUrl);
                UiManager.switcher(this, map, ShopDetailActivity.class);
                break;
            // teamMode goes in as an int, while teamId and teamName go in as strings.
            case R.id.rl_card_list:
                map = new HashMap<>();
                map.put("teamId", teamId);
                map.put("teamMode", teamMode);
                map.put("teamName", teamName);
                UiManager.switcher(this, map, CardListActivity.class);
                break;
            case R.id.tv_chart:
                DialogManager.showChat(this, 1, merchantQrcode);
                break;
            case R.id.tv_order_tip:
                DialogManager.showPayTip(this);
                break;
            default:
                break;
        }
    }

    /**
     * 获取订单详情
     */
    private void getOrderDetail() {
        // On code 200 the data goes to initPay; any other code toasts and closes the screen, while
        // a network error only toasts and leaves it open.
        detailDisposable = RxHttp.get("/app/order/V2/getOrderDetail")
                .add("id", orderId)
                .asClass(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        initPay(bean.getData());
                    } else {
                        toast("获取订单失败，请联系客服");
                        finish();
                    }
                }, throwable -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * 取消订单
     */
    private void OrderEsc() {
        // On code 200 it opens OrderPayOverActivity with orderId and status 900, then finishes; on
        // a failure code the screen stays, so the user can try again.
        RxHttp.get("/app/order/cancel")
                .add("id", orderId)
                .asClass(OrderBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        toast("取消订单成功");
                        map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("status", 900);
                        UiManager.switcher(this, map, OrderPayOverActivity.class);
                        finish();
                    } else {
                        toast("取消订单失败，请联系客服");
                    }
                }, throwable -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * 初始订单详情
     *
     * @param data 数据
     */
    private void initPay(OrderBean.DataBean data) {
        // These fields are stored first because the click handlers and payment requests read them
        // later.
        merchantQrcode = data.getMerchantQrcode();
        teamId = data.getTeamId();
        teamName = data.getTeamName();
        teamMode = data.getTeamMode();
        payType = data.getPaymentMethodType();
        tvGoodsTitle.setText(data.getMerchantName());
        ivGoodsName.setText(data.getTeamName());
        ivGoodsPrice.setText("￥" + data.getTotalPaidAmount());
        tvOrderNumber.setText("数量：" + data.getQuantity());
        tvGoodsSales.setText("商品编号：" + data.getGoodNum());
        // The timer starts only for a non-blank value other than "-1"; for example "120" runs a
        // 120-second countdown. Non-numeric text makes parseLong throw inside the subscriber,
        // which RxJava routes to the error consumer, so the network-error toast shows and the rest
        // of the views stay unfilled.
        if (StringUtils.isNotBlank(data.getCountDown()) && !"-1".equals(data.getCountDown())) {
            timeCount(Long.parseLong(data.getCountDown()), tvOrderItemPayEndTime);
        }
        // The avatar is loaded only when present, whereas the cover image below is always
        // requested.
        if (StringUtils.isNotBlank(data.getAvatar())) {
            BitmapUtils.bitmapBanner(this, iv, "https://cdn.shop.example" + data.getAvatar());
        }
        picUrl = data.getCoverPic();
        tvOrderAddress.setText(data.getDistrictAddress());
        tvOrderAddressDetail.setText(data.getDetailAddress());
        tvOrderPerson.setText(data.getContactName() + " " + data.getCellphoneNumber());
        tvOrderPinProgress.setText(data.getProcess());
        // The secret items are shown with the order status, so the adapter can vary each row by
        // status.
        KaMiAdapter adapter = new KaMiAdapter(data.getSecretItems(), data.getStatus());
        recyclerView.setAdapter(adapter);
        BitmapUtils.bitmapBanner(this, ivGoodsImg, "https://cdn.shop.example" + data.getCoverPic());
    }


    /**
     * 微信支付
     */
    private void getWXpayOrder() {
        RxHttp.get("/wxPay/appPay")
                .add("id", orderId)
                .asClass(payBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean1 -> {
                    if (bean1.getCode() == 200) {
                        // Resets the shared pay code to 0 before the request is sent.
                        Constants.setPayCode(0);
                        // The response data is Base64 text; it is decoded to bytes, turned into a
                        // String with the platform default charset, and parsed as JSON into
                        // WxBean.
                        String base64Str = new String(Base64.decode(bean1.getData().getBytes(), Base64.DEFAULT));
                        WxBean paramsBean = GsonUtil.fromJson(base64Str, WxBean.class);
                        if (null != paramsBean) {
                            // The API is created with the app id from the server; when WeChat is
                            // not installed, no request is built and a toast says so.
                            IWXAPI api = WXAPIFactory.createWXAPI(this, paramsBean.getAppid());
                            api.registerApp("YOUR_WECHAT_APP_ID");
                            if (api.isWXAppInstalled()) {
                                PayReq request = new PayReq();
                                request.appId = paramsBean.getAppid();
                                request.partnerId = paramsBean.getPartnerid();
                                request.prepayId = paramsBean.getPrepayid();
                                request.packageValue = paramsBean.getPackageX();
                                request.nonceStr = paramsBean.getNoncestr();
                                // PayReq expects the timestamp as a String, so the number is
                                // turned into text by concatenation.
                                request.timeStamp = paramsBean.getTimestamp() + "";
                                request.sign = paramsBean.getSign();
                                // extData carries orderId along with the pay request, so the reply
                                // from WeChat can be tied back to this order.
                                request.extData = orderId;
                                api.sendReq(request);
                            } else CustomToast.showToast(this, "暂未安装微信");
                        } else CustomToast.showToast(this, "支付失败");
                    } else {
                        // A non-200 answer shows the closed-order toast, while a network error
                        // below is only logged, with no message to the user.
                        toast("该订单支付超时，已关闭 ！");
                    }
                }, throwable -> {
                    Log.e("shi", "error: " + throwable.getMessage());
                });
    }

    /**
     * 阿里支付
     */
    private void aLiPay() {
        RxHttp.get("/wxPay/appAliPay")
                .add("id", orderId)
                .asClass(AliBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // A non-200 answer is ignored without any message. Errors are logged and shown.
                    if (bean.getCode() == 200) {
                        // AlipayUtils gets mHandler, so the payment result arrives asynchronously
                        // in handleMessage rather than here.
                        new AlipayUtils(this, mHandler).pay(bean.getData());
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * 支付宝支付结果返回
     */
    private void aliPayResult() {
        // The loading dialog opens on subscribe and doFinally closes it after both success and
        // error, so it never stays on screen.
        RxHttp.get("/wxPay/orderQuery")
                .add("id", orderId)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(new Consumer<Disposable>() {
                    @Override
                    public void accept(Disposable disposable) throws Exception {
                        DialogManager.showLoading(OrderWaitPayActivity.this);
                    }
                })
                .doFinally(new Action() {
                    @Override
                    public void run() throws Exception {
                        DialogManager.closeLoading();
                    }
                })
                .subscribe(entity -> {
                    // Code 200 opens the finished-order screen with pay=1; any other code toasts
                    // and reopens this activity for the same orderId, so the details reload. Both
                    // branches finish the current instance, while a network error leaves it open.
                    if (entity.getCode() == 200) {
                        map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("pay", 1);
                        UiManager.switcher(this, map, OrderPayOverActivity.class);
                    } else {
                        ToastUtils.show("该订单支付超时，已关闭 ！");
                        // This local map shadows the field, so the field keeps the value it had
                        // before.
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        UiManager.switcher(this, map, OrderWaitPayActivity.class);
                    }
                    this.finish();
                }, throwable -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

    }

    /**
     * 显示剩余时间
     *
     * @param time       时间
     * @param textView   控件
     */
    public void timeCount(long time, TextView textView) {
        // time is in seconds and the timer works in milliseconds; for example 90 runs 90000 ms and
        // ticks every second. Each tick passes the whole remaining seconds to TimeUtils.cal, so
        // 59999 ms shows as 59.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                textView.setText(TimeUtils.cal(l / 1000));
            }

            @Override
            public void onFinish() {
                // Only the text changes when time runs out; the pay and cancel buttons stay as
                // they were.
                textView.setText("已关闭");
            }
        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onTick from writing to the TextView after the activity is gone.
        if (null != countDownTimer) countDownTimer.cancel();
        // Disposing drops a pending detail response so that initPay never runs on destroyed views.
        if (detailDisposable != null) detailDisposable.dispose();
    }

}
