/*
 * Paged list screen for card orders, in buyer or seller mode. The int extra "code" (default 1)
 * picks the request URL and title and is passed to the adapter and the empty view. Pull-to-refresh
 * resets to page 1, and load-more moves to the next page. Both call getShopList, which replaces or
 * appends to listAll, the list the adapter displays. getShopList depends on url and adapter, which
 * initView sets, so initView must run before any request.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.kami.KmDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmInAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmInBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class MyKmInActivity extends BaseActivity {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    /**
     * Page number of the most recent request. It moves forward before a load-more request and back
     * again if that request fails.
     */
    private int pageNum;
    private int pageSize;
    private KmInAdapter adapter;

    private List<KmInBean.ListBean> listAll = new ArrayList<>();
    private Map<String,Object> map;
    private int code;
    private String url;

    @Override
    protected void initView() {
        super.initView();
        // A value of exactly 1 selects buyer mode. Any other value, for example 2, falls into the
        // seller branch.
        code = getIntent().getIntExtra("code", 1);
        if (code == 1){
            url="/app/tran/getBuyerOrderList";
            titleBar.setLeftTitle("我买入的卡密");
        }
        else{
            url="/app/tran/getSellerOrderList";
            titleBar.setLeftTitle("我卖出的卡密");
        }
        initRecyclerview();
    }

    @Override
    protected void initData() {
        super.initData();
        getShopList();
    }

    private void initRecyclerview() {
        pageNum = 1;
        pageSize = 10;
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A response with no next page turns load-more off, so a refresh must turn it back
                // on.
                refresh.setEnableLoadMore(true);
                pageNum = 1;
                getShopList();
            }
        });
        refresh.setEnableClipFooterWhenFixedBehind(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // The page number is advanced before the request goes out, and getShopList's error
                // handler undoes this if the request fails.
                pageNum += 1;
                //加载数据
                getShopList();
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MyKmInActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter is given listAll itself, so clearing or appending to listAll changes what
        // the adapter holds.
        adapter = new KmInAdapter(listAll, code);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                //详情
                map = new HashMap<>();
                // The id is turned into a String by concatenation with "", while the merchant
                // click below passes getMerchantId() without conversion.
                map.put("orderSecretId",listAll.get(position).getId()+"");
                UiManager.switcher(MyKmInActivity.this, map, KmDetailActivity.class);
            }
        });

        // Only views with these ids trigger onItemChildClick. A tap anywhere else on the row goes
        // to onItemClick instead.
        adapter.addChildClickViewIds(R.id.rl_merchant,R.id.tv_km_detail,R.id.tv_order_detail);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rl_merchant){
                    map = new HashMap<>();
                    map.put("id",listAll.get(position).getMerchantId());
                    UiManager.switcher(MyKmInActivity.this,map,MerchantDetailsActivity.class);
                }
                if (view.getId() == R.id.tv_km_detail){
                    map = new HashMap<>();
                    map.put("orderSecretId",listAll.get(position).getId()+"");
                    UiManager.switcher(MyKmInActivity.this, map, KmDetailActivity.class);
                }
                if (view.getId() == R.id.tv_order_detail){
                    // In buyer mode the row's orderId is passed along. In seller mode
                    // ZFDetailActivity opens with no extras at all.
                    if (code == 1){
                        map = new HashMap<>();
                        map.put("orderId",listAll.get(position).getOrderId()+"");
                        UiManager.switcher(MyKmInActivity.this,map,OrderDetailActivity.class);
                    }else {
                        UiManager.switcher(MyKmInActivity.this,ZFDetailActivity.class);
                    }
                }
            }
        });
    }


    /**
     * 请求卡密订单列表
     */
    private void getShopList() {
        // If a load-more is showing, its indicator is stopped as soon as the request starts, not
        // when the response arrives.
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }

        RxHttp.get(url)
                .add("pageNum",pageNum)
                .add("pageSize",pageSize)
                .asClassNeedLogin(KmInBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after either success or error, so the pull-to-refresh
                    // animation stops either way.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(beans -> {
                    // Once the server reports no next page, load-more stays off until the next
                    // pull-to-refresh turns it back on.
                    if (!beans.isHasNextPage())
                        refresh.setEnableLoadMore(false);
                    // Page 1 replaces the list rather than appending. For example, after three
                    // pages of 10, a refresh clears all 30 rows and then adds the first 10 again.
                    if (pageNum == 1)
                        listAll.clear();
                    listAll.addAll(beans.getList());
                    adapter.setNewInstance(listAll);
                    initEmptyView();

                }, throwable -> {
                    // A failed load-more rolls the page back. If page 3 fails, pageNum returns to
                    // 2, so the next load-more asks for page 3 again. Page 1 is never decremented.
                    if (pageNum > 1)
                        pageNum -= 1;
                    toast(getString(R.string.str_http_error));
                });

    }

    /*
    *
    * 缺省图
    * */
    private void initEmptyView() {
        // This is called after every successful response. It sets up the empty layout's texts for
        // the current mode and then redraws the list.
        adapter.setEmptyView(R.layout.view_empty_km);
        TextView tvTip = adapter.getEmptyLayout().findViewById(R.id.tv_tip);
        TextView tvCenter = adapter.getEmptyLayout().findViewById(R.id.tv_center);
        tvCenter.setVisibility(View.VISIBLE);
        tvTip.setText("心动不如行动，快去卡密交易专区尝试一发吧");
        if (code ==1){
            tvCenter.setText("您还没有买入过卡密");
        }else {
            tvCenter.setText("当前还没有您卖出的组队");
        }
        adapter.notifyDataSetChanged();

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_km_in;
    }

}
