/*
 * Shows a paged list of card secrets for the merchant and order ids passed in the starting intent,
 * with pull-to-refresh and load-more. The refresh and load-more callbacks set pageNumber and then
 * call getSecretList, which asks for 30 items per page. Page 1 replaces the shared data list and
 * later pages append to it. The same list backs the adapter, so a tapped row's image keys are read
 * from it and opened in a photo viewer. A failed request steps pageNumber back, so the next
 * load-more asks for the same page again.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.RecipientSecretAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.SecretBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.RxHttp;

/**
 * dec：收件人卡密列表
 */
public class RecipientSecretListActivity extends BaseActivity implements OnRefreshListener, OnLoadMoreListener, OnItemClickListener {
    private SmartRefreshLayout refresh;
    private RecipientSecretAdapter adapter;
    /**
     * Shared with the adapter by reference and refilled in place. onItemClick indexes into it with
     * the adapter position, so both must keep the same order.
     */
    private List<SecretBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * 1-based page for the next request; page 1 means the list is replaced instead of appended to.
     */
    private int pageNumber = 1;

    @Override
    public void initView() {
        TitleBar titleBar = findViewById(R.id.title_bar);
        refresh = findViewById(R.id.refresh);
        RecyclerView recyclerView = findViewById(R.id.recyclerView);
        titleBar.setLeftTitle("收件人卡密列表");
        adapter = new RecipientSecretAdapter(data);
        recyclerView.setAdapter(adapter);
        refresh.setOnRefreshListener(this);
        refresh.setOnLoadMoreListener(this);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        getSecretList();
    }

    /**
     * Every call takes merchantId and the "ids" extra from the intent, so only pageNumber changes
     * between pages. Results are handled on the main thread because they touch the list and the
     * views.
     */
    private void getSecretList() {
        RxHttp.get("/app/merchantAdmin/unifiedOrder/wonOrderSecretsByOrderIds")
                .add("merchantId", getIntent().getStringExtra("merchantId"))
                .add("orderIds", getIntent().getStringExtra("ids"))
                .add("pageNumber", pageNumber)
                .add("pageSize", 30)
                .asClass(SecretBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on success and on failure and ends whichever indicator started the
                    // request. Refresh and load-more have separate states, so both must be
                    // checked.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // A refresh resets pageNumber to 1, so the old rows are dropped before the
                        // first page is added. With 30 per page, page 3 is appended after the 60
                        // rows from pages 1 and 2.
                        if (pageNumber == 1){
                            data.clear();
                        }
                        data.addAll(bean.getData().getList());
                        // 没有数据 不上堆
                        if (bean.getData().isIsLastPage()){
                            // Once the server reports the last page, load-more is switched off, so
                            // no request is made for a page past the end.
                            refresh.finishLoadMoreWithNoMoreData();
                        }
                        // Hands back the same list instance. The empty view is set here, so it can
                        // only appear after a response has arrived.
                        adapter.setNewInstance(data);
                        adapter.setEmptyView(R.layout.view_empty);
                        adapter.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message and leaves the list as it was.
                        toastError(bean.getMsg());
                    }
                }, e -> {
                    // A network or parse failure undoes the increment from onLoadMore, so a retry
                    // asks for the same page. Page 1 is never decremented.
                    if (pageNumber > 1) {
                        pageNumber -= 1;
                    }
                    toastError(getString(R.string.str_http_error));
                });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_recipient_secret_list;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Restarts from the first page; the success handler then clears the list.
        pageNumber = 1;
        getSecretList();
    }

    @Override
    public void onLoadMore(RefreshLayout refreshLayout) {
        // Asks for the next page; the error handler undoes this step if the request fails.
        pageNumber+=1;
        getSecretList();
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // Card image keys are stored as one comma-separated string. Splitting it gives the list
        // for the photo viewer, which opens at the first image.
        DialogManager.showPhoto(this, Arrays.asList(data.get(position).getCardImageKeys().split(",")), 0);
    }
}
