/*
 * Shows one team-up product. It fetches the product's detail and its sold-item carousel using the
 * id passed in the intent, then fills the banner, price, countdown, merchant, description and
 * live-room views. It also sets the bottom purchase button from the returned status. initView
 * wires the listeners first; initData and onResume then call getDetailById, whose success path
 * runs initBanner, initPrice and initDetail, and initDetail stores the status, countdown and
 * timestamps that btnShowByStatus, isSelling and onViewClicked read. When secrets may be chosen,
 * getSelectSecrets fills the shared data list behind a six-column grid whose taps flip a card,
 * toggle its selection and rebuild the selected display indexes that btn_go forwards to ordering.
 * Pull-to-refresh reloads both requests, and one CountDownTimer is replaced on each load and
 * cancelled in onDestroy.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.LoginManager;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.DetailPriceAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.OptionalListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.ProgressAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.SecretsBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpCarouselBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpDetailBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.kalazan.mobile.weight.AutoScrollLayoutManager;
import com.ixvirel.kalazan.mobile.weight.MySeekBar;
import com.ixvirel.kalazan.mobile.weight.NewLiveView;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.hjq.shape.view.ShapeTextView;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.tamsiree.rxkit.RxTextTool;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class TeamUpDetailActivity extends BaseActivity {

    /**
     * 轮播图
     */
    @BindView(R.id.xbanner)
    XBanner xbanner;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * 时间
     */
    @BindView(R.id.tv_day)
    ShapeTextView tvDay;
    @BindView(R.id.tv_hour)
    ShapeTextView tvHour;
    @BindView(R.id.tv_minute)
    ShapeTextView tvMinute;
    @BindView(R.id.tv_second)
    ShapeTextView tvSecond;
    /**
     * 属性容器
     */
    @BindView(R.id.ll_fundamental_container)
    LinearLayout llFundamentalContainer;
    @BindView(R.id.ll_progress_container)
    LinearLayout llProgressContainer;
    /**
     * 固定信息
     */
    @BindView(R.id.tv_shop_code)
    TextView tvShopCode;
    @BindView(R.id.tv_pro_title)
    TextView tvProTitle;
    @BindView(R.id.tv_little_title)
    TextView tvLittleTitle;
    @BindView(R.id.rl_one)
    RelativeLayout rlOne;
    @BindView(R.id.rl_live)
    NewLiveView rlLive;
    @BindView(R.id.iv_people)
    ImageView ivPeople;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.webView)
    WebView webView;
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;
    @BindView(R.id.ll_low)
    LinearLayout llLow;
    @BindView(R.id.nestScrollView)
    NestedScrollView nestScrollView;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.rl_chart)
    RelativeLayout rlChart;
    @BindView(R.id.tv_chart)
    TextView tvChart;
    @BindView(R.id.ll_chart)
    LinearLayout llChart;
    @BindView(R.id.tv_live)
    TextView tvLive;
    @BindView(R.id.rl_activity)
    RelativeLayout rlActivity;
    @BindView(R.id.tv_activity)
    ShapeTextView tvActivity;
    @BindView(R.id.iv_live)
    ImageView ivLive;
    @BindView(R.id.tv_two)
    TextView tvTwo;
    @BindView(R.id.pb_item)
    MySeekBar pbItem;
    @BindView(R.id.tv_three)
    TextView tvThree;
    @BindView(R.id.tv_pin)
    TextView tvPin;
    @BindView(R.id.rl_four)
    RelativeLayout rlFour;
    @BindView(R.id.tv_over_number)
    TextView tvOverNumber;
    @BindView(R.id.btn_my_secret)
    ShapeButton btnMySecret;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_go)
    Button btnGo;
    @BindView(R.id.tv_time_tip)
    TextView tvTimeTip;
    @BindView(R.id.ll_time)
    LinearLayout llTime;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_four)
    TextView tvFour;
    @BindView(R.id.tv_price_old)
    TextView tvPriceOld;
    @BindView(R.id.rl_five)
    RelativeLayout rlFive;
    @BindView(R.id.tv_detail)
    TextView tvDetail;
    @BindView(R.id.tv_one)
    TextView tvOne;
    @BindView(R.id.rl_pay_price)
    RelativeLayout rlPayPrice;
    @BindView(R.id.tv_discount_amount)
    TextView tvPrice;
    @BindView(R.id.recyclerView_progress)
    RecyclerView recyclerViewProgress;
    @BindView(R.id.recyclerView_optional)
    RecyclerView recyclerViewOptional;
    @BindView(R.id.tv_optional_sold_out)
    TextView tvOptionalSoldOut;
    @BindView(R.id.tv_optional_select)
    TextView tvOptionalSelect;
    @BindView(R.id.ll_pay_optional)
    LinearLayout llPayOptional;
    @BindView(R.id.line_pay_optional)
    View linePayOptional;
    @BindView(R.id.recyclerView_detail)
    RecyclerView recyclerViewDetail;
    @BindView(R.id.tv_activity_title)
    TextView tvActivityTitle;
    @BindView(R.id.line_activity)
    View lineActivity;
    @BindView(R.id.ll_merchant_name)
    LinearLayout llMerchantName;

    /**
     * Reused as a fresh parameter map for each navigation in onViewClicked and
     * navToOrderSecretListActivity; it carries no state between clicks.
     */
    private Map<String, Object> map;
    private String id;
    private String activityTitle;
    private String activityContent;
    private String merchantUrl;
    /**
     * Token from the detail response that onRightClick appends to the share link; it stays null
     * until the first successful detail load.
     */
    private String shareEncrypt;
    /**
     * Set by initDetail; it decides both the my-secret button's alpha and whether tapping it opens
     * the purchased-secret list or only shows a warning.
     */
    private boolean isCanOpenUnifiedOrderItems = false;
    private String roomId;
    private String miniAppOriginalId;
    private String merchantId;
    private String imgUrl;
    private String coverPic;
    private DetailPriceAdapter mPriceAdapter;
    private ProgressAdapter adapter;
    private List<TeamUpCarouselBean.DataBean.ListBean> soldInfoList;
    /**
     * Sent to CardListActivity as teamMode when the card-list row is tapped.
     */
    private int teamMode;
    private String soldOutAt;
    private String reportReleasedAt;
    private int lastY = 0;
    private int lastX = 0;
    private boolean isLongClick = false;
    private int startT;
    private int startL;
    private int startR;
    private int startB;
    /**
     * Remaining sale time in seconds as parsed from the detail response; timeCount multiplies it
     * by 1000, and isSelling requires it to be above zero.
     */
    private long countDownTime;
    /**
     * Raw status code from the detail response; isSelling, isSoldOut, btnShowByStatus, the grid
     * tap guard and the btn_go branch all compare against it.
     */
    private int status;
    private TeamUpDetailBean.DataBean teamUpDetailDataBean;
    /**
     * Shared by reference with optionalListAdapter, so getSelectSecrets refills this same list in
     * place and the tap handler reads and flips the flags on its items directly.
     */
    private List<SecretsBean.DataBean> data = new ArrayList<>();
    private OptionalListAdapter optionalListAdapter;
    /**
     * Null means no purchase limit, because the tap handler only enforces the limit when this
     * value is non-null.
     */
    private Integer maxAllowedQuantity;
    private boolean allowSelectSecrets;
    /**
     * Count of available and selected secrets, recomputed from scratch by payButtonAbleByOptional
     * and reset to zero by initDetail on each detail load.
     */
    private int selectedNumber = 0;
    /**
     * Display indexes of the selected secrets joined with trailing commas, for example indexes 3
     * and 7 give "3,7,". It stays null until the first grid tap and is sent as ids when ordering.
     */
    private StringBuilder ids;
    /**
     * Looked up by hand rather than bound, and must be assigned here before initDetail writes the
     * purchased-secret count into it.
     */
    private Button btnMySecretNumber;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("商品详情");
        titleBar.setRightIcon(R.mipmap.ic_share_withe);
        WebSettings webSettings = webView.getSettings();
        webSettings.setDefaultFixedFontSize(12);
        webSettings.setDefaultFontSize(12);
        rlLive.setOnSingleTapUp(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The mini-program is opened only when both ids from the last detail load are
                // non-blank; otherwise the tap does nothing, unlike the rl_live click case, which
                // toasts an error.
                if (StringUtils.isNotBlank(roomId) && StringUtils.isNotBlank(miniAppOriginalId)) {
                    ToWxXcxUtils.goToXcxDetail(TeamUpDetailActivity.this, miniAppOriginalId, roomId);
                }
            }
        });

        // Six columns per row; the adapter wraps the data list itself, so later in-place changes
        // to data are what the grid shows.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 6);
        optionalListAdapter = new OptionalListAdapter(data);
        recyclerViewOptional.setLayoutManager(gridLayoutManager);
        recyclerViewOptional.setAdapter(optionalListAdapter);
        optionalListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // Selection is allowed only while status is 6000. The countdown is not checked
                // here, so unlike isSelling, an expired timer alone does not block taps.
                if (status != 6000) {
                    return;
                }

                // Sold-out items (isIsAvailable false) ignore taps entirely, so they can never
                // become selected.
                if (!data.get(position).isIsAvailable()) {
                    return;
                }

                // Only adding a selection is limited; deselecting is always allowed. For example,
                // with a limit of 3 and 3 already selected, tapping a fourth item warns and
                // returns, while tapping a selected one still clears it.
                if (!data.get(position).isSelect() && (maxAllowedQuantity != null && maxAllowedQuantity <= selectedNumber)) {
                    toastWarn("已达商品限购数量");
                    return;
                }

                // The selected flag changes at once, while the flip animation runs for 400 ms in
                // total, so a quick second tap reads the new flag even though the visuals are
                // mid-flip.
                if (!data.get(position).isSelect()) {
                    View fromView = baseQuickAdapter.getViewByPosition(position, R.id.iv_optional);
                    View toView = baseQuickAdapter.getViewByPosition(position, R.id.iv_optional_checked);
                    flipAnimation(fromView, toView);
                    data.get(position).setSelect(true);
                } else {
                    View fromView = baseQuickAdapter.getViewByPosition(position, R.id.iv_optional_checked);
                    View toView = baseQuickAdapter.getViewByPosition(position, R.id.iv_optional);
                    flipAnimation(fromView, toView);
                    data.get(position).setSelect(false);
                }

                // Recounting after every toggle keeps selectedNumber, ids and the buy button in
                // step with the flags in data.
                payButtonAbleByOptional();
            }
        });

        // Only pull-to-refresh is used; the refresh spinner is stopped in getDetailById's
        // doFinally, not by the carousel request.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getDetailById(id);
                getCarouselInfo(id);
            }
        });
        // Returning true makes the bottom bar consume touches that reach it, so taps on its empty
        // areas do not fall through to the scrolling content beneath; its child buttons still
        // receive their own events first.
        llLow.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        btnMySecretNumber = findViewById(R.id.btn_my_secret_number);
    }

    /**
     * Rebuilds both the count and the ids string by scanning all of data, so they never drift from
     * the per-item flags. The buy button is enabled only when at least one secret is selected, and
     * its label shows the count.
     */
    private void payButtonAbleByOptional() {
        selectedNumber = 0;
        ids = new StringBuilder();
        for (SecretsBean.DataBean bean : data) {
            if (bean.isIsAvailable() && bean.isSelect()) {
                selectedNumber++;
                ids.append(bean.getDisplayIndex()).append(",");
            }
        }

        // RxTextTool applies the color and bold to the number just appended, so only the count is
        // highlighted after the plain prefix.
        RxTextTool.getBuilder("已选中 ").append("" + selectedNumber).setForegroundColor(getResources().getColor(R.color.orange_color)).setBold().into(tvOptionalSelect);

        btnGo.setEnabled(selectedNumber > 0);

        if (selectedNumber == 0) {
            btnGo.setText("请选择您喜欢的卡密");
        } else {
            RxTextTool.getBuilder("立即购买(已选中").append("" + selectedNumber).setForegroundColor(getResources().getColor(R.color.orange_color)).setBold().append("个卡密)").into(btnGo);
        }
    }

    /**
     * Two-stage card flip: fromView turns from 0 to 90 degrees in 200 ms while accelerating. Only
     * when that ends is it hidden and toView shown, turning from -90 to 0 degrees in 200 ms while
     * decelerating. Starting the second half in the end listener keeps both faces from being
     * visible at once.
     */
    private void flipAnimation(View fromView, View toView) {
        ObjectAnimator goneObjectAnimator = ObjectAnimator.ofFloat(fromView, "rotationY", 0, 90).setDuration(200);
        goneObjectAnimator.setInterpolator(new AccelerateInterpolator());
        ObjectAnimator visObjectAnimator = ObjectAnimator.ofFloat(toView, "rotationY", -90, 0).setDuration(200);
        visObjectAnimator.setInterpolator(new DecelerateInterpolator());

        goneObjectAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                fromView.setVisibility(View.GONE);
                visObjectAnimator.start();
                toView.setVisibility(View.VISIBLE);
            }
        });
        goneObjectAnimator.start();
    }

    @Override
    protected void initData() {
        super.initData();
        id = getIntent().getStringExtra("id");
        getDetailById(id);
        getCarouselInfo(id);
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (StringUtils.isNotBlank(id)) {
            getDetailById(id);
        }
    }


    /**
     * 根据id获取详情
     */
    private void getDetailById(String id) {
        // Runs on the main thread after parsing, so initBanner, initPrice and initDetail can touch
        // views directly.
        RxHttp.get("/app/teamUp/detail")
                .add("id", id)
                .asClass(TeamUpDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    // Code 200 updates the page, 401 sends the user to login, and any other code
                    // shows the server message. An exception thrown inside this success callback,
                    // such as from parsing the countdown, is routed by RxJava's lambda observer to
                    // the error consumer and shows the network-error toast.
                    if (bean.getCode() == 200) {
                        shareEncrypt = bean.getData().getShareEncrypt();
                        initBanner(bean.getData().getRotationPicsMax());
                        initPrice(bean.getData().getPromotionInfoVos());
                        initDetail(bean.getData());
                    } else if (bean.getCode() == 401) {
                        UiManager.switcher(TeamUpDetailActivity.this, LoginActivity.class);
                    } else {
                        toast(bean.getMsg());
                    }
                }, throwable -> {
                    toast(getString(R.string.common_network_error));
                });
    }

    /**
     * Called from initDetail only when the product allows choosing secrets; failures are only
     * logged, leaving the grid with its previous contents.
     */
    private void getSelectSecrets(String id) {
        RxHttp.get("/app/teamUp/selectSecrets")
                .add("teamUpId", id)
                .asClass(SecretsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Clears and refills the list in place, because the adapter and the tap
                        // handler both hold this same list object.
                        data.clear();
                        data.addAll(bean.getData());

                        // Sold-out count is the number of items whose isIsAvailable is false; for
                        // example, 24 items with 5 unavailable show 5.
                        int soldOutCount = 0;
                        for (SecretsBean.DataBean bean1 : data) {
                            if (!bean1.isIsAvailable()) {
                                ++soldOutCount;
                            }
                        }

                        RxTextTool.getBuilder("已售出 ").append("" + soldOutCount).setForegroundColor(getResources().getColor(R.color.brand_color)).setBold().into(tvOptionalSoldOut);
                        // The selected label is reset to 0 here; the selection flags themselves
                        // come from the freshly loaded items.
                        RxTextTool.getBuilder("已选中 ").append("0").setForegroundColor(getResources().getColor(R.color.orange_color)).setBold().into(tvOptionalSelect);

                        optionalListAdapter.setList(data);
                        optionalListAdapter.notifyDataSetChanged();
                    }
                }, throwable -> {
                    Log.e("rx", "getSelectSecrets: " + throwable.getMessage());
                });
    }


    /**
     * 获取卖出数据列表
     */
    private void getCarouselInfo(String id) {
        // Its results only feed initProgress; failures are logged and leave the progress strip
        // unchanged.
        RxHttp.get("/app/index/ua/detailCarousel")
                .add("id", id)
                .asClass(TeamUpCarouselBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        initProgress(bean.getData());
                    }
                }, throwable -> {
                    Log.e("rx", "getSaleList: " + throwable.getMessage());
                });

    }

    /**
     * Applies one detail response to the page. It first stores the status, timestamps, limit and
     * countdown that later helpers read, then fills the views, and finally calls btnShowByStatus,
     * which depends on status, countDownTime, soldOutAt, reportReleasedAt and allowSelectSecrets
     * already being set.
     */
    private void initDetail(TeamUpDetailBean.DataBean bean) {
        teamUpDetailDataBean = bean;

        // Resetting the count here keeps the tap handler's limit check from counting selections
        // made before the reload.
        selectedNumber = 0;
        maxAllowedQuantity = bean.getMaxAllowedQuantity();
        allowSelectSecrets = bean.isAllowSelectSecrets();
        if (allowSelectSecrets) {
            getSelectSecrets(bean.getId());
        }

        //获取图片
        coverPic = bean.getCoverImageUrlMini();
        merchantId = bean.getMerchantId();
        merchantUrl = bean.getMerchantQrcode();
        soldOutAt = bean.getSoldOutAt();
        reportReleasedAt = bean.getReportReleasedAt();
        status = bean.getStatus();

        //倒计时
        countDownTime = Long.parseLong(bean.getSaleEndedAtCountDown());
        setTeamUpPrice(bean.getGoodOriginalUnitPrice());

        // A running sale shows the live day, hour, minute and second boxes; otherwise the boxes
        // are hidden and the process text is shown in their place.
        if (isSelling()) {
            timeCount(countDownTime, tvTime, bean.getProcess());
        } else {
            tvTimeTip.setVisibility(View.GONE);
            llTime.setVisibility(View.GONE);
            tvTime.setVisibility(View.VISIBLE);
            tvTime.setText(bean.getProcess());
        }

        //开团商品固定信息
        tvShopCode.setText("商品编号：" + bean.getGoodNum());
        tvProTitle.setText(bean.getName());
        tvLittleTitle.setText(bean.getSubTitle());
        teamMode = bean.getTeamMode();

        // Event row and divider are shown only when the event title is non-blank; the title and
        // description kept here are what the rl_activity click passes to the action sheet.
        if (StringUtils.isNotBlank(bean.getMerchantEventTitle())) {
            rlActivity.setVisibility(View.VISIBLE);
            lineActivity.setVisibility(View.VISIBLE);
            tvActivityTitle.setText(bean.getMerchantEventTitle());
            this.activityTitle = bean.getMerchantEventTitle();
            this.activityContent = bean.getMerchantEventDescription();
        } else {
            rlActivity.setVisibility(View.GONE);
            lineActivity.setVisibility(View.GONE);
        }

        //活动方式
        tvOne.setText(bean.getTeamModeName() + " ");
        tvTwo.setText(bean.getProcess());
        // The seek bar is driven by total sold against total quantity, for example 30 sold of 120
        // fills a quarter.
        pbItem.setCurrentProgressAndMaxProgress(bean.getTotalSoldQuantity(), bean.getTotalQuantity());
        tvThree.setText(bean.getOnSaleAt());
        tvFour.setText(bean.getRandomModeName() + " ");

        //商家信息固定信息
        if (StringUtils.isNotBlank(bean.getAvatar())) {
            // Avatar paths from the server are relative, so the fixed image host is prefixed
            // before loading; a blank avatar skips loading and leaves the previous image.
            BitmapUtils.bitmapCircle2(this, ivPeople, "https://cs.example" + bean.getAvatar());
        }
        tvName.setText(bean.getNickName());
        if (StringUtils.isNotBlank(bean.getTeamDone())) {
            tvOverNumber.setText("已完成组队数: " + bean.getTeamDone());
        } else {
            tvOverNumber.setText("已完成组队数: 0");
        }

        //商品详情固定信息
        imgUrl = "https://cs.example" + bean.getCoverImageUrlMini();
        // The description is loaded as inline HTML with no base URL, so any relative links or
        // images inside it have no host to resolve against.
        webView.loadDataWithBaseURL(null, bean.getDescription().trim(), "text/html", "utf-8", null);

        //底部图片
        String[] strings = bean.getDetailPicsMax().split(",");
        DetailListAdapter picAdapter = new DetailListAdapter(Arrays.asList(strings));
        recyclerViewBottom.setAdapter(picAdapter);

        // Stored before btnShowByStatus so the live-tap listener and the rl_live click can open
        // the mini-program with these ids.
        roomId = bean.getRoomId();
        miniAppOriginalId = bean.getMiniAppOriginalId();
        btnShowByStatus(bean.getRoomId(), bean.getCoverImageUrlMini());

        this.isCanOpenUnifiedOrderItems = bean.isCanOpenUnifiedOrderItems();
        if (isCanOpenUnifiedOrderItems) {
            btnMySecret.setAlpha(1);
        } else {
            btnMySecret.setAlpha(0.6f);
        }

        // The purchased-count badge appears only for a non-null count above zero, for example 2
        // shows "2", while null or 0 hides it.
        if (bean.getPurchasedSecretsCount() != null && bean.getPurchasedSecretsCount() > 0) {
            btnMySecretNumber.setVisibility(View.VISIBLE);
            btnMySecretNumber.setText("" + bean.getPurchasedSecretsCount());
        } else {
            btnMySecretNumber.setVisibility(View.GONE);
        }
    }


    /**
     * 动态展示按钮文字和是否可点击
     */
    private void btnShowByStatus(String roomId, String coverImageUrl) {
        if (isSelling()) {
            llLow.setVisibility(View.VISIBLE);
            if (allowSelectSecrets) {
                // 允许选卡密
                btnGo.setText("选择您喜欢的卡密");
                btnGo.setEnabled(false);
                llPayOptional.setVisibility(View.VISIBLE);
                linePayOptional.setVisibility(View.VISIBLE);
            } else {
                btnGo.setText("立即购买");
                btnGo.setEnabled(true);
                llPayOptional.setVisibility(View.GONE);
                linePayOptional.setVisibility(View.GONE);
            }
        } else if (status == 7000) {
            llLow.setVisibility(View.VISIBLE);
            btnGo.setText("组队失败");
            btnGo.setEnabled(false);
        } else if (isSecretReportAvailable()) {
            llLow.setVisibility(View.VISIBLE);
            btnGo.setText("查看拆卡报告");
            btnGo.setEnabled(true);
        } else if (isSoldOut()) {
            llLow.setVisibility(View.VISIBLE);
            btnGo.setText("查看拆卡报告");
            btnGo.setEnabled(false);
        } else {
            llLow.setVisibility(View.GONE);
        }

        // The live row depends only on roomId being non-null. Status 9000 and 10000 pick their two
        // labels, and every other status shows the replay label, with the cover image as the
        // thumbnail.
        if (roomId != null) {
            rlLive.setVisibility(View.VISIBLE);

            if (status == 9000) {
                tvLive.setText("即将开播");
            } else if (status == 10000) {
                tvLive.setText("直播中");
            } else {
                tvLive.setText("查看回放");
            }

            BitmapUtils.bitmapBanner(this, ivLive, "https://cs.example" + coverImageUrl);
        } else {
            rlLive.setVisibility(View.GONE);
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_teamup_detail;
    }


    @OnClick({R.id.rl_one, R.id.rl_chart, R.id.rl_four, R.id.rl_five, R.id.btn_go, R.id.iv_people,
            R.id.ll_merchant_name, R.id.rl_live, R.id.rl_activity, R.id.btn_my_secret, 2131297391})
    public void onViewClicked(View view) {
        // Each case reads fields stored by initDetail, so clicks before the first successful
        // detail load act on null ids and default values.
        switch (view.getId()) {
            case R.id.rl_one:
                DialogManager.showPin(this);
                break;
            case R.id.rl_chart:
                DialogManager.showChat(this, 1, merchantUrl);
                break;
            case R.id.rl_four:
                DialogManager.showPinStyle(this);
                break;
            case R.id.rl_five:
                // The card-list screen receives the team id, its mode and the title currently
                // shown on screen.
                map = new HashMap<>();
                map.put("teamId", id);
                map.put("teamMode", teamMode);
                map.put("teamName", tvProTitle.getText().toString());
                UiManager.switcher(this, map, CardListActivity.class);
                break;
            case R.id.iv_people:
            case R.id.ll_merchant_name:
                //跳转到商家详情
                map = new HashMap<>();
                map.put("id", merchantId);
                UiManager.switcher(this, map, MerchantDetailsActivity.class);
                break;
            case R.id.btn_go:
                // These three statuses, or a released report while not selling, open the report.
                // Every other enabled state goes to ordering, behind the login check.
                if (status == 11000 || status == 12000 || status == 13000
                        || (!isSelling() && status != 7000 && isSecretReportAvailable())) {
                    // 拆卡报告
                    map = new HashMap<>();
                    map.put("teamId", id);
                    map.put("roomId", roomId);
                    UiManager.switcher(this, map, CardRemovalReportActivity.class);
                } else {
                    if (LoginManager.isLogin()) {
                        // 购买
                        map = new HashMap<>();
                        // The order screen gets the detail's own id and, when any grid tap has
                        // happened, the comma-separated display indexes built by
                        // payButtonAbleByOptional.
                        map.put("teamUpId", teamUpDetailDataBean.getId());
                        map.put("allowSelectSecrets", allowSelectSecrets);
                        if (ids != null) {
                            map.put("ids", ids.toString());
                        }
                        UiManager.switcher(TeamUpDetailActivity.this, map, OrderCreateActivity.class);
                    } else {
                        UiManager.switcher(this, LoginActivity.class);
                    }
                }
                break;
            case R.id.rl_live:
                if (StringUtils.isNotBlank(roomId) && StringUtils.isNotBlank(miniAppOriginalId)) {
                    ToWxXcxUtils.goToXcxDetail(this, miniAppOriginalId, roomId);
                } else {
                    toastError("未获取到直播相关ID");
                }
                break;
            case R.id.rl_activity:
                DialogManager.showMerchantEventActionSheet(this, activityTitle, activityContent);
                break;
            case R.id.btn_my_secret:
                // Both outcomes depend on isCanOpenUnifiedOrderItems from the last detail load;
                // the reduced alpha set in initDetail is only a visual hint, since the button
                // stays clickable.
                if (isCanOpenUnifiedOrderItems) {
                    navToOrderSecretListActivity();
                } else {
                    toastWarn("您还未购买该组队的卡密");
                }
                break;
            default:
                break;
        }
    }

    /**
     * Opens the purchased-secret list for this team-up, with code 2 as the existing comment's
     * product-type marker and the intent id as teamUpId.
     */
    private void navToOrderSecretListActivity() {
        map = new HashMap<>();
        // 开团商品
        map.put("code", 2);
        map.put("teamUpId", id);
        UiManager.switcher(this, map, OrderSecretListActivity.class);
    }

    /**
     * Requires both status 6000 and a positive remaining countdown, so an expired countdown with
     * status still 6000 is treated as not selling by the button and timer logic.
     */
    private boolean isSelling() {
        return status == 6000 && countDownTime > 0;
    }

    /**
     * True once any sold-out time is present, unless status is 7000.
     */
    public boolean isSoldOut() {
        return soldOutAt != null && status != 7000;
    }

    /**
     * Depends only on the report release time being non-blank; status is not checked here.
     */
    public boolean isSecretReportAvailable() {
        return StringUtils.isNotBlank(reportReleasedAt);
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The share link is the fixed page address plus shareEncrypt, with the cover image and the
        // trimmed title and subtitle as currently shown.
        ShareUtils.showShareDialog(this, "https://www.example/h5/#/pages/teamup/detail/index?id=" + shareEncrypt,
                imgUrl, tvProTitle.getText().toString().trim(), tvLittleTitle.getText().toString().trim());
    }

    /**
     * 设置价格
     */
    private void setTeamUpPrice(String price) {
        // Splits the price at the first dot so the fraction can be drawn smaller. For example
        // "199.50" becomes "￥", "199" and ".50", and RxTextTool applies the 0.7 proportion to the
        // last appended piece, the ".50". A price with no dot is shown plainly after the currency
        // sign.
        if (StringUtils.isNotBlank(price) && price.contains(".")) {
            RxTextTool.getBuilder("")
                    .append("￥")
                    .append(price.substring(0, price.indexOf(".")))
                    .append(price.substring(price.indexOf(".")))
                    .setProportion(0.7F)
                    .append("")
                    .into(tvPrice);

            RxTextTool.getBuilder("")
                    .append("￥")
                    .append(price.substring(0, price.indexOf(".")))
                    .append(price.substring(price.indexOf(".")))
                    .setProportion(0.7F)
                    .append("")
                    .into(tvPriceOld);
        } else {
            tvPrice.setText("￥" + price);
            tvPriceOld.setText("￥" + price);
        }
    }


    /**
     * 倒计时
     */
    private CountDownTimer countDownTimer;

    /**
     * Shows the countdown boxes and hides the plain time text, then replaces any running timer so
     * repeated detail loads do not leave two timers writing to the same views. When it finishes,
     * the given textView takes over with the process text.
     */
    public void timeCount(long time, final TextView textView, String process) {
        tvTimeTip.setVisibility(View.VISIBLE);
        llTime.setVisibility(View.VISIBLE);
        tvTime.setVisibility(View.GONE);

        // 重新加载详情时先停掉上一个倒计时
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }

        countDownTimer = new CountDownTimer(time * 1000, 1000) {

            public void onTick(long millisUntilFinished) {
                // The formatted duration is cut at "天" and the colons. For example, a string such
                // as "2天05:30:15" gives day "2", hour "05", minute "30" and seconds "15", the
                // seconds being the last two characters.
                String date = TimeUtils.formatDuringSub(millisUntilFinished);
                tvDay.setText(date.substring(0, date.indexOf("天")));
                tvHour.setText(date.substring(date.indexOf("天") + 1, date.indexOf(":")));
                tvMinute.setText(date.substring(date.indexOf(":") + 1, date.lastIndexOf(":")));
                tvSecond.setText(date.substring(date.length() - 2));
            }

            public void onFinish() {
                tvTimeTip.setVisibility(View.GONE);
                llTime.setVisibility(View.GONE);
                textView.setVisibility(View.VISIBLE);
                textView.setText(process);
            }

        };
        countDownTimer.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }

    /**
     * Builds a horizontal strip of sold items that scrolls itself, or hides the strip when the
     * list is empty. A new adapter and layout manager are created on every carousel load.
     */
    private void initProgress(TeamUpCarouselBean.DataBean bean) {
        soldInfoList = new ArrayList<>();
        soldInfoList.addAll(bean.getList());
        if (soldInfoList != null && soldInfoList.size() > 0) {
            recyclerViewProgress.setVisibility(View.VISIBLE);
            adapter = new ProgressAdapter(TeamUpDetailActivity.this, soldInfoList);
            AutoScrollLayoutManager layoutManager = new AutoScrollLayoutManager(this);
            layoutManager.setOrientation(AutoScrollLayoutManager.HORIZONTAL);
            recyclerViewProgress.setLayoutManager(layoutManager);
            recyclerViewProgress.setAdapter(adapter);
            // Scrolling toward the position after the last item starts the smooth scroll;
            // AutoScrollLayoutManager controls its pace.
            recyclerViewProgress.smoothScrollToPosition(adapter.getItemCount());
            recyclerViewProgress.setOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                    super.onScrollStateChanged(recyclerView, newState);
                    if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                        AutoScrollLayoutManager manager = (AutoScrollLayoutManager) recyclerView.getLayoutManager();
                        int visibleItem = manager.findLastCompletelyVisibleItemPosition();
                        int totalCount = manager.getItemCount();
                        // When scrolling stops with the last item fully visible, the strip jumps
                        // back to the first item and scrolls again, which makes it loop. For
                        // example, with 8 items this happens once position 7 is fully visible.
                        if (visibleItem == totalCount - 1) {
                            manager.scrollToPosition(0);
                            recyclerViewProgress.smoothScrollToPosition(adapter.getItemCount());
                        }
                    }
                }
            });
        } else {
            recyclerViewProgress.setVisibility(View.GONE);
        }
    }

    /**
     * 初始化Banner
     */
    private void initBanner(String banners) {
        // Banner paths come as one comma-separated string; the same fixed-size list is handed to
        // the photo viewer so the tapped position matches the banner index.
        List<String> mBannerList = Arrays.asList(banners.split(","));
        xbanner.setBannerData(mBannerList);
        // Auto-play interval is 5 seconds, given in milliseconds.
        xbanner.setAutoPalyTime(5 * 1000);
        xbanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // Each banner model is a relative path and is prefixed with the image host before
                // loading.
                BitmapUtils.bitmapBanner2(TeamUpDetailActivity.this, (ImageView) view, "https://cs.example" + model);
            }
        });
        xbanner.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                DialogManager.showPhoto(TeamUpDetailActivity.this, mBannerList, position);
            }
        });
    }

    /**
     * 初始化价格折扣
     */
    private void initPrice(List<TeamUpDetailBean.DataBean.PromotionInfoVosBean> list) {
        // A new adapter is attached on every detail load, so the price rows always reflect the
        // latest response's promotion list.
        mPriceAdapter = new DetailPriceAdapter(list);
        recyclerView.setAdapter(mPriceAdapter);
    }
}
