/*
 * Runs a checkout screen for one product. It reads the product from the launching intent and lets
 * the user pick a quantity and a delivery address. On each quantity change it asks the server how
 * the price splits into cash and 赞分 credit, then creates the order and hands payment to Alipay or
 * the WeChat Pay SDK. The quantity steppers, the EditText watcher and the price call share
 * orderNum, orderMaxNum, zf and money, and the pay button reads money and addressId, which earlier
 * responses filled in. Payment always runs addOrder first, which sets orderId, then aLiPay or
 * wxPay by payType; the Alipay result returns through mHandler, which calls aliPayResult to
 * confirm with the server before opening a result screen.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Base64;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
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
import com.ixvirel.kalazan.mobile.ui.home.bean.OrderPayZanBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.ShopDetailBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.WxBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.payBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.kmOfferPayBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderPayOverActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderWaitPayActivity;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseEntity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.utils.CustomToast;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.hjq.toast.ToastUtils;
import com.lxj.xpopup.interfaces.OnConfirmListener;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.wrapper.param.RxHttp;
import rxhttp.wrapper.utils.GsonUtil;

/**
 * Listens to focus and text changes on the quantity field itself, so typed quantities go through
 * the same price request as the plus and minus buttons.
 */
public class OrderActivity extends BaseActivity implements View.OnFocusChangeListener, TextWatcher {

