/*
 * Shows a list screen made of a banner carousel, a two-entry status tab strip, a category tab row
 * built from server data, and a paged team list with pull-to-refresh and load-more. initView wires
 * the refresh callbacks and the list. initData loads the banners and the categories, and the first
 * list request is sent from the category callback. Tab, refresh and load-more handlers change the
 * shared query state (pageNum, pageSize, status, categoryId) and then call getShopList, which
 * cancels any list request still in flight before sending a new one. Taps open other screens
 * through UiManager.switcher, passing a map of string keys.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.collage.CollageIndexActivity;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryNewBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmPayAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmIndexBean;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;
import com.tamsiree.rxui.view.tablayout.TSectionTabLayout;
import com.tamsiree.rxui.view.tablayout.listener.OnTabSelectListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

public class KmPayIndexFragment extends BaseFragment {

    @BindView(R.id.banner_collage)
    XBanner bannerCollage;
    @BindView(R.id.tabLayout)
    TSectionTabLayout tabLayoutTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Labels for the status tabs. The index of the selected tab is sent as the status parameter.
     */
    private String[] mTitles = new String[]{"正在进行", "已完成"};
    /**
     * Categories from the server. Category tab i (with i ≥ 1) maps to titles[i - 1], because tab 0
     * is the fixed first tab.
     */
    private List<CategoryNewBean.DataBean.TopSearchBean> titles = new ArrayList<>();
    List<BannersBean> mBannerList = new ArrayList<>();
    /**
     * The same list instance backs the adapter. The click handlers index into it by position, so
     * it must always hold exactly what the adapter shows.
     */
    private List<KmIndexBean.DataBean.ListBean> listAll = new ArrayList<>();
    private int pageNum;
    private int pageSize;
    /**
     * Null until a category tab is selected, and set to an empty string when the first tab is
     * chosen.
     */
    private String categoryId;
    private KmPayAdapter mKmPayAdapter;
    /**
     * Rebuilt on every click, so extras from one navigation never carry over into the next.
     */
    private HashMap<String, Object> map;
    private int status = 0;
    /**
     * The in-flight list request; getShopList and onDestroy dispose it.
     */
    private Disposable mListDisposable;
    private Disposable mCategoryDisposable;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View loadXml = inflater.inflate(R.layout.fragment_km, container, false);
        // Fills the @BindView fields, so anything that reads them must run after this returns.
        ButterKnife.bind(this, loadXml);
        return loadXml;
    }

    public static KmPayIndexFragment newInstance() {
        KmPayIndexFragment fragment = new KmPayIndexFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        this.titleBar.setLeftTitle("卡密市场");

        // Must come before any list request, because initRefresh sets pageNum and pageSize, which
        // getShopList sends.
        initRefresh();
        initRecyclerView();
    }

    private void initRefresh() {
        pageNum = 1;
        pageSize = 10;
        //刷新
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Turns load-more back on, since the previous last page may have switched it off.
                refresh.setEnableLoadMore(true);
                getBanner();
                // Going back to page 1 makes the response replace the list instead of appending to
                // it.
                pageNum = 1;
                getShopList();
            }
        });
        refresh.setEnableClipFooterWhenFixedBehind(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is advanced before the request is sent; the failure paths in
                // getShopList roll it back.
                pageNum++;
                getShopList();
            }
        });
    }

    private void initRecyclerView() {
        tabLayoutTop.setTabData(mTitles);
        tabLayoutTop.setOnTabSelectListener(new OnTabSelectListener() {
            @Override
            public void onTabSelect(int position) {
                status = position;
                // A status change starts again from page 1, so the old status's rows are cleared
                // when the response arrives.
                pageNum = 1;
                getShopList();
            }

            @Override
            public void onTabReselect(int position) {

            }
        });
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        layoutManager.setOrientation(RecyclerView.VERTICAL);
        mKmPayAdapter = new KmPayAdapter(listAll, 0);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(mKmPayAdapter);
        mKmPayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                map = new HashMap<>();
                // The id is passed as a string under teamUpId.
                map.put("teamUpId", "" + listAll.get(position).getId());
                UiManager.switcher(getActivity(), map, KmListActivity.class);
            }
        });
        // Taps on ll_top go to the child listener (merchant details) rather than the item
        // listener.
        mKmPayAdapter.addChildClickViewIds(R.id.ll_top);
        mKmPayAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                map = new HashMap<>();
                map.put("id", "" + listAll.get(position).getMerchantId());
                UiManager.switcher(getActivity(), map, MerchantDetailsActivity.class);
            }
        });
    }

    private void initTab() {
        // Tab 0 is always present, so the category tabs start at index 1.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        for (int i = 0; i < titles.size(); i++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(i).getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: tab position 3 picks titles.get(2) and uses its value as the
                // categoryId.
                if (tab.getPosition() == 0) {
                    categoryId = "";
                } else {
                    categoryId = titles.get(tab.getPosition() - 1).getValue();
                }
                pageNum = 1;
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
        getBanner();
        getShopCategory();
    }

    private void getBanner() {
        RxHttp.get("/app/index/ua/banner")
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(homeBannerBean -> {
                    if (homeBannerBean.getCode() == 200) {
                        // Clearing first means a pull-to-refresh replaces the banners instead of
                        // adding duplicates.
                        mBannerList.clear();
                        mBannerList.addAll(homeBannerBean.getData());
                        initBanner(mBannerList);
                    }
                }, throwable -> {

                });
    }

    private void initBanner(List<BannersBean> mBannerList) {
        bannerCollage.setBannerData(mBannerList);
        // 1000 * 5 gives a 5000 ms interval between slides.
        bannerCollage.setAutoPalyTime(1000 * 5);
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String url = "https://images.example" + mBannerList.get(position).getPic();
                BitmapUtils.bitmapBanner(getActivity(), (ImageView) view, url);
            }
        });
        bannerCollage.setOnItemClickListener(new XBanner.OnItemClickListener() {
            @Override
            public void onItemClick(XBanner banner, Object model, View view, int position) {
                // Banner types route as follows: 2 opens a web page, 1 opens a team detail, and 4
                // opens the collage index. Any other type does nothing.
                if (mBannerList.get(position).getType() == 2) {
                    map = new HashMap<>();
                    map.put("web_title", mBannerList.get(position).getTitle());
                    map.put("web_url", mBannerList.get(position).getUrl());
                    UiManager.switcher(getActivity(), map, MyWebCommonActivity.class);
                } else if (mBannerList.get(position).getType() == 1) {
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getTeamUpId());
                    UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
                } else if (mBannerList.get(position).getType() == 4) {
                    map = new HashMap<>();
                    map.put("id", mBannerList.get(position).getCollectionIdentifier());
                    UiManager.switcher(getActivity(), map, CollageIndexActivity.class);
                }
            }
        });
    }

    private void getShopCategory() {
        mCategoryDisposable = RxHttp.get("/app/collage/ua/getSearchCriteria")
                .asClass(CategoryNewBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(commonCategoryBean -> {
                    if (commonCategoryBean.getCode() == 200) {
                        titles.clear();
                        titles.addAll(commonCategoryBean.getData().getTopSearch());
                        // The tabs are built only after titles is filled, because the tab listener
                        // indexes into titles. The first list request follows once the category
                        // tabs exist.
                        initTab();
                        getShopList();
                    } else {
                        // On a non-200 code no tabs are built and no list request is made.
                        ToastUtils.show(commonCategoryBean.getMsg());
                    }
                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    private void getShopList() {
        // Stops any load-more indicator still showing before the next request replaces the one it
        // was waiting for.
        if (refresh.isLoading()) refresh.finishLoadMore();
        // A pending request is cancelled; a pending later page is asked for again.
        if (mListDisposable != null && !mListDisposable.isDisposed()) {
            mListDisposable.dispose();
            // Example: two quick load-mores set pageNum to 2 and then 3. The second call cancels
            // the page-2 request, rolls pageNum back to 2, and asks for page 2 again, so no page
            // is skipped.
            if (pageNum > 1) pageNum--;
        }
        // Captured so that the callbacks act on the page this request actually asked for, even if
        // pageNum changes before the response arrives.
        final int requestPage = pageNum;
        mListDisposable = RxHttp.get("/app/tran/ua/teamList")
                .add("categoryId", categoryId)
                .add("pageNum", requestPage)
                .add("pageSize", pageSize)
                .add("status", status)
                .asClass(KmIndexBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                })
                .subscribe(kmIndexBean -> {
                    if (kmIndexBean.getCode() == 200) {
                        // When there is no next page, load-more is turned off until a refresh
                        // turns it back on.
                        if (!kmIndexBean.getData().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        } else {
                            refresh.setEnableLoadMore(true);
                        }
                        // Page 1 replaces the rows; later pages are appended.
                        if (requestPage == 1) {
                            listAll.clear();
                        }
                        listAll.addAll(kmIndexBean.getData().getList());
                        mKmPayAdapter.setNewInstance(listAll);
                        mKmPayAdapter.setEmptyView(R.layout.view_empty_km);
                        // The empty layout is looked up after setEmptyView, and its two texts are
                        // replaced on every successful response.
                        TextView tvTip = (TextView) mKmPayAdapter.getEmptyLayout().findViewById(R.id.tv_tip);
                        TextView tvCenter = (TextView) mKmPayAdapter.getEmptyLayout().findViewById(R.id.tv_center);
                        tvCenter.setVisibility(View.VISIBLE);
                        tvTip.setText("感谢您的持续关注");
                        tvCenter.setText("更多精彩的卡密交易组队正在赶来");
                        mKmPayAdapter.notifyDataSetChanged();
                    } else {
                        // Rolls back so the next load-more retries the same page. Example: if page
                        // 3 fails, pageNum becomes 2, and the next load-more asks for 3 again.
                        if (requestPage > 1) pageNum = requestPage - 1;
                        ToastUtils.show(kmIndexBean.getMessage());
                    }
                }, throwable -> {
                    if (requestPage > 1) pageNum = requestPage - 1;
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Disposing the pending requests keeps their callbacks from touching the views after the
        // fragment is destroyed.
        if (mListDisposable != null) mListDisposable.dispose();
        if (mCategoryDisposable != null) mCategoryDisposable.dispose();
        mKmPayAdapter.cancelAllTimers();
    }
}
