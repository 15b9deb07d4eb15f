/*
 * Shows one collection's team-up listings in a paged two-column grid under a collapsing header
 * with a single banner image, and lets the user filter and sort them. Every load goes through
 * getShopList, which builds query parameters from the current filter strings and page number and
 * fetches a CollageBean. On success it refreshes the filter option lists, the header controls, the
 * share data and the grid. Pull-to-refresh, load-more, the progress and price sort toggles and
 * filter choices arriving through EventBus all update the shared state (pageNum and the *Item
 * strings) before calling getShopList. The status, series and specs filters open a dialog over the
 * matching option list, and the result comes back in selectSuccess.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.collage.adapter.CollagePayNewNewAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryNewBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CollageBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.MyGridLayoutManager;
import com.ixvirel.kalazan.mobile.weight.XCollapsingToolbarLayout;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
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
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * Implements OnScrimsListener so the collapsing header can restyle the toolbar and its buttons
 * when its scrim shows or hides.
 */
public class CollageIndexActivity extends BaseActivity implements XCollapsingToolbarLayout.OnScrimsListener {
    @BindView(R.id.tool_bar)
    Toolbar toolBar;
    @BindView(R.id.tool_bar_layout)
    XCollapsingToolbarLayout toolBarLayout;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;

    @BindView(R.id.banner_collage)
    XBanner bannerCollage;

    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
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
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.iv_pay_price_up_down)
    ImageView ivPayPriceUpDown;
    @BindView(R.id.iv_pay_price_up)
    ImageView ivPayPriceUp;
    @BindView(R.id.iv_pay_price_down)
    ImageView ivPayPriceDown;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;
    @BindView(R.id.iv_pay_content)
    ImageView ivPayContent;
    @BindView(R.id.tv_pay_size)
    TextView tvPaySize;
    @BindView(R.id.iv_pay_size)
    ImageView ivPaySize;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private List<CategoryNewBean.DataBean.TopSearchBean> titles = new ArrayList<>();
    /**
     * Built over listAll, so appending to listAll and then calling notifyDataSetChanged updates
     * the grid.
     */
    private CollagePayNewNewAdapter adapter;

    /**
     * Filter option lists, cleared and refilled from each successful response; the dialogs receive
     * these same list objects, so they show what the last response returned.
     */
    private List<OptionCommonBean> states = new ArrayList<>();//状态
    private List<OptionCommonBean> progress = new ArrayList<>();//进度
    private List<OptionCommonBean> prices = new ArrayList<>();//金额
    private List<OptionCommonBean> series = new ArrayList<>();//系列
    private List<OptionCommonBean> goodSpecs = new ArrayList<>();//规格

    /**
     * Current filter values sent as request parameters, where a blank string leaves the parameter
     * out; status starts as IN_PROGRESS, so the very first request is already filtered by status.
     */
    private String statesItem = "IN_PROGRESS";
    /**
     * Derived in getShopList from progressItem or pricesItem, never set directly by a click.
     */
    private String sort = "";
    private String progressItem = "";
    private String pricesItem = "";
    private String seriesItem = "";
    private String goodSpecsItem = "";

    //筛选弹窗类型
    private static final int COLLAGE_STATE = 0x01;
    /**
     * Dialog type codes; selectSuccess compares the event's type with these to pick which filter
     * string to update.
     */
    private static final int COLLAGE_SERIES = 0x02;
    private static final int COLLAGE_SPECS = 0x03;

    /**
     * pageNum is the 1-based page that getShopList asks for next; pageSize stays 10 after
     * initView.
     */
    private int pageNum, pageSize;
    private String collageId;

    /**
     * Reused by both item click listeners, rebuilt on every click.
     */
    private HashMap<String, Object> map;

    /**
     * Recomputed on every initSelect call from the freshly loaded option flags.
     */
    private boolean isSeriesSelect = false;//系列是否有选中的
    private boolean isGoodSpecsSelect = false;//规格是否有选中的
    /**
     * These stay null until the first successful response; the share click reads them.
     */
    private String sharingTitle;
    private String sharingDescription;
    private String sharingImageKey;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_collage_index;
    }

    @Override
    protected void initView() {
        super.initView();
        // Must be set before the refresh listeners or initData's first request read them.
        pageNum = 1;
        pageSize = 10;
        collageId = getIntent().getStringExtra("id");
        // The adapter must exist before any response arrives, because the success handler writes
        // to it.
        initRecyclerView();
        initRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, using page 1 and the default status filter.
        getShopList();
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    //刷新
    private void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-enables load-more, which reaching a last page may have turned off, then
                // reloads from page 1.
                refresh.setEnableLoadMore(true);
                pageNum = 1;
                getShopList();
            }
        });
        refresh.setEnableClipFooterWhenFixedBehind(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Closes the load-more footer right away; the grid updates when the response
                // arrives. The page is advanced before the request, and the error handler steps it
                // back if that page fails.
                refresh.finishLoadMore();
                pageNum++;
                getShopList();
            }
        });
    }

    //商家列表
    private int bannerOver;//banner只在第一次请求成功时加载
    /**
     * Holds every page loaded so far; it is the adapter's data list and is cleared only when a
     * first page arrives.
     */
    private List<CollageBean.DataBean.TeamUpsBean.ListBean> listAll = new ArrayList<>();

    /**
     * Parameters id, pageNumber and pageSize are always sent; status, sort, series and packageType
     * are sent only when non-blank.
     */
    private void getShopList() {
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        // Progress sort takes precedence over price sort, and the click handlers clear the other
        // one, so normally only one is set. E.g. progressItem PROGRESS_DESC with pricesItem empty
        // gives sort=PROGRESS_DESC.
        if (StringUtils.isNotBlank(progressItem)) {
            sort = progressItem;//进度
        } else if (StringUtils.isNotBlank(pricesItem)) {
            sort = pricesItem;//金额
        } else {
            sort = "";
        }
        Map<String, Object> map = new HashMap<>();
        map.put("id", collageId);
        map.put("pageNumber", pageNum);
        map.put("pageSize", pageSize);
        if (StringUtils.isNotBlank(statesItem)) {
            map.put("status", statesItem);
        }
        if (StringUtils.isNotBlank(sort)) {
            map.put("sort", sort);
        }
        if (StringUtils.isNotBlank(seriesItem)) {
            map.put("series", seriesItem);
        }
        if (StringUtils.isNotBlank(goodSpecsItem)) {
            map.put("packageType", goodSpecsItem);
        }
        // pageNum can change (refresh, another load-more) before this response arrives, so the
        // page actually asked for is kept for the error handler to compare.
        final int requestPage = pageNum;
        RxHttp.get("/app/collection/detail")
                .addAll(map)
                .asClass(CollageBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success or error on the main thread, so the pull-to-refresh
                    // spinner always stops.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Counts successful responses; only the first builds the banner, so later
                        // pages and filter reloads keep the original header image.
                        bannerOver++;
                        // Checks the current pageNum: a first page replaces the accumulated list,
                        // while later pages append to it.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // On the last page, load-more stays off until a refresh, a sort toggle or
                        // a filter result turns it back on.
                        if (!bean.getData().getTeamUps().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        if (bannerOver == 1) {
                            initBanner(bean.getData().getHeaderImageKey());
                        }
                        // Cleared before refilling so each list mirrors the server's options and
                        // selected flags for the current filters.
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

                        // Must run after the lists are refilled, because it reads each option's
                        // selected flag to update the labels and filter strings.
                        initSelect();
                        //分享
                        sharingTitle = bean.getData().getSharingTitle();
                        sharingDescription = bean.getData().getSharingDescription();
                        sharingImageKey = bean.getData().getSharingImageKey();

                        // Appends this page's items, then hands listAll back to the adapter.
                        listAll.addAll(bean.getData().getTeamUps().getList());
                        adapter.setNewInstance(listAll);
                        // The empty view is set again on every success; it shows with these two
                        // messages whenever listAll is empty.
                        adapter.setEmptyView(R.layout.view_empty_km);
                        TextView tvTip = Objects.requireNonNull(adapter.getEmptyLayout()).findViewById(R.id.tv_tip);
                        TextView tvCenter = adapter.getEmptyLayout().findViewById(R.id.tv_center);
                        tvCenter.setVisibility(View.VISIBLE);
                        tvTip.setText("感谢您的持续关注");
                        tvCenter.setText("更多精彩的组队正在赶来");
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message and leaves the grid unchanged.
                        ToastUtils.show(bean.getMsg());
                    }
                }, error -> {
                    // A failed later page is requested again on the next load-more.
                    if (requestPage > 1 && pageNum == requestPage) {
                        // E.g. load-more moves pageNum from 2 to 3; if page 3 fails and no refresh
                        // reset pageNum in the meantime, it goes back to 2.
                        pageNum--;
                    }
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    //初始化头部选项订单
    private void initSelect() {
        // Reset so that a series or spec no longer flagged in the new response falls back to its
        // default label.
        isSeriesSelect = false;
        isGoodSpecsSelect = false;
        //订单
        for (int i = 0; i < states.size(); i++) {
            // If several options are flagged, the last one in list order sets both the value and
            // the label.
            if (states.get(i).isSelected()) {
                states.get(i).setSelectedTemporary(true);
                statesItem = states.get(i).getValue();
                tvPayState.setText(states.get(i).getName());
            }
        }
        // The status label turns orange on every call, even when no status option is flagged.
        tvPayState.setTextColor(getResources().getColor(R.color.orange_color));

        //进度
        for (int i = 0; i < progress.size(); i++) {
            // Unlike the label logic for series and specs, an unflagged list leaves progressItem
            // at its earlier value from the last toggle.
            if (progress.get(i).isSelected()) {
                progressItem = progress.get(i).getValue();
            }
        }
        // Three display states: DESC shows only the down arrow, ASC only the up arrow, and empty
        // shows the neutral up/down icon with a white label. Any other value leaves these views as
        // they were.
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

        //金额
        for (int i = 0; i < prices.size(); i++) {
            // Same as progress: pricesItem keeps its earlier value when nothing is flagged.
            if (prices.get(i).isSelected()) {
                pricesItem = prices.get(i).getValue();
            }
        }
        // Mirrors the progress display for the price column.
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

        //系列
        for (int i = 0; i < series.size(); i++) {
            // When nothing is flagged, seriesItem keeps its earlier value even though the label
            // resets to the default text below.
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
            tvPayContent.setText("系列");
            tvPayContent.setTextColor(getResources().getColor(R.color.white));
        }
        //规格
        for (int i = 0; i < goodSpecs.size(); i++) {
            // As with series, goodSpecsItem keeps its earlier value when no spec is flagged.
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

    private void initRecyclerView() {
        toolBarLayout.setOnScrimsListener(this);
        // Two columns per row.
        MyGridLayoutManager gridLayoutManager = new MyGridLayoutManager(this, 2);
        adapter = new CollagePayNewNewAdapter(listAll);
        recyclerView.setLayoutManager(gridLayoutManager);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                map = new HashMap<>();
                // position indexes listAll, which is the adapter's own data list, so both refer to
                // the same item.
                map.put("id", listAll.get(position).getId());
                map.put("coverPic", listAll.get(position).getTeamUpCoverImageKey());
                UiManager.switcher(CollageIndexActivity.this, map, TeamUpDetailActivity.class);
            }
        });
        //商家点击事件
        adapter.addChildClickViewIds(R.id.ll_top);
        // Only taps on the ll_top child, registered just above, reach this listener; it opens the
        // item's merchant by merchantId instead of the team-up.
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                map = new HashMap<>();
                map.put("id", listAll.get(position).getMerchantId());
                UiManager.switcher(CollageIndexActivity.this, map, MerchantDetailsActivity.class);
            }
        });
    }

    @Override
    public void onScrimsStateChange(XCollapsingToolbarLayout xCollapsingToolbarLayout, boolean show) {
        // Each time the scrim state flips, the toolbar fades from half to full opacity over one
        // second; show=true gives the toolbar the title background and removes the grey backdrop
        // behind back and share, and show=false does the reverse.
        toolBar.setAlpha(0.5f);
        toolBar.setBackgroundResource(show ? R.mipmap.bg_title_top : getResources().getColor(R.color.transparent));
        toolBar.animate().alpha(1).setDuration(1000);
        ivBack.setBackgroundResource(show ? getResources().getColor(R.color.transparent) : R.mipmap.bg_gary_tran);
        ivShare.setBackgroundResource(show ? getResources().getColor(R.color.transparent) : R.mipmap.bg_gary_tran);
    }

    /**
     * 轮播图
     */
    private void initBanner(String key) {
        // The banner always has exactly one slide, built from the header image key; loadBanner
        // prefixes the key with the image host to form the URL.
        List<BannersBean> list = new ArrayList<>();
        BannersBean bean = new BannersBean();
        bean.setPic(key);
        list.add(bean);
        bannerCollage.setBannerData(list);
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String url = "https://cs.shop.example" + list.get(position).getPic();
                BitmapUtils.bitmapBanner(CollageIndexActivity.this, ((ImageView) view), url);
            }
        });
    }

    /**
     * 点击事件
     */
    @OnClick({R.id.iv_back, R.id.rl_pay_state, R.id.rl_pay_progress, R.id.rl_pay_price,
            R.id.rl_pay_content, R.id.rl_pay_size, R.id.iv_share})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_share://分享
                // The share link carries collageId, and the image and texts come from the last
                // successful response.
                ShareUtils.showShareDialog(CollageIndexActivity.this, "https://www.shop.example/h5/#/pages/collection/detail/index?id=" + collageId, "https://cs.shop.example" + sharingImageKey, sharingTitle, sharingDescription);
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_pay_state://订单
                // State, series and specs open a dialog over the current option list; the user's
                // choice comes back through selectSuccess.
                DialogManager.showCollageScreenDialog(CollageIndexActivity.this, COLLAGE_STATE, states);
                break;
            case R.id.rl_pay_progress://进度
                // Cycles empty → PROGRESS_DESC → PROGRESS_ASC → empty, clears the price sort so
                // only one sort applies, and reloads from page 1.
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
            case R.id.rl_pay_price://金额
                // Same cycle as progress: empty → PRICE_DESC → PRICE_ASC → empty, with the
                // progress sort cleared.
                if (CollageScreen.PRICE_ASC.name().equals(pricesItem)) {
                    pricesItem = "";
                } else if (CollageScreen.PRICE_DESC.name().equals(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_ASC.name();
                } else if (StringUtils.isEmpty(pricesItem)) {
                    pricesItem = CollageScreen.PRICE_DESC.name();
                }
                progressItem = "";
                pageNum = 1;
                refresh.setEnableLoadMore(true);
                getShopList();
                break;
            case R.id.rl_pay_content://系列
                DialogManager.showCollageScreenDialog(CollageIndexActivity.this, COLLAGE_SERIES, series);
                break;
            case R.id.rl_pay_size://规格
                DialogManager.showCollageScreenDialog(CollageIndexActivity.this, COLLAGE_SPECS, goodSpecs);
                break;
        }
    }

    /**
     * 返回状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSuccess(EventCategoryBean bean) {
        // Called on the main thread for each EventCategoryBean; its type is matched against the
        // codes passed to showCollageScreenDialog, and the chosen value arrives in getStatesItem
        // for all three types.
        if (bean.getType() == COLLAGE_STATE) {
            statesItem = bean.getStatesItem();
        } else if (bean.getType() == COLLAGE_SERIES) {
            seriesItem = bean.getStatesItem();
        } else if (bean.getType() == COLLAGE_SPECS) {
            goodSpecsItem = bean.getStatesItem();
        }
        //刷新数据
        pageNum = 1;
        refresh.setEnableLoadMore(true);
        getShopList();
    }
}
