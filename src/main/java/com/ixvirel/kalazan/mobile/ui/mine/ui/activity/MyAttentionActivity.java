/*
 * Shows the signed-in user's followed merchants in a paged, pull-to-refresh list, and lets the
 * user open a merchant or unfollow one. initData loads page 1. A refresh resets pageNumber to 1
 * and turns load-more back on, and load-more increments it; every path goes through getFollowList,
 * which replaces the shared listBeans on page 1 and appends to it otherwise. Tapping a row opens
 * MerchantDetailsActivity with the merchant id. Tapping the follow button asks for confirmation,
 * sends the unfollow request and, on success, reloads from page 1. The views must be bound before
 * initView runs, because initRecycler wires listeners on refresh and recyclerView.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeAllBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.AttentionAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.FollowBean;
import com.ixvirel.kalazan.mobile.weight.KmBottomPopupView;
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

/**
 * 我的关注
 */
public class MyAttentionActivity extends BaseActivity implements OnItemClickListener, OnItemChildClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Page sent to the list request. 1 means a fresh load that clears listBeans, and a failed
     * load-more rolls it back by one so the same page is requested again.
     */
    private int pageNumber;
    private AttentionAdapter attentionAdapter;
    /**
     * Backing list shared with attentionAdapter. Click positions index into it, so it must match
     * what the adapter shows.
     */
    private List<FollowBean.ListBean> listBeans = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("我的关注");
        initRecycler();
    }

    private void initRecycler() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reaching the last page disables load-more; a refresh turns it back on because
                // the list may have grown since.
                refresh.setEnableLoadMore(true);
                pageNumber = 1;
                getFollowList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNumber++;
                getFollowList();
            }
        });
        attentionAdapter = new AttentionAdapter(listBeans);
        recyclerView.setAdapter(attentionAdapter);
        // Only taps on tv_follow_merchant reach onItemChildClick; any other tap on a row goes to
        // onItemClick.
        attentionAdapter.addChildClickViewIds(R.id.tv_follow_merchant);
        attentionAdapter.setOnItemClickListener(this);
        attentionAdapter.setOnItemChildClickListener(this);
    }


    @Override
    protected void initData() {
        super.initData();
        pageNumber = 1;
        getFollowList();
    }

    private void getFollowList() {

        // Asks for pageNumber with a page size of 10. Results are observed on the main thread
        // because the subscriber updates views and the adapter.
        RxHttp.get("/app/merchant/followingList")
                .add("pageNumber", pageNumber)
                .add("pageSize", 10)
                .asClassNeedLogin(FollowBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and failure and finishes only the indicator that is
                    // currently running, whether the load came from a refresh or a load-more.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }

                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                }).subscribe(bean -> {

            // Page 1 replaces the contents, so a refresh or the reload after an unfollow drops
            // stale rows before the new ones are added.
            if (pageNumber == 1) {
                listBeans.clear();
            }

            // Once the server reports no next page, load-more gestures stay off until a refresh or
            // an unfollow re-enables them.
            if (!bean.isHasNextPage()) {
                refresh.setEnableLoadMore(false);
            }

            listBeans.addAll(bean.getList());
            attentionAdapter.setList(listBeans);

            // The adapter shows this empty layout when listBeans is empty; its tip and centered
            // message are filled in each time a page arrives.
            attentionAdapter.setEmptyView(R.layout.view_empty_km);

            TextView tv_tip = attentionAdapter.getEmptyLayout().findViewById(R.id.tv_tip);
            TextView tv_center = attentionAdapter.getEmptyLayout().findViewById(R.id.tv_center);

            tv_center.setVisibility(View.VISIBLE);

            tv_tip.setText("通过组队列表、详情都可以进入商家详情页关注商家哦");
            tv_center.setText("您还没有关注的商家");
            attentionAdapter.notifyDataSetChanged();
        }, throwable -> {
            // Undoes the increment from onLoadMore so the next load-more asks for the same page
            // again; page 1 is never decremented below itself.
            if (pageNumber > 1) {
                pageNumber--;
            }
            toast(getString(R.string.str_http_error));
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Object> map = new HashMap<>();
        // The merchant id goes to the details screen under the key id.
        map.put("id", listBeans.get(position).getMerchantId());
        UiManager.switcher(this, map, MerchantDetailsActivity.class);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // position is captured when the dialog opens, and the confirm callback unfollows the
        // merchant found at that index in listBeans when it fires.
        DialogManager.showFollowMerchantDialog(this, "取消关注", "您真的要取消对该商家的关注么？", new KmBottomPopupView.OnKmPay() {
            @Override
            public void onKmPayClick(int index, String str) {
                unFollowMerchant(listBeans.get(position).getMerchantId());
            }
        });
    }

    /**
     * 取消关注商家
     *
     * @param merchantId 商家 ID
     */
    private void unFollowMerchant(String merchantId) {
        // The loading dialog opens before the delete request and is closed in doFinally on both
        // success and failure.
        DialogManager.showLoading(this);
        RxHttp.deleteJson("/app/merchant/unfollow")
                .add("merchantId", merchantId)
                .asClassNoData(HomeAllBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(DialogManager::closeLoading)
                .subscribe(s -> {
                    toast("已取消关注");
                    // After an unfollow, load-more is re-enabled and paging restarts at page 1, so
                    // the removed merchant drops out of the list.
                    refresh.setEnableLoadMore(true);
                    pageNumber = 1;
                    getFollowList();
                }, throwable -> {
                    toast(getString(R.string.str_http_error));
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_attention;
    }

}
