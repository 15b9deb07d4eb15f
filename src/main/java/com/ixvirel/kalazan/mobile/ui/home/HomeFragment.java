/*
 * Shows the home screen: a banner carousel, a row of collections, up to three featured banners and
 * a paged two-column grid of team-ups, all filled from one GET to /app/home. Pull-to-refresh,
 * load-more and tab switches each set the shared fields pageNum, components and teamUpSort and
 * then call getShopList, which reads them when it builds the request. analysisResponse rebuilds
 * the upper sections and clears the grid only on page 1 and appends otherwise, so paging depends
 * on pageNum being set before each fetch. Clicks put item fields into a map that
 * UiManager.switcher uses to open another screen; onDestroyView drops any pending request.
 */
package com.ixvirel.kalazan.mobile.ui.home;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.action.BannerActivityAction;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.home.adapter.HomeCollectionAdapter;
import com.ixvirel.kalazan.mobile.ui.home.adapter.HomePayAdapter2;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.CollectionsBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeAllBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpsListBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.live.LiveActivity;
import com.ixvirel.kalazan.mobile.ui.search.SearchActivity;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.mylibrary.action.StatusAction;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.widget.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter4.layoutmanager.QuickGridLayoutManager;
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

import rxhttp.RxHttp;

public class HomeFragment extends BaseFragment implements StatusAction, OnTitleBarListener, BannerActivityAction {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.statusLayout)
    StatusLayout statusLayout;
    @BindView(R.id.edt_home_search)
    TextView edtHomeSearch;
    @BindView(R.id.iv_home_live)
    ImageView ivHomeLive;
    @BindView(R.id.ll_home_tab)
    LinearLayout llHomeTab;
    @BindView(R.id.banner_home)
    XBanner bannerHome;
    @BindView(R.id.recyclerView_collection)
    RecyclerView recyclerViewCollection;
    @BindView(R.id.banner_red)
    XBanner bannerRed;
    @BindView(R.id.banner_blue)
    XBanner bannerBlue;
    @BindView(R.id.banner_activity)
    XBanner bannerActivity;
    @BindView(R.id.ll_activity)
    LinearLayout llActivity;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView_all)
    RecyclerView recyclerViewAll;
    @BindView(R.id.refresh_home)
    SmartRefreshLayout refreshHome;
    /**
     * analysisResponse calls into both adapters, so initRecyclerView must already have created
     * them when a response is handled.
     */
    private HomeCollectionAdapter mCollectionAdapter;
    private HomePayAdapter2 adapterAll;
    /**
     * Backing list for the grid. It is cleared on page 1, appended to on later pages and
     * resubmitted whole. Click handlers index into it by adapter position, so it has to match what
     * adapterAll shows.
     */
    private List<TeamUpsListBean> listAll = new ArrayList<>();
    List<BannersBean> mBannerList = new ArrayList<>();
    /**
     * Shared navigation-argument map. Every handler assigns a fresh HashMap before filling it, so
     * a map already handed to UiManager is never changed afterwards.
     */
    private HashMap<String, Object> map;
    private int pageNum = 1; //起始页码
    private int pageSize = 10; //每页显示数量
    /**
     * Sent to the server as is. analysisResponse tests it with contains, so a page-1 response
     * rebuilds only the sections named here.
     */
    private String components = "banners,collections,teamUps,featuredNav"; //页面模块信息
    private String teamUpSort = ""; //组团排序  ""：全部，"progress"：即将组齐
    private List<CollectionsBean> mCollectionList = new ArrayList<>();
    private List<String> ids = new ArrayList<>();
    /**
     * Holds the request subscriptions so onDestroyView can drop them together.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Only wires listeners and adapters; no request starts here.
     */
    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("卡拉赞");
        titleBar.setRightIcon(R.mipmap.ic_search_withe);
        titleBar.setOnTitleBarListener(this);
        initRefresh();
        initTab();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Puts the StatusLayout into its loading state; the doFinally in getShopList calls
        // showComplete however the request ends.
        showLoading();
        getShopList();
    }


    private void initRefresh() {
        //上拉加载，下拉刷新
        refreshHome.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Goes back to page 1 and requests every section, so analysisResponse clears the
                // grid and rebuilds the banners, collections and featured banners. Load-more is
                // turned back on because a last page or an error may have switched it off.
                pageNum = 1;
                components = "banners,collections,teamUps,featuredNav";
                getShopList();
                refreshHome.setEnableLoadMore(true);
            }
        });
        refreshHome.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Fetches only the next team-up page. For example, after page 1 pageNum becomes 2
                // and, with pageSize 10, the new rows go after the first 10. Because pageNum is
                // not 1, analysisResponse skips the upper sections, and components stays "teamUps"
                // until a refresh resets it.
                pageNum = pageNum + 1;
                components = "teamUps";
                getShopList();
            }
        });
    }

    //获取首页数据
    private void getShopList() {
        // Reads pageNum, components and teamUpSort when called, so callers must set them first.
        // The body is parsed into HomeAllBean and handled on the main thread, because the handlers
        // touch views.
        mDisposables.add(RxHttp.get("/app/home")
                .add("components", components)
                .add("teamUpSort", teamUpSort)
                .add("teamUpPageNumber", pageNum)
                .add("teamUpPageSize", pageSize)
                .asClass(HomeAllBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error. It closes whichever indicator, refresh or
                    // load-more, started this request and ends the loading state.
                    if (refreshHome.isRefreshing()) {
                        refreshHome.finishRefresh();
                    }
                    if (refreshHome.isLoading()) {
                        refreshHome.finishLoadMore();
                    }
                    showComplete();
                })
                .subscribe(bean -> {
                    // A non-200 code in the body counts as a failure: the server message is
                    // toasted, paging stops and the empty layout is enabled, just as for a network
                    // error below.
                    if (bean.getCode() == 200) {
                        analysisResponse(bean);
                    } else {
                        ToastUtils.show(bean.getMsg());
                        refreshHome.setEnableLoadMore(false);
                        setEmptyViewInList();
                    }
                }, throwable -> {
                    refreshHome.setEnableLoadMore(false);
                    setEmptyViewInList();
                    ToastUtils.show(getString(R.string.str_http_error));
                }));
    }


    /**
     * On a 200 response, getData() and its team-ups page are used without null checks, so the body
     * must contain them.
     */
    private void analysisResponse(HomeAllBean bean) {
        // 如果是第一页，则先清空数据
        if (pageNum == 1) {
            // Page 1 starts a new result set, so earlier team-ups are dropped before this page is
            // appended below.
            ids.clear();
            listAll.clear();
            //首页轮播
            if (components.contains("banners")) {
                // Refilled in place, so the list that initBanner's click listener reads is the
                // same object that holds the new banners.
                mBannerList.clear();
                mBannerList.addAll(bean.getData().getBanners());
                initBanner(mBannerList);
            }
            //推荐菜单
            if (components.contains("collections")) {
                mCollectionList.clear();
                mCollectionList.addAll(bean.getData().getCollections());
                // The adapter gets mCollectionList itself, and the collection click handler reads
                // that list by position.
                mCollectionAdapter.setNewInstance(mCollectionList);
                mCollectionAdapter.notifyDataSetChanged();
            }
            //精选
            if (components.contains("featuredNav")) {
                // Featured entries map by index: 0 to bannerRed, 1 to bannerBlue and 2 to
                // bannerActivity, which gets 1 instead of 0 as its last argument. A list of two
                // fills only red and blue and leaves bannerActivity as it was; entries past index
                // 2 are ignored.
                if (bean.getData().getFeaturedNav() != null && bean.getData().getFeaturedNav().size() > 0) {
                    initBannerActivity(getActivity(), bannerRed, bean.getData().getFeaturedNav().get(0), 0);
                }
                if (bean.getData().getFeaturedNav() != null && bean.getData().getFeaturedNav().size() > 1) {
                    initBannerActivity(getActivity(), bannerBlue, bean.getData().getFeaturedNav().get(1), 0);
                }
                if (bean.getData().getFeaturedNav() != null && bean.getData().getFeaturedNav().size() > 2) {
                    initBannerActivity(getActivity(), bannerActivity, bean.getData().getFeaturedNav().get(2), 1);
                }
            }
        }
        // 根据返回结果设置是否加载更多
        if (!bean.getData().getTeamUps().isHasNextPage()) {
            // Once the server reports no next page, load-more stays off until a refresh or a tab
            // switch turns it back on.
            refreshHome.setEnableLoadMore(false);
        }
        // 将当前获取的数据添加至列表
        listAll.addAll(bean.getData().getTeamUps().getList());
        // The same listAll instance is submitted each time, after being changed in place.
        adapterAll.submitList(listAll);
        // Enables the state view after every successful load too, so an empty first page can show
        // the empty layout.
        setEmptyViewInList();
    }


    //首页轮播
    private void initBanner(List<BannersBean> mBannerList) {
        bannerHome.setBannerData(mBannerList);
        bannerHome.setAutoPalyTime(5000);
        bannerHome.loadImage((xBanner, o, view, i) -> {
            // pic holds a path, which becomes a full image URL once the fixed host prefix is put
            // in front of it.
            String imageUrl = "https://cs.shop.example" + mBannerList.get(i).getPic();
            BitmapUtils.bitmapBanner(getActivity(), (ImageView) view, imageUrl);
        });

        bannerHome.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // The banner type picks the target: 2 opens the web screen with the banner's title
                // and url, 1 opens the team-up detail by teamUpId, and 4 opens the collection
                // screen by collection identifier. Any other type does nothing.
                if (mBannerList.get(position).getType() == 2) {         //url 地址
                    map = new HashMap<>();
                    map.put("web_title", mBannerList.get(position).getTitle());
                    map.put("web_url", mBannerList.get(position).getUrl());
                    UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                } else if (mBannerList.get(position).getType() == 1) {        //接龙 ID
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getTeamUpId());
                    UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
                } else if (mBannerList.get(position).getType() == 4) {        //商品系列 ID
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getCollectionIdentifier());
                    UiManager.switcher(getActivity(), map, CollageIndexActivity.class);
                }
            }
        });

    }

    private void initRecyclerView() {
        //推荐菜单
        mCollectionAdapter = new HomeCollectionAdapter(mCollectionList);
        recyclerViewCollection.setAdapter(mCollectionAdapter);
        // The click reads mCollectionList by position; that is the list the adapter was built with
        // and is later refreshed from.
        mCollectionAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                map = new HashMap<>();
                map.put("id", mCollectionList.get(position).getId());
                UiManager.switcher(getContext(), map, CollageIndexActivity.class);
            }
        });


        //全部商品
        QuickGridLayoutManager layoutManager = new QuickGridLayoutManager(getContext(), 2);
        recyclerViewAll.setLayoutManager(layoutManager);
        adapterAll = new HomePayAdapter2();
        recyclerViewAll.setAdapter(adapterAll);

        adapterAll.setOnItemClickListener(new com.chad.library.adapter4.BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onClick(@NonNull com.chad.library.adapter4.BaseQuickAdapter adapter, @NonNull View view, int position) {
                // Passes the team-up id and cover image key to the detail screen. position indexes
                // listAll, the list last submitted to adapterAll.
                map = new HashMap<>();
                map.put("id", listAll.get(position).getId());
                map.put("coverPic", listAll.get(position).getTeamUpCoverImageKey());
                UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
            }
        });

        // Only taps on a row's ll_top child open the merchant page, using that row's merchantId
        // rather than the team-up id.
        adapterAll.addOnItemChildClickListener(R.id.ll_top, new com.chad.library.adapter4.BaseQuickAdapter.OnItemChildClickListener<TeamUpsListBean>() {
            @Override
            public void onItemClick(@NonNull com.chad.library.adapter4.BaseQuickAdapter<TeamUpsListBean, ?> adapter, @NonNull View view, int position) {
                map = new HashMap<>();
                map.put("id", listAll.get(position).getMerchantId());
                UiManager.switcher(getActivity(), map, MerchantDetailsActivity.class);
            }
        });
    }

    private void initTab() {
        // The tabs are added before the listener is registered, so TabLayout selecting the first
        // added tab does not start a request; initData makes the first fetch.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("即将组齐"));
        //为TabLayout添加tab的选中监听事件
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives the unsorted list and any other position sorts by progress. The
                // page resets to 1 and load-more comes back on, but components keeps its current
                // value, so after a load-more only team-ups are requested and the upper sections
                // stay as they were.
                if (tab.getPosition() == 0) {
                    teamUpSort = "";
                } else {
                    teamUpSort = "progress";
                }
                pageNum = 1;
                refreshHome.setEnableLoadMore(true);
                getShopList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //点击事件
    @OnClick({R.id.edt_home_search, R.id.iv_home_live, R.id.ll_home_tab})
    public void onViewClicked(View view) {
        // The search field and live icon open their screens directly; ll_home_tab opens the shared
        // web screen with a fixed title and address.
        switch (view.getId()) {
            case R.id.edt_home_search: //搜索
                UiManager.switcher(getActivity(), SearchActivity.class);
                break;
            case R.id.iv_home_live:         //直播
                UiManager.switcher(getActivity(), LiveActivity.class);
                break;
            case R.id.ll_home_tab:         //跳转网页
                map = new HashMap<>();
                map.put("web_title", "卡拉赞");
                map.put("web_url", "https://www.baidu.com");
                UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                break;
            default:
                break;
        }
    }


    @Override
    public StatusLayout getStatusLayout() {
        // Supplies the view that StatusAction's showLoading and showComplete act on.
        return statusLayout;
    }

    @Override
    public void onDestroyView() {
        // clear disposes any pending request so its callbacks cannot touch destroyed views, and it
        // leaves the container usable for new requests if the view is created again.
        mDisposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {
    }

    @Override
    public void onTitleClick(TitleBar titleBar) {
    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The right title-bar icon does the same as tapping the search field.
        UiManager.switcher(getContext(), SearchActivity.class);
    }

    //设置空布局
    private void setEmptyViewInList() {
        // Turns on the adapter's state view with the common empty layout, so the adapter can show
        // that layout when it has no rows; the full notify redraws the list with it.
        adapterAll.setStateViewEnable(true);
        adapterAll.setStateViewLayout(requireActivity(), R.layout.view_empty_common);
        adapterAll.notifyDataSetChanged();
    }
}
