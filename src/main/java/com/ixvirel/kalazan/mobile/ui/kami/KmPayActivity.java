/*
 * Shows the checkout screen for a card-secret offer or a fixed-price purchase, submits it and
 * starts payment. initView reads code, offerPrice and orderSecretId from the intent, sets the
 * terms text for the mode, then fires the pricing-detail and address-list requests without waiting
 * on either. The detail reply fills the price views and the money and zf fields the pay button
 * depends on. Paying either confirms credit use and submits at once when the cash amount is
 * "0.00", or first asks for a payment method. The submit reply sends pay info to Alipay, whose
 * result returns through mHandler and triggers an order query, or to WeChat.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.alipay.AlipayUtils;
import com.ixvirel.kalazan.mobile.alipay.PayResult;
import com.ixvirel.kalazan.mobile.common.Constants;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.WxBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmPayBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.PayResultBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.kmOfferPayBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.utils.CustomToast;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * 支付
 */
public class KmPayActivity extends BaseActivity {


    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.tv_order_pay_total)
    TextView tvOrderPayTotal;
    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;
    @BindView(R.id.tv_order_address_select)
    TextView tvOrderAddressSelect;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_item_style)
    ShapeTextView tvItemStyle;
    @BindView(R.id.tv_total_discount_amount)
    TextView tvOrderPaySale;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.ck_order_tip)
    CheckBox ckOrderTip;
    @BindView(R.id.tv_order_zf)
    TextView tvOrderZf;
    @BindView(R.id.ck_order_tip_two)
    TextView ckOrderTipTwo;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /**
     * Filled from the default address in the list reply or from an address picked through
     * EventBus; the emptiness check on it happens only on the payment-method path.
     */
    private String addressId;
    /**
     * 2 selects the fixed-price purchase texts; any other value, including the default 1, selects
     * the offer texts.
     */
    private int code;
    private String offerPrice;
    private String orderSecretId;
    /**
     * 1 leads kmToPay to the Alipay branch and 2 to the WeChat branch; the zero-cash path submits
     * whatever value is current, 1 unless a method was chosen earlier.
     */
    private int payType = 1;

    /**
     * Credit amount as a string, shown in the zero-cash confirmation dialog.
     */
    private String zf;

    /**
     * Null until the detail reply arrives; while null the pay button does nothing.
     */
    private String money;//支付金额

    private HashMap<String, Object> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_km_pay;
    }

    /**
     * Runs on the main thread for each posted AddressBean.DataBean and overwrites whatever the
     * address list reply set, so whichever of the two arrives last decides addressId.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(AddressBean.DataBean dataBean) {
        addressId = dataBean.getId();
        tvOrderAddress.setText(dataBean.getProvince() + dataBean.getCity() + dataBean.getDistrict());
        tvOrderAddressDetail.setText(dataBean.getStreetAddress());
        tvOrderPerson.setText(dataBean.getContactName() + dataBean.getPhoneNumber());
        if (dataBean.isIsDefaultAddress()) {
            icAddress.setVisibility(View.VISIBLE);
        } else {
            icAddress.setVisibility(View.GONE);
        }
    }

    /**
     * Opting in to EventBus is what lets selectAddress receive picked addresses.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();

        // Falls back to 1 when the intent has no code extra.
        code = getIntent().getIntExtra("code", 1);
        offerPrice = getIntent().getStringExtra("offerPrice");
        orderSecretId = getIntent().getStringExtra("orderSecretId");

        if (code == 2) {
            btnPay.setText("一口价购买");
            ckOrderTip.setText("一口价购买须知");
            ckOrderTipTwo.setText(Html.fromHtml("<font color=\"#ff0000\">" +
                    "请注意，您的此次的出价仅针对于卡密，而非实体卡。" + "</font>" +
                    "您的支付视为对该组队卡密的一口价购买，支付成功后，该交易会自动完成并进行归属交割。"));
        } else {
            ckOrderTip.setText("报价须知");
            ckOrderTipTwo.setText(Html.fromHtml("<font color=\"#ff0000\">" +
                    "请注意，您的此次的出价仅针对于卡密，而非实体卡。" + "</font>" +
                    "若卖家接受了您的报价，该交易会自动完成并进行归属交割。" +
                    "若您的报价被其他买家超过，或截止到卡密交易结束卖家仍旧未做任何回应，则您的报价金额会进行退款。"));
        }
        // Both requests are asynchronous, so their replies may arrive in either order.
        getKmPayDetail();
        getAddressList();//获取地址列表

    }

    @OnClick({R.id.tv_order_address_select, R.id.btn_pay, R.id.tv_order_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_address_select:
                // A new map each time; code 2 is the only extra passed to AddressActivity.
                map = new HashMap<>();
                map.put("code", 2);
                UiManager.switcher(this, map, AddressActivity.class);
                break;
            case R.id.btn_pay:
                // The terms checkbox is checked before anything else, so nothing is submitted
                // until it is ticked.
                if (!ckOrderTip.isChecked()) {
                    toast("请先阅读购买须知，并勾选同意");
                    return;
                }

                if (money == null) {
                    return;
                }
                // Exact string comparison: "0.00" takes the credit-only path, while "0" or "0.0"
                // would go through the payment-method dialog.
                if (money.equals("0.00")) {
                    // The dialog's position and text arguments are ignored; confirming simply
                    // submits.
                    DialogManager.showPayKmZF(this, zf, (position, text) -> {
                        kmToPay();
                    });
                } else {
                    addOrder();
                }

                break;
            case R.id.tv_order_tip:
                DialogManager.showPayTip(this);
                break;
        }
    }

    /**
     * Each choice sets payType before the address check, so the choice is kept even when
     * submission is refused for a missing address.
     */
    private void addOrder() {
        DialogManager.showPayStyle(this, true, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                payType = 2;
                if (StringUtils.isEmpty(addressId)) {
                    toast("请填写收货地址");
                } else {
                    kmToPay();
                }
            }
        }, new OnConfirmListener() {
            @Override
            public void onConfirm() {
                payType = 1;
                if (StringUtils.isEmpty(addressId)) {
                    toast("请填写收货地址");
                } else {
                    kmToPay();
                }
            }
        });
    }


    private void getKmPayDetail() {
        // On any error the activity finishes, since without this reply there is no price to show
        // or pay.
        RxHttp.postForm("/app/tran/V2/toOfferPay")
                .add("offerPrice", offerPrice)
                .add("orderSecretId", orderSecretId)
                .asClassNeedLogin(KmPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {

                })
                .subscribe(kmPayBean -> {
                    //初始化值
                    initPay(kmPayBean);
                }, (throwable) -> {
                    finish();
                });
    }

    private void kmToPay() {

        // zanCredit is always sent as an empty string.
        RxHttp.postForm("/app/tran/offerPrice")
                .add("deliveryId", addressId)
                .add("offerPrice", offerPrice)
                .add("orderSecretId", orderSecretId)
                .add("paymentMethodType", payType)
                .add("zanCredit", "")
                .asClassNeedLogin(kmOfferPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(this);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(kmOfferPayBean -> {

                    // A false payStatus means no payment step is needed: the offer is recorded, so
                    // the screen reports success and closes.
                    if (kmOfferPayBean.isPayStatus()) {
                        if (payType == 1) {
                            // The Alipay result comes back later as a message to mHandler.
                            new AlipayUtils(this, mHandler).pay(kmOfferPayBean.getPayInfo());
                        } else if (payType == 2) {
                            // payInfo is Base64-decoded into JSON text and parsed as a WxBean; a
                            // null result falls through to the contact-support toast.
                            WxBean wxBean = GsonUtil.fromJson(new String(Base64.decode(kmOfferPayBean.getPayInfo(), Base64.DEFAULT)), WxBean.class);
                            if (wxBean != null) {
                                Constants.setPayCode(1);
                                final IWXAPI msgApi = WXAPIFactory.createWXAPI(this, wxBean.getAppid());
                                msgApi.registerApp("YOUR_WECHAT_APP_ID");

                                if (msgApi.isWXAppInstalled()) {

                                    PayReq req = new PayReq();

                                    req.appId = wxBean.getAppid();
                                    req.partnerId = wxBean.getPartnerid();
                                    req.prepayId = wxBean.getPrepayid();
                                    req.packageValue = wxBean.getPackageX();
                                    req.nonceStr = wxBean.getNoncestr();
                                    // Appending an empty string turns the numeric timestamp into
                                    // the String field PayReq expects.
                                    req.timeStamp = wxBean.getTimestamp() + "";
                                    req.sign = wxBean.getSign();
                                    // Attaches the id returned by the submit call as the request's
                                    // extData.
                                    req.extData = kmOfferPayBean.getId();
                                    msgApi.sendReq(req);

                                    // Closes right after sending the request; this activity does
                                    // not wait for or handle the WeChat result.
                                    finish();
                                } else {
                                    CustomToast.showToast(this, "暂未安装微信");
                                }
                            } else {
                                toast("无法支付，请联系客服");
                            }
                        }
                    } else {
                        toast("报价成功");
                        finish();
                    }

                }, (throwable) -> {
                    // On a network error the screen stays open, so the user can press pay again.
                    toast(getString(R.string.common_network_error));
                });
    }


    private void initPay(KmPayBean kmPayBean) {

        // Assumes the reply always carries teamUp and orderSecret objects.
        tvCode.setText("组队编号：" + kmPayBean.getTeamUp().getId());
        tvTitle.setText(kmPayBean.getOrderSecret().getSecretName());
        tvStyle.setText(kmPayBean.getTeamUp().getName());
        tvItemStyle.setText(kmPayBean.getTeamUp().getSpecName());

        BitmapUtils.bitmap(this, ivSale, "https://cdn.example" + kmPayBean.getTeamUp().getCoverPicMini());
        tvOrderPay.setText("￥" + kmPayBean.getOfferPrice());

        tvOrderZf.setText("赞分(此次消费后剩余" + kmPayBean.getZanCreditBalance() + "分)");

        money = kmPayBean.getCashPaidAmount();

        // The credit amount is parsed as an int and divided by 100.0 for display: "250" shows as
        // -￥2.5(250赞分); a non-integer string throws NumberFormatException.
        tvOrderPayNumber.setText("-￥" + Integer.parseInt(kmPayBean.getZanCreditAmount()) / 100.0 + "(" + kmPayBean.getZanCreditAmount() + "赞分)");
        tvOrderPayTotal.setText("￥" + kmPayBean.getCashPaidAmount());
        tvGoodsPrice.setText("￥" + kmPayBean.getCashPaidAmount());

        // Kept as a string for the zero-cash confirmation dialog.
        zf = kmPayBean.getZanCreditAmount() + "";

    }

    /**
     * 查询地址列表
     */
    private void getAddressList() {
        RxHttp.get("/app/userShippingAddress/list")
                .asClass(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(addressBean -> {
                    // Scans every entry; if several are flagged default the last one wins, and if
                    // none is, addressId keeps its previous value.
                    if (addressBean.getCode() == 200) {
                        for (int i = 0; i < addressBean.getData().size(); i++) {
                            if (addressBean.getData().get(i).isIsDefaultAddress()) {
                                addressId = addressBean.getData().get(i).getId();
                                tvOrderAddress.setText(addressBean.getData().get(i).getProvince() + addressBean.getData().get(i).getCity() + addressBean.getData().get(i).getDistrict());
                                tvOrderAddressDetail.setText(addressBean.getData().get(i).getStreetAddress());
                                tvOrderPerson.setText(addressBean.getData().get(i).getContactName() + addressBean.getData().get(i).getPhoneNumber());
                            }
                        }
                    } else if (addressBean.getCode() == 401) {
                        UiManager.switcher(this, LoginActivity.class);
                    } else {
                        icAddress.setVisibility(View.GONE);
                        toast(addressBean.getMsg());
                    }
                }, (throwable) -> toast(getString(R.string.common_network_error)));
    }

    /**
     * Created without a Looper during construction, so it handles messages on the main thread,
     * where it can update views and start requests.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // The Alipay helper must post its result as a Map of strings in msg.obj; anything else
            // fails the cast here.
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            @SuppressWarnings("unused")
            String resultInfo = payResult.getResult();// 同步返回需要验证的信息
            String resultStatus = payResult.getResultStatus();
            // 判断resultStatus 为9000则代表支付成功
            if (TextUtils.equals(resultStatus, "9000")) {
                aliPayResult();
            }
        }
    };

    /**
     * 支付宝回调
     */
    private void aliPayResult() {

        // Checks the order by orderSecretId; the activity finishes whether the query succeeds,
        // reports unpaid or fails.
        RxHttp.get("/app/tran/orderQuery")
                .add("id", orderSecretId)
                .asClassNeedLogin(PayResultBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    DialogManager.showLoading(this);
                })
                .doFinally(() -> {
                    DialogManager.closeLoading();
                })
                .subscribe(payResultBean -> {
                    if (payResultBean.isPayStatus()) {
                        toast("支付成功");
                    } else {
                        toast("支付失败，请联系客服");
                    }
                    finish();
                }, (throwable) -> {
                    finish();
                });
    }
}
