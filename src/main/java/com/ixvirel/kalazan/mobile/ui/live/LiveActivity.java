/*
 * Shows a paged two-column grid of live-stream entries, filtered by a five-tab strip, and fetches
 * each page over HTTP into data2, the list behind the bottom grid. Tab selection, pull-to-refresh
 * and load-more share pageNum and liveStatus: each one resets or advances pageNum first, then
 * calls getLiveList, or getMyLiveList when liveStatus is 400. Both request methods record
 * liveStatus when they send, and ignore a response or error that arrives after the tab has
 * changed. Tapping the search field opens LiveSearchActivity, and tapping a bottom-grid item hands
 * that item's two ids to ToWxXcxUtils.goToXcxDetail.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.live.adapter.LiveListAdapter;
import com.ixvirel.kalazan.mobile.ui.live.bean.LiveBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class LiveActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.edt_search)
    TextView edtSearch;

    @BindView(R.id.tab_layout)
    TabLayout tabLayout;

    /**
     * Order matters: onTabSelected maps positions 0 to 4 onto liveStatus values 0, 101, 102, 200
     * and 400.
     */
    private String[] title = {"全部", "正在直播", "直播预告", "直播回放", "我的直播"};

    /**
     * Filter value sent for the selected tab. It starts at 0, the value tab 0 maps to, so the
     * first load from initData matches the first tab. The value 400 also switches requests to
     * getMyLiveList.
     */
    private int liveStatus;

    @BindView(R.id.tv_my_live)
    TextView tvMyLive;

    /**
     * One-based page index. A value of 1 means the response replaces data2, and a higher value
     * means it is appended. Load-more raises it before sending, and onListError lowers it again
     * when that load fails.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @BindView(R.id.recyclerView_top)
    RecyclerView recyclerViewTop;
    private LiveListAdapter mLiveListAdapter1;

    private List<LiveBean.DataBean.ListBean> data1 = new ArrayList<>();
    private LiveListAdapter mLiveListAdapter2;

    /**
     * Rows of the bottom grid. Both request methods clear and fill this list in place, and the
     * item click handler reads from it by position.
     */
    private List<LiveBean.DataBean.ListBean> data2 = new ArrayList<>();
    @BindView(R.id.recyclerView_bottom)
    RecyclerView recyclerViewBottom;

    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_live;
    }

    @Override
    protected void initView() {
        super.initView();
        initTab();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        getLiveList();

    }

    private void initTab() {
        for (String s : title) {
            // The tabs are added before the listener is registered, so when TabLayout auto-selects
            // the first tab during adding, no request starts; the first load comes from initData.
            tabLayout.addTab(tabLayout.newTab().setText(s));

        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // A new tab always starts again from page 1. Load-more is turned back on because
                // the previous tab may have switched it off after reaching its last page.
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
        // Pull-to-refresh reloads page 1 of the current tab and turns load-more back on, choosing
        // the endpoint by liveStatus just as tab selection does.
        refresh.setOnRefreshListener(refreshLayout -> {
            pageNum = 1;
            refresh.setEnableLoadMore(true);
            if (liveStatus == 400) {
                getMyLiveList();
            } else {
                getLiveList();
            }

        });


        refresh.setOnLoadMoreListener(refreshLayout -> {
            // The page number is raised before the request. If the request fails, onListError
            // gives it back: when page 3 fails, pageNum returns to 2, so the next load-more asks
            // for page 3 again.
            pageNum += 1;
            if (liveStatus == 400) {
                getMyLiveList();
            } else {
                getLiveList();

            }
        });

        // Two columns per row; the bottom grid uses its own manager with the same span.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 2);
        recyclerViewTop.setLayoutManager(gridLayoutManager);
        mLiveListAdapter1 = new LiveListAdapter(data1);
        recyclerViewTop.setAdapter(mLiveListAdapter1);
        mLiveListAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

            }
        });

        GridLayoutManager gridLayoutManager2 = new GridLayoutManager(this, 2);
        recyclerViewBottom.setLayoutManager(gridLayoutManager2);
        mLiveListAdapter2 = new LiveListAdapter(data2);
        recyclerViewBottom.setAdapter(mLiveListAdapter2);
        mLiveListAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {


                // Navigation happens only when both the room id and the mini-app id are non-blank;
                // otherwise the tap does nothing.
                if (StringUtils.isNotBlank(data2.get(position).getRoomId()) && StringUtils.isNotBlank(data2.get(position).getMiniAppOriginalId())) {
                    ToWxXcxUtils.goToXcxDetail(LiveActivity.this, data2.get(position).getMiniAppOriginalId(), data2.get(position).getRoomId());

                }

            }
        });

        edtSearch.setOnClickListener(this);

    }

    private void getLiveList() {
        // The tab filter is recorded at send time, so the callbacks can tell whether the user has
        // switched tabs while this request was in flight.
        final int status = liveStatus;
        // The search field's trimmed text is sent as the keyword, together with the tab filter and
        // the paging values.
        RxHttp.get("/app/live/ua/getLiveList")
                .add("param", edtSearch.getText().toString().trim())
                .add("liveStatus", liveStatus)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(LiveBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // The spinners are finished before the staleness check, so a response for an
                    // abandoned tab still stops them.
                    if (refresh.isLoading()) refresh.finishLoadMore();
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                    // A stale response is dropped. For example, a request sent with status 101 is
                    // ignored if the user has since moved to the replay tab (200), so rows from
                    // one tab never land in another.
                    if (status != liveStatus) return;
                    if (bean.getCode() == 200) {

                        // Page 1 replaces the list and later pages append to it. A response whose
                        // code is not 200 changes nothing.
                        if (pageNum == 1) data2.clear();

                        // On the last page, load-more stays off until a tab change or a refresh
                        // turns it back on.
                        if (!bean.getData().isHasNextPage()) refresh.setEnableLoadMore(false);
                        data2.addAll(bean.getData().getList());

                        // The adapter is given the same data2 object it already holds, then told
                        // to redraw all rows. The empty layout shows when the list has no rows.
                        mLiveListAdapter2.setNewInstance(data2);
                        mLiveListAdapter2.setEmptyView(R.layout.view_empty);
                        mLiveListAdapter2.notifyDataSetChanged();

                    }

                }, throwable -> onListError(status));

    }

    /**
     * Either list request failed. An answer for a tab no longer selected is dropped; otherwise a
     * failed load-more gives its page back.
     */
    private void onListError(int status) {
        if (status != liveStatus) return;
        if (refresh.isRefreshing()) refresh.finishRefresh();
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
            // The failed page number is given back, so a retry asks for the same page.
            pageNum -= 1;
        }
        // A failed request shows a toast; the list keeps its earlier rows.
        toast(getString(R.string.str_http_error));
    }

    //我的直播
    private void getMyLiveList() {
        // Same send-time record of liveStatus as in getLiveList, used for the same staleness
        // check.
        final int status = liveStatus;
        // This endpoint takes no keyword or status filter, only the paging values.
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
                        // Load-more is disabled on the last page, exactly as in getLiveList.
                        if (!bean.getData().isHasNextPage()) refresh.setEnableLoadMore(false);
                        data2.addAll(bean.getData().getList());

                        mLiveListAdapter2.setNewInstance(data2);
                        mLiveListAdapter2.setEmptyView(R.layout.view_empty);
                        mLiveListAdapter2.notifyDataSetChanged();

                    } else {
                        // A response whose code is not 200 hides tvMyLive. The grid keeps whatever
                        // rows it had.
                        tvMyLive.setVisibility(View.GONE);
                    }
                }, throwable -> onListError(status));

    }

    @Override
    public void onClick(View v) {
        // Only edtSearch registers this listener, so any click here means the search field was
        // tapped.
        UiManager.switcher(this, LiveSearchActivity.class);

    }
}
