/*
 * Shows a paged list of records fetched from /app/me/getZanCreditList in a RecyclerView with
 * pull-to-refresh and load-more. onViewCreated reads the "status" argument that filters every
 * request. initView installs the adapter and refresh listeners, and initData issues a request.
 * Refresh resets pageNum to 1 and load-more increments it before calling getOrderList again. Each
 * response replaces or extends the shared list and hands it back to the adapter, and pending
 * requests live in a CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.ZFAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ZFBean;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import rxhttp.RxHttp;

public class ZFFragment extends BaseFragment {
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refreshLayout_order)
    SmartRefreshLayout refreshLayoutOrder;

    @BindView(R.id.order_fragment)
    LinearLayout orderFragment;

    /**
     * Filter sent with every request. It is 0 when the arguments lack the "status" key.
     */
    private int status;
    /**
     * One-based page index. While it is 1, a response replaces the list instead of being appended.
     */
    private int pageNum = 1;
    private Map<String, Object> map = new HashMap<>();
    private Bundle bundle;
    private String orderId;
    private ZFAdapter mMyOrderAdapter;
    /**
     * The same list instance is handed to the adapter and changed in place, then passed back
     * through setNewInstance after every page.
     */
    private List<ZFBean.UserBalanceBillListBean.ListBean> list = new ArrayList<>();
    /**
     * Holds pending requests. Clearing it in onDestroyView disposes them, so no response callback
     * runs after the view and its bound fields are gone.
     */
    private final CompositeDisposable mOrderDisposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_add_order, container, false);
        // Fills the three @BindView fields from the inflated root. Every later use of
        // refreshLayoutOrder and recyclerViewOrder depends on this call.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The arguments are read here because status must be set before any request built by
        // getOrderList.
        bundle = getArguments();
        status = bundle.getInt("status", 0);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        mOrderDisposables.clear();
        super.onDestroyView();
    }

    @Override
    protected void initView() {
        super.initView();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();
        getOrderList();
    }

    /**
     * Requests page pageNum with 20 items per page under the current status. For example, after
     * two load-mores pageNum is 3, and the third page is appended to the 40 items already shown.
     */
    private void getOrderList() {
        mOrderDisposables.add(RxHttp.get("/app/me/getZanCreditList")
                .add("status", status)
                .add("pageNum", pageNum)
                .add("pageSize", 20)
                .asClassNeedLogin(ZFBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(orderBean -> {
                    // Both spinners are stopped whichever action started the request, because one
                    // method serves the first load, refresh and load-more.
                    if (refreshLayoutOrder.isRefreshing()) {
                        refreshLayoutOrder.finishRefresh();
                    }
                    if (refreshLayoutOrder.isLoading()) {
                        refreshLayoutOrder.finishLoadMore();
                    }
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // When the server reports no next page, load-more is switched off. Only
                    // onRefresh switches it back on.
                    if (!orderBean.getUserBalanceBillList().isHasNextPage()) {
                        refreshLayoutOrder.setEnableLoadMore(false);
                    }
                    list.addAll(orderBean.getUserBalanceBillList().getList());
                    mMyOrderAdapter.setNewInstance(list);
                    initEmpty();
                }, e -> {
                    // On failure the items already shown stay as they are. Load-more is turned off
                    // until the next refresh re-enables it.
                    if (refreshLayoutOrder.isRefreshing()) {
                        refreshLayoutOrder.finishRefresh();
                    }
                    if (refreshLayoutOrder.isLoading()) {
                        refreshLayoutOrder.finishLoadMore();
                    }
                    initEmpty();
                    refreshLayoutOrder.setEnableLoadMore(false);
                }));
    }

    /**
     * Sets up the adapter's empty layout and its two texts after every response. The layout only
     * shows when the list is empty, so calling this with data present changes nothing visible.
     */
    private void initEmpty() {
        mMyOrderAdapter.setEmptyView(R.layout.view_empty_km);
        // requireNonNull relies on setEmptyView having just created the empty layout. The second
        // lookup below relies on the same.
        TextView tv_tip = Objects.requireNonNull(mMyOrderAdapter.getEmptyLayout()).findViewById(R.id.tv_tip);
        TextView tv_center = mMyOrderAdapter.getEmptyLayout().findViewById(R.id.tv_center);
        tv_center.setVisibility(View.VISIBLE);
        tv_tip.setText("参与卡密交易等热门活动均有机会获取赞分");
        tv_center.setText("暂无赞分记录");
        mMyOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Refresh goes back to page 1 and re-enables load-more, which a last page or an error may have
     * turned off. Load-more advances pageNum before fetching.
     */
    private void initRecycler() {
        refreshLayoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                refreshLayoutOrder.setEnableLoadMore(true);
                getOrderList();
            }
        });
        refreshLayoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getOrderList();
            }
        });
        // The adapter is built on the same list instance that getOrderList fills.
        mMyOrderAdapter = new ZFAdapter(list);
        recyclerViewOrder.setAdapter(mMyOrderAdapter);
    }
}
