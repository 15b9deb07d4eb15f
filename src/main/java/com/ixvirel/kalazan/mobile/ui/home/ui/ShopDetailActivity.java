/*
 * Shows one item's detail screen for the "id" intent extra and lets the user sign up, open a live
 * room, view a report or share the item. initData fires two independent requests. The detail
 * response fills the banner, price list, text fields and countdown, and sets the fields that the
 * click handlers and share read later. The participant-list response feeds a looping horizontal
 * strip. onResume re-queries the personal profile to set isLogin, which decides whether the main
 * button opens the order screen or login. Until the detail response arrives, those shared fields
 * keep their defaults.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailPriceAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.ProgressAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.SaleListBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.ShopDetailBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.PersonInfoBean;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.weight.AutoScrollLayoutManager;
import com.ixvirel.kalazan.mobile.weight.IndicatorSeekBar;
import com.ixvirel.kalazan.mobile.weight.NewLiveView;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.hjq.bar.TitleBar;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.wrapper.param.RxHttp;

public class ShopDetailActivity extends BaseActivity {

    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.pb_item)
    IndicatorSeekBar pbItem;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.rl_chart)
    RelativeLayout rlChart;
    @BindView(R.id.ll_low)
    LinearLayout llLow;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.tv_pro_title)
    TextView tvProTitle;
    @BindView(R.id.tv_little_title)
    TextView tvLittleTitle;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.tv_shop_code)
    TextView tvShopCode;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.recyclerView_progress)
    RecyclerView recyclerViewProgress;
    @BindView(R.id.recyclerView_detail)
    RecyclerView recyclerViewDetail;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.iv_pin)
    ImageView ivPin;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_over_number)
    TextView tvOverNumber;
    @BindView(R.id.view_top)
    TitleBar viewTop;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.rl_live)
    NewLiveView rlLive;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.rl_pay_price)
    RelativeLayout rlPayPrice;

    /**
     * Rebuilt on each click that launches a screen, so each launch gets its own map of extras.
     */
    private Map<String, Object> map;
    private String id;
    private int lastY = 0;
    private int lastX = 0;
    private int startL, startT, startR, startB;

    /**
     * Copied from the detail response and passed to CardListActivity; it stays 0 until the detail
     * has loaded.
     */
    private int teamMode;
    /**
     * Appended to the share link in onRightClick, so sharing before the detail loads sends the
     * literal text null.
     */
    private String shareEncrypt;
    private String imgUrl;
    //该活动所有的参队信息
    private List<SaleListBean.DataBean.ListBean> saleList;
    private ProgressAdapter adapter;
    private CountDownTimer countDownTimer;
    private DetailPriceAdapter mPriceAdapter;
    private String coverPic;
    /**
     * The whole detail payload, handed to OrderActivity together with coverPic when signing up.
     */
    private ShopDetailBean.DataBean payBean;
    private String merchantQrcode;
    /**
     * Set to true only when the profile request returns code 200; no shown path sets it back to
     * false.
     */
    private boolean isLogin = false;
    /**
     * Drives the action-button branch in onViewClicked; 0 before the detail loads, which routes a
     * click to the order or login branch.
     */
    private int status;
    /**
     * Filled only for statuses 10000 to 13000; when it is blank, a live tap opens goToXcx instead
     * of goToXcxDetail.
     */
    private String roomId;

    private boolean isLongClick = false;
    private long time;
    private long lastTime;
    /**
     * Kept so onDestroy can dispose the detail request and stop its callback from touching views
     * after the screen is gone.
     */
    private Disposable detailDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_shop_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        // A single tap on the live panel follows the same roomId rule as the rl_live click case
        // below.
        rlLive.setOnSingleTapUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isNotBlank(roomId)) {
                    ToWxXcxUtils.goToXcxDetail(ShopDetailActivity.this, roomId);
                } else {
                    ToWxXcxUtils.goToXcx(ShopDetailActivity.this);
                }
            }
        });
    }


    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        id = intent.getStringExtra("id");
        // The two requests run in parallel and their callbacks may arrive in either order, because
        // each one fills separate views.
        getDetailById(id);
        getSaleList(id);
    }

    /**
     * Copies the participant list and shows it in a strip that scrolls by itself, or hides the
     * strip when the list is empty.
     */
    private void initProgress(SaleListBean.DataBean data) {
        saleList = new ArrayList<>();
        saleList.addAll(data.getList());
        Log.e("rx", "initProgress: " + saleList.size());
        if (saleList == null || saleList.size() <= 0) {
            recyclerViewProgress.setVisibility(View.GONE);
            return;
        }
        recyclerViewProgress.setVisibility(View.VISIBLE);
        adapter = new ProgressAdapter(this, saleList);
        AutoScrollLayoutManager layoutManager = new AutoScrollLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerViewProgress.setLayoutManager(layoutManager);
        recyclerViewProgress.setAdapter(adapter);
        // Passing the item count, one past the last index, makes the strip scroll smoothly towards
        // its end as soon as it is shown.
        recyclerViewProgress.smoothScrollToPosition(adapter.getItemCount());
        recyclerViewProgress.setOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    AutoScrollLayoutManager manager = (AutoScrollLayoutManager) recyclerView.getLayoutManager();
                    //获取最后一个完全显示的itemPosition
                    int lastItemPosition = manager.findLastCompletelyVisibleItemPosition();
                    int itemCount = manager.getItemCount();
                    // 判断是否滚动到底部
                    if (lastItemPosition == (itemCount - 1)) {
                        manager.scrollToPosition(0);
                        recyclerViewProgress.smoothScrollToPosition(adapter.getItemCount());
                    }
                }
            }
        });
    }

    @SuppressLint("CheckResult")
    private void getDetailById(String id) {
        // Code 200 fills the screen. Code 401 sends the user to login. Any other code shows the
        // server message, and a transport error shows the common network-error text.
        detailDisposable = RxHttp.get("/app/index/ua/detail")
                .add("id", id)
                .asClass(ShopDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    if (dataBean.getCode() == 200) {
                        // Stored first so the share button has its token as soon as a successful
                        // response has been handled.
                        shareEncrypt = dataBean.getData().getShareEncrypt();
                        initBanner(dataBean.getData().getRotationPicsMax());
                        initPrice(dataBean.getData().getPromotionInfoVos());
                        initDetail(dataBean.getData());

                    } else if (dataBean.getCode() == 401) {
                        UiManager.switcher(this, LoginActivity.class);
                    } else {
                        toast(dataBean.getMsg());
                    }


                }, throwable -> toast(getString(R.string.common_network_error)));
    }


    /**
     * 获取该商品的所有参与队列
     */
    @SuppressLint("CheckResult")
    private void getSaleList(String id) {
        // Only code 200 is acted on; other codes leave the strip in its layout state, and errors
        // are just logged.
        RxHttp.get("/app/index/ua/detailCarousel")
                .add("id", id)
                .asClass(SaleListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {
                    if (dataBean.getCode() == 200) {

                        initProgress(dataBean.getData());
                    }

                }, throwable -> Log.e("rx", "getSaleList: " + throwable.getMessage()));
    }

    /**
     * The images arrive as one comma-separated string of relative paths. For example,
     * "a.jpg,b.jpg" gives two pages.
     */
    private void initBanner(String rotationPicsMax) {

        List<String> tempList = Arrays.asList(rotationPicsMax.split(","));
        xbanner.setBannerData(tempList);

        // Pages advance on their own every 5000 ms.
        xbanner.setAutoPalyTime(5000);

        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each model is one relative path from the split list, turned into a full image
                // URL by prefixing the image host.
                BitmapUtils.bitmapBanner2(ShopDetailActivity.this, (ImageView) view, "https://cs.cardshop.example" + model);
            }

        });

        // The listener methods are empty, so page changes trigger no extra work.
        xbanner.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    private void initPrice(List<ShopDetailBean.DataBean.PromotionInfoVosBean> promotionInfoVos) {
        // One row per promotion entry from the detail response.
        mPriceAdapter = new DetailPriceAdapter(promotionInfoVos);
        recyclerView.setAdapter(mPriceAdapter);
    }

    /**
     * Copies the detail into the views and into the fields that later clicks use, then lets status
     * decide the action button and the live panel.
     */
    private void initDetail(ShopDetailBean.DataBean data) {
        payBean = data;
        coverPic = data.getCoverImageUrlMini();
        merchantQrcode = data.getMerchantQrcode();
        // Both price labels get the same original unit price. For status 6000, the old-price label
        // is then hidden.
        tvPrice.setText("￥" + data.getGoodOriginalUnitPrice());
        tvPriceOld.setText("￥" + data.getGoodOriginalUnitPrice());
        //开售时间显示的是倒计时
        timeCount(Long.parseLong(data.getSaleEndedAtCountDown()), tvTime);

        tvShopCode.setText("商品编号：" + data.getGoodNum());
        tvProTitle.setText(data.getName());
        tvLittleTitle.setText(data.getSubTitle());
        teamMode = data.getTeamMode();
        tvOne.setText(data.getTeamModeName());
        tvTwo.setText(data.getProcess());
        // The bar runs from 0 to the total quantity with the sold count as progress. For example,
        // with 100 total and 37 sold, the thumb shows "37" at 37 percent of the track.
        pbItem.setMax(data.getTotalQuantity());
        pbItem.setProgress(data.getTotalSoldQuantity());
        pbItem.setThumbText(data.getTotalSoldQuantity() + "");

        tvThree.setText(data.getOnSaleAt());
        tvFour.setText(data.getRandomModeName());
        // The avatar loads only when a path is present, so a blank avatar leaves the layout's
        // default image.
        if (StringUtils.isNotBlank(data.getAvatar())) {
            BitmapUtils.bitmapCircle2(this, ivPeople, "https://cs.cardshop.example" + data.getAvatar());

        }
        tvName.setText(data.getNickName());
        // A blank completed-team count is shown as 0 rather than left empty.
        if (StringUtils.isNotBlank(data.getTeamDone())) {
            tvOverNumber.setText("已完成组队数: " + data.getTeamDone());
        } else {
            tvOverNumber.setText("已完成组队数: 0");
        }

        // Full cover URL, used as the share image in onRightClick.
        imgUrl = "https://cs.cardshop.example" + data.getCoverImageUrlMini();

        String description = data.getDescription();
        // The description is server HTML, loaded with a null base URL so the WebView renders it as
        // inline text.
        webView.loadDataWithBaseURL(null, description.trim(), "text/html", "utf-8", null);
        Log.e("Rx", "initDetail: " + description);
        String detailPicsMax = data.getDetailPicsMax();
        // Detail pictures use the same comma-separated format as the banner and fill the bottom
        // list.
        List<String> bottomList = Arrays.asList(detailPicsMax.split(","));
        DetailListAdapter bottomAdapter = new DetailListAdapter(bottomList);
        recyclerViewBottom.setAdapter(bottomAdapter);
        status = data.getStatus();
        // Only 6000 (sign-up) and 11000 to 13000 (report) enable the button. Every other listed
        // status disables it with a label. A status not listed here leaves the button as the
        // layout defines it.
        switch (data.getStatus()) {

            case 1000:
                btnGo.setText("待审核");
                btnGo.setEnabled(false);
                break;
            case 2000:
                btnGo.setText("已驳回");
                btnGo.setEnabled(false);
                break;
            case 3000:
                btnGo.setText("已撤销");
                btnGo.setEnabled(false);
                break;
            case 4000:
                btnGo.setText("待上架");
                btnGo.setEnabled(false);
                break;
            case 5000:
                btnGo.setText("即将开售");
                btnGo.setEnabled(false);
                break;
            case 6000:
                // Sign-up state: the pay-price row is shown and the old-price label is hidden.
                btnGo.setText("报名参加");
                btnGo.setEnabled(true);
                rlPayPrice.setVisibility(View.VISIBLE);
                tvPriceOld.setVisibility(View.GONE);
                break;
            case 7000:
                btnGo.setText("组队失败");
                btnGo.setEnabled(false);
                break;
            case 8000:
                btnGo.setText("查看拆卡报告");
                btnGo.setEnabled(false);
                rlPayPrice.setVisibility(View.GONE);
                break;
            //直播
            case 9000:
                btnGo.setText("查看拆卡报告");
                btnGo.setEnabled(false);
                rlPayPrice.setVisibility(View.GONE);
                tvLive.setText("即将开播");
                rlLive.setVisibility(View.VISIBLE);
                BitmapUtils.bitmapBanner(this, ivLive, "https://cs.cardshop.example" + data.getCoverImageUrlMini());

                break;
            //直播中
            case 10000:
                btnGo.setText("查看拆卡报告");
                btnGo.setEnabled(false);
                roomId = data.getRoomId();
                rlPayPrice.setVisibility(View.GONE);
                tvLive.setText("直播中");
                rlLive.setVisibility(View.VISIBLE);
                BitmapUtils.bitmapBanner(this, ivLive, "https://cs.cardshop.example" + data.getCoverImageUrlMini());

                break;
            //回放
            case 11000:
            case 12000:
            case 13000:
                btnGo.setText("查看拆卡报告");
                btnGo.setEnabled(true);
                roomId = data.getRoomId();
                rlPayPrice.setVisibility(View.GONE);
                tvLive.setText("查看回放");
                rlLive.setVisibility(View.VISIBLE);
                BitmapUtils.bitmapBanner(this, ivLive, "https://cs.cardshop.example" + data.getCoverImageUrlMini());

                break;
        }
    }

    @Override
    public void onRightClick(View view) {
        ShareUtils.showShareDialog(this, "https://www.cardshop.example/fenxiang/gooddetail/index.html?id="
                + shareEncrypt, imgUrl, tvProTitle.getText().toString().trim(), tvLittleTitle.getText().toString().trim());
    }

    @OnClick({R.id.rl_one, R.id.btn_go, R.id.rl_four, R.id.rl_chart, R.id.rl_five, R.id.rl_live})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_go:
                // For replay statuses, the button opens the report screen with this item's id as
                // teamId and the room id. Every other status goes to the order screen when logged
                // in, or to login otherwise.
                if (status == 11000 || status == 12000 || status == 13000) {
                    //查看拆卡报告
                    map = new HashMap<>();
                    map.put("teamId", id);
                    map.put("roomId", roomId);
                    UiManager.switcher(this, map, CardRemovalReportActivity.class);

                }else {
                    // isLogin reflects the last profile check in onResume, so it can lag behind a
                    // login made since then.
                    if (isLogin) {
                        map = new HashMap<>();
                        map.put("payBean", payBean);
                        map.put("coverPic", coverPic);

                        UiManager.switcher(this, map, OrderActivity.class);
                    } else {
                        UiManager.switcher(this, LoginActivity.class);

                    }
                }

                break;
            case R.id.rl_one:
                // Opens an explanation dialog only; no state on this screen changes.
                DialogManager.showPin(this);
                break;
            case R.id.rl_four:
                DialogManager.showPinStyle(this);
                break;
            case R.id.rl_chart:
                // The argument 1 and the merchant QR code are passed straight to the dialog. The
                // code is null until the detail loads.
                DialogManager.showChat(this, 1, merchantQrcode);
                break;
            case R.id.rl_five:
                map = new HashMap<>();
                map.put("teamId", id);
                map.put("teamMode", teamMode);
                // The team name is read from the title view, so it is empty if this is tapped
                // before the detail arrives.
                map.put("teamName", tvProTitle.getText().toString());
                UiManager.switcher(this, map, CardListActivity.class);
                break;
            case R.id.rl_live:
                // Same rule as the single-tap listener set in initView: open the specific room
                // when roomId is known, otherwise the generic entry.
                if (StringUtils.isNotBlank(roomId)) {
                    ToWxXcxUtils.goToXcxDetail(ShopDetailActivity.this, roomId);
                } else {
                    ToWxXcxUtils.goToXcx(ShopDetailActivity.this);
                }
                break;
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume. Coming back from LoginActivity therefore re-checks the profile and
        // can turn isLogin on.
        getMineInfo();
    }

    @SuppressLint("CheckResult")
    private void getMineInfo() {
        // Uses the response code only as a logged-in test, and errors are swallowed. A failure
        // leaves isLogin at its previous value.
        RxHttp.get("/app/me/V2/getPersonalInformation")
                .asClass(PersonInfoBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(dataBean -> {

                    if (dataBean.getCode() == 200) {
                        isLogin = true;
                    }
                }, throwable -> {
                });
    }

    /**
     * Takes the remaining time in seconds. For example, 90 becomes a 90000 ms timer that ticks
     * every 1000 ms.
     */
    public void timeCount(long time, TextView tvTime) {

        countDownTimer = new CountDownTimer(time * 1000, 1000) {
            @Override
            public void onTick(long l) {
                // The tick value is the remaining milliseconds. TimeUtils turns it into the
                // displayed duration.
                String format = TimeUtils.formatDuring(l);

                tvTime.setText(format);
            }

            @Override
            public void onFinish() {
                // When the countdown reaches zero, the label switches to the closed text.
                tvTime.setText("订单支付已关闭");

            }
        };
        //开始
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Disposing the detail request stops its callback from updating views of a destroyed
        // activity.
        if (detailDisposable != null) {
            detailDisposable.dispose();
        }
        if (countDownTimer != null) {
            // Cancelling stops further onTick calls that would write into tvTime after the screen
            // closes.
            countDownTimer.cancel();
        }
    }
}
