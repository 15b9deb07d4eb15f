/*
 * Shows a paged, filterable list of group-buy items with a banner carousel above it and category
 * tabs. initData loads the banner, then the search criteria; the criteria response builds the tabs
 * and starts the first list request. Taps on tabs, sort headers and pull-to-refresh all go through
 * reloadShopList, while load-more bumps pageNum and calls getShopList directly. Each list response
 * replaces the filter option lists and, via initSelect, rewrites the filter strings and header
 * styling from the options flagged as selected. Every request is held in one CompositeDisposable
 * that is cleared with the view.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.collage.adapter.CollagePayAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryListBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryNewBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.OptionCommonBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.live.LiveActivity;
import com.ixvirel.kalazan.mobile.ui.search.SearchActivity;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.kalazan.mobile.weight.TopPopupView;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.widget.CustomRoundAngleImageView;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * 新付款拼单首页
 */
public class CollagePayNewFragment extends BaseFragment implements OnTitleBarListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    TextView edtSearch;
    @BindView(R.id.banner_collage)
    XBanner bannerCollage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;//状态
    @BindView(R.id.tv_pay_progress)
    TextView tvPayProgress;//拼单进度
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;//拼单价排序
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;//系列
    @BindView(R.id.tv_pay_size)
    TextView tvPaySize;//规格
    @BindView(R.id.iv_pay_progress_up)
    ImageView ivPayProgressUp;
    @BindView(R.id.iv_pay_progress_down)
    ImageView ivPayProgressDown;
    @BindView(R.id.iv_pay_price_up)
    ImageView ivPayPriceUp;
    @BindView(R.id.iv_pay_price_down)
    ImageView ivPayPriceDown;
    @BindView(R.id.iv_pay_content)
    ImageView ivPayContent;
    @BindView(R.id.iv_pay_size)
    ImageView ivPaySize;
    @BindView(R.id.ll_pay_progress)
    LinearLayout llPayProgress;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * categoryId is 0 for the first tab and otherwise the parsed value of the chosen category;
     * pageNum is 1-based and is the page the next getShopList call asks for.
     */
    private int categoryId, status, pageNum, pageSize, goodSpecsId, seriesId;
    private CollagePayAdapter adapter;
    private List<CategoryNewBean.DataBean.TopSearchBean> titles = new ArrayList<>();
    private List<OptionCommonBean> states = new ArrayList<>();
    private List<OptionCommonBean> progress = new ArrayList<>();
    private List<OptionCommonBean> prices = new ArrayList<>();
    private List<OptionCommonBean> series = new ArrayList<>();
    private List<OptionCommonBean> goodSpecs = new ArrayList<>();
    /**
     * These five strings are sent as the JSON body of every list request, start empty, and are
     * overwritten by initSelect from each response's selected options or by the sort-header taps.
     */
    private String statesItem = "";
    private String progressItem = "";
    private String pricesItem = "";
    private String seriesItem = "";
    private String goodSpecsItem = "";
    private int progressOrder, priceOrder;
    private TopPopupView mTopPopupView;
    private boolean isSeriesSelect = false;
    private boolean isGoodSpecsSelect = false;
    /**
     * The adapter is built over this same list, so it is cleared only when page 1 comes back and
     * appended to for later pages.
     */
    private List<HomeListBean.DataBean.ListBean> listAll = new ArrayList<>();
    /**
     * Holds every in-flight request so onDestroyView can cancel them all at once.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Shared with the carousel callbacks, which index it by the position XBanner reports.
     */
    List<BannersBean> mBannerList = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife must bind before initView runs, because initView touches the bound views
        // straight away.
        View itemView = inflater.inflate(R.layout.fragment_collage_pay, container, false);
        ButterKnife.bind(this,itemView);
        return itemView;
    }

    public static CollagePayNewFragment newInstance() {
        CollagePayNewFragment fragment = new CollagePayNewFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        status = 6000;
        pageNum = 1;
        // With pageSize 10, page 3 asks for items 21 to 30.
        pageSize = 10;
        initRecyclerView();
        initRefresh();
    }

    private void initRefresh() {
        // A pull-to-refresh reloads page 1 and also fetches the banner again.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                reloadShopList();
                getBanner();
            }
        });
        refresh.setEnableClipFooterWhenFixedBehind(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The footer animation is stopped at once; the new page is appended when its
                // response arrives.
                refresh.finishLoadMore();
                // If the request fails, the error handler in getShopList takes this increment
                // back.
                pageNum++;
                getShopList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getBanner();
        // The first list request is not made here; it waits until the categories have loaded.
        getShopCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Clearing cancels pending requests, so a late response can't touch views that are gone;
        // the container stays usable for the next view.
        disposables.clear();
        super.onDestroyView();
    }
    
    private void getBanner() {
        disposables.add(RxHttp.get("/app/index/ua/banner")//轮播图
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Any other code, or a network error, leaves the current banner unchanged with
                    // no message.
                    if (bean.getCode() == 200) {
                        mBannerList.clear();
                        mBannerList.addAll(bean.getData());
                        initBanner(mBannerList);
                    }
                }, throwable -> {

                }));
    }

    private void getShopCategory() {
        disposables.add(RxHttp.get("/app/collage/ua/getSearchCriteria")//获取分类标签集合
                .asClass(CategoryNewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        titles.clear();
                        titles.addAll(bean.getData().getTopSearch());
                        // The tab listener is added only after the tabs exist, so selecting the
                        // first tab fires no callback and the first page has to be requested here
                        // explicitly.
                        initTab();
                        getShopList();
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                }));
    }

    /**
     * Asks for page 1 again with load-more back on, as a refresh, a new tab, sort or filter does.
     */
    private void reloadShopList() {
        // Re-enables load-more, which getShopList turns off once a response reports no next page.
        refresh.setEnableLoadMore(true);
        pageNum = 1;
        getShopList();
    }

    /**
     * 根据分类及筛选条件 获取商品列表
     */
    private void getShopList() {

        // Ends a footer animation that is still running, so that it can't stay stuck while this
        // new request is in flight.
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        // Category and paging go in the query string and the five filter strings in the JSON body;
        // for example, page 2 of category 5 becomes ?categoryId=5&pageNum=2&pageSize=10.
        disposables.add(RxHttp.postJson("/app/collage/ua/getCollageList" + "?categoryId=" + categoryId
                        + "&pageNum=" + pageNum + "&pageSize=" + pageSize)//获取分类后的拼单商品列表
                .add("statusOption", statesItem)
                .add("progressSortOption", progressItem)
                .add("priceSortOption", pricesItem)
                .add("seriesOption", seriesItem)
                .add("specOption", goodSpecsItem)//规格
                .asClass(CategoryListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after success and after error, so the pull-to-refresh header always
                    // closes.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Page 1 means a fresh query, so the old rows are dropped; later pages are
                        // appended.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // Load more stays off until the next refresh or new query turns it back on.
                        if (!bean.getData().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);//没有更多内容，禁用上拉加载更多
                        }
                        // The option lists are replaced on every page, including load-more pages,
                        // with the metadata of the latest response.
                        states.clear();
                        progress.clear();
                        prices.clear();
                        series.clear();
                        goodSpecs.clear();
                        states.addAll(bean.getMetadata().getTeamUpFilters().getStatusOptions());
                        progress.addAll(bean.getMetadata().getTeamUpFilters().getProgressSortOptions());
                        prices.addAll(bean.getMetadata().getTeamUpFilters().getPriceSortOptions());
                        series.addAll(bean.getMetadata().getTeamUpFilters().getSeriesOptions());
                        goodSpecs.addAll(bean.getMetadata().getTeamUpFilters().getSpecOptions());
                        // Must run after the option lists are refilled, because it reads them to
                        // set the filter strings and header styles.
                        initSelect();
                        listAll.addAll(bean.getData().getList());
                        // Passes the list the adapter already holds; the empty layout is shown
                        // when the list is empty.
                        adapter.setNewInstance(listAll);
                        adapter.setEmptyView(R.layout.view_empty);
                        adapter.notifyDataSetChanged();
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, throwable -> {
                    // Undoing the increment from onLoadMore means the next pull-up asks for the
                    // same page again; page 1 is never lowered.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.show(getString(R.string.str_http_error));
                }));
    }

    /**
     * Sets each filter string to the value of the option flagged as selected, and if several are
     * flagged the last one wins. A list with no flagged option leaves its string as it was.
     */
    private void initSelect() {

        isSeriesSelect = false;
        isGoodSpecsSelect = false;

        // The state label takes the selected option's name but is tinted orange whether or not any
        // option is selected.
        for (int i = 0; i < states.size(); i++) {
            if (states.get(i).isSelected()) {
                statesItem = states.get(i).getValue();
                tvPayState.setText(states.get(i).getName());
            }
        }
        // A progress or price value other than "0", "1" or "2", such as the initial empty string,
        // leaves that header's styling untouched.
        tvPayState.setTextColor(getResources().getColor(R.color.orange));

        for (int i = 0; i < progress.size(); i++) {
            if (progress.get(i).isSelected()) {
                progressItem = progress.get(i).getValue();
            }
        }
        // 排序值：2 降序，1 升序，0 不排序
        if ("2".equals(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
            ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
            ivPayProgressDown.setImageResource(R.mipmap.ic_down_orange_small);
        } else if ("1".equals(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
            ivPayProgressUp.setImageResource(R.mipmap.ic_up_orange_small);
            ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);
        } else if ("0".equals(progressItem)) {
            tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
            ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);
        }
        for (int i = 0; i < prices.size(); i++) {
            if (prices.get(i).isSelected()) {
                pricesItem = prices.get(i).getValue();
            }
        }
        if ("2".equals(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
            ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
            ivPayPriceDown.setImageResource(R.mipmap.ic_down_orange_small);
        } else if ("1".equals(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
            ivPayPriceUp.setImageResource(R.mipmap.ic_up_orange_small);
            ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
        } else if ("0".equals(pricesItem)) {
            tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
            ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
        }
        // With no selected series, the label goes back to the default text and grey, but
        // seriesItem keeps its previous value; the spec block below follows the same pattern.
        for (int i = 0; i < series.size(); i++) {
            if (series.get(i).isSelected()) {
                seriesItem = series.get(i).getValue();
                tvPayContent.setText(series.get(i).getName());
                isSeriesSelect = true;
            }
        }
        if (isSeriesSelect) {
            tvPayContent.setTextColor(getResources().getColor(R.color.orange));
            ivPayContent.setImageResource(R.mipmap.ic_down_orange_small);
        } else {
            tvPayContent.setText("系列");
            tvPayContent.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            ivPayContent.setImageResource(R.mipmap.ic_down_gray_small);
        }
        for (int i = 0; i < goodSpecs.size(); i++) {
            if (goodSpecs.get(i).isSelected()) {
                goodSpecsItem = goodSpecs.get(i).getValue();
                tvPaySize.setText(goodSpecs.get(i).getName());
                isGoodSpecsSelect = true;
            }
        }
        if (isGoodSpecsSelect) {
            tvPaySize.setTextColor(getResources().getColor(R.color.orange));
            ivPaySize.setImageResource(R.mipmap.ic_down_orange_small);
        } else {
            tvPaySize.setText("规格");
            tvPaySize.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            ivPaySize.setImageResource(R.mipmap.ic_down_gray_small);
        }
    }

    /**
     * 购买中的商品列表
     */
    private void initRecyclerView() {
        LinearLayoutManager managerImage = new LinearLayoutManager(getActivity());
        managerImage.setOrientation(RecyclerView.VERTICAL);
        // The adapter shares listAll, so changes to that list show up once notifyDataSetChanged
        // runs.
        adapter = new CollagePayAdapter(listAll);
        recyclerView.setLayoutManager(managerImage);
        recyclerView.setAdapter(adapter);
        titleBar.setOnTitleBarListener(this);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen gets the item's id and cover picture through this shared map
                // field.
                map = new HashMap<>();
                map.put("id", listAll.get(position).getId());
                map.put("coverPic", listAll.get(position).getCoverPic());
                UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
            }
        });
    }

    /**
     * Reused by the item and banner click handlers, and replaced with a new map on each click.
     */
    private HashMap<String, Object> map;

    private void initBanner(List<BannersBean> mBannerList) {

        bannerCollage.setBannerData(R.layout.view_banner_item, mBannerList);
        // Autoplay interval in milliseconds, which is five seconds.
        bannerCollage.setAutoPalyTime(5 * 1000);//设置轮播时间
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {

                CustomRoundAngleImageView imageView = view.findViewById(R.id.iv_banner);
                // Image addresses are built by putting a fixed media host in front of the relative
                // pic path that each banner item carries.
                String url_avatar = "https://media.example" + mBannerList.get(position).getPic();
                BitmapUtils.bitmapBanner(getActivity(), imageView, url_avatar);
            }
        });
        bannerCollage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Type 2 opens a web page with the banner's title and URL, type 1 opens the item
                // detail by its teamUpId, and any other type does nothing.
                if (mBannerList.get(position).getType() == 2) {//外链
                    map = new HashMap<>();
                    map.put("web_title", mBannerList.get(position).getTitle());
                    map.put("web_url", mBannerList.get(position).getUrl());
                    UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                } else if (mBannerList.get(position).getType() == 1) {//详情
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getTeamUpId());
                    UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
                }
            }
        });
    }

    /**
     * 分类
     */
    private void initTab() {
        // Tab 0 is the extra "all" tab, so tab n matches titles[n-1]; for example, tab 3 reads
        // titles.get(2).
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i).getName()));
        }
        // Tabs and the listener are added without first removing existing ones, so this relies on
        // initTab running once per view.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    categoryId = 0;
                } else {
                    // Integer.parseInt throws NumberFormatException if a category value is not
                    // numeric.
                    categoryId = Integer.parseInt(titles.get(tab.getPosition() - 1).getValue());
                }
                reloadShopList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }



    @OnClick({R.id.edt_search, R.id.ll_pay_price, R.id.ll_pay_progress, R.id.tv_pay_state, R.id.tv_pay_content, R.id.tv_pay_size})
    public void onViewClicked(View view) {
        // The sort headers change only local state and reload; the state, series and spec headers
        // open a dialog, passing the option lists along with a mode of 1, 2 or 3.
        switch (view.getId()) {
            case R.id.edt_search://搜索
                UiManager.switcher(getContext(), SearchActivity.class);
                break;
            case R.id.tv_pay_state://状态
                DialogManager.showChoiceDialog2(getActivity(),titleBar,1, categoryId, states, progress, prices, series, goodSpecs);
                break;
            case R.id.ll_pay_price://拼单价升/降序
                // Each tap moves price from "0" to "1", from "1" to "2", and from "2" back to "0";
                // an empty value, before the first response, stays empty.
                if ("2".equals(pricesItem)) {
                    pricesItem = "0";
                } else if ("1".equals(pricesItem)) {
                    pricesItem = "2";
                } else if ("0".equals(pricesItem)) {
                    pricesItem = "1";
                }
                // Only one sort is active at a time, so choosing a price sort resets progress to
                // "0". The next response's selected flags then overwrite both values through
                // initSelect.
                progressItem = "0";
                reloadShopList();
                break;
            case R.id.ll_pay_progress://拼单进度升/降/默认 排序
                // Progress cycles the other way: "0" becomes "2", "2" becomes "1", and "1" becomes
                // "0".
                if ("2".equals(progressItem)) {
                    progressItem = "1";
                } else if ("1".equals(progressItem)) {
                    progressItem = "0";
                } else if ("0".equals(progressItem)) {
                    progressItem = "2";
                }
                // Resets the price sort, just as a price tap resets progress.
                pricesItem = "0";
                reloadShopList();
                break;
            case R.id.tv_pay_content://系列
                DialogManager.showChoiceDialog2(getActivity(),titleBar,2, categoryId, states, progress, prices, series, goodSpecs);
                break;
            case R.id.tv_pay_size://规格
                DialogManager.showChoiceDialog2(getActivity(),titleBar,3, categoryId, states, progress, prices, series, goodSpecs);
                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {

    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // Only the right title-bar button acts; the left button and title taps do nothing.
        UiManager.switcher(getContext(), LiveActivity.class);
    }

    /**
     * Receives EventCategoryBean events on the main thread; the handler body is empty, so they
     * change nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSuccess(EventCategoryBean event) {

    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

}
