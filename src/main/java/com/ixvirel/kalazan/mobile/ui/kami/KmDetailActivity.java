/*
 * Shows one trade listing, chosen by the orderSecretId intent extra, and lets the viewer act on it
 * according to the userType the server returns. Each resume and each pull-to-refresh calls
 * getKmDetail. It stores the response in data and hands it to initResult, which draws the price
 * chart, fills the text, the images and the four lists, sets the button states, and caches the
 * values that the click handler later passes to the bottom sheets. onViewClicked branches on
 * userType: 0 goes to login, 1 offers or buys outright through KmPayActivity, and 2 sets the
 * buyout price or accepts or rejects a new offer. Every successful POST calls getKmDetail again,
 * so the page always shows the server's latest state.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.airbnb.lottie.LottieAnimationView;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmMineAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmOfferAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmPhotoAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmWinAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmDetailBean;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmPaySuccessBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.IndexAxisValueFormatter;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.tamsiree.rxkit.RxTextTool;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class KmDetailActivity extends BaseActivity {

    private static final String TAG = "KmDetailActivity";

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.recyclerView_sale)
    RecyclerView recyclerViewSale;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.recyclerView_image)
    RecyclerView recyclerViewImage;
    @BindView(R.id.recyclerView_history_win)
    RecyclerView recyclerViewHistoryWin;
    @BindView(R.id.recyclerView_history_my)
    RecyclerView recyclerViewHistoryMy;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_style)
    TextView tvStyle;
    @BindView(R.id.tv_number_one)
    TextView tvNumberOne;
    @BindView(R.id.tv_number_two)
    TextView tvNumberTwo;
    @BindView(R.id.tv_price_tip)
    TextView tvPriceTip;
    @BindView(R.id.tv_discount_amount)
    TextView tvPrice;
    @BindView(R.id.btn_pay_business)
    Button btnPayBusiness;
    @BindView(R.id.btn_pay)
    Button btnPay;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.iv)
    ImageView iv;
    @BindView(R.id.iv_two)
    ImageView ivTwo;
    @BindView(R.id.iv_three)
    ImageView ivThree;
    @BindView(R.id.iv_sale)
    ImageView ivSale;
    @BindView(R.id.lottie)
    LottieAnimationView lottie;
    @BindView(R.id.rl_km_top)
    LinearLayout rlKmTop;
    @BindView(R.id.tv_my_tran)
    TextView tvMyTran;
    @BindView(R.id.line_my_tran)
    View lineMyTran;
    @BindView(R.id.line_my_tran_top)
    View lineMyTranTop;
    @BindView(R.id.tv_item_style)
    ShapeTextView tvItemStyle;
    @BindView(R.id.rl_pay_price)
    RelativeLayout rlPayPrice;
    @BindView(R.id.chart1)
    LineChart chart1;
    @BindView(R.id.lottie_back)
    LottieAnimationView lottieBack;
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.tv_pin)
    ShapeTextView tvPin;
    @BindView(R.id.iv_four)
    ImageView ivFour;
    @BindView(R.id.iv_sold)
    ImageView ivSold;

    /**
     * Listing id from the intent. It is sent with every request and share-free POST below, and is
     * null when the extra is absent.
     */
    private String orderSecretId;
    /**
     * Rebuilt just before each switch to KmPayActivity with the keys code, offerPrice and
     * orderSecretId.
     */
    private Map<String, Object> map;
    private KmOfferAdapter mkmOfferAdapter;
    /**
     * The list objects below are handed to their adapters once in initRecycler. initResult then
     * clears and refills these same instances, so each adapter keeps working on the list this
     * activity owns.
     */
    private List<KmDetailBean.DataBean.TranOfferBillBean> listKmOffer = new ArrayList<>();
    private KmPhotoAdapter mkmPhotoAdapter;
    private List<KmDetailBean.DataBean.TeamSecretListBean> listKmPhoto = new ArrayList<>();
    private List<String> listPhoto = new ArrayList<>();
    private KmWinAdapter mkmWinAdapter;
    private List<KmDetailBean.DataBean.TeamSecretListBean> listKmWin = new ArrayList<>();
    private KmMineAdapter kmMineAdapter;
    private List<KmDetailBean.DataBean.MyTranOfferBillBean> listKmMine = new ArrayList<>();
    /**
     * Latest successful response. It stays null until the first load succeeds, and onViewClicked
     * drops every click while it is null.
     */
    private KmDetailBean.DataBean data;
    /**
     * Offer count as text, cached by initResult for the bottom sheets.
     */
    private String strPayNumber;
    /**
     * Copy of data.isIsBuyoutPrice() from the last load, passed to the buyer's offer sheet.
     */
    private boolean isBuyoutPrice;
    /**
     * "￥ " plus the buyout price when buyout is on, otherwise "--". Passed to the offer and
     * merchant sheets.
     */
    private String strFixed;
    /**
     * Current highest price as returned by getHighestPrice, passed to every price sheet.
     */
    private int strHigher;
    /**
     * Token appended to the share link in onRightClick. It is null before the first load.
     */
    private String shareEncrypt;

    // 以下是成交统计数据
    // 表格X轴的标题数据
    private List<String> list = new ArrayList<>();
    // 核心数据
    private List<Entry> listEntry1 = new ArrayList<>();
    /**
     * Full cover image URL, reused as the share thumbnail.
     */
    private String imgUrl;
    /**
     * Only one countdown runs at a time: timeCount cancels the previous timer before starting a
     * new one.
     */
    private CountDownTimer countDownTimer;
    /**
     * Set only when the listing has a buyback. It keeps its earlier value otherwise and is shown
     * in the buyback sheet.
     */
    private String remainingBuyBackNum;
    /**
     * Campaign names joined with "/". It is left unchanged when the campaign list is null or
     * empty.
     */
    private String activeName;


    /**
     * Runs once when the screen is built, before any data arrives. That is why the chart is given
     * its placeholder text here.
     */
    @Override
    protected void initView() {
        super.initView();

        // 初始化图表
        chart1.setNoDataText("正在统计更多数据");//没有数据的时候的显示的字体
        // The chart shows this placeholder until initLine gives it data, because initResult skips
        // initLine when there are no points.
        chart1.setNoDataTextColor(getResources().getColor(R.color.black));

        // The adapters must exist before the first initResult, which calls setNewInstance on each
        // of them.
        initRecycler();
    }

    /**
     * Creates the four adapters over the field lists and wires the photo click and the
     * pull-to-refresh.
     */
    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerViewSale.setLayoutManager(manager);
        mkmOfferAdapter = new KmOfferAdapter(listKmOffer);
        recyclerViewSale.setAdapter(mkmOfferAdapter);

        mkmPhotoAdapter = new KmPhotoAdapter(listKmPhoto);
        recyclerViewImage.setAdapter(mkmPhotoAdapter);

        // 中卡记录
        mkmWinAdapter = new KmWinAdapter(listKmWin);
        recyclerViewHistoryWin.setAdapter(mkmWinAdapter);

        // 我的报价
        kmMineAdapter = new KmMineAdapter(listKmMine);
        recyclerViewHistoryMy.setAdapter(kmMineAdapter);

        // The position indexes listKmPhoto, which is the same list the photo adapter shows.
        // Tapping therefore opens the front and back picture of that row.
        mkmPhotoAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                DialogManager.showPhoto(KmDetailActivity.this, listKmPhoto.get(position).getFrontBackPic());
            }
        });
        // Load-more is off because the detail comes from one request. A pull calls getKmDetail,
        // whose doFinally ends the spinner.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getKmDetail();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Read before onResume runs, so the first getKmDetail already has the id.
        orderSecretId = getIntent().getStringExtra("orderSecretId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume, so returning from KmPayActivity or from login shows the
        // listing's new state without a manual refresh.
        getKmDetail();
    }

    /**
     * One handler for the buy, offer and buyback views. What each one does depends on userType and
     * on the flags from the last load.
     */
    @OnClick({R.id.btn_pay, R.id.btn_pay_business, R.id.lottie_back})
    public void onViewClicked(View view) {
        // Every branch below reads data, so clicks before the first successful load are ignored.
        if (data == null) {
            return;
        }
        // 游客跳转登录
        if (data.getUserType() == 0) {
            // Visitors are sent to login before the view is even checked, so no action runs for
            // userType 0.
            UiManager.switcher(KmDetailActivity.this, LoginActivity.class);
            return;
        }

        switch (view.getId()) {
            case R.id.lottie_back:
                //回收
                DialogManager.showPayKmBB(KmDetailActivity.this, remainingBuyBackNum, activeName, new KmBottomPopupView.OnKmPay() {
                    @Override
                    public void onKmPayClick(int type, String price) {
                        // The sheet's type and price are ignored. The buyback request sends only
                        // the listing id.
                        kmToPayBB();
                    }
                });
                break;
            case R.id.btn_pay_business:
                // 一口价购买
                if (data.getUserType() == 1) {
                    // A buyer without a buyout price gets no action here. initResult also disables
                    // this button in that case.
                    if (data.isIsBuyoutPrice()) {
                        // Code 2 with the buyout price tells KmPayActivity to buy outright. For
                        // example, a buyout of 500 sends offerPrice "500".
                        map = new HashMap<>();
                        map.put("code", 2);
                        map.put("offerPrice", data.getOrderSecret().getBuyoutPrice() + "");
                        map.put("orderSecretId", orderSecretId);
                        UiManager.switcher(KmDetailActivity.this, map, KmPayActivity.class);
                    }
                } else if (data.getUserType() == 2) {
                    // 商家一口价
                    if (data.isIsBuyoutPrice()) {
                        // 卡密交易 商家编辑一口价
                        DialogManager.showPayKmShop(KmDetailActivity.this, strFixed, strHigher, strPayNumber, new KmBottomPopupView.OnKmPay() {
                            @Override
                            public void onKmPayClick(int type, String price) {
                                // The merchant's typed price goes straight to the server. Success
                                // reloads the page so the button label and price update.
                                setBuyoutPrice(price);
                            }
                        });
                    } else {
                        //商家设置一口价
                        DialogManager.showPayKmShop(KmDetailActivity.this, strFixed, strHigher, strPayNumber, new KmBottomPopupView.OnKmPay() {
                            @Override
                            public void onKmPayClick(int type, String price) {
                                setBuyoutPrice(price);
                            }
                        });
                    }
                }
                break;

            case R.id.btn_pay:
                // 我要报价(二手)
                if (data.getUserType() == 1) {
                    // The sheet receives the cached price texts and the buyout flag from the last
                    // load. Its callback then opens the pay screen.
                    DialogManager.showPayKm(KmDetailActivity.this, strFixed, strHigher, strPayNumber, isBuyoutPrice, new KmBottomPopupView.OnKmPay() {
                        @Override
                        public void onKmPayClick(int type, String price) {
                            // The sheet's type is the code: 1 passes the typed price on unchanged,
                            // 2 (一口价) buys at the current buyout price.
                            map = new HashMap<>();
                            map.put("code", type);
                            map.put("offerPrice", type == 2 ? data.getOrderSecret().getBuyoutPrice() + "" : price);
                            map.put("orderSecretId", orderSecretId);
                            UiManager.switcher(KmDetailActivity.this, map, KmPayActivity.class);
                        }
                    });

                } else if (data.getUserType() == 2) {
                    // 新报价（商家）
                    if (data.isIsNewOfferPrice()) {
                        // Merchants get the accept or reject sheet only while a new offer is
                        // pending. Otherwise the click does nothing.
                        DialogManager.showPayKmShopNum(KmDetailActivity.this, strHigher, new KmBottomPopupView.OnKmPay() {
                            @Override
                            public void onKmPayClick(int type, String price) {
                                // type 2接受，其他拒绝
                                if (type == 2) {
                                    // 交易
                                    tranConfirm();
                                } else {
                                    // 拒绝
                                    unTranConfirm();
                                }
                            }
                        });
                    }
                }
                break;
        }
    }

    /**
     * GETs the listing and handles the result on the main thread. Only code 200 replaces data and
     * redraws. Any other code, or an error, which is only logged, leaves the previous data and
     * views in place.
     */
    private void getKmDetail() {
        RxHttp.get("/app/tran/ua/getTranSecretDetails")
                .add("orderSecretId", orderSecretId)
                .asClass(KmDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after success and after error, so a pull-to-refresh spinner
                    // always stops. A load from onResume has no spinner to stop.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(kmDetailBean -> {
                    if (kmDetailBean.getCode() == 200) {
                        data = kmDetailBean.getData();
                        initResult(kmDetailBean.getData());
                    }
                }, throwable -> {
                    Log.e(TAG, "getKmDetail: " + throwable.getMessage());
                });
    }

    /**
     * Rebuilds the whole page from one response. It also writes the cached fields that
     * onViewClicked reads, so the click handler always uses the values from the latest successful
     * load.
     */
    private void initResult(KmDetailBean.DataBean data) {
        // Cleared first so a refresh replaces the chart points instead of adding to them.
        list.clear();
        listEntry1.clear();
        // A blank time adds an empty label, and each entry keeps x = i. So label k always matches
        // entry x = k, since IndexAxisValueFormatter looks labels up by x.
        for (int i = 0; i < data.getTranOfferCount().size(); i++) {
            //成交时间
            if (StringUtils.isNotBlank(data.getTranOfferCount().get(i).getCompletedAtFromat())) {
                // The time label is pushed for every row, even a blank one, so labels stay aligned
                // by index.
                list.add(data.getTranOfferCount().get(i).getCompletedAtFromat());
            } else {
                list.add("");
            }
            //成交金额
            if (StringUtils.isNotBlank(data.getTranOfferCount().get(i).getTotalPaidAmount())) {
                // Rows with a blank amount add a label but no point, so listEntry1 can be shorter
                // than list. For example, three rows with the middle amount blank give points at x
                // = 0 and x = 2 only.
                listEntry1.add(new Entry(i, Float.parseFloat(data.getTranOfferCount().get(i).getTotalPaidAmount())));
            }
        }
        // Both lists must be non-empty. Otherwise the chart keeps what it last showed, which is
        // the placeholder on the first load.
        if (list.size() > 0 && listEntry1.size() > 0) {
            initLine(list, listEntry1);
        }

        // Kept for the share link built in onRightClick.
        shareEncrypt = data.getShareEncrypt();
        tvCode.setText("组队编号：" + data.getTeamUp().getGoodNum());
        tvTitle.setText(data.getOrderSecret().getSecretName());
        tvStyle.setText(data.getTeamUp().getName());
        tvItemStyle.setText(data.getTeamUp().getSpecName());
        // Category "mtg" loads the picture into ivFour with bitmap. Every other category loads it
        // into ivThree with bitmapBanner.
        if ("mtg".equals(data.getCategoryIdentifier())) {
            Log.e("rx", "initResult: 1" + "https://cs.example" + data.getOrderSecret().getPrimaryPicUrl());
            // 长方形卡
            BitmapUtils.bitmap(KmDetailActivity.this, ivFour, "https://cs.example" + data.getOrderSecret().getPrimaryPicUrl());
        } else {
            Log.e("Rx", "initResult: 2");
            //  方形卡
            BitmapUtils.bitmapBanner(KmDetailActivity.this, ivThree, "https://cs.example" + data.getOrderSecret().getPrimaryPicUrl());
        }

        String rareLevel = data.getOrderSecret().getRareLevel();
        // Only the four listed levels change the card frame and header background. Any other value
        // leaves the images set by an earlier load or by the layout.
        switch (rareLevel) {
            case "100":
                iv.setImageResource(R.mipmap.bg_swipe_green);
                ivTwo.setImageResource(R.mipmap.bg_swipe_green_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_green);
                break;
            case "200":
                iv.setImageResource(R.mipmap.bg_swipe_blue);
                ivTwo.setImageResource(R.mipmap.bg_swipe_blue_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_blue);
                break;
            case "300":
                iv.setImageResource(R.mipmap.bg_swipe_zi);
                ivTwo.setImageResource(R.mipmap.bg_swipe_zi_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_zi);
                break;
            case "400":
                iv.setImageResource(R.mipmap.bg_swipe_yellow);
                ivTwo.setImageResource(R.mipmap.bg_swipe_yellow_top);
                rlKmTop.setBackgroundResource(R.mipmap.top_bg_gold);
                break;
        }
        // The same cover URL is both shown here and stored for sharing.
        BitmapUtils.bitmap(KmDetailActivity.this, ivSale, "https://cs.example" + data.getTeamUp().getCoverPicMini());
        imgUrl = "https://cs.example" + data.getTeamUp().getCoverPicMini();
        String priceStr;
        // The headline price is the buyout price when buyout is on, otherwise the current highest
        // offer. The tip text says which one it is.
        if (data.isIsBuyoutPrice()) {
            priceStr = data.getOrderSecret().getBuyoutPriceFormat();
            tvPriceTip.setText("（一口价）");
        } else {
            priceStr = data.getOrderSecret().getHighestPriceFormat();
            tvPriceTip.setText("（当前最高出价）");
        }

        // Splits the formatted price at its first dot. The setProportion call after the second
        // append shrinks the fractional part to 70%. For example, "128.50" shows as "￥128" at full
        // size followed by a smaller ".50".
        RxTextTool.getBuilder("")
                .append("￥")
                .append(priceStr.substring(0, priceStr.indexOf(".")))
                .append(priceStr.substring(priceStr.indexOf(".")))
                .setProportion(0.7f)
                .into(tvPrice);

        // Completed trades and series team count, shown as plain numbers.
        tvNumberOne.setText(data.getTranCompletedNum() + "");
        tvNumberTwo.setText(data.getSeriesTeamNum() + "");

        // 新报价列表
        listKmOffer.clear();
        // The same pattern repeats for each list below: refill the field list, pass it to
        // setNewInstance, then set the empty view and its text, which shows when the list is
        // empty.
        listKmOffer.addAll(data.getTranOfferBill());
        mkmOfferAdapter.setNewInstance(listKmOffer);
        mkmOfferAdapter.setEmptyView(R.layout.view_empty_common);
        TextView tvEmpty = (TextView) mkmOfferAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmpty.setText("暂无报价信息");
        mkmOfferAdapter.notifyDataSetChanged();
        // 拆卡报告
        listKmPhoto.clear();
        // Both the photo list and the win list below are filled from getTeamSecretList. The two
        // adapters therefore show the same rows in different layouts.
        listKmPhoto.addAll(data.getTeamSecretList());
        mkmPhotoAdapter.setNewInstance(listKmPhoto);
        mkmPhotoAdapter.setEmptyView(R.layout.view_empty_common);
        TextView tvEmptyPhoto = (TextView) mkmPhotoAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmptyPhoto.setText("暂无拆卡报告");
        mkmPhotoAdapter.notifyDataSetChanged();
        // 中卡信息
        listKmWin.clear();
        listKmWin.addAll(data.getTeamSecretList());
        mkmWinAdapter.setNewInstance(listKmWin);
        mkmWinAdapter.setEmptyView(R.layout.view_empty_common);
        TextView tvEmptyHistory = (TextView) mkmWinAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
        tvEmptyHistory.setText("暂无中卡信息");
        mkmWinAdapter.notifyDataSetChanged();
        // 我的出价卡密
        listKmMine.clear();
        // Filled for every user, but shown only under the condition below.
        listKmMine.addAll(data.getMyTranOfferBill());

        // The section appears only for a buyer (userType 1) with at least one own offer. Otherwise
        // the list, its title and both divider lines are hidden.
        if (data.getUserType() == 1 && listKmMine.size() > 0) {
            recyclerViewHistoryMy.setVisibility(View.VISIBLE);
            tvMyTran.setVisibility(View.VISIBLE);
            lineMyTranTop.setVisibility(View.VISIBLE);
            lineMyTran.setVisibility(View.VISIBLE);
            kmMineAdapter.setNewInstance(listKmMine);
            kmMineAdapter.setEmptyView(R.layout.view_empty_common);
            TextView tvEmptyMine = (TextView) kmMineAdapter.getEmptyLayout().findViewById(R.id.tv_empty);
            tvEmptyMine.setText("暂无我的报价");
            kmMineAdapter.notifyDataSetChanged();
        } else {
            recyclerViewHistoryMy.setVisibility(View.GONE);
            tvMyTran.setVisibility(View.GONE);
            lineMyTranTop.setVisibility(View.GONE);
            lineMyTran.setVisibility(View.GONE);
        }

        // 一口价是否开启（报价窗口）
        isBuyoutPrice = data.isIsBuyoutPrice();
        // The value is cached for the sheets opened in onViewClicked. For example, a buyout of 300
        // gives "￥ 300".
        if (isBuyoutPrice) {
            strFixed = "￥ " + data.getOrderSecret().getBuyoutPrice();
        } else {
            strFixed = "--";
        }
        // 当前 最高价
        strHigher = data.getOrderSecret().getHighestPrice();
        //当前报价人数
        strPayNumber = data.getOrderSecret().getOfferNum() + "";
        // 是否结束
        if (data.isIsTranEnd()) {
            // 页面设置为 交易完成状态（不可操作）
            btnPayBusiness.setVisibility(View.GONE);
            // Status 100 means the trade ended without a sale. Any other status on an ended
            // listing shows the sold text and the sold stamp.
            if (data.getOrderSecret().getSecretDealingStatus() == 100) {
                btnPay.setText("卡密交易已结束");
                tvTimeTip.setText("卡密交易已结束");
            } else {
                btnPay.setText("该卡密已售出");
                tvTimeTip.setText("该卡密已售出");
                ivSold.setVisibility(View.VISIBLE);
            }
            btnPay.setEnabled(false);
            llTime.setVisibility(View.GONE);
            tvTimeTip.setVisibility(View.VISIBLE);
            lottie.setVisibility(View.GONE);
        } else {
            // 未结束
            if (data.isHasBuyback()) {
                // 回收
                // 回收活动
                if (data.getCompaignNameList() != null && data.getCompaignNameList().size() > 0) {
                    // A single name is used as is. Two or more names are joined below.
                    if (data.getCompaignNameList().size() == 1) {
                        activeName = data.getCompaignNameList().get(0);
                    } else {
                        // Each name is followed by "/", and the last one is then cut off. For
                        // example, ["A", "B"] builds "A/B/" and then "A/B".
                        StringBuilder strBuilder = new StringBuilder();
                        for (int i = 0; i < data.getCompaignNameList().size(); i++) {
                            strBuilder.append(data.getCompaignNameList().get(i));
                            strBuilder.append("/");
                        }
                        // 去掉末尾的分隔符
                        activeName = strBuilder.substring(0, strBuilder.length() - 1);
                    }
                }
                // 回收活动中的，回收次数
                remainingBuyBackNum = data.getRemainingBuyBackNum() + "";
                // The buyback animation is visible only while the listing has a buyback. Clicking
                // it opens the buyback sheet in onViewClicked.
                lottieBack.setVisibility(View.VISIBLE);
            } else {
                lottieBack.setVisibility(View.GONE);
            }
            // The countdown is restarted on every load, so it follows the server's remaining
            // seconds after each refresh.
            timeCount(data.getTeamUp().getTranCountDown(), tvTime);
            // Visitors get the same buttons as buyers. Their clicks are redirected to login in
            // onViewClicked.
            if (data.getUserType() == 1 || data.getUserType() == 0) {
                // 一口价 按钮
                if (data.isIsBuyoutPrice()) {
                    // The button carries the buyout price, and clicking it opens KmPayActivity
                    // with code 2.
                    btnPayBusiness.setEnabled(true);
                    btnPayBusiness.setText("一口价购买(￥ " + data.getOrderSecret().getBuyoutPrice() + ")");
                } else {
                    btnPayBusiness.setEnabled(false);
                    btnPayBusiness.setText("商家未设置一口价");
                }
                // 我要报价 按钮
                if (data.isIsMeNewOfferPrice()) {
                    // The buyer cannot offer again while their own new offer waits for the
                    // merchant.
                    btnPay.setEnabled(false);
                    btnPay.setText("我已报价(待确认)");
                } else {
                    btnPay.setEnabled(true);
                    btnPay.setText("我要报价");
                }
            } else if (data.getUserType() == 2) {
                // 商家编辑一口价 按钮
                if (data.isIsBuyoutPrice()) {
                    // The label follows the buyout flag, but both states open the same merchant
                    // price sheet.
                    btnPayBusiness.setText("编辑一口价");
                } else {
                    btnPayBusiness.setText("设置一口价");
                }
                // 交易按钮
                if (data.isIsNewOfferPrice()) { // 对方有新报价（是否有可选择的报价）
                    // Enabling this button is what lets onViewClicked open the accept or reject
                    // sheet. The animation marks the pending offer.
                    btnPay.setEnabled(true);
                    btnPay.setText("您有新的报价");
                    lottie.setVisibility(View.VISIBLE);
                } else {
                    lottie.setVisibility(View.GONE);
                    btnPay.setEnabled(false);
                    btnPay.setText("暂无报价");
                }
            }
        }
    }

    /**
     * 统计图表折线图方法主体
     */
    private void initLine(List<String> xAxisValues, List<Entry> yAxisValues) {
        // Styles a static line chart: dragging, scaling, the legend and highlighting are off, and
        // only the right axis is shown. The x labels come from xAxisValues by index, and the label
        // count is capped at min(size, 4) without forcing it. For example, 2 points give 2 labels
        // and 10 points give about 4.
        chart1.getDescription().setEnabled(false);
        //设置图表是否支持拖拽
        chart1.setDragEnabled(false);

        //设置是否可以缩放x轴、y轴，默认是true
        chart1.setScaleEnabled(false);

        //y轴的放大、缩小控制
        chart1.setPinchZoom(false);

        //是否可在拖动时突出显示值（突出显示也可以拖动）默认true
        chart1.setHighlightPerDragEnabled(false);

        //设置背景色
        chart1.setBackgroundColor(getResources().getColor(R.color.white));

        //是否显示图例说明 默认true
        chart1.getLegend().setEnabled(false);

        // 设置图表动画时长（X轴）
        chart1.animateX(0);

        // 调整标签因为最后一个X轴的label值是显示填入值的一半大小，所以这里将X轴向左移距离调整为负的条柱半间值
        chart1.setExtraLeftOffset(-15f);

        chart1.setNoDataText("正在统计更多数据");//没有数据的时候的显示的字体
        chart1.setNoDataTextColor(getResources().getColor(R.color.black));

        //设置X轴刻度相关数据
        XAxis xAxis = chart1.getXAxis();

        //设置X轴的位置
        xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);

        //设置X轴标签的颜色
        xAxis.setTextColor(getResources().getColor(R.color.black));

        //X轴显示的标签
        xAxis.setValueFormatter(new IndexAxisValueFormatter(xAxisValues));

        // 设置X轴上显示的刻度线的个数，默认为6，true表示强制设置个数，但可能导致x轴刻度显示不均匀，false仅仅设置一个大概的数字没有固定，但x轴显示均匀
        xAxis.setLabelCount(Math.min(xAxisValues.size(), 4), false);
        //设置X轴的线的颜色
        xAxis.setAxisLineColor(getResources().getColor(R.color.black));
        //设置X轴网格线的颜色
        xAxis.setGridColor(getResources().getColor(R.color.tv_gray_light));

        //设置右轴是否显示
        chart1.getAxisRight().setEnabled(true);
        //设置左轴是否显示
        chart1.getAxisLeft().setEnabled(false);

        //设置Y轴刻度相关数据
        YAxis axisLeft = chart1.getAxisLeft();
        axisLeft.setTextSize(12f);
        //设置Y轴刻度标签的颜色
        axisLeft.setTextColor(getResources().getColor(R.color.black));
        //设置Y轴的轴线颜色
        axisLeft.setAxisLineColor(getResources().getColor(R.color.black));
        //设置Y轴刻度标签的颜色
        axisLeft.setTextColor(getResources().getColor(R.color.black));

        // One data set holds every point. The label text is not displayed because the legend is
        // disabled.
        LineDataSet set = new LineDataSet(yAxisValues, "DataSet 1");
        //设置Y轴上刻度值（数据）依赖于的坐标轴
        set.setAxisDependency(YAxis.AxisDependency.LEFT);
        //設置曲线的顏色
        set.setColor(getResources().getColor(R.color.blue_ka));
        //设置目标曲线的线宽粗细
        set.setLineWidth(1.5f);
        //設置圓點的半徑
        set.setCircleRadius(5f);
        //設置空心圓的半徑
        set.setCircleHoleRadius(4f);
        //設置是否繪製節點
        set.setDrawCircles(true);
        //設置空心圓的顏色
        set.setCircleHoleColor(getResources().getColor(R.color.blue_ka));
        //設置節點的顏色
        set.setCircleColors(getResources().getColor(R.color.white));
        // The point labels always have two decimals. For example, 1280 shows as "1280.00" and 12.5
        // as "12.50".
        final DecimalFormat mFormat = new DecimalFormat("0.00");


        // Only getFormattedValue is overridden. Each point's value text therefore goes through
        // mFormat instead of a label lookup.
        set.setValueFormatter(new IndexAxisValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                return mFormat.format(value);
            }
        });
        // 设置目标曲线的下方填充部分的背景
        set.setFillDrawable(ContextCompat.getDrawable(KmDetailActivity.this, R.drawable.bg_common_blue_unclick));

        //设置目标曲线的下方的填充部分是否填充
        set.setDrawFilled(true);
        //设置目标曲线点上数值是否显示
        set.setDrawValues(true);
        //设置目标曲线是否高亮显示
        set.setHighlightEnabled(false);
        // create a data object with the data sets

        LineData data = new LineData(set);
        //将填充好的LineData对象传给LineChart
        chart1.setData(data);
    }

    /**
     * time is in seconds and is converted to milliseconds, with a tick every second. For example,
     * 90 gives a 90000 ms countdown whose first tick shows formatDuring of about 90000. onFinish
     * does nothing, so the text stays at the last tick.
     */
    public void timeCount(long time, TextView textView) {
        // 停止上一次的倒计时，避免多个计时器同时更新
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // The timer is kept in the field so that the next call and onDestroy can cancel it.
        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                textView.setText(TimeUtils.formatDuring(millisUntilFinished));
            }

            @Override
            public void onFinish() {

            }
        };
        countDownTimer.start();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_km_detail;
    }

    @Override
    protected void onDestroy() {
        // Cancelling stops the ticks from writing to the views of a destroyed activity.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The share uses the title and style text currently on screen. Before the first load these
        // are the layout's texts, and shareEncrypt is still null.
        ShareUtils.showShareDialog(KmDetailActivity.this,
                "http://www.share.example/fenxiang/carddetail/index.html?secretId=" + shareEncrypt,
                imgUrl,
                tvTitle.getText().toString().trim(),
                tvStyle.getText().toString().trim()
        );
    }

    // 商家编辑一口价 设置一口价（卡密交易）
    private void setBuyoutPrice(String price) {
        // POSTs the merchant's price. The loading dialog opens on subscribe and closes in
        // doFinally on both paths. Success toasts and reloads so the new buyout price and button
        // label appear. An error shows the generic network message.
        RxHttp.postForm("/app/tran/setBuyoutPrice")
                .add("buyoutPrice", price)
                .add("orderSecretId", orderSecretId)
                .asClassNoData(KmBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(KmDetailActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(kmEditBean -> {
                    toast("设置一口价成功");
                    getKmDetail();
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    // 商家同意（卡密交易）
    private void tranConfirm() {
        // Accepts the pending offer. Code 200 shows the credit amount earned and reloads the page.
        // Any other code shows the server's message, and the page is left as it is.
        RxHttp.postForm("/app/tran/tranConfirm")
                .add("orderSecretId", orderSecretId)
                .asClass(KmPaySuccessBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(KmDetailActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(baseBean -> {
                    if (baseBean.getCode() == 200) {
                        toast("恭喜您获得" + baseBean.getData().getZanCreditAmount() + "分");
                        getKmDetail();
                    } else {
                        toast(baseBean.getMessage());
                    }
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    // 商家 拒绝
    private void unTranConfirm() {
        // Rejects the pending offer. On success it reloads, so the offer button goes back to its
        // state without an offer.
        RxHttp.postForm("/app/tran/untranConfirm")
                .add("orderSecretId", orderSecretId)
                .asClassNoData(KmBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(KmDetailActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(kmEditBean -> {
                    toast("拒绝成功");
                    getKmDetail();
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    // 卡密回收报价
    private void kmToPayBB() {
        // Sends the buyback request with only the listing id. On success it reloads, so the
        // remaining count and the buttons update.
        RxHttp.postForm("/app/tran/buyback")
                .add("orderSecretId", orderSecretId)
                .asClassNoData(KmBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(KmDetailActivity.this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(kmEditBean -> {
                    toast("报价成功");
                    getKmDetail();
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });


    }

}
