/*
 * Shows the user's past coupons in a paged, pull-to-refresh list, with two tabs for used and
 * expired ones. Tab switches, pull-down and pull-up all go through getCouponList. It sends the
 * current status and pageNum to /app/coupon/list and merges the answer into the list the adapter
 * displays. status and pageNum are the state these handlers share: page 1 replaces the list, later
 * pages append, and a failed request steps pageNum back.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * @Description 历史优惠券
 */
public class CouponHistoryActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private CouponItemAdapter adapter;
    /**
     * The 1-based number of the page most recently requested. Each page holds up to 10 coupons.
     */
    private int pageNum = 1;
    private List<CouponListBean.ListBean> list = new ArrayList<>();
    /**
     * Starts as USED to match the first tab, which TabLayout selects by itself when that tab is
     * added.
     */
    private String status = "USED";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_history;
    }

    @Override
    protected void initView() {
        super.initView();
        initTab();
        titleBar.setLeftTitle("历史优惠券");
        initRefresh();
    }

    @Override
    protected void initData() {
        super.initData();
        getCouponList();
    }

    private void getCouponList() {
        RxHttp.get("/app/coupon/list")
                .add("status", status)
                .add("pageNum", pageNum)
                .add("pageSize", 10)
                .asClassNeedLogin(CouponListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishRefresh)
                .subscribe(
                        bean -> {
                            // Once the server reports no next page, pull-up is disabled. Only a
                            // refresh or a tab switch turns it back on.
                            if (!bean.isHasNextPage()) {
                                refresh.setEnableLoadMore(false);
                            }
                            // Page 1 replaces the earlier rows. For example, after switching to
                            // the second tab the used coupons are cleared before the expired ones
                            // are added.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getList());
                            adapter.setNewInstance(list);
                            // The empty layout is set again after every successful response, so it
                            // is in place whenever the returned list is empty.
                            initEmpty();
                        },
                        throwable -> {
                            // Undoes the increment from onLoadMore. For example, a failed page 3
                            // leaves pageNum at 2, so the next pull-up asks for page 3 again.
                            if (pageNum > 1) pageNum--;
                            toastError(throwable.getMessage());
                        }
                );
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("已使用"));
        tabLayout.addTab(tabLayout.newTab().setText("已失效"));

        // The listener is added only after both tabs exist, so the automatic selection of the
        // first tab does not fire it. This matters because adapter is still null until initRefresh
        // runs.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getPosition() == 0) {
                    status = "USED";
                    // The code given to the adapter follows the tab: 1 for USED and 2 for EXPIRED.
                    // The adapter is built with 1, matching the default status.
                    adapter.setCode(1);
                } else {
                    status = "EXPIRED";
                    adapter.setCode(2);
                }
                // A new status restarts paging at page 1 with pull-up enabled again.
                refresh.setEnableLoadMore(true);
                pageNum = 1;
                getCouponList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    private void initRefresh() {
        adapter = new CouponItemAdapter(1, list);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refresh.setEnableLoadMore(true);
                pageNum = 1;
                getCouponList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request. The error handler in
                // getCouponList rolls it back on failure.
                pageNum++;
                getCouponList();
            }
        });
    }

    private void initEmpty() {
        adapter.setEmptyView(R.layout.view_empty_km);
        TextView tvTip = adapter.getEmptyLayout().findViewById(R.id.tv_tip);
        TextView tvCenter = adapter.getEmptyLayout().findViewById(R.id.tv_center);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("当前您还没有优惠券");
        tvTip.setText("使用优惠券购买商品，福利满满哦");
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs through doFinally after both success and error, stopping whichever of the refresh or
     * load-more animations is active.
     */
    private void finishRefresh() {
        if (refresh.isRefreshing()) refresh.finishRefresh();
        if (refresh.isLoading()) refresh.finishLoadMore();
    }
}
