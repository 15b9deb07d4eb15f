/*
 * Builds and submits a purchase order for one team-up, showing live pricing as the buyer changes
 * quantity, coupon and credit use. After views are bound, the team-up detail and the address list
 * load in parallel; a successful detail load triggers the first server price calculation at
 * minQuantity. Every later change (plus or minus, typed quantity, price tier tap, coupon pick,
 * credit toggle) goes through setQuantity to clamp the value and then calcOrderPriceInfo to
 * refresh totals. Address and coupon choices return from other screens as EventBus events.
 * createOrder posts the collected state and routes to order detail or card opening depending on
 * the response.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailPriceAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.EnvelopeLineAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.OrderCreateBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.OrderPriceInfoBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpDetailBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.OpenCardActivity;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.AddressBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.EventBusCouponSelectBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * 订单创建页
 *
 */
public class OrderCreateActivity extends BaseActivity implements View.OnFocusChangeListener, TextWatcher, CompoundButton.OnCheckedChangeListener {
    /**
     * Cached ids, amounts and flags below are written by the network callbacks and read later by
     * createOrder and the click handlers, so they reflect the most recent successful response.
     */
    private static final String TAG = "OrderCreateActivity";
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.iv_goods_name)
    TextView ivGoodsName;
    @BindView(R.id.iv_goods_price)
    TextView ivGoodsPrice;
    @BindView(R.id.iv_shop)
    ImageView ivShop;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_goods_price)
    TextView tvGoodsPrice;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.tv_order_number)
    EditText tvOrderNumber;
    @BindView(R.id.tv_order_jia)
    ImageView tvOrderJia;
    @BindView(R.id.tv_order_jian)
    ImageView tvOrderJian;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;
    @BindView(R.id.ic_address)
    ImageView icAddress;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.tv_order_pay_number_total)
    TextView tvOrderPayNumberTotal;
    @BindView(R.id.tv_coupon_select)
    TextView tvCouponSelect;
    @BindView(R.id.iv_km_activity)
    ImageView ivKmActivity;
    @BindView(R.id.tv_activity_coupon)
    ShapeTextView tvActivityCoupon;
    @BindView(R.id.tv_km_more)
    TextView tvKmMore;
    @BindView(R.id.rl_coupon)
    RelativeLayout rlCoupon;
    @BindView(R.id.tv_order_total_amount)
    TextView tvOrderTotalAmount;
    @BindView(R.id.tv_total_discount_amount)
    TextView tvTotalDiscountAmount;
    @BindView(R.id.tv_order_shipping_free)
    TextView tvOrderShippingFree;
    @BindView(R.id.tv_order_address_select)
    TextView tvOrderAddressSelect;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.iv_item_tip)
    ImageView ivItemTip;
    @BindView(R.id.tv_item_tip)
    TextView tvItemTip;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_active_tip)
    LinearLayout llActiveTip;
    @BindView(R.id.tv_active_tip)
    TextView tvActiveTip;
    @BindView(R.id.ck_order_tip)
    CheckBox ckOrderTip;
    @BindView(R.id.tv_order_tip)
    ImageView tvOrderTip;
    @BindView(R.id.tv_order_txt_tip)
    TextView tvOrderTxtTip;
    @BindView(R.id.ll_anonymous)
    RelativeLayout llAnonymous;
    @BindView(R.id.ck_order_pay_anonymous)
    CheckBox ckOrderPayAnonymous;
    @BindView(R.id.ck_pay_zf_first)
    CheckBox ckPayZfFirst;
    @BindView(R.id.tv_order_zf)
    TextView tvOrderZf;
    @BindView(R.id.ll_pay_zf_first)
    RelativeLayout llPayZfFirst;
    @BindView(R.id.tv_activity)
    ShapeTextView tvActivity;
    @BindView(R.id.recyclerView_line)
    RecyclerView recyclerViewLine;
    @BindView(R.id.tv_order_card_mi)
    TextView tvOrderCardMi;
    /**
     * 是否是匿名支付
     */
    private boolean isAnonymous = false;
    /**
     * Team-up id from the launching intent; every request on this screen is keyed by it.
     */
    private String teamUpId;
    /**
     * addressId comes from the default address or an address-selection event; userCouponId is null
     * until a coupon is picked, and is sent as is in both the price and create requests; payType
     * is set by the pay dialogs just before createOrder.
     */
    private String addressId, userCouponId, totalAmount, orderId, payType;
    /**
     * Navigation extras for the address screen; createOrder builds its own local map instead.
     */
    private Map<String, Object> map;
    /**
     * 尖峰填谷的子项
     */
    private List<TeamUpDetailBean.DataBean.PromotionInfoVosBean> listAction = new ArrayList<>();
    /**
     * Created only in initPromotionPrice, so it stays null when the team-up has one tier or none;
     * afterTextChanged guards on listAction being non-empty before using it.
     */
    private DetailPriceAdapter mPriceAdapter;
    /**
     * 可售数量
     */
    private int totalUnSoldQuantity = 1;
    /**
     * Coupons from the last successful price calculation, passed to the coupon dialog; cleared and
     * refilled on every success.
     */
    private List<CouponListBean.ListBean> listCoupon = new ArrayList<>();
    /**
     * 尖峰填谷随机号码模式是否允许选码
     */
    private boolean allowSelectSecrets;
    /**
     * Comma-separated selected codes from the intent; their count sets minQuantity and, when codes
     * are pre-selected, they are sent as displayIndexList.
     */
    private String ids;
    /**
     * 是否创建了，避免多次创建
     */
    private boolean isCreatingOrder = false;
    /**
     * 当前设置数量
     */
    private int quantity = 1;
    /**
     * 当前设置的最小数量
     */
    private int minQuantity = 1;
    /**
     * 计算支付信息是否出错
     */
    private boolean hasErrorInCalcPaymentInfo = false;
    /**
     * 设置支付优先级为赞分支付
     */
    private boolean isPayIntegralFirst = true;
    /**
     * 应使用赞分
     */
    private String userCreditAmountToBeUsed;
    /**
     * 应为付款现金额
     */
    private double amountToBePaid;
    /**
     * 是否显示支付宝、微信支付
     */
    private boolean aliPayShow, wxPayShow;

    /**
     * Upper clamp used by setQuantity; null until the first successful price response, in which
     * case setQuantity treats the maximum as 0.
     */
    private Integer maxAllowedQuantity;
    private Integer purchaseLimitPerUser;
    /**
     * Per-user limit values; a negative or null value suppresses the limit warning in
     * calcOrderPriceInfo.
     */
    private Integer purchaseLimitMaxAllowedQuantity;
    // 组队的随机号码模式（尖峰填谷）
    private int teamupRandomMode;

    /**
     * Intentionally empty; quantity handling happens only in afterTextChanged.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_create;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("订单支付");
        // A missing teamUpId becomes null and is only reported later in initData.
        teamUpId = getIntent().getStringExtra("teamUpId");
        allowSelectSecrets = getIntent().getBooleanExtra("allowSelectSecrets", false);
        ids = getIntent().getStringExtra("ids");
        // A single id without a comma leaves minQuantity at 1, which matches one code.
        if (StringUtils.isNotBlank(ids)) {
            if (ids.contains(",")) {
                String[] split = ids.split(",");
                minQuantity = split.length;
            }
        }
        // Passing true hides the plus and minus buttons and makes the quantity field non-editable,
        // so pre-selected codes fix the quantity.
        setOrderQuantityCanChange(allowSelectSecrets);
        // Both checkboxes report to onCheckedChanged; tapping their rows also reaches it through
        // setChecked.
        ckOrderPayAnonymous.setOnCheckedChangeListener(this);
        ckPayZfFirst.setOnCheckedChangeListener(this);
        initRecyclerView();
    }

    private void setOrderQuantityCanChange(boolean canChange) {
        if (canChange) {
            tvOrderJia.setVisibility(View.INVISIBLE);
            tvOrderJian.setVisibility(View.INVISIBLE);
            tvOrderNumber.setEnabled(false);
            tvOrderNumber.setFocusable(false);
            tvOrderNumber.setFocusableInTouchMode(false);
        }
    }

    @Override
    protected void initData() {
        super.initData();

        // A blank id only shows a toast; the detail request is still issued with that value.
        if (!StringUtils.isNotBlank(teamUpId)) {
            toast("组队异常，请刷新组队页面重试");
        }
        // Detail and address requests run independently; pricing waits for the detail response.
        getTeamUpDetailById(teamUpId);
        getAddressList();
    }

    /**
     * 通过组队id获取详情
     */
    private void getTeamUpDetailById(String teamUpId) {
        // On success the page is filled first, then the price is calculated at minQuantity with
        // needSetQuantity true, so the field and button states come from the server's
        // maxAllowedQuantity. Code 401 sends the user to login; network failures only toast.
        RxHttp.get("/app/teamUp/detail")
                .add("id", teamUpId)
                .asClass(TeamUpDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        initTeamUpDetail(bean.getData());
                        calcOrderPriceInfo(minQuantity, true, false);
                    } else if (bean.getCode() == 401) {
                        UiManager.switcher(this, LoginActivity.class);
                    } else {
                        toastError(bean.getMsg());
                    }
                }, e -> {
                    Log.e("rx", "getTeamUpDetailById: " + e.getMessage());
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * 初始化页面数据
     */
    private void initTeamUpDetail(TeamUpDetailBean.DataBean data) {
        // Stored for createOrder's routing after a paid order needs no cash.
        teamupRandomMode = data.getRandomMode();
        tvMerchantName.setText(data.getNickName());
        ivGoodsName.setText(data.getName());
        // Image paths from the server are relative and prefixed with a fixed asset host; a blank
        // avatar falls back to the bundled author icon.
        BitmapUtils.bitmapBanner(this, ivGoodsImg, "https://assets.example" + data.getCoverImageUrlMini());
        if (StringUtils.isNotBlank(data.getAvatar()))
            BitmapUtils.bitmapCircle(this, ivShop, "https://assets.example" + data.getAvatar());
        else ivShop.setImageResource(R.mipmap.ic_author);
        // Remaining stock is total minus sold, for example 100 total and 37 sold gives 63.
        totalUnSoldQuantity = data.getTotalQuantity() - data.getTotalSoldQuantity();
        ivGoodsPrice.setText("￥" + data.getGoodOriginalUnitPrice());
        // Price tiers are shown only when there are at least two; with zero or one, the tip row
        // and divider are hidden.
        if (data.getPromotionInfoVos() != null && data.getPromotionInfoVos().size() > 1) {
            initPromotionPrice(data.getPromotionInfoVos());
        } else {
            llActiveTip.setVisibility(View.GONE);
            viewLine.setVisibility(View.GONE);
        }
        // Quantity listeners are attached only after the detail arrives, so edits before that
        // trigger no price request.
        tvOrderNumber.setOnFocusChangeListener(this);
        tvOrderNumber.addTextChangedListener(this);
        // Each payment option string is compared with the enum names; the flags are only ever set
        // to true here, and showPayStyle later receives their negations to hide unavailable
        // methods.
        if (data.getCashPaymentMethodOptions() != null && data.getCashPaymentMethodOptions().size() > 0) {
            List<String> list = data.getCashPaymentMethodOptions();
            for (String x : list) {
                if (x.equals(PaymentMethodOptions.ALIPAY.name())) {
                    aliPayShow = true;
                }
                if (x.equals(PaymentMethodOptions.WECHAT_PAY.name())) {
                    wxPayShow = true;
                }
            }
        }
    }

    /**
     * Copies the tiers into listAction, which the adapter and afterTextChanged share, and wires
     * tier taps to select one tier and reprice at its quantity.
     */
    private void initPromotionPrice(List<TeamUpDetailBean.DataBean.PromotionInfoVosBean> list) {
        listAction.clear();
        listAction.addAll(list);
        mPriceAdapter = new DetailPriceAdapter(listAction);
        recyclerView.setAdapter(mPriceAdapter);
        mPriceAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored after a failed calculation and when the quantity is locked by
                // pre-selected codes.
                if (hasErrorInCalcPaymentInfo) return;
                if (allowSelectSecrets) return;
                for (int i = 0; i < listAction.size(); i++) {
                    if (i == position) {
                        listAction.get(i).setSelect(true);
                    } else
                        listAction.get(i).setSelect(false);
                }
                mPriceAdapter.notifyDataSetChanged();
                // Writing the tier quantity into the field also fires afterTextChanged before the
                // explicit setQuantity and price request below.
                tvOrderNumber.setText(listAction.get(position).getNum());
                if (StringUtils.isNotBlank(tvOrderNumber.getText().toString().trim())) {
                    setQuantity(Integer.parseInt(tvOrderNumber.getText().toString().trim()), true);
                    calcOrderPriceInfo(Integer.parseInt(tvOrderNumber.getText().toString().trim()), false, false);
                }
            }
        });
    }

    /**
     * 设置数量
     */
    private void setQuantity(int newQuantity, boolean needSetText) {
        // Clamps newQuantity into [minQuantity, maxAllowedQuantity], toggles the plus and minus
        // buttons at each bound and optionally rewrites the field. Example with min 1 and max 5: 3
        // enables both and stores 3; 6 disables plus and stores 5; 0 disables minus and stores 1.
        // When both bounds are hit, for example max still 0 before pricing, the max check runs
        // second and its value wins.
        Integer maxUnsoldQuantity = maxAllowedQuantity != null ? Math.max(maxAllowedQuantity.intValue(), 0) : 0;
        if (newQuantity > minQuantity && newQuantity < maxUnsoldQuantity) {
            //都可增减
            setOrderJiaEnabled(true);
            setOrderJianEnabled(true);
            // quantity is assigned before setText, so the watcher triggered by setText finds the
            // text equal to quantity and skips a second request.
            quantity = newQuantity;
            if (needSetText) {
                tvOrderNumber.setText(quantity + "");
            }
        } else {
            //至少有一个不可增减
            if (newQuantity <= minQuantity) {
                //减禁用
                setOrderJianEnabled(false);
                quantity = minQuantity;
                if (needSetText) {
                    tvOrderNumber.setText(quantity + "");
                }
            } else {
                //减可用
                setOrderJianEnabled(true);
            }
            if (newQuantity >= maxUnsoldQuantity) {
                //加禁用
                setOrderJiaEnabled(false);
                quantity = maxUnsoldQuantity;
                if (needSetText) {
                    tvOrderNumber.setText(quantity + "");
                }
            } else {
                //加可用
                setOrderJiaEnabled(true);
            }
        }
        // 光标移到末尾
        tvOrderNumber.setSelection((quantity + "").trim().length());
    }

    /**
     * Enables or disables the plus button and swaps its icon between black and gray to match.
     */
    private void setOrderJiaEnabled(boolean enabled) {
        tvOrderJia.setEnabled(enabled);
        if (enabled) {
            tvOrderJia.setImageResource(R.mipmap.ic_jia_black);
        } else {
            tvOrderJia.setImageResource(R.mipmap.ic_jia_gray);
        }
    }

    /**
     * Same as the plus button, for the minus button.
     */
    private void setOrderJianEnabled(boolean enabled) {
        tvOrderJian.setEnabled(enabled);
        if (enabled) {
            tvOrderJian.setImageResource(R.mipmap.ic_jian_black);
        } else {
            tvOrderJian.setImageResource(R.mipmap.ic_jian_gray);
        }
    }

    /**
     * 计算价格
     */
    private void calcOrderPriceInfo(int quantity, boolean needSetQuantity, boolean skipPurchaseLimitPrompt) {
        // Asks the server to price the given quantity with the current coupon and credit choice,
        // then updates every amount label, the coupon row and the quantity limits. needSetQuantity
        // is true only for the first load, where the clamp bounds were unknown.
        // skipPurchaseLimitPrompt suppresses the limit toast when only the credit toggle changed.
        RxHttp.get("/app/unifiedOrder/calculatePaymentInfo2")
                .add("teamUpId", teamUpId)
                .add("quantity", quantity)
                .add("userCouponId", userCouponId)
                .add("useUserCredit", isPayIntegralFirst)
                .asClass(OrderPriceInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        hasErrorInCalcPaymentInfo = false;
                        // A success re-enables pay and the quantity field in case an earlier
                        // failure disabled them.
                        btnPay.setEnabled(true);
                        tvOrderNumber.setEnabled(true);
                        listCoupon.clear();
                        if (bean.getData().getUserCouponList() != null) {
                            listCoupon.addAll(bean.getData().getUserCouponList());
                        }
                        totalAmount = bean.getData().getTotalAmount();
                        // These limits feed setQuantity and the warning below, so the first call
                        // with needSetQuantity must land after they are stored.
                        maxAllowedQuantity = bean.getData().getMaxAllowedQuantity();
                        purchaseLimitPerUser = bean.getData().getPurchaseLimitPerUser();
                        purchaseLimitMaxAllowedQuantity = bean.getData().getPurchaseLimitMaxAllowedQuantity();

                        if (!allowSelectSecrets && !skipPurchaseLimitPrompt) {
                            // purchaseLimitPerUser和purchaseLimitMaxAllowedQuantity为负数时不提示
                            if (purchaseLimitPerUser != null && purchaseLimitPerUser >= 0 && purchaseLimitMaxAllowedQuantity != null && purchaseLimitMaxAllowedQuantity >= 0) {
                                // Warns when the requested count reaches the per-user cap; for
                                // example, with a cap of 3, quantities 3 and above warn.
                                if (quantity >= purchaseLimitMaxAllowedQuantity) {
                                    toastWarn("已达商品限购数量");
                                }
                            }
                        }
                        if (needSetQuantity) {
                            setQuantity(quantity, true);
                        }
                        // pay start
                        userCreditAmountToBeUsed = bean.getData().getUserCreditAmountToBeUsed() + "";
                        // Kept as a number because the pay button compares it with 0 to choose
                        // between the credit-only and cash pay dialogs.
                        amountToBePaid = StringUtils.tryParseDouble(bean.getData().getCashPaymentAmount(), 0);
                        tvGoodsPrice.setText("￥" + bean.getData().getCashPaymentAmount());
                        tvOrderTotalAmount.setText("￥" + bean.getData().getBaseTotalAmount());
                        tvTotalDiscountAmount.setText("-￥" + bean.getData().getTotalDiscountAmount());
                        tvOrderShippingFree.setText("+￥" + bean.getData().getShippingFee());
                        // Credit points are shown as yuan by dividing by 100, for example 250
                        // points displays as -￥2.5 (250赞分).
                        tvOrderPayNumber.setText("-￥" + (Double.parseDouble(bean.getData().getUserCreditAmountToBeUsed()) / 100) + " (" + bean.getData().getUserCreditAmountToBeUsed() + "赞分)");
                        tvOrderZf.setText("赞分(此次消费后剩余" + bean.getData().getUserCreditNewBalance() + "分)");
                        tvOrderPayNumberTotal.setText("￥" + bean.getData().getCashPaymentAmount());
                        if (bean.getData().getUserCouponList() == null || bean.getData().getUserCouponList().size() == 0) {
                            userCouponShowTextView(1, "暂无可用");
                        }
                        // With coupons available but none active, the row shows how many meet
                        // their minimum spend, or, if none do, the first coupon's threshold and
                        // the gap computed by StringUtils.sub from that threshold and the total.
                        if (StringUtils.isEmpty(bean.getData().getActiveUserCouponId()) && bean.getData().getUserCouponList() != null && bean.getData().getUserCouponList().size() > 0) {
                            //未选中优惠券时，统计达到使用门槛的券数；一张都没有时提示第一张券还差多少元
                            int i1 = 0;
                            for (int i = 0; i < bean.getData().getUserCouponList().size(); i++) {
                                if (bean.getData().getUserCouponList().get(i).getMinExpenseReached()) {
                                    i1++;
                                }
                            }
                            if (i1 >= 1) {
                                //显示可用张数
                                userCouponShowTextView(3, i1 + "张可用");
                            } else {
                                userCouponShowTextView(2, "满" + bean.getData().getUserCouponList().get(0).getMinExpense() + "元可用优惠券，还差" +
                                        (StringUtils.sub(bean.getData().getUserCouponList().get(0).getMinExpense(), bean.getData().getTotalAmount()) + "元"));
                            }
                        }

                        // An active coupon shows its discount only if its id is still in the
                        // returned list.
                        if (StringUtils.isNotBlank(bean.getData().getCouponDiscountAmount()) && StringUtils.isNotBlank(bean.getData().getActiveUserCouponId())) {

                            for (int i = 0; i < bean.getData().getUserCouponList().size(); i++) {
                                if (bean.getData().getActiveUserCouponId().equals(bean.getData().getUserCouponList().get(i).getId())) {
                                    userCouponShowTextView(4, "-￥" + bean.getData().getCouponDiscountAmount());
                                }
                            }
                        }
                        // pay end
                    } else {
                        // A failed calculation blocks payment and both quantity buttons, resets
                        // quantity to minQuantity and disables the field, and sets the flag that
                        // makes tier taps no-ops until a later success. Network errors below
                        // change no state.
                        hasErrorInCalcPaymentInfo = true;
                        userCouponShowTextView(1, "暂无可用");
                        btnPay.setEnabled(false);
                        setOrderJiaEnabled(false);
                        setOrderJianEnabled(false);
                        this.quantity = this.minQuantity;
                        tvOrderNumber.setText(this.quantity + "");
                        tvOrderNumber.setEnabled(false);
                        toastError(bean.getMsg());
                    }
                }, e -> {
                    Log.e("rx", "calcOrderPriceInfo: " + e.getMessage());
                    toastError(getString(R.string.common_network_error));
                });
    }

    /**
     * Switches the coupon row between four layouts: 1 none available with text in tvKmMore, 2
     * threshold not reached with the shortfall text, 3 count of usable coupons with an arrow, 4
     * the selected coupon's discount. Other values change nothing.
     */
    private void userCouponShowTextView(int viewType, String text) {
        if (viewType == 1) {
            //无可用优惠券
            tvCouponSelect.setVisibility(View.GONE);
            tvActivity.setVisibility(View.GONE);
            ivKmActivity.setVisibility(View.GONE);
            tvActivityCoupon.setVisibility(View.GONE);
            tvKmMore.setText(text);
        } else if (viewType == 2) {
            tvKmMore.setText("");
            tvCouponSelect.setVisibility(View.GONE);
            tvActivity.setVisibility(View.GONE);
            tvActivityCoupon.setVisibility(View.VISIBLE);
            ivKmActivity.setVisibility(View.VISIBLE);
            tvActivityCoupon.setText(text);
        } else if (viewType == 3) {
            tvKmMore.setText("");
            tvCouponSelect.setVisibility(View.GONE);//蓝色字，当前选中优惠金额
            tvActivity.setVisibility(View.VISIBLE);//橙色字，当前可用优惠卷
            tvActivityCoupon.setVisibility(View.GONE);//满N元可用（不可用）
            ivKmActivity.setVisibility(View.VISIBLE);//右箭头按钮
            tvActivity.setText(text);
        } else if (viewType == 4) {
            tvKmMore.setText("");
            ivKmActivity.setVisibility(View.GONE);
            tvActivity.setVisibility(View.GONE);//橙色字，当前可用优惠卷
            ivKmActivity.setVisibility(View.GONE);//右箭头按钮
            tvActivityCoupon.setVisibility(View.GONE);//满N元可用（不可用）
            tvCouponSelect.setVisibility(View.VISIBLE);//蓝色字，当前选中优惠金额
            tvCouponSelect.setText(text);
        }


    }


    /**
     * 获取地址
     */
    private void getAddressList() {
        // Selects the first address flagged as default; if none is default, the address labels and
        // addressId stay unset and payment later asks for an address. Any error code other than
        // 401 hides the default-address icon.
        RxHttp.get("/app/userShippingAddress/list")
                .asClass(AddressBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        for (int i = 0; i < bean.getData().size(); i++) {
                            if (bean.getData().get(i).isIsDefaultAddress()) {
                                addressId = bean.getData().get(i).getId();
                                tvOrderAddress.setText(bean.getData().get(i).getProvince() + bean.getData().get(i).getCity() + bean.getData().get(i).getDistrict());
                                tvOrderAddressDetail.setText(bean.getData().get(i).getStreetAddress());
                                // The list response supplies an encoded phone number, while the
                                // selection event in selectAddress uses the plain one.
                                tvOrderPerson.setText(bean.getData().get(i).getContactName() + bean.getData().get(i).getEncodedPhoneNumber());
                                break;
                            }

                        }
                    } else if (bean.getCode() == 401) {
                        UiManager.switcher(this, LoginActivity.class);
                    } else {
                        icAddress.setVisibility(View.GONE);
                        toast(bean.getMsg());
                    }
                }, e -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * Routes every tappable control; quantity, coupon and address changes lead back into
     * calcOrderPriceInfo or an EventBus event.
     */
    @OnClick({R.id.btn_pay, R.id.rl_address, R.id.tv_order_tip, R.id.rl_coupon, R.id.tv_order_jia, R.id.tv_order_jian, R.id.tv_order_txt_tip, R.id.tv_order_address_select, R.id.ll_anonymous, R.id.ll_pay_zf_first})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pay_zf_first: {
                // Tapping the row toggles its checkbox, which then updates the flag through
                // onCheckedChanged.
                if (ckPayZfFirst.isChecked()) {
                    ckPayZfFirst.setChecked(false);
                } else {
                    ckPayZfFirst.setChecked(true);
                }
            }
            break;
            case R.id.ll_anonymous: {
                if (ckOrderPayAnonymous.isChecked()) {
                    ckOrderPayAnonymous.setChecked(false);
                } else {
                    ckOrderPayAnonymous.setChecked(true);
                }
            }
            break;
            case R.id.tv_order_address_select:
            case R.id.rl_address:
                map = new HashMap<>();
                // The code 2 extra is passed to AddressActivity; the chosen address comes back
                // through selectAddress.
                map.put("code", 2);
                UiManager.switcher(this, map, AddressActivity.class);
                break;
            case R.id.tv_order_tip:
            case R.id.tv_order_txt_tip: {
                DialogManager.showPayTip(this);
            }
            break;
            case R.id.btn_pay: {
                // The purchase agreement checkbox must be ticked before any payment path.
                if (!ckOrderTip.isChecked()) {
                    toast("请先阅读购买须知，并勾选同意");
                    return;
                }
                // When nothing is left to pay in cash and credit-first is on, the order is paid
                // fully in credit after one confirmation; this path doesn't check for an address.
                if ((amountToBePaid <= 0) && isPayIntegralFirst) {
                    DialogManager.showPayKmZD(this, userCreditAmountToBeUsed, new KmBottomPopupView.OnKmPay() {
                        @Override
                        public void onKmPayClick(int type, String zf) {
                            payType = PayType.CREDIT.name();
                            createOrder();
                        }
                    });
                    return;
                }
                // Cash payment: the negated flags hide methods the team-up doesn't offer. The
                // first listener selects WECHAT_PAY and the second ALIPAY, and both require a
                // shipping address before createOrder.
                DialogManager.showPayStyle(this, !aliPayShow, !wxPayShow, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        payType = PayType.WECHAT_PAY.name();
                        if (StringUtils.isEmpty(addressId)) {
                            toast("请填写收货地址");
                            return;
                        }
                        createOrder();
                    }
                }, new OnConfirmListener() {
                    @Override
                    public void onConfirm() {
                        payType = PayType.ALIPAY.name();
                        if (StringUtils.isEmpty(addressId)) {
                            toast("请填写收货地址");
                            return;
                        }
                        createOrder();
                    }
                });
            }
            break;
            case R.id.tv_order_jia: {
                // Clamping happens first, so the request uses the bounded quantity, for example at
                // max 5 a tap from 5 still prices 5.
                setQuantity(quantity + 1, true);
                calcOrderPriceInfo(quantity, false, false);
            }
            break;
            case R.id.tv_order_jian: {
                setQuantity(quantity - 1, true);
                calcOrderPriceInfo(quantity, false, false);
            }
            break;
            case R.id.rl_coupon: {
                // The dialog opens only when the last price response listed coupons; the choice
                // arrives back through selectCoupon.
                if (listCoupon != null && listCoupon.size() > 0)
                    DialogManager.showCoupon(this, totalAmount, userCouponId, listCoupon);
            }
            break;
        }
    }

    /**
     * Receives the address chosen on AddressActivity; the default-address icon reflects the chosen
     * entry's flag.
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
     * Receives the coupon dialog's choice and reprices with the current quantity; a null event is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectCoupon(EventBusCouponSelectBean bean) {
        if (bean != null) {
            userCouponId = bean.getUserCouponId();
            calcOrderPriceInfo(quantity, false, false);
        }
    }

    /**
     * 创建订单
     */
    private void createOrder() {
        // Guards against a second submit while the request is in flight; every outcome below
        // clears the flag again.
        if (isCreatingOrder) return;
        isCreatingOrder = true;
        Map<String, Object> map = new HashMap<>();
        map.put("teamUpId", teamUpId);
        map.put("quantity", quantity);
        map.put("shippingAddressId", addressId);
        map.put("paymentMethod", payType);
        map.put("anonymous", isAnonymous);
        map.put("userCouponId", userCouponId);
        map.put("useUserCredit", isPayIntegralFirst);
        // With pre-selected codes, the code list is sent so the server books those exact codes;
        // ids is non-blank here only if the intent supplied it.
        if (allowSelectSecrets) {
            map.put("displayIndexList", ids.split(","));
        }
        // Posts the order as JSON with a loading dialog around the request; a login requirement is
        // handled by asClassNeedLogin.
        RxHttp.postJson("/app/unifiedOrder/create2")
                .addAll(map)
                .asClassNeedLogin(OrderCreateBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(bean -> {
                    orderId = bean.getId();
                    // An order that still needs cash opens order detail with isJumpToPay 1;
                    // otherwise random mode 100 opens card opening and other modes open order
                    // detail with isJumpToPay 0. Each path finishes this screen.
                    if (bean.isRequireCashPayment()) {
                        isCreatingOrder = false;
                        Map<String, Object> map1 = new HashMap<>();
                        map1.put("orderId", orderId);
                        map1.put("isJumpToPay", 1);// 是否直接跳入支付
                        UiManager.switcher(OrderCreateActivity.this, map1, OrderDetailActivity.class);
                        finish();
                    } else {
                        //调用 开赞暗卡
                        isCreatingOrder = false;
                        if (teamupRandomMode == 100) {
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("orderId", orderId);
                            UiManager.switcher(OrderCreateActivity.this, map1, OpenCardActivity.class);
                            finish();
                        } else {
                            Map<String, Object> map1 = new HashMap<>();
                            map1.put("orderId", orderId);
                            map1.put("isJumpToPay", 0);// 是否直接跳入支付
                            UiManager.switcher(OrderCreateActivity.this, map1, OrderDetailActivity.class);
                            finish();
                        }
                    }
                }, e -> {
                    isCreatingOrder = false;
                    toastError(e.getMessage());
                });
    }


    /**
     * 输入数量变化之后的监听
     */
    @Override
    public void afterTextChanged(Editable s) {
        // The quantity request runs only when isAction(tvOrderNumber) allows it; text that doesn't
        // parse gives -1 and is ignored, as is text equal to the current quantity.
        if (isAction(tvOrderNumber)) {
            int newQuantity = StringUtils.tryParseInt(tvOrderNumber.getText().toString().trim(), -1);
            Log.e("rx", "afterTextChanged: " + newQuantity);
            if (newQuantity != -1 && newQuantity != quantity) {
                setQuantity(newQuantity, true);
                calcOrderPriceInfo(quantity, false, false);
            }
        }
        // Tier highlighting runs on every parsable edit, including programmatic ones, and is
        // skipped when no tier list exists, so the null adapter is never touched.
        if (listAction.size() > 0) {
            if (StringUtils.tryParseInt(tvOrderNumber.getText().toString().trim(), -1) != -1) {
                // With tiers in ascending order, this leaves only the highest tier the typed count
                // reaches selected. Example tiers 1, 5, 10 and text 7: tier 1 hands selection to
                // 5, tier 5 keeps it since 7 is below 10, and tier 10 is cleared.
                for (int i = 0; i < listAction.size(); i++) {
                    if (Integer.parseInt(tvOrderNumber.getText().toString().trim()) >= Integer.parseInt(listAction.get(i).getNum())) {
                        listAction.get(i).setSelect(true);
                        if (i == (listAction.size() - 1) || Integer.parseInt(tvOrderNumber.getText().toString().trim()) < Integer.parseInt(listAction.get(i + 1).getNum())) {
                            listAction.get(i).setSelect(true);
                        } else {
                            listAction.get(i).setSelect(false);
                            listAction.get(i + 1).setSelect(true);
                        }
                    } else {
                        listAction.get(i).setSelect(false);
                    }
                }
                mPriceAdapter.notifyDataSetChanged();
            }
        }

    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // Shows the cursor only while the quantity field has focus.
        if (b) {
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
    public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
        // Anonymous only changes the flag sent at order creation; credit-first changes the price,
        // so it reprices with the limit toast suppressed.
        if (compoundButton.getId() == R.id.ck_order_pay_anonymous) {
            isAnonymous = b;
        } else if (compoundButton.getId() == R.id.ck_pay_zf_first) {
            isPayIntegralFirst = b;
            calcOrderPriceInfo(quantity, false, true);
        }
    }

    /**
     * Names sent as paymentMethod when creating the order.
     */
    enum PayType {
        ALIPAY, WECHAT_PAY, CREDIT,
    }

    /**
     * Names matched against the team-up's cash payment options.
     */
    enum PaymentMethodOptions {
        ALIPAY, WECHAT_PAY
    }

    /**
     * 初始化列表
     */
    private void initRecyclerView() {
        // Fills a seven-column grid with seven items for the line adapter and gives the tier list
        // a horizontal layout; the tier adapter itself is attached later in initPromotionPrice.
        List<String> listData = new ArrayList<>();
        for (int i = 0; i < 7; i++) {

            listData.add(i + "");
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 7);
        recyclerViewLine.setLayoutManager(layoutManager);
        recyclerViewLine.setAdapter(new EnvelopeLineAdapter(listData));
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(linearLayoutManager);

    }

    @Override
    protected boolean enableEventBus() {
        // Opts into EventBus delivery, which selectAddress and selectCoupon depend on.
        return true;
    }
}