    private static final String TAG = "OrderActivity";

    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.tv_order_address_select)
    TextView tvOrderAddressSelect;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.iv_goods_name)
    TextView ivGoodsName;
    @BindView(R.id.iv_goods_price)
    TextView ivGoodsPrice;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_active_tip)
    TextView tvActiveTip;
    @BindView(R.id.tv_order_number)
    EditText tvOrderNumber;
    @BindView(R.id.tv_order_jia)
    TextView tvOrderJia;
    @BindView(R.id.tv_order_jian)
    TextView tvOrderJian;
    @BindView(R.id.tv_order_pay)
    TextView tvOrderPay;
    @BindView(R.id.tv_order_zf)
    TextView tvOrderZf;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.tv_order_pay_sale)
    TextView tvOrderPaySale;
    @BindView(R.id.ck_order_tip)
    CheckBox ckOrderTip;
    @BindView(R.id.tv_order_tip)
    TextView tvOrderTip;
    @BindView(R.id.btn_pay)
    Button btnPay;

    /**
     * Relative image path from the "coverPic" intent extra, appended to the image host when
     * loading the product picture.
     */
    private String coverPic;
    /**
     * Product taken from the "payBean" intent extra; every price and order request sends its id,
     * so when it is null initView only shows a toast and loads no price.
     */
    private ShopDetailBean.DataBean payBean;
    private DetailPriceAdapter mPriceAdapter;
    /**
     * Current quantity, starting at 1; the buttons and the text watcher change it, and a failed
     * price request resets it from the EditText text.
     */
    private int orderNum = 1;
    /**
     * Units still available, set once in initPay; for example, total 10, sold 6 and noPay "2" give
     * 10 - 6 - 2 = 2.
     */
    private int orderMaxNum;
    private boolean isFlag = false;
    /**
     * Set to true by the plus button and to false by the minus button.
     */
    private boolean isJIa;

    /**
     * Extras map rebuilt before each navigation through UiManager.switcher.
     */
    private Map<String, Object> map;
    /**
     * Credit amount and cash amount as strings from the last successful price response; money
     * equal to "0.00" makes the pay button open the credit-only dialog.
     */
    private String zf, money;

    /**
     * Receives an address posted on the EventBus, on the main thread, and replaces the default
     * address that getAddressList filled in.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectAddress(AddressBean.DataBean bean) {
        addressId = bean.getId();
        tvOrderAddress.setText(bean.getProName() + bean.getCityName() + bean.getCountyName());
        tvOrderAddressDetail.setText(bean.getAddress());
        tvOrderPerson.setText(bean.getLinkPerson() + bean.getPhoneNumber());
        // The address icon is shown only when the chosen address has enabledStatus 1.
        if (bean.getEnabledStatus() == 1) {
            icAddress.setVisibility(View.VISIBLE);
        } else {
            icAddress.setVisibility(View.GONE);
        }
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order;
    }

    @Override
    protected void initView() {
        super.initView();
        // Both extras are read before initPay, because initPay uses coverPic to build the image
        // URL.
        payBean = (ShopDetailBean.DataBean) getIntent().getSerializableExtra("payBean");
        coverPic = getIntent().getStringExtra("coverPic");
        if (payBean != null) {
            initPay(payBean);
            // The first price request is for quantity 1, which matches the initial value of
            // orderNum.
            jjOrderNumber(1);
        } else {
            toast("订单异常，请重新跳转");
        }
    }

    private void initPay(ShopDetailBean.DataBean payBean) {
        tvGoodsTitle.setText(payBean.getNickName());
        ivGoodsName.setText(payBean.getName());
        BitmapUtils.bitmapBanner(this, ivGoodsImg, "https://img.shop.example" + coverPic);
        if (StringUtils.isNotBlank(payBean.getAvatar())) {
            BitmapUtils.bitmapCircle(this, ivShop, "https://img.shop.example" + payBean.getAvatar());
        } else {
            ivShop.setImageResource(R.mipmap.ic_author);
        }

        ivGoodsPrice.setText("￥" + payBean.getGoodOriginalUnitPrice());

        // The promotion price list is shown only when there are two or more entries; with one or
        // none, the tip and the divider are hidden.
        if (payBean.getPromotionInfoVos() != null && payBean.getPromotionInfoVos().size() > 1) {
            initPrice(payBean.getPromotionInfoVos());
        } else {
            tvActiveTip.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }

        // Units in unpaid orders (noPay) are subtracted from stock only when that field is not
        // blank.
        if (StringUtils.isNotBlank(payBean.getNoPay())) {
            orderMaxNum = payBean.getTotalQuantity() - payBean.getTotalSoldQuantity() - Integer.parseInt(payBean.getNoPay());
        } else {
            orderMaxNum = payBean.getTotalQuantity() - payBean.getTotalSoldQuantity();
        }

        // With only one unit left, plus is disabled at once, since quantity already starts at 1.
        if (orderMaxNum == 1) {
            tvOrderJia.setEnabled(false);
            tvOrderJia.setTextColor(getResources().getColor(R.color.bg_line));
        }

        // Listeners are attached after setup, so the initial fill of the views does not trigger
        // the watcher.
        tvOrderNumber.setOnFocusChangeListener(this);
        tvOrderNumber.addTextChangedListener(this);
    }

    private void initPrice(List<ShopDetailBean.DataBean.PromotionInfoVosBean> promotionInfoVos) {
        mPriceAdapter = new DetailPriceAdapter(promotionInfoVos);
        recyclerView.setAdapter(mPriceAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the user's address list so that a default delivery address can be preset.
        getAddressList();
    }

    @OnClick({R.id.tv_order_address_select, R.id.btn_pay, R.id.tv_order_tip, R.id.tv_order_jia, R.id.tv_order_jian})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_address_select:
                map = new HashMap<>();
                // Passes code 2 to AddressActivity; the address chosen there comes back through
                // selectAddress.
                map.put("code", 2);
                UiManager.switcher(this, map, AddressActivity.class);
                break;
            case R.id.btn_pay:
                // Payment starts only after the purchase-terms checkbox is ticked.
                if (!ckOrderTip.isChecked()) {
                    toast("请先阅读购买须知，并勾选同意");
                } else {
                    // A cash amount of "0.00" opens the credit-only dialog, which goes straight to
                    // addOrder with payType 1.
                    if ("0.00".equals(money)) {
                        DialogManager.showPayKmZD(this, zf, new KmBottomPopupView.OnKmPay() {
                            @Override
                            public void onKmPayClick(int address, String coupon) {
                                payType = 1;
                                addOrder();
                            }
                        });
                    } else {
                        // Two listeners follow: the first sets payType 2, which addOrder routes to
                        // wxPay, and the second sets payType 1, which it routes to aLiPay; both
                        // require an address first.
                        DialogManager.showPayStyle(OrderActivity.this, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                payType = 2;
                                if (StringUtils.isEmpty(addressId)) {
                                    toast("请填写收货地址");
                                } else {
                                    addOrder();
                                }
                            }
                        }, new OnConfirmListener() {
                            @Override
                            public void onConfirm() {
                                payType = 1;
                                if (StringUtils.isEmpty(addressId)) {
                                    toast("请填写收货地址");
                                } else {
                                    addOrder();
                                }
                            }
                        });
                    }
                }
                break;
            case R.id.tv_order_tip:
                DialogManager.showPayTip(this);
                break;
            case R.id.tv_order_jia:
                // Below the maximum, the quantity is raised and repriced; the displayed text is
                // updated after the request is sent.
                if (orderNum < orderMaxNum) {
                    isJIa = true;
                    jjOrderNumber(++orderNum);
                    tvOrderNumber.setText("" + orderNum);
                    tvOrderJian.setEnabled(true);
                    tvOrderJian.setTextColor(getResources().getColor(R.color.black));
                } else if (orderNum == orderMaxNum) {
                    isJIa = true;
                    jjOrderNumber(orderNum);
                    tvOrderNumber.setText("" + orderNum);
                    tvOrderJian.setEnabled(true);
                    tvOrderJian.setTextColor(getResources().getColor(R.color.black));
                    tvOrderJia.setEnabled(false);
                    tvOrderJia.setTextColor(getResources().getColor(R.color.bg_line));
                } else {
                    toast("已到最大拼团剩余数量");
                    tvOrderJia.setEnabled(false);
                    tvOrderJia.setTextColor(getResources().getColor(R.color.bg_line));
                }
                break;
            case R.id.tv_order_jian:
                // Lowers the quantity down to 1; at 1, minus is disabled instead.
                if (orderNum > 1) {
                    isJIa = false;
                    jjOrderNumber(--orderNum);
                    tvOrderNumber.setText("" + orderNum);
                    tvOrderJia.setEnabled(true);
                    tvOrderJia.setTextColor(getResources().getColor(R.color.black));
                } else {
                    tvOrderJian.setEnabled(false);
                    tvOrderJian.setTextColor(getResources().getColor(R.color.bg_line));
                }
                break;
        }
    }

    /**
     * Posts the product id and quantity to the total-calculation endpoint and, on code 200, stores
     * zf and money and refreshes the price labels; the parameter hides the field with the same
     * name, so the checks below compare the requested count.
     */
    private void jjOrderNumber(int orderNum) {
        RxHttp.postJson("/app/order/V3/totalCalc")
                .add("id", payBean.getId())
                .add("num", orderNum)
                .asClass(OrderPayZanBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        zf = bean.getData().getZanCreditAmount() + "";
                        money = bean.getData().getCashPaidAmount() + "";
                        tvGoodsPrice.setText("￥" + bean.getData().getCashPaidAmount());
                        tvOrderPay.setText("￥" + bean.getData().getTotalPrice());
                        // Credit is shown as money at 100 credits per unit; a credit amount of 250
                        // is parsed to 250.0 and shown as "-￥2.5 (250赞分)".
                        tvOrderPayNumber.setText("-￥" + (Double.parseDouble(bean.getData().getZanCreditAmount()) / 100) + " (" + bean.getData().getZanCreditAmount() + "赞分)");
                        tvOrderZf.setText("赞分(此次消费后剩余" + bean.getData().getZanCreditBalance() + "分)");
                        // Button states follow the requested count: at the maximum, plus is off;
                        // at 1, minus is off; otherwise both are on. When the maximum is 1, the
                        // first branch wins.
                        if (orderNum == orderMaxNum) {
                            tvOrderJia.setEnabled(false);
                            tvOrderJia.setTextColor(getResources().getColor(R.color.bg_line));
                            tvOrderJian.setEnabled(true);
                            tvOrderJian.setTextColor(getResources().getColor(R.color.black));
                        } else if (orderNum == 1) {
                            tvOrderJian.setEnabled(false);
                            tvOrderJian.setTextColor(getResources().getColor(R.color.bg_line));
                            tvOrderJia.setEnabled(true);
                            tvOrderJia.setTextColor(getResources().getColor(R.color.black));
                        } else {
                            tvOrderJia.setEnabled(true);
                            tvOrderJia.setTextColor(getResources().getColor(R.color.black));
                            tvOrderJian.setEnabled(true);
                            tvOrderJian.setTextColor(getResources().getColor(R.color.black));
                        }
                    } else {
                        // When the server rejects the request, the field orderNum is re-synced
                        // from the number currently shown in the EditText.
                        this.orderNum = Integer.parseInt(tvOrderNumber.getText().toString().trim());
                        toast("出现异常，请联系客服");
                    }
                }, throwable -> {
                    this.orderNum = Integer.parseInt(tvOrderNumber.getText().toString().trim());
                    toast(OrderActivity.this.getString(R.string.common_network_error));
                });
    }


    /**
     * Fetches the user's addresses and presets the one with enabledStatus 1; if several match, the
     * last one in the list is kept, and if none matches, addressId stays null.
     */
    private void getAddressList() {
        RxHttp.get("/app/me/getReceivingAddress")
                .asClass(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).getEnabledStatus() == 1) {
                                addressId = bean.getData().get(i).getId();
                                tvOrderAddress.setText(bean.getData().get(i).getProName() + bean.getData().get(i).getCityName() + bean.getData().get(i).getCountyName());
                                tvOrderAddressDetail.setText(bean.getData().get(i).getAddress());
                                tvOrderPerson.setText(bean.getData().get(i).getLinkPerson() + bean.getData().get(i).getPhoneNumber());
                            }
                        }
                    } else if (bean.getCode() == 401) {
                        UiManager.switcher(OrderActivity.this, LoginActivity.class);
                    } else {
                        icAddress.setVisibility(View.GONE);
                        toast(bean.getMsg());
                    }
                }, throwable -> {
                    toast(OrderActivity.this.getString(R.string.common_network_error));
                });
    }

    /**
     * Delivery address id, set by getAddressList or selectAddress; the pay listeners refuse to
     * create an order while it is empty.
     */
    private String addressId;

    /**
     * Payment route chosen in the pay dialogs: 1 leads to aLiPay and 2 leads to wxPay after
     * addOrder succeeds.
     */
    private int payType;

    /**
     * Creates the order with the current quantity, address and payment type, and the stored user
     * id and name; a loading dialog is shown on subscribe and closed in doFinally on success or
     * error.
     */
    private void addOrder() {
        RxHttp.postJson("/app/order/V2/addOrder")
                .add("id", payBean.getId())
                .add("num", orderNum)
                .add("deliveryId", addressId)
                .add("paymentMethodType", payType)
                .add("userId", SpUtils.get("userId", ""))
                .add("userName", SpUtils.get("userName", ""))
                .add("zanCredit", "")
                .asClass(kmOfferPayBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // orderId must be stored before either payment call, because aLiPay, wxPay
                        // and aliPayResult all send it.
                        orderId = bean.getData().getId();
                        // When the response flag is true, payment goes through payType; when it is
                        // false, the screen opens OrderPayOverActivity with pay=1 and closes.
                        if (bean.getData().isPayStatus()) {
                            if (payType == 1) {
                                aLiPay();
                            } else if (payType == 2) {
                                wxPay();
                            }
                        } else {
                            map = new HashMap<>();
                            map.put("orderId", orderId);
                            map.put("pay",1);
                            UiManager.switcher(this, map, OrderPayOverActivity.class);
                            finish();
                        }
                    } else if (bean.getCode() == 401) {
                        toast("请先登录");
                        UiManager.switcher(this, LoginActivity.class);
                        finish();
                    } else {
                        toast(bean.getMessage());
                    }
                }, throwable -> {
                    toast(OrderActivity.this.getString(R.string.common_network_error));
                });
    }

    /**
     * Receives the Alipay result map in msg.obj from AlipayUtils; the no-argument Handler binds to
     * the thread that builds the activity, so handleMessage runs on the main thread. Statuses
     * other than "9000" are ignored here.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            PayResult payResult = new PayResult((Map<String, String>) msg.obj);
            payResult.getResult();
            // resultStatus 为9000，则代表支付成功
            if (TextUtils.equals(payResult.getResultStatus(), "9000")) {
                aliPayResult();
            }
        }
    };

    /**
     * Id of the order created by addOrder.
     */
    private String orderId;

    /**
     * Asks the server for the order state after Alipay reports success: code 200 opens the
     * paid-order screen, and any other code shows the message and opens the waiting-for-payment
     * screen; both paths close this screen, but a network error keeps it open.
     */
    private void aliPayResult() {
        RxHttp.get("/wxPay/orderQuery")
                .add("id", orderId)
                .asClass(BaseEntity.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(() -> DialogManager.closeLoading())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        map = new HashMap<>();
                        map.put("orderId", orderId);
                        map.put("pay",1);
                        UiManager.switcher(this, map, OrderPayOverActivity.class);
                    } else {
                        ToastUtils.show(bean.getMessage());
                        HashMap<String, Object> map = new HashMap<>();
                        map.put("orderId", orderId);
                        UiManager.switcher(OrderActivity.this, map, OrderWaitPayActivity.class);
                    }
                    finish();
                }, throwable -> {
                    toast(OrderActivity.this.getString(R.string.common_network_error));
                });
    }


    /**
     * Fetches the Alipay order string for orderId and starts the Alipay flow, which reports back
     * to mHandler.
     */
    private void aLiPay() {
        RxHttp.get("/wxPay/appAliPay")
                .add("id", orderId)
                .asClass(AliBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        new AlipayUtils(OrderActivity.this, mHandler).pay(bean.getData());
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> {
                    Log.e("liu", "error: " + throwable.getMessage());
                    toast(OrderActivity.this.getString(R.string.common_network_error));
                });
    }

    /**
     * Fetches the WeChat payment parameters for orderId, builds a PayReq from them and sends it
     * through the WeChat SDK.
     */
    private void wxPay() {
        RxHttp.get("/wxPay/appPay")
                .add("id", orderId)
                .asClass(payBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        Constants.setPayCode(0);
                        // The data field holds Base64 text that decodes to the JSON which is
                        // parsed into WxBean.
                        byte[] bytes = bean.getData().getBytes();
                        String data = new String(Base64.decode(bytes, Base64.DEFAULT));
                        Log.e(TAG, "getWXpayOrder: " + data);
                        WxBean wxBean = GsonUtil.fromJson(data, WxBean.class);
                        if (wxBean != null) {
                            // The API object is created with the app id from the decoded server
                            // response.
                            IWXAPI wxapi = WXAPIFactory.createWXAPI(OrderActivity.this, wxBean.getAppid());
                            wxapi.registerApp("WX_APP_ID_PLACEHOLDER");
                            boolean isWXInstalled = wxapi.isWXAppInstalled();
                            if (isWXInstalled) {
                                PayReq payReq = new PayReq();
                                payReq.appId = wxBean.getAppid();
                                payReq.partnerId = wxBean.getPartnerid();
                                payReq.prepayId = wxBean.getPrepayid();
                                payReq.packageValue = wxBean.getPackageX();
                                payReq.nonceStr = wxBean.getNoncestr();
                                payReq.timeStamp = wxBean.getTimestamp() + "";
                                payReq.sign = wxBean.getSign();
                                // extData carries orderId along with the payment request.
                                payReq.extData = orderId;
                                wxapi.sendReq(payReq);
                                // The screen closes as soon as the request is sent, without
                                // waiting for a payment result.
                                finish();
                            } else {
                                // Without the WeChat app installed, no request is sent and the
                                // screen stays open.
                                CustomToast.showToast(OrderActivity.this, "暂未安装微信");
                            }
                        } else {
                            ToastUtils.show(bean.getMsg());
                        }
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> Log.e("shi", "error: " + throwable.getMessage()));

    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // The cursor is shown only while the quantity field has focus and hidden when focus leaves
        // it.
        if (hasFocus) {
            tvOrderNumber.requestFocus();
            tvOrderNumber.setFocusableInTouchMode(true);
            tvOrderNumber.setFocusable(true);
            tvOrderNumber.setCursorVisible(true);
        } else {
            tvOrderNumber.clearFocus();
            tvOrderNumber.setCursorVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Runs only when isAction accepts the quantity field; blank text and values from 1 to the
        // maximum follow the branches below.
        if (isAction(tvOrderNumber)) {
            // A typed value above the maximum is replaced by the maximum and repriced; for
            // example, with max 5, typing 8 sets orderNum to 8, shows "5" and requests the price
            // for 5. The setText call runs this watcher again for "5".
            if (StringUtils.isNotBlank(tvOrderNumber.getText().toString().trim()) && Integer.parseInt(tvOrderNumber.getText().toString().trim()) > orderMaxNum) {
                toast("当前订单最多买" + orderMaxNum + "份");
                orderNum = Integer.parseInt(tvOrderNumber.getText().toString().trim());
                tvOrderNumber.setText("" + orderMaxNum);
                jjOrderNumber(orderMaxNum);
            } else if (StringUtils.isNotBlank(tvOrderNumber.getText().toString().trim()) && Integer.parseInt(tvOrderNumber.getText().toString().trim()) <= orderMaxNum) {
                // A typed "0" is replaced by "1" with a toast; the lines below read the text
                // again, so they use 1.
                if ("0".equals(tvOrderNumber.getText().toString().trim())) {
                    tvOrderNumber.setText("1");
                    toast("当前订单最少买1份");
                }
                orderNum = Integer.parseInt(tvOrderNumber.getText().toString().trim());
                jjOrderNumber(Integer.parseInt(tvOrderNumber.getText().toString().trim()));
            }
        }
    }
}
