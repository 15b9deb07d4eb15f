/*
 * Shows one order's details, fetched by the "orderId" intent extra, and handles the actions that
 * order allows. initView starts getOrderDetail, whose callback passes the order data to initPay.
 * initPay fills the views and stores status, teamUpStatus, openingStatus, teamId, roomId and the
 * image and QR fields. The click handlers and btnPay read those stored fields later, so they only
 * act on real values once the response has arrived. detailDisposable ties the detail request to
 * the activity's lifetime.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailPriceAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.ShopDetailBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.CardListActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.CardRemovalReportActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.ShopDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.SwipeKmActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.KaMiAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.hjq.shape.view.ShapeTextView;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

import rxhttp.wrapper.param.RxHttp;

public class OrderPayOverActivity extends BaseActivity {

    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.tv_goods_title)
    TextView tvGoodsTitle;
    @BindView(R.id.tv_order_item_state)
    TextView tvOrderItemState;
    @BindView(R.id.iv_goods_img)
    ImageView ivGoodsImg;
    @BindView(R.id.iv_goods_name)
    TextView ivGoodsName;
    @BindView(R.id.iv_goods_price)
    TextView ivGoodsPrice;
    @BindView(R.id.tv_order_number)
    TextView tvOrderNumber;
    @BindView(R.id.tv_order_jian)
    TextView tvOrderJian;
    @BindView(R.id.tv_order_info)
    TextView tvOrderInfo;
    @BindView(R.id.tv_order_jia)
    TextView tvOrderJia;
    @BindView(R.id.rl_card_list)
    RelativeLayout rlCardList;
    @BindView(R.id.tv_goods_sales)
    TextView tvGoodsSales;
    @BindView(R.id.tv_order_pin)
    TextView tvOrderPin;
    @BindView(R.id.tv_order_pin_progress)
    TextView tvOrderPinProgress;
    @BindView(R.id.ll_order_top)
    LinearLayout llOrderTop;
    @BindView(R.id.tv_order_address)
    TextView tvOrderAddress;
    @BindView(R.id.tv_order_address_select)
    TextView tvOrderAddressSelect;
    @BindView(R.id.tv_order_address_detail)
    TextView tvOrderAddressDetail;
    @BindView(R.id.tv_order_person)
    TextView tvOrderPerson;
    @BindView(R.id.tv_order_card_list)
    TextView tvOrderCardList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_order_card_mi)
    TextView tvOrderCardMi;
    @BindView(R.id.tv_order_item_success)
    ShapeTextView tvOrderItemSuccess;
    @BindView(R.id.recyclerView_card_mi)
    RecyclerView recyclerViewCardMi;
    @BindView(R.id.rl_card_mi)
    RelativeLayout rlCardMi;
    @BindView(R.id.tv_wl_name)
    TextView tvWlName;
    @BindView(R.id.tv_wl_no)
    TextView tvWlNo;
    @BindView(R.id.tv_wl_copy)
    ShapeTextView tvWlCopy;
    @BindView(R.id.ll_wl)
    LinearLayout llWl;
    private DetailPriceAdapter mPriceAdapter;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_copy)
    ShapeTextView tvCopy;
    @BindView(R.id.tv_order_time)
    TextView tvOrderTime;
    @BindView(R.id.tv_order_pay_type)
    TextView tvOrderPayType;
    @BindView(R.id.tv_order_pay_time)
    TextView tvOrderPayTime;
    @BindView(R.id.tv_order_pay_total)
    TextView tvOrderPayTotal;
    @BindView(R.id.tv_order_pay_sale)
    TextView tvOrderPaySale;
    @BindView(R.id.tv_order_pay_yun)
    TextView tvOrderPayYun;
    @BindView(R.id.tv_order_pay_number_zan)
    TextView tvOrderPayNumberZan;
    @BindView(R.id.tv_order_pay_number)
    TextView tvOrderPayNumber;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.container_layout)
    RelativeLayout containerLayout;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.btn_huo)
    Button btnHuo;
    private int orderNum = 1;
    private String teamId;
    private String teamName;
    private String orderId;
    private int teamMode;
    /**
     * Read from the "pay" intent extra, which defaults to 0. Only the value 1 makes initPay open
     * the swipe screen and show the payment-success dialog.
     */
    private int pay;
    /**
     * Each navigation builds a new map instead of clearing this one, so keys from one navigation
     * never carry into the next switcher call.
     */
    private HashMap<String, Object> map;
    /**
     * Holds the same cover image value as picUrl; btnPay passes this one and the ll_order_top
     * click passes picUrl.
     */
    private String coverPic;
    private String roomId;
    /**
     * status, openingStatus and teamUpStatus are copied from the order in initPay. Until then they
     * are 0, which matches no case in btnPay, so a pay click before the response does nothing.
     */
    private int status;
    private int openingStatus;
    private int teamUpStatus;
    private String picUrl;
    private KaMiAdapter mKaMiAdapter;
    /**
     * Null until the detail loads; the chat dialog and the payment-success dialog both receive it.
     */
    private String merchantQrcode;
    private ShopDetailBean.DataBean payBean;
    /**
     * Kept so onDestroy can dispose the detail request, which stops its callback from touching
     * views after the activity is gone.
     */
    private Disposable detailDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_pay_over;
    }


    @Override
    protected void initView() {
        super.initView();
        // getStringExtra returns null when the extra is absent, and that null is what the check
        // below rejects.
        orderId = getIntent().getStringExtra("orderId");
        pay = getIntent().getIntExtra("pay",0);

        // Without an order id no request is made, so every stored field keeps its default and the
        // screen only shows the error toast.
        if (orderId != null) {
            getOrderDetail();
        }else {
            toast("订单异常，请重新跳转");
        }

    }

    private void initPrice(List<ShopDetailBean.DataBean.PromotionInfoVosBean> list) {
        mPriceAdapter = new DetailPriceAdapter(list);
        recyclerView.setAdapter(mPriceAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

    }

    @Override
    protected void onDestroy() {
        // Null when initView skipped the request because there was no order id.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        super.onDestroy();
    }


    @OnClick({R.id.rl_card_list,R.id.tv_order_item_success,R.id.tv_chart,R.id.rl_card_mi, R.id.tv_copy, R.id.tv_wl_copy, R.id.btn_pay, R.id.ll_order_top, R.id.btn_huo})
    public void onViewClicked(View view) {
        // Clicks for which ClickUtils.isFastClick returns false are dropped before any dispatch.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.btn_huo:
                orderHuo();
                break;
            case R.id.tv_chart:
                DialogManager.showChat(this,1,merchantQrcode);
                break;
            case R.id.ll_order_top:
                // Opens the goods detail for this order's team, using teamId and picUrl as stored
                // by initPay.
                map = new HashMap<>();
                map.put("id", teamId);
                map.put("coverPic", picUrl);
                UiManager.switcher(this, map, ShopDetailActivity.class);
                break;

            case R.id.rl_card_list:
                // The card list screen gets the team id, mode and name, all taken from the loaded
                // order.
                map = new HashMap<>();
                map.put("teamId", teamId);
                map.put("teamMode", teamMode);
                map.put("teamName", teamName);
                UiManager.switcher(this, map, CardListActivity.class);
                break;
            case R.id.rl_card_mi:
                // The card-secret screen is keyed by both team and order, so it receives orderId
                // from the intent as well as teamId.
                map = new HashMap<>();
                map.put("teamId", teamId);
                map.put("orderId", orderId);
                UiManager.switcher(this, map, KaMiActivity.class);
                break;
            case R.id.btn_pay:
                btnPay();
                break;
            // tv_wl_copy has no body of its own and falls through, so both copy buttons share the
            // clipboard code below.
            case R.id.tv_wl_copy:
            // Each copy button copies the number shown beside it.
            case R.id.tv_copy:
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("Label", (view.getId() == R.id.tv_wl_copy ? tvWlNo : tvOrderNo).getText().toString());
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                toast("复制到剪切板成功");
                break;
        }
    }

    /**
     * Chooses the pay button's action from the stored status fields, matching the labels initPay
     * set. Statuses not listed here, including 0 before loading, do nothing.
     */
    private void btnPay() {
            switch (status) {
                // For status 200, a teamUpStatus of 10000 or more opens the report. A lower value
                // opens the shop detail and closes this screen. For example, 6000 (labelled
                // "再来一组") opens ShopDetailActivity with teamId and coverPic. 8000 and 9000 never
                // reach this point because initPay disables the button.
                case 200:
                    // teamUpStatus 10000 to 13000 labels the button 查看拆卡报告, so it opens the report.
                    if (teamUpStatus >= 10000) {
                        map = new HashMap<>();
                        map.put("teamId", teamId);
                        map.put("roomId",roomId);
                        UiManager.switcher(OrderPayOverActivity.this, map, CardRemovalReportActivity.class);
                        break;
                    }
                    // finish runs after switcher, so the user lands on the shop detail screen and
                    // Back does not return to this order.
                    map = new HashMap<>();
                    map.put("id", teamId);
                    map.put("coverPic", coverPic);
                    UiManager.switcher(OrderPayOverActivity.this, map, ShopDetailActivity.class);
                    OrderPayOverActivity.this.finish();
                    break;
                // Nothing happens here; initPay also hides the bottom bar for these two statuses.
                case 300:
                case 400:
                    break;
                // Each of these statuses is labelled "查看拆卡报告" by initPay and opens the report for
                // this team and room.
                case 500:
                case 600:
                case 700:
                case 800:
                    //页面跳转查看拆卡报告详情
                    map = new HashMap<>();
                    map.put("teamId", teamId);
                    map.put("roomId",roomId);
                    UiManager.switcher(OrderPayOverActivity.this, map, CardRemovalReportActivity.class);
                    break;
                // For status 900 the action depends on openingStatus, not on the teamUpStatus that
                // initPay uses to set the label. An openingStatus of 0 reopens the shop detail and
                // closes this screen; any other value opens the report.
                case 900:
                    if (openingStatus == 0) {//未开卡
                        map = new HashMap<>();
                        map.put("id", teamId);
                        map.put("coverPic", coverPic);
                        UiManager.switcher(OrderPayOverActivity.this, map, ShopDetailActivity.class);
                        this.finish();
                    } else {
                        //跳到拆卡报告页面
                        map = new HashMap<>();
                        map.put("teamId", teamId);
                        map.put("roomId",roomId);
                        UiManager.switcher(OrderPayOverActivity.this, map, CardRemovalReportActivity.class);
                    }
                    break;

            }

    }

    /**
     * Requests the order by orderId and switches to the main thread before the callback, because
     * initPay writes to views. A response code other than 200 only shows a toast and leaves the
     * fields unset. A transport error shows the network message and logs the exception text.
     */
    private void getOrderDetail() {
        detailDisposable = RxHttp.get("/app/order/V2/getOrderDetail")
                .add("id", orderId) // 添加参数
                .asClass(OrderBean.class) // 返回类型
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(bean -> { // 添加回调
                    if (bean.getCode() == 200) {
                        initPay(bean.getData());
                    } else {
                        toast("获取订单失败，请联系客服");
                    }
                }, e -> {
                    toast(getString(R.string.common_network_error));
                    Log.e("rx", "getOrderDetail: " + e.getMessage());
                });
    }

    /**
     * Sends the receive request for this order, triggered by btnHuo, which initPay shows only for
     * status 600. On code 200 it closes the screen; otherwise it shows the server's message.
     */
    private void orderHuo() {
        RxHttp.get("/app/order/receive")
                .add("id", orderId) // 添加参数
                .asClass(OrderBean.class) // 返回类型
                .observeOn(AndroidSchedulers.mainThread()) // 切换到主线程
                .subscribe(bean -> { // 添加回调
                    if (bean.getCode() == 200) {
                        toast("确认收货成功");
                        finish();
                    } else {
                        toast(bean.getMsg());
                    }
                }, e -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * Fills every view from the order and stores the fields the click handlers need. Later status
     * checks override earlier ones: the 900 check hides the card-secret area even where the
     * randomMode rules showed it.
     */
    private void initPay(OrderBean.DataBean bean) {
        merchantQrcode = bean.getMerchantQrcode();

        // When arriving with pay 1, randomMode 100 also opens SwipeKmActivity for this order. The
        // success dialog is shown for every randomMode.
        if (pay == 1) {
            if(bean.getRandomMode()==100){
                map = new HashMap<>();
                map.put("orderId", orderId);
                UiManager.switcher(OrderPayOverActivity.this, map, SwipeKmActivity.class);
            }
            DialogManager.showPaySuccess(this, merchantQrcode);
        }

        // These values are stored before any view is touched, so btnPay and the click handlers
        // read the same order the screen shows.
        status = bean.getStatus();
        teamId = bean.getTeamId();
        teamName = bean.getTeamName();
        teamMode = bean.getTeamMode();
        openingStatus = bean.getOpeningStatus();
        teamUpStatus = bean.getTeamUpStatus();
        coverPic = bean.getCoverPic();
        roomId = bean.getRoomId();
        // The avatar loads only when its path is not blank. The cover image below loads every
        // time, using the same host prefix.
        if(StringUtils.isNotBlank(bean.getAvatar())){
            BitmapUtils.bitmapBanner(this,iv,"https://img.example"+bean.getAvatar());
        }

        tvGoodsTitle.setText(bean.getMerchantName());
        ivGoodsName.setText(bean.getTeamName());
        ivGoodsPrice.setText("￥" + bean.getTotalPaidAmount());
        tvOrderNumber.setText("数量：" + bean.getQuantity());
        tvGoodsSales.setText("商品编号：" + bean.getGoodNum());
        tvOrderItemState.setText(bean.getStatusName());
        //        收件人
        tvOrderAddress.setText(bean.getDistrictAddress());
        tvOrderAddressDetail.setText(bean.getDetailAddress());
        tvOrderPerson.setText(bean.getContactName() + " " + bean.getCellphoneNumber());
        tvOrderPinProgress.setText(bean.getProcess());

        picUrl = bean.getCoverPic();
        BitmapUtils.bitmapBanner(this,ivGoodsImg,"https://img.example"+ bean.getCoverPic());
        //获取项目的卡密列表
        if (bean.getRandomMode() == 100) {
            rlCardMi.setVisibility(View.VISIBLE);
            mKaMiAdapter = new KaMiAdapter(bean.getSecretItems(),bean.getStatus());
            recyclerViewCardMi.setAdapter(mKaMiAdapter);
        } else if (bean.getRandomMode() == 200) {
            if (bean.getTeamUpStatus() >= 8000) {
                rlCardMi.setVisibility(View.VISIBLE);
                mKaMiAdapter = new KaMiAdapter(bean.getSecretItems(),bean.getStatus());
                recyclerViewCardMi.setAdapter(mKaMiAdapter);
            }
        }
        if (bean.getStatus() == 900){
            rlCardMi.setVisibility(View.GONE);
            recyclerViewCardMi.setVisibility(View.GONE);
        }
        // openingStatus 卡密开启状态 0：未开启，1：未中卡，2：开启中卡
        if (bean.getStatus() == 600|| bean.getStatus() == 700 || bean.getStatus() == 800) {
            // Shown only for statuses 600 to 800. Only openingStatus 2 reveals the logistics row,
            // filling the number the tv_wl_copy button copies. Other values only change the label,
            // and values outside 0 to 2 keep the layout's text.
            tvOrderItemSuccess.setVisibility(View.VISIBLE);
            if (bean.getOpeningStatus() == 2) {
                llWl.setVisibility(View.VISIBLE);
                tvWlName.setText(bean.getLogisticsCom());
                tvWlNo.setText(bean.getLogisticsNo());
                tvOrderItemSuccess.setText("您已中卡");
            } else if (bean.getOpeningStatus() == 1) {
                tvOrderItemSuccess.setText("未中卡");
            } else if (bean.getOpeningStatus() == 0) {
                tvOrderItemSuccess.setText("未开卡");
            }
        }


        //        支付信息
        tvOrderNo.setText(bean.getOrderNo());
        tvOrderTime.setText(bean.getCreatedAt());
        tvOrderPayType.setText(bean.getPaymentMethodTypeName());
        tvOrderPayTime.setText(bean.getPayAt());
        tvOrderPayTotal.setText("￥" + bean.getGoodTotalPrice());
        tvOrderPaySale.setText("￥" + bean.getDiscount());
        // The credit string is parsed as an int and divided by 100.0. For example, "250" gives
        // 2.5, so the view shows "￥2.5(250赞分)".
        tvOrderPayNumberZan.setText("￥"  + Integer.parseInt(bean.getZanCreditAmount())/ 100.0 + "(" + bean.getZanCreditAmount() + "赞分)");
        tvOrderPayNumber.setText("￥" + bean.getCashPaidAmount());
        // For status 200 the label follows teamUpStatus. 6000 becomes "再来一组"; 8000 and 9000
        // disable the button so btnPay never runs. 10000 to 13000 give the report label. 7000 and
        // every unlisted value hide the whole bottom bar.
        if (bean.getStatus() == 200) {
            switch (bean.getTeamUpStatus()){
                case 6000:
                    btnPay.setText("再来一组");
                    break;

                case 7000:
                    llBottom.setVisibility(View.GONE);
                    break;
                case 8000:
                    case 9000:
                        //已售罄
                        btnPay.setEnabled(false);
                        btnPay.setText("已售罄");
                        break;
                case 10000:case 11000:case 12000:case 13000:
                    btnPay.setText("查看拆卡报告");
                    break;

                default:
                    llBottom.setVisibility(View.GONE);


            }

        }
        // The checks below all test other statuses, so this early return changes no view. It only
        // skips those tests.
        if (bean.getStatus() == 300 || bean.getStatus() == 400) {
            llBottom.setVisibility(View.GONE);
            return;

        }

        // These labels match btnPay, which sends 500 to 800 to the report.
        if (bean.getStatus() == 500 || bean.getStatus() == 800) {
            btnPay.setText("查看拆卡报告");
        }

        if (bean.getStatus() == 600 ) {
            btnPay.setText("查看拆卡报告");
            // The receive button appears only for status 600, and its click goes to orderHuo.
            btnHuo.setVisibility(View.VISIBLE);

        }

        if (bean.getStatus() == 700 ) {
            btnPay.setText("查看拆卡报告");

        }



        // Status 900 uses the same teamUpStatus label table as status 200. The button's action
        // still comes from openingStatus in btnPay, so the label and the destination are chosen
        // from different fields.
        if (bean.getStatus() == 900) {
            switch (bean.getTeamUpStatus()){
                case 6000:
                    btnPay.setText("再来一组");
                    break;

                case 7000:
                    llBottom.setVisibility(View.GONE);
                    break;
                case 8000:
                case 9000:
                    //已售罄
                    btnPay.setEnabled(false);
                    btnPay.setText("已售罄");
                    break;
                case 10000:case 11000:case 12000:case 13000:
                    btnPay.setText("查看拆卡报告");
                    break;

                default:
                    llBottom.setVisibility(View.GONE);


            }
        }
    }
}
