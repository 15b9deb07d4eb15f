/*
 * Fragment form of the live-stream list: it inflates activity_live and binds views with
 * ButterKnife in onCreateView, then sets up a title bar, five filter tabs and two two-column
 * grids. Tab selection, pull-to-refresh and load-more share pageNum and liveStatus: each resets or
 * advances pageNum, then calls getLiveList, or getMyLiveList when liveStatus is 400, and the
 * results fill data2, the list behind the bottom grid. Requests record liveStatus when they send
 * and ignore results that arrive after a tab change. Failures show no message; they only mark the
 * refresh or load as failed and give back the page number. The title bar's right icon opens
 * LiveSearchActivity.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.live.adapter.LiveListAdapter;
import com.ixvirel.kalazan.mobile.ui.live.bean.LiveBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class LiveIndexFragment extends BaseFragment implements OnTitleBarListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Position order is significant: tabs 0 to 4 map to liveStatus 0, 101, 102, 200 and 400 in
     * onTabSelected.
     */
    private String[] title = {"全部", "正在直播", "直播预告", "直播回放", "我的直播"};

    /**
     * Filter value of the selected tab. It starts at 0 to match tab 0, and the value 400 routes
     * requests to getMyLiveList.
     */
    private int liveStatus;

    @BindView(R.id.tv_my_live)
    TextView tvMyLive;

    /**
     * One-based page index. Page 1 replaces data2 and later pages append to it. Load-more raises
     * the index before sending, and a failed load-more lowers it again.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    private LiveListAdapter mLiveListAdapter1;

    private List<LiveBean.DataBean.ListBean> data1 = new ArrayList<>();
    private LiveListAdapter mLiveListAdapter2;

    /**
     * Backing list of the bottom grid. Both request methods clear and append to this same object,
     * and the item click handler indexes into it.
     */
    private List<LiveBean.DataBean.ListBean> data2 = new ArrayList<>();
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    /**
     * Returns a fragment with no arguments; all state is set up in initView and initData.
     */
    public static LiveIndexFragment newInstance() {

        return new LiveIndexFragment();
    }


    @Override
    protected void initView() {
        super.initView();

        // The title bar gets a left title and a right search icon, and this fragment receives its
        // clicks; only onRightClick does anything.
        titleBar.setLeftTitle(R.string.title_bar_title_card_unpacking);
        titleBar.setRightIcon(R.mipmap.ic_search_withe);
        titleBar.setOnTitleBarListener(this);

        initTab();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        getLiveList();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The inflated layout is bound to the annotated fields here, so the views are ready before
        // initView touches them.
        View view = inflater.inflate(R.layout.activity_live, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    private void initTab() {
        for (String s : title) {
            // Tabs are added before the listener exists, so when TabLayout auto-selects the first
            // tab during adding, no request starts; initData performs the first load.
            tabLayout.addTab(tabLayout.newTab().setText(s));

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Every tab change restarts at page 1 and turns load-more back on, because the
                // previous tab may have turned it off after its last page.
                pageNum = 1;
                refresh.setEnableLoadMore(true);
                int pos = tab.getPosition();
                switch (pos) {
                    case 0:
                        liveStatus = 0;
                        getLiveList();
                        break;
                    case 1: //正在直播
                        liveStatus = 101;
                        getLiveList();
                        break;
                    case 2: //直播预告
                        liveStatus = 102;
                        getLiveList();
                        break;
                    case 3: //直播回放
                        liveStatus = 200;
                        getLiveList();
                        break;
                    case 4: //我的直播
                        liveStatus = 400;
                        getMyLiveList();
                        break;

                }


            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRecycler() {
        refresh.setOnRefreshListener(refreshLayout -> {
            // Pull-to-refresh reloads page 1 for the current tab, routing to the "my live"
            // endpoint when liveStatus is 400.
            pageNum = 1;
            refresh.setEnableLoadMore(true);
            if (liveStatus == 400) {
                getMyLiveList();
            } else {
                getLiveList();
            }

        });


        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request. On failure it drops back, so a failed
            // page 3 leaves pageNum at 2 and the next load-more retries page 3.
            pageNum += 1;
            if (liveStatus == 400) {
                getMyLiveList();
            } else {
                getLiveList();

            }
        });

        // Two columns per row; the bottom grid gets its own manager with the same span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerViewTop.setLayoutManager(gridLayoutManager);
        mLiveListAdapter1 = new LiveListAdapter(data1);
        recyclerViewTop.setAdapter(mLiveListAdapter1);
        mLiveListAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(getContext(), 2);
        recyclerViewBottom.setLayoutManager(gridLayoutManager2);
        mLiveListAdapter2 = new LiveListAdapter(data2);
        recyclerViewBottom.setAdapter(mLiveListAdapter2);
        mLiveListAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                // Navigation happens only when both the room id and the mini-app id are non-blank;
                // otherwise the tap does nothing.
                if (StringUtils.isNotBlank(data2.get(position).getRoomId()) && StringUtils.isNotBlank(data2.get(position).getMiniAppOriginalId())) {
                    ToWxXcxUtils.goToXcxDetail(getContext(), data2.get(position).getMiniAppOriginalId(), data2.get(position).getRoomId());

                }

            }
        });

    }

    private void getLiveList() {
        // The filter is recorded at send time so that both callbacks can discard results for a tab
        // the user has left.
        final int status = liveStatus;
        RxHttp.get("/app/live/ua/getLiveList")
                .add("param", "")
                .add("liveStatus", liveStatus)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(LiveBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The indicators are stopped before the staleness check, so even a discarded
                    // response ends the spinner.
                    if (refresh.isLoading()) refresh.finishLoadMore();
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                    // A stale result is discarded. For example, a page requested with status 102
                    // is ignored once the user has switched to status 200, so tabs never mix rows.
                    if (status != liveStatus) return;
                    if (bean.getCode() == 200) {

                        // Page 1 clears the list before appending. A response whose code is not
                        // 200 leaves the list as it was.
                        if (pageNum == 1) data2.clear();

                        // The last page turns load-more off until a tab change or refresh turns it
                        // back on.
                        if (!bean.getData().isHasNextPage()) refresh.setEnableLoadMore(false);
                        data2.addAll(bean.getData().getList());

                        // The adapter receives the same data2 object it already holds and is then
                        // redrawn in full. The empty layout appears when no rows remain.
                        mLiveListAdapter2.setNewInstance(data2);
                        mLiveListAdapter2.setEmptyView(R.layout.view_empty_common);
                        mLiveListAdapter2.notifyDataSetChanged();

                    }

                }, throwable -> {
                    // On failure both indicators are finished and the failed page is given back; no
                    // message is shown.
                    if (status != liveStatus) return;
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                    if (refresh.isLoading()) {
                        // Passing false marks the load-more as failed rather than successful.
                        refresh.finishLoadMore(false);
                        // Gives back the page number that load-more added before the request.
                        pageNum -= 1;
                    }
                });

    }

    //我的直播
    private void getMyLiveList() {
        // Same send-time record of liveStatus as in getLiveList, used for the same staleness
        // check.
        final int status = liveStatus;
        // This endpoint takes only paging values, with no keyword or status filter.
        RxHttp.get("/app/live/getMyLiveList")
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(LiveBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                    if (refresh.isLoading()) refresh.finishLoadMore();
                    if (status != liveStatus) return;
                    if (bean.getCode() == 200) {

                        if (pageNum == 1) data2.clear();
                        // Load-more is disabled on the last page, as in getLiveList.
                        if (!bean.getData().isHasNextPage()) refresh.setEnableLoadMore(false);
                        data2.addAll(bean.getData().getList());

                        mLiveListAdapter2.setNewInstance(data2);
                        mLiveListAdapter2.setEmptyView(R.layout.view_empty_common);
                        mLiveListAdapter2.notifyDataSetChanged();

                    } else {
                        // A response whose code is not 200 hides tvMyLive, and the grid keeps its
                        // earlier rows.
                        tvMyLive.setVisibility(View.GONE);
                    }
                }, throwable -> {
                    if (status != liveStatus) return;
                    // Passing false marks the refresh as failed. This error path stops both
                    // indicators this way.
                    if (refresh.isRefreshing()) refresh.finishRefresh(false);
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore(false);
                        // Gives back the page number added by load-more, so a retry requests the
                        // same page.
                        pageNum -= 1;
                    }
                });

    }

    @Override
    public void onLeftClick(TitleBar titleBar) {

    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The right title-bar icon is the only way into search from this screen.
        UiManager.switcher(getContext(), LiveSearchActivity.class);
    }


}
