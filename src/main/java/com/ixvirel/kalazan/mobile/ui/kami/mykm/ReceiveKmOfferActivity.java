/*
 * Shows a paged list of team-up entries for the current user, with a banner carousel above it and
 * two rows of tabs that filter it. The "code" intent extra picks which of two list endpoints is
 * used. initView picks the endpoint and wires pull-to-refresh and the status tabs. initData loads
 * the banners and the categories, and the category callback builds the category tabs and then
 * starts the first list load whether or not the request succeeded. getShopList is the only list
 * loader and reads the shared pageNum, pageSize, status and categoryId fields, so every trigger
 * sets or bumps pageNum before calling it. Its results collect in listAll, which the adapter also
 * holds and which the click handlers index into.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryNewBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmPayAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmIndexBean;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.mylibrary.action.StatusAction;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.widget.CustomRoundAngleImageView;
import com.ixvirel.mylibrary.widget.StatusLayout;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.tamsiree.rxui.view.tablayout.TSectionTabLayout;
import com.tamsiree.rxui.view.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Objects;

import rxhttp.RxHttp;

public class ReceiveKmOfferActivity extends BaseActivity implements StatusAction {

    @BindView(R.id.tabLayout)
    TSectionTabLayout sectionTabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.statusLayout)
    StatusLayout statusLayout;
    /**
     * Any value other than 1 takes the buyer branch in both initView and initEmptyView.
     */
    private int code;//区分我的发布-1还是我的出价-2跳转过来的
    /*进行中、已完成*/
    private String[] mTitles = {"正在进行", "已完成"};
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    /**
     * Category entries from the server; a category tab at position p, for p of 1 or more, maps to
     * titles.get(p - 1), because position 0 is the fixed all tab.
     */
    private List<CategoryNewBean.DataBean.TopSearchBean> titles = new ArrayList<>();
    /**
     * Stays null until a category tab is selected, and tab 0 sets it to an empty string.
     */
    private String categoryId;
    @BindView(R.id.banner_collage)
    XBanner bannerCollage;
    List<BannersBean> mBannerList = new ArrayList<>();
    /**
     * Pages count from 1; load-more raises it before the request, and a failed request lowers it
     * again.
     */
    private int pageNum;
    private int pageSize;
    private KmPayAdapter mKmPayAdapter;
    private String listUrl;//列表接口地址
    /**
     * Replaced with a fresh map on every click before it is passed to UiManager.switcher.
     */
    private HashMap<String, Object> map;
    /**
     * The adapter is built with this same list instance and later given it again, so a clicked
     * position indexes straight into it.
     */
    private List<KmIndexBean.DataBean.ListBean> listAll = new ArrayList<>();
    /**
     * Index of the selected section tab, starting at 0.
     */
    private int status = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_receive_km_offer;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Relies on initView having created the adapter, and stops its timers when the screen is
        // destroyed.
        mKmPayAdapter.cancelAllTimers();
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1 when the extra is absent, so the seller endpoint is used.
        code = getIntent().getIntExtra("code", 1);
        if (code == 1) {
            listUrl = "/app/tran/getSellerTeamList";
            Objects.requireNonNull(getTitleBar()).setLeftTitle("收到报价的组队");
        } else {
            listUrl = "/app/tran/getBuyerTeamList";
            Objects.requireNonNull(getTitleBar()).setLeftTitle("我出价的组队");
        }

        // Must run before initData's first list request, because it is where pageNum and pageSize
        // get their values.
        initRefresh();

        initRecyclerView();
    }

    private void initRefresh() {
        //分页规定每页显示页数
        pageNum = 1;
        pageSize = 10;
        // Setting pageNum back to 1 makes the success handler clear listAll instead of appending
        // to it, and it also re-enables the load-more that a last page may have switched off.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refresh.setEnableLoadMore(true);
                getBanner();
                pageNum = 1;
                getShopList();
            }
        });
        //底部固定在背后时裁剪
        refresh.setEnableClipFooterWhenFixedBehind(true);
        //上拉加载更多
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, going from page 2 to 3; if that request fails, getShopList puts it
                // back to 2, so the next pull asks for page 3 again.
                pageNum++;
                getShopList();
            }
        });
    }

    private void initRecyclerView() {
        sectionTabLayout.setTabData(mTitles);
        sectionTabLayout.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                // The tab index is sent as status, and paging restarts at page 1 with load-more
                // enabled again.
                status = position;
                pageNum = 1;
                refresh.setEnableLoadMore(true);
                getShopList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mKmPayAdapter = new KmPayAdapter(listAll, code);
        recyclerView.setLayoutManager(manager);
        recyclerView.setAdapter(mKmPayAdapter);
        mKmPayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                map = new HashMap<>();
                // The team-up id is passed as a string, while code is passed as an int.
                map.put("teamUpId", listAll.get(position).getId() + "");
                //标记是我的发布-1还是我的出价-2
                map.put("code", code);
                UiManager.switcher(ReceiveKmOfferActivity.this, map, ReceiveKmListActivity.class);
            }
        });
        // Only taps on the ll_top view of a row reach the child listener, which opens the merchant
        // details for that row.
        mKmPayAdapter.addChildClickViewIds(R.id.ll_top);
        mKmPayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                map = new HashMap<>();
                map.put("id", listAll.get(position).getMerchantId() + "");
                UiManager.switcher(ReceiveKmOfferActivity.this, map, MerchantDetailsActivity.class);
            }
        });
    }

    /**
     * Called only after a successful category response. With three categories there are four tabs,
     * and choosing tab 2 gives titles.get(1).getValue().
     */
    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i).getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    categoryId = "";
                } else {
                    categoryId = titles.get(tab.getPosition() - 1).getValue();
                }
                pageNum = 1;
                refresh.setEnableLoadMore(true);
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

    @Override
    protected void initData() {
        super.initData();
        // The loading state is cleared only in getShopList's doFinally. That runs after the
        // category request finishes, whether it succeeds or not.
        showLoading();
        // The banner and category requests run side by side; the list load waits for the category
        // response.
        getBanner();
        getShopCategory();
    }

    /**
     * 广告条
     */
    private void getBanner() {
        // A failure is ignored, so the banners already shown stay in place.
        RxHttp.get("/app/index/ua/banner")
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Clearing before adding means a refresh replaces the banners rather than
                        // adding duplicates.
                        mBannerList.clear();
                        mBannerList.addAll(bean.getData());
                        initBanner(mBannerList);
                    }
                }, throwable -> {
                });
    }

    private void initBanner(List<BannersBean> mBannerList) {
        bannerCollage.setBannerData(R.layout.view_banner_item, mBannerList);
        // Auto-play interval in milliseconds, so each banner stays for five seconds.
        bannerCollage.setAutoPalyTime(5000);
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CustomRoundAngleImageView bannerImg = view.findViewById(R.id.iv_banner);
                // The image address is a fixed host prefix followed by the item's pic path.
                String bannerUrl = "https://images.example" + mBannerList.get(position).getPic();
                BitmapUtils.bitmapBanner(ReceiveKmOfferActivity.this, bannerImg, bannerUrl);
            }
        });
        bannerCollage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Type 2 opens a web page with the banner's title and url, type 1 opens the
                // team-up details by teamUpId, and any other type does nothing.
                if (mBannerList.get(position).getType() == 2) {
                    map = new HashMap<>();
                    map.put("web_title", mBannerList.get(position).getTitle());
                    map.put("web_url", mBannerList.get(position).getUrl());
                    UiManager.switcher(ReceiveKmOfferActivity.this, map, MyWebCommonActivity.class);
                } else if (mBannerList.get(position).getType() == 1) {
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getTeamUpId());
                    UiManager.switcher(ReceiveKmOfferActivity.this, map, TeamUpDetailActivity.class);
                }
            }
        });
    }

    private void getShopCategory() {
        RxHttp.get("/app/collage/ua/getSearchCriteria")
                .asClass(CategoryNewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The success, error-code and network-failure branches all call getShopList,
                    // so the first list load always happens.
                    if (bean.getCode() == 200) {
                        titles.clear();
                        titles.addAll(bean.getData().getTopSearch());
                        initTab();
                        getShopList();
                    } else {
                        ToastUtils.show(bean.getMsg());
                        getShopList();
                    }
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                    getShopList();
                });
    }

    private void getShopList() {
        // Any running load-more footer is stopped as soon as the next request starts, not when it
        // ends.
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        RxHttp.get(listUrl)
                .add("categoryId", categoryId)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("status", status)
                .asClass(KmIndexBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    showComplete();
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Load-more stays off until a refresh or a tab change turns it back on.
                        if (!bean.getData().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        // Page 1 replaces the list and later pages append to it: 10 rows on page 1
                        // and 4 on page 2 give 14.
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        listAll.addAll(bean.getData().getList());
                        mKmPayAdapter.setNewInstance(listAll);
                        // The empty view is set again after each successful load, and the adapter
                        // shows it only when listAll is empty.
                        initEmptyView();
                    } else {
                        // Rolls the page back so the same page can be asked for again; page 1 is
                        // never lowered.
                        if (pageNum > 1) pageNum--;
                        ToastUtils.show(bean.getMessage());
                    }
                }, throwable -> {
                    if (pageNum > 1) pageNum--;
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    @Override
    public StatusLayout getStatusLayout() {
        return statusLayout;
    }

    /**
     * 空数据视图
     */
    private void initEmptyView() {
        mKmPayAdapter.setEmptyView(R.layout.view_empty_km);
        // Both views are looked up inside the layout that setEmptyView has just installed.
        TextView tv_tip = mKmPayAdapter.getEmptyLayout().findViewById(R.id.tv_tip);
        TextView tv_center = mKmPayAdapter.getEmptyLayout().findViewById(R.id.tv_center);
        tv_center.setVisibility(View.VISIBLE);
        tv_tip.setText("心动不如行动，快去卡密交易专区尝试一发吧");
        // The center text matches the mode: entries that received offers when code is 1, and
        // entries the user bid on otherwise.
        if (code == 1) {
            tv_center.setText("您还没有卡密收到过报价");
        } else {
            tv_center.setText("当前还没有您报价过的组队");
        }
        mKmPayAdapter.notifyDataSetChanged();
    }

}
