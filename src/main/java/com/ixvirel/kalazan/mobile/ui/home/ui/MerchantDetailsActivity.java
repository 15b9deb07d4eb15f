/*
 * Shows one merchant's page: a header with avatar, tag, follower and completed counts, a single
 * banner image, a follow button, and a paged two-column grid of that merchant's group-up listings.
 * The grid can be filtered by status, series and package type and sorted by progress or price.
 * Every load goes through getShopList, which builds query parameters from the current filter
 * fields, calls the merchant detail endpoint, and on success refills the filter option lists and
 * calls initSelect to sync the filter bar and header. Filter dialogs report a choice back over
 * EventBus to selectSuccess, and pull-to-refresh and load-more change pageNum before making the
 * same call. Follow and unfollow hit separate endpoints, then update isFans and the button through
 * followBtnState.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.LoginManager;
import com.ixvirel.kalazan.mobile.ui.collage.CollageScreen;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryNewBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.ixvirel.kalazan.mobile.ui.home.adapter.MerchantListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeAllBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.MerchantBean;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
import com.ixvirel.kalazan.mobile.weight.MyGridLayoutManager;
import com.ixvirel.kalazan.mobile.weight.XCollapsingToolbarLayout;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * 商家盘详情
 */
public class MerchantDetailsActivity extends BaseActivity implements XCollapsingToolbarLayout.OnScrimsListener, KmBottomPopupView.OnKmPay {

    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_layout)
    XCollapsingToolbarLayout toolBarLayout;
    @BindView(R.id.banner_collage)
    XBanner bannerCollage;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_chart)
    ImageView ivChart;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.iv_merchant_top)
    ImageView ivMerchantTop;
    @BindView(R.id.iv_merchant_tag)
    ImageView ivMerchantTag;
    @BindView(R.id.tv_merchant_name)
    TextView tvMerchantName;
    @BindView(R.id.tv_merchant_type)
    TextView tvMerchantType;
    @BindView(R.id.tv_follow_merchant)
    ShapeTextView tvFollowMerchant;
    @BindView(R.id.tv_merchant_name_toolbar)
    TextView tvMerchantNameToolbar;
    @BindView(R.id.tv_merchant_fans_number)
    TextView tvMerchantFansNumber;
    @BindView(R.id.tv_merchant_completed_number)
    TextView tvMerchantCompletedNumber;
    @BindView(R.id.tv_merchant_fans)
    TextView tvMerchantFans;
    @BindView(R.id.tv_merchant_completed)
    TextView tvMerchantCompleted;
    @BindView(R.id.rl_photo)
    RelativeLayout rlPhoto;

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.iv_pay_price_up_down)
    ImageView ivPayPriceUpDown;
    @BindView(R.id.iv_pay_price_up)
    ImageView ivPayPriceUp;
    @BindView(R.id.iv_pay_price_down)
    ImageView ivPayPriceDown;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.tv_pay_progress)
    TextView tvPayProgress;
    @BindView(R.id.iv_pay_progress_up_down)
    ImageView ivPayProgressUpDown;
    @BindView(R.id.iv_pay_progress_up)
    ImageView ivPayProgressUp;
    @BindView(R.id.iv_pay_progress_down)
    ImageView ivPayProgressDown;
    @BindView(R.id.ll_pay_progress)
    LinearLayout llPayProgress;
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;
    @BindView(R.id.iv_pay_content)
    ImageView ivPayContent;
    @BindView(R.id.tv_pay_size)
    TextView tvPaySize;
    @BindView(R.id.iv_pay_size)
    ImageView ivPaySize;
    @BindView(R.id.rl_pay_state)
    RelativeLayout rlPayState;
    @BindView(R.id.rl_pay_price)
    RelativeLayout rlPayPrice;
    @BindView(R.id.rl_pay_progress)
    RelativeLayout rlPayProgress;
    @BindView(R.id.rl_pay_content)
    RelativeLayout rlPayContent;
    @BindView(R.id.rl_pay_size)
    RelativeLayout rlPaySize;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;


    List<BannersBean> mBannerList = new ArrayList<>();
    private List<CategoryNewBean.DataBean.TopSearchBean> titles = new ArrayList<>();

    // ****************categories*************************
    private int pageNum;
    /**
     * Page size sent with every request; initView sets it to 10.
     */
    private int pageSize;
    /**
     * Counts successful detail responses so the banner is built only when this reaches 1, on the
     * first success; later pages, refreshes and filter changes leave the banner alone.
     */
    private int bannerOver;

    // 统一分类
    private String collageId;    // 商家id
    //分类1：“状态”
    private static final int COLLAGE_STATE = 1;    //状态值
    /**
     * Type codes passed to the filter dialog; selectSuccess matches them by the literal values 1,
     * 2 and 3 to decide which filter field to overwrite.
     */
    private static final int COLLAGE_SERIES = 2;   //系列值
    private static final int COLLAGE_SPECS = 3;   //规格值

    /**
     * Option lists for the filter dialogs; each successful response clears them and refills them
     * from the server's filter data, including its selected flags.
     */
    private List<OptionCommonBean> states = new ArrayList<>();
    private List<OptionCommonBean> progress = new ArrayList<>();
    private List<OptionCommonBean> prices = new ArrayList<>();
    private List<OptionCommonBean> series = new ArrayList<>();
    private List<OptionCommonBean> goodSpecs = new ArrayList<>();

    // 分類選中
    private String statesItem = "IN_PROGRESS";      //筛选状态

    /**
     * Recomputed at the start of every getShopList call from progressItem and pricesItem, so
     * assigning it elsewhere has no lasting effect.
     */
    private String sort = "";  //排序

    /**
     * Holds "" (no progress sort) or the name of PROGRESS_DESC or PROGRESS_ASC; the progress
     * header click cycles through these three.
     */
    private String progressItem = "";       //进度排序

    /**
     * Holds "" or the name of PRICE_DESC or PRICE_ASC; it only reaches the request when
     * progressItem is blank.
     */
    private String pricesItem = "";   //价格

    /**
     * Sent as "series" and "packageType" when not blank; set by selectSuccess and by initSelect
     * from the server's selected option.
     */
    private String seriesItem = "";         //系列
    private String goodSpecsItem = "";       //商品规格
    /**
     * Reset to false by initSelect and set to true only if a selected option is found, which picks
     * the highlighted or default label.
     */
    private boolean isSeriesSelect = false;
    private boolean isGoodSpecsSelect = false;

    private MerchantListAdapter adapter;
    private String merchantName;      //商家名称
    private String merchantSid;       //获取分享链接
    private String avatarImageKey;
    private String merchantUrl;     //商家二维码
    /**
     * Backing list shared by the adapter and the item click handler; page 1 responses clear it,
     * and later pages append to it.
     */
    private List<MerchantBean.DataBean.TeamUpsBean.ListBean> listAll = new ArrayList<>();
    /**
     * Refreshed from every detail response and flipped by follow and unfollow; decides whether the
     * follow button follows or asks to unfollow.
     */
    private boolean isFans = false;   //是否是粉丝
    /**
     * Rebuilt on each item click to carry the navigation extras to the detail screen.
     */
    private HashMap<String, Object> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_merchant_details;
    }

    /**
     * Reads the "id" extra once as collageId, which is the merchant id for the detail query and
     * for follow and unfollow; listeners are wired here before initData fires the first load.
     */
    @Override
    protected void initView() {
        super.initView();
        pageNum = 1;
        pageSize = 10;
        collageId = getIntent().getStringExtra("id");
        initRefresh();
        initRecyclerView();
        toolBarLayout.setOnScrimsListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load; pageNum is already 1, so the response also fills the header and banner.
        getShopList();
    }

    @Override
    protected boolean enableEventBus() {
        // Must return true for selectSuccess to receive the filter dialog results.
        return true;
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    /**
     * Filter dialogs return their choice asynchronously through selectSuccess, whereas price and
     * progress clicks change state and reload right here.
     */
    @OnClick({R.id.iv_back, R.id.iv_chart, R.id.iv_share, R.id.rl_pay_price, R.id.rl_pay_progress, R.id.rl_pay_state, R.id.rl_pay_content,
            R.id.rl_pay_size, R.id.tv_follow_merchant})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_chart:
                DialogManager.showChat(this, 3, merchantName, merchantUrl);
                break;
            case R.id.iv_share:
                // merchantSid, avatarImageKey and the tag text come from the last successful
                // detail response, so sharing reflects the most recently loaded data.
                ShareUtils.showShareDialog(this, "https://www.app.example/h5/#/pages/merchant/detail/index?id=" + merchantSid, avatarImageKey, tvMerchantName.getText().toString().trim(),
                        tvMerchantType.getText().toString().trim());
                break;
            case R.id.rl_pay_state://团购状态
                DialogManager.showCollageScreenDialog(this, COLLAGE_STATE, states);
                break;
            case R.id.rl_pay_price://价格
                // Cycles the price sort from empty to PRICE_DESC, then PRICE_ASC, then back to
                // empty; for example, two taps from the start give PRICE_ASC.
                if (CollageScreen.PRICE_ASC.name().equals(pricesItem)) {
                    pricesItem = "";
                } else if (CollageScreen.PRICE_DESC.name().equals(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_ASC.name();
                } else if (StringUtils.isEmpty(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_DESC.name();
                }
                // Progress sort takes priority in getShopList, so it is cleared here; otherwise a
                // price tap would not change the request while a progress sort is active.
                progressItem = "";
                pageNum = 1;
                // A previous last page may have turned load-more off, so a new query starting at
                // page 1 re-enables it.
                refresh.setEnableLoadMore(true);
                getShopList();
                break;
            case R.id.rl_pay_progress://进度
                // Cycles the progress sort from empty to PROGRESS_DESC, then PROGRESS_ASC, then
                // back to empty, and clears the price sort so only one sort applies.
                if (CollageScreen.PROGRESS_DESC.name().equals(progressItem)) {
                    progressItem = CollageScreen.PROGRESS_ASC.name();
                } else if (CollageScreen.PROGRESS_ASC.name().equals(progressItem)) {
                    progressItem = "";
                } else if (StringUtils.isEmpty(progressItem)) {
                    progressItem = CollageScreen.PROGRESS_DESC.name();
                }
                pricesItem = "";
                pageNum = 1;
                refresh.setEnableLoadMore(true);
                getShopList();
                break;
            case R.id.rl_pay_content://系列
                DialogManager.showCollageScreenDialog(this, COLLAGE_SERIES, series);
                break;
            case R.id.rl_pay_size://规格
                DialogManager.showCollageScreenDialog(this, COLLAGE_SPECS, goodSpecs);
                break;
            case R.id.tv_follow_merchant:
                // Logged-out users are sent to login and nothing else happens; the follow state is
                // not touched.
                if (!LoginManager.isLogin()) {
                    UiManager.switcher(this, LoginActivity.class);
                    return;
                }
                // An existing follower gets a confirmation dialog, and its confirm callback
                // onKmPayClick performs the unfollow; a non-follower is followed directly without
                // confirmation.
                if (isFans) {
                    DialogManager.showFollowMerchantDialog(this, "取消关注", "您真的要取消对该商家的关注么？", this);
                } else {
                    followMerchant();
                }
                break;
            default:
                break;
        }
    }

    // ***********获取商铺团购详情***********************
    private void getShopList() {
        // Closes any load-more animation still running before the new request starts.
        if (refresh.isLoading()) refresh.finishLoadMore();
        // 进度排序优先于价格排序
        if (StringUtils.isNotBlank(progressItem)) {
            // Progress wins over price: with progressItem PROGRESS_ASC and pricesItem PRICE_DESC,
            // sort becomes PROGRESS_ASC; with both blank, no sort parameter is sent.
            sort = progressItem;
        } else if (StringUtils.isNotBlank(pricesItem)) {
            sort = pricesItem;
        } else {
            sort = "";
        }
        Map<String, Object> params = new HashMap<>();
        params.put("id", collageId);
        params.put("pageNumber", pageNum);
        params.put("pageSize", pageSize);

        // Only non-blank filters are added, so an empty series or package type means no
        // restriction on that field.
        if (StringUtils.isNotBlank(statesItem)) {
            params.put("status", statesItem);
        }
        if (StringUtils.isNotBlank(sort)) {
            params.put("sort", sort);
        }
        if (StringUtils.isNotBlank(seriesItem)) {
            params.put("series", seriesItem);
        }
        if (StringUtils.isNotBlank(goodSpecsItem)) {
            params.put("packageType", goodSpecsItem);
        }
        RxHttp.get("/app/merchant/detail")
                .addAll(params)
                .asClass(MerchantBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error, so a pull-to-refresh spinner always
                    // stops.
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        bannerOver++;
                        // Page 1 means a refresh or a new filter, so old items are dropped instead
                        // of having the new page appended to them.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // When the server reports no further page, load-more is disabled until a
                        // refresh, sort or filter change turns it back on.
                        if (!bean.getData().getTeamUps().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        // 头图只在首次请求时加载
                        if (bannerOver == 1) initBanner(bean.getData().getHeaderImageKey());
                        // Follow state and share data are taken from every response, not only page
                        // 1, so they track the latest server state.
                        isFans = bean.getData().isFollowing();
                        merchantSid = bean.getData().getSid();
                        avatarImageKey = "https://cs.app.example" + bean.getData().getAvatarImageKey();
                        merchantUrl = bean.getData().getQrCodeImageKey();
                        // Lists are cleared before refilling so repeated loads do not stack
                        // duplicate options.
                        states.clear();
                        progress.clear();
                        prices.clear();
                        series.clear();
                        goodSpecs.clear();
                        states.addAll(bean.getData().getTeamUpFilters().getStatus());
                        progress.addAll(bean.getData().getTeamUpFilters().getSortProgress());
                        prices.addAll(bean.getData().getTeamUpFilters().getSortPrice());
                        series.addAll(bean.getData().getTeamUpFilters().getSeries());
                        goodSpecs.addAll(bean.getData().getTeamUpFilters().getPackageTypes());
                        // Runs before the items are appended; it reads pageNum to decide whether
                        // to redraw the header and reads the refilled option lists to update the
                        // filter bar.
                        initSelect(bean.getData());
                        listAll.addAll(bean.getData().getTeamUps().getList());
                        // The same listAll instance is handed back to the adapter each time, so
                        // appended pages stay in one list.
                        adapter.setNewInstance(listAll);
                        // The empty view is installed on every success, so it shows with these
                        // messages whenever the filtered result list has no items.
                        adapter.setEmptyView(R.layout.view_empty_km);
                        TextView tvCentent = adapter.getEmptyLayout().findViewById(R.id.tv_tip);
                        TextView tvCenter = adapter.getEmptyLayout().findViewById(R.id.tv_center);
                        tvCenter.setVisibility(View.VISIBLE);
                        tvCentent.setText("感谢您的持续关注");
                        tvCenter.setText("更多精彩的组队正在赶来");
                        adapter.notifyDataSetChanged();
                    } else {
                        // Rolls back the page that failed: if loading page 3 fails, pageNum
                        // returns to 2 so the next load-more asks for page 3 again; page 1 is
                        // never decremented.
                        if (pageNum > 1) pageNum -= 1;
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> {
                    // Network or parse errors take the same rollback as a non-200 code.
                    if (pageNum > 1) pageNum -= 1;
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    /**
     * Syncs the header and the filter bar with the server's response, and copies the server's
     * selected options back into the local filter fields.
     */
    private void initSelect(MerchantBean.DataBean data) {
        // Header fields are redrawn only on page 1 loads; later pages keep what the first page
        // set.
        if (pageNum == 1) {
            merchantName = data.getDisplayName();
            BitmapUtils.bitmapCircle(MerchantDetailsActivity.this, ivMerchantTop, "https://cs.app.example" + data.getAvatarImageKey());
            tvMerchantName.setText(merchantName);
            tvMerchantNameToolbar.setText("");
            // Only the first tag is shown; with no tags, the tag image and type text keep whatever
            // they showed before.
            if (data.getTags() != null && data.getTags().size() > 0) {
                BitmapUtils.bitmapCircle(MerchantDetailsActivity.this, ivMerchantTag, "https://cs.app.example" + data.getTags().get(0).getImageKey());
                tvMerchantType.setText(data.getTags().get(0).getName());
            }
            tvMerchantCompletedNumber.setText(data.getSoldOutTeamUpsCount() + "组");
            tvMerchantFansNumber.setText(data.getFollowersCount() + "");
            // Uses isFans as just set from this response in getShopList.
            followBtnState(isFans);
        }
        isSeriesSelect = false;
        isGoodSpecsSelect = false;
        // If several options are flagged selected, the last one wins; if none is, statesItem and
        // the label keep their previous values.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).isSelected()) {
                states.get(i).setSelectedTemporary(true);
                statesItem = states.get(i).getValue();
                tvPayState.setText(states.get(i).getName());
            }
        }
        // The status label is always highlighted, because a status filter is always in effect,
        // starting from IN_PROGRESS.
        tvPayState.setTextColor(getResources().getColor(R.color.orange_color));
        // progressItem is overwritten only when the server marks an option selected; otherwise the
        // locally cycled value stays and drives the arrows below.
        for (int i = 0; i < progress.size(); i++) {
            if (progress.get(i).isSelected()) {
                progressItem = progress.get(i).getValue();

            }
        }
        // Exactly one of the three arrow images is shown: down for descending, up for ascending,
        // or the neutral up/down icon when unsorted.
        if (CollageScreen.PROGRESS_DESC.name().equals(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.orange_color));
            ivPayProgressUpDown.setVisibility(View.GONE);
            ivPayProgressUp.setVisibility(View.GONE);
            ivPayProgressDown.setVisibility(View.VISIBLE);
        } else if (CollageScreen.PROGRESS_ASC.name().equals(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.orange_color));
            ivPayProgressUpDown.setVisibility(View.GONE);
            ivPayProgressUp.setVisibility(View.VISIBLE);
            ivPayProgressDown.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.white));
            ivPayProgressUpDown.setVisibility(View.VISIBLE);
            ivPayProgressUp.setVisibility(View.GONE);
            ivPayProgressDown.setVisibility(View.GONE);
        }
        // Same rule as progress: a server-selected option overrides the local price sort, and
        // otherwise the local value stands.
        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).isSelected()) {
                pricesItem = prices.get(i).getValue();

            }
        }
        if (CollageScreen.PRICE_DESC.name().equals(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.orange_color));
            ivPayPriceUpDown.setVisibility(View.GONE);
            ivPayPriceUp.setVisibility(View.GONE);
            ivPayPriceDown.setVisibility(View.VISIBLE);
        } else if (CollageScreen.PRICE_ASC.name().equals(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.orange_color));
            ivPayPriceUpDown.setVisibility(View.GONE);
            ivPayPriceUp.setVisibility(View.VISIBLE);
            ivPayPriceDown.setVisibility(View.GONE);
        } else if (StringUtils.isEmpty(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.white));
            ivPayPriceUpDown.setVisibility(View.VISIBLE);
            ivPayPriceUp.setVisibility(View.GONE);
            ivPayPriceDown.setVisibility(View.GONE);
        }
        // The last selected series sets both the request value and the label; setSelectedTemporary
        // marks it for the dialog.
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).isSelected()) {
                series.get(i).setSelectedTemporary(true);
                seriesItem = series.get(i).getValue();
                tvPayContent.setText(series.get(i).getName());
                isSeriesSelect = true;
            }
        }
        if (isSeriesSelect) {
            tvPayContent.setTextColor(getResources().getColor(R.color.orange_color));
        } else {
            // With no selected series, the label falls back to the default text in white.
            tvPayContent.setText("系列");
            tvPayContent.setTextColor(getResources().getColor(R.color.white));
        }
        // Same handling as series, applied to the package type (spec) filter.
        for (int i = 0; i < goodSpecs.size(); i++) {
            if (goodSpecs.get(i).isSelected()) {
                goodSpecs.get(i).setSelectedTemporary(true);
                goodSpecsItem = goodSpecs.get(i).getValue();
                tvPaySize.setText(goodSpecs.get(i).getName());
                isGoodSpecsSelect = true;
            }
        }
        if (isGoodSpecsSelect) {
            tvPaySize.setTextColor(getResources().getColor(R.color.orange_color));
        } else {
            tvPaySize.setText("规格");
            tvPaySize.setTextColor(getResources().getColor(R.color.white));
        }
    }

    /**
     * Both listeners share getShopList; they differ only in how pageNum is set before the call.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh restarts at page 1 and re-enables load-more, which a previous last page
                // may have disabled.
                pageNum = 1;
                getShopList();
                refresh.setEnableLoadMore(true);
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Load-more advances the page first; getShopList undoes this if the request fails.
                pageNum += 1;
                getShopList();
            }
        });
    }

    private void initRecyclerView() {
        // Two-column grid over listAll; the adapter and the click handler read the same list, so
        // positions line up.
        MyGridLayoutManager mLayoutManager = new MyGridLayoutManager(this, 2);
        recyclerView.setLayoutManager(mLayoutManager);
        adapter = new MerchantListAdapter(listAll);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> baseQuickAdapter, @NonNull View view, int position) {
                // Passes the clicked item's id and cover image key to the detail screen.
                map = new HashMap<>();
                map.put("id", listAll.get(position).getId());
                map.put("coverPic", listAll.get(position).getTeamUpCoverImageKey());
                UiManager.switcher(MerchantDetailsActivity.this, map, TeamUpDetailActivity.class);
            }
        });
    }

    /**
     * Builds a one-item banner from the header image key; it is called only once, on the first
     * successful load.
     */
    private void initBanner(final String banner) {
        List<BannersBean> list = new ArrayList<>();
        BannersBean bean = new BannersBean();
        bean.setPic(banner);
        list.add(bean);
        bannerCollage.setBannerData(list);
        // 加载广告图片
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // The model holds only the image key, so the image host is prefixed here before
                // loading; the position always refers to the single-item list.
                String url = "https://cs.app.example" + list.get(position).getPic();
                BitmapUtils.bitmapBanner(MerchantDetailsActivity.this, (ImageView) view, url);
            }
        });
    }

    /**
     * Scrim shown means the header has collapsed: the toolbar gets a background, the photo block
     * and bottom section hide, and the merchant name moves from the header into the toolbar.
     */
    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout collapsingToolbarLayout, boolean scrimsState) {
        // Starting at half opacity and animating to full over 1000 ms fades the toolbar change in
        // rather than switching it abruptly.
        toolBar.setAlpha(0.5f);
        toolBar.setBackgroundResource(scrimsState ? R.mipmap.bg_title_top : getResources().getColor(R.color.transparent));
        toolBar.animate().alpha(1f).setDuration(1000);
        rlPhoto.setVisibility(scrimsState ? View.GONE : View.VISIBLE);
        rlBottom.setVisibility(scrimsState ? View.GONE : View.VISIBLE);
        ivBack.setBackgroundResource(scrimsState ? getResources().getColor(R.color.transparent) : R.mipmap.bg_gary_tran);
        ivChart.setBackgroundResource(scrimsState ? getResources().getColor(R.color.transparent) : R.mipmap.bg_gary_tran);
        ivShare.setBackgroundResource(scrimsState ? getResources().getColor(R.color.transparent) : R.mipmap.bg_gary_tran);
        tvMerchantName.setText(scrimsState ? "" : merchantName);
        tvMerchantNameToolbar.setText(scrimsState ? merchantName : "");
    }

    //事件总线
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSuccess(EventCategoryBean bean) {
        if (bean.getType() == 1) {
            statesItem = bean.getStatesItem();
        } else if (bean.getType() == 2) {
            seriesItem = bean.getStatesItem();
        } else if (bean.getType() == 3) {
            goodSpecsItem = bean.getStatesItem();
        }
        // Every event, including any with an unknown type, restarts at page 1, re-enables
        // load-more and reloads.
        pageNum = 1;
        refresh.setEnableLoadMore(true);
        getShopList();
    }

    @Override
    public void onKmPayClick(int type, String price) {
        unFollowMerchant();
    }

    // ***************** 商家关注/取消关注*************************
    private void followMerchant() {
        // The loading dialog is closed in doFinally, so it goes away on both success and failure.
        DialogManager.showLoading(this);
        RxHttp.postJson("/app/merchant/follow")
                .add("merchantId", collageId)
                .asClassNoData(HomeAllBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DialogManager::closeLoading)
                .subscribe(o -> {
                    // Only the local flag and button change on success; the follower count text is
                    // not updated until the next page 1 load.
                    isFans = true;
                    toast("已关注");
                    followBtnState(true);
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    private void unFollowMerchant() {
        DialogManager.showLoading(this);
        // Unfollow is sent as a DELETE with a JSON body carrying the merchant id; on failure
        // isFans keeps its old value.
        RxHttp.deleteJson("/app/merchant/unfollow")
                .add("merchantId", collageId)
                .asClassNoData(HomeAllBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DialogManager::closeLoading)
                .subscribe(o -> {
                    toast("已取消关注");
                    isFans = false;
                    followBtnState(false);
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    /**
     * Renders the follow button as followed (gray check) or not followed (orange add), based on
     * the argument rather than the field.
     */
    private void followBtnState(boolean isFans) {
        if (isFans) {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_nike_gray);
            // setCompoundDrawables uses the drawable's own bounds, so they must be set first or
            // the icon draws at zero size.
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollowMerchant.setCompoundDrawables(drawable, null, null, null);
            // The leading spaces keep the text apart from the left icon.
            tvFollowMerchant.setText("  已关注");
            tvFollowMerchant.setTextColor(getResources().getColor(R.color.sub_title));
            tvFollowMerchant.setBackgroundResource(R.drawable.bg_common_gray2);
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.ic_add_withe);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvFollowMerchant.setCompoundDrawables(drawable, null, null, null);
            tvFollowMerchant.setText("  关注");
            tvFollowMerchant.setTextColor(getResources().getColor(R.color.white));
            tvFollowMerchant.setBackgroundResource(R.drawable.bg_common_orenge2);
        }
    }
}
