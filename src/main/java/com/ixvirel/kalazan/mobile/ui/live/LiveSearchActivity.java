/*
 * Searches live broadcasts by text and shows the results in a paged two-column grid. Each edit of
 * the search box, and each press of the keyboard search key with non-blank text, resets to page 1
 * and requests the list. Reaching the bottom raises pageNum and requests the next page for the
 * trimmed text. Responses arrive on the main thread and clear data1 on page 1 or append to it on
 * later pages, and the adapter redraws from that same list. Load-more is turned back on for every
 * new query and turned off once the server reports no next page.
 */
package com.ixvirel.kalazan.mobile.ui.live;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.live.adapter.LiveListAdapter;
import com.ixvirel.kalazan.mobile.ui.live.bean.LiveBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.wxapi.ToWxXcxUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 直播搜索
 */
public class LiveSearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    /**
     * These four views are assigned by LiveSearchActivity_ViewBinding from the ids given here.
     */
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_search_content)
    TextView tvSearchContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private LiveListAdapter mLiveListAdapter1;
    /**
     * The same list instance is given to the adapter, so changes to it show after a notify. It is
     * cleared only when a page-1 response succeeds.
     */
    private List<LiveBean.DataBean.ListBean> data1 = new ArrayList<>();

    /**
     * The page is 1-based and is sent as pageNum. It returns to 1 on any new query and goes up by
     * one on each load-more.
     */
    private int pageNum = 1;
    private int pageSize = 10;


    @Override
    protected void initView() {
        super.initView();


        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);

        mLiveListAdapter1 = new LiveListAdapter(data1);
        recyclerView.setAdapter(mLiveListAdapter1);

        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);

        // Pull-to-refresh is off, so the layout only drives paging through load-more.
        refresh.setEnableRefresh(false);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page is raised before the request, so the request asks for the next page.
                pageNum++;
                getLiveList(edtSearch.getText().toString().trim());
            }
        });

        mLiveListAdapter1.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tap does nothing unless the item has both a non-blank room id and a
                // non-blank mini app id.
                if (StringUtils.isNotBlank(data1.get(position).getRoomId()) && StringUtils.isNotBlank(data1.get(position).getMiniAppOriginalId())) {
                    ToWxXcxUtils.goToXcxDetail(LiveSearchActivity.this, data1.get(position).getMiniAppOriginalId(), data1.get(position).getRoomId());
                }
            }
        });


    }


    @Override
    protected int getLayoutId() {
        return R.layout.activity_live_search;
    }



    /**
     * 获取直播列表
     */
    private void getLiveList(String content) {
        // liveStatus is always 0 here. The search text goes in param, and the page size stays at
        // 10.
        RxHttp.get("/app/live/ua/getLiveList")
                .add("param", content)
                .add("liveStatus", 0)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(LiveBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> {
                    // The keyboard is hidden as soon as the request is subscribed, before any
                    // response arrives.
                    hideKeyboard(edtSearch);
                })
                .subscribe(liveBean -> {
                    // The load-more spinner is stopped only when one is running, and the error
                    // branch does the same.
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                    // A code other than 200 leaves the list, the count text and the load-more
                    // state unchanged.
                    if (liveBean.getCode() == 200) {
                        tvSearchContent.setText("共" + liveBean.getData().getTotal() + "条搜索结果");
                        // With a total of 23 and pageSize 10, pages 1 and 2 give 20 items. Page 3
                        // adds 3, reports no next page and turns load-more off.
                        if (pageNum == 1) {
                            data1.clear();
                        }
                        if (!liveBean.getData().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        data1.addAll(liveBean.getData().getList());
                        // The same data1 instance is passed back in, so the adapter keeps sharing
                        // the list.
                        mLiveListAdapter1.setNewInstance(data1);
                        mLiveListAdapter1.setEmptyView(R.layout.view_empty);
                        mLiveListAdapter1.notifyDataSetChanged();
                    }

                }, throwable -> {
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                });
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Any text change counts as a new query, so paging and load-more start again.
        pageNum = 1;
        refresh.setEnableLoadMore(true);
        if (isAction(edtSearch)) {
            showKeyboard(edtSearch);
        }
        // This path sends the raw text, not trimmed. The search key and load-more paths send
        // trimmed text.
        getLiveList(s.toString());
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Returning true consumes the search action. Any other action returns false and is left to
        // default handling.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank or whitespace-only input shows a toast and sends no request.
            if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
                pageNum = 1;
                refresh.setEnableLoadMore(true);
                getLiveList(edtSearch.getText().toString().trim());
            } else {
                toast("请输入搜索内容");
            }
            return true;
        }
        return false;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The keyboard is hidden again after the base destroy runs.
        hideKeyboard(edtSearch);
    }
}
