/*
 * Shows the signed-in user's won cards from "/app/secret/winningList" as a three-column grid that
 * pages 21 records at a time and can be filtered by category tab. Pull-to-refresh and a tab change
 * reset pageNum to 1 and re-enable load-more, load-more advances pageNum, and getWinningList sends
 * the current pageNum and collectionIdentifier. Responses replace the shared list on page 1 and
 * append on later pages, and requestSeq makes only the newest request's result count. Tapping a
 * cell opens WinningDetailActivity with the current filter and that record's id.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.em.WinningType;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.WinningAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.WinningBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
 * 我的中卡（卡密）
 */
public class WinningIndexActivity extends BaseActivity implements OnItemClickListener {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tv_all)
    TextView tvAll;
    @BindView(R.id.tv_pokemon)
    TextView tvPokemon;
    @BindView(R.id.tv_mtg)
    TextView tvMtg;
    @BindView(R.id.tv_yugioh)
    TextView tvYugioh;
    @BindView(R.id.tv_onepiece)
    TextView tvOnepiece;
    @BindView(R.id.tv_other)
    TextView tvOther;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * 1-based page sent to the server: reset to 1 by refresh and changeType, raised by load-more,
     * and lowered again when the newest load-more request fails.
     */
    private int pageNum = 1;
    /**
     * Incremented for every request. Only the response of the latest request is applied.
     */
    private int requestSeq;
    /**
     * Null until a tab is tapped and "" after the "all" tab; in both cases no filter parameter is
     * sent.
     */
    private String collectionIdentifier;
    private WinningAdapter adapter;
    /**
     * Backing list given to the adapter; getWinningList clears or extends it in place and
     * initEmpty then calls notifyDataSetChanged.
     */
    private List<WinningBean.ListBean> list = new ArrayList<>();
    @Override
    protected int getLayoutId() {
        return R.layout.activity_winning_index;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("我的中卡");
        initRecyclerView() ;
    }

    private void initRecyclerView() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more may have been switched off after the last page, so a refresh turns it
                // back on.
                pageNum = 1 ;
                refresh.setEnableLoadMore(true);
                getWinningList() ;
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Incremented before the request so the request asks for the next page; the error
                // handler undoes this on failure.
                pageNum++ ;
                getWinningList() ;
            }
        });
        // Three columns, so each 21-record page fills 7 full rows.
        GridLayoutManager manager = new GridLayoutManager(this, 3) ;
        recyclerView.setLayoutManager(manager);
        adapter = new WinningAdapter(list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // First load: page 1 with no category filter.
        getWinningList();

    }

    private void getWinningList() {
        Map<String, Object> map = new HashMap<>();
        // A null or blank filter is left out, which is how the "all" tab asks for every category.
        if (StringUtils.isNotBlank(collectionIdentifier))
            map.put("collectionIdentifier", collectionIdentifier) ;
        map.put("pageNum", pageNum) ;
        map.put("pageSize", 21) ;
        // Tags this request. If the user taps one tab (seq 3) and then another (seq 4), a late
        // reply for seq 3 fails the check below and is dropped.
        final int seq = ++requestSeq;

        // doFinally calls finishRefresh after success or error, including for dropped replies, so
        // the spinner stops in every case.
        RxHttp.get("/app/secret/winningList").addAll(map)
                .asClassNeedLogin(WinningBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishRefresh)
                .subscribe(bean -> {
                    if (seq != requestSeq) {
                        return;
                    }
                    // Page 1 replaces the current contents; any later page is appended.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // Once the server reports no next page, load-more stays off until a refresh or
                    // a tab change enables it again.
                    if (!bean.isHasNextPage()) {
                        refresh.setEnableLoadMore(false);
                    }
                    list.addAll(bean.getList()) ;
                    initEmpty() ;
                }, throwable -> {
                    // Only the newest request rolls back the page, and never below 1. If loading
                    // page 3 fails, pageNum returns to 2, so the next load-more asks for page 3
                    // again. The toast is shown even for stale failures.
                    if (seq == requestSeq && pageNum > 1) {
                        pageNum--;
                    }
                    toastError(throwable.getMessage());
                });
    }

    @OnClick({R.id.tv_all, R.id.tv_pokemon, R.id.tv_mtg, R.id.tv_yugioh, R.id.tv_onepiece, R.id.tv_other})
    public void onViewClicked(View view) {
        // Each tab id maps to a category value from WinningType.getDec; changeType does the rest.
        switch (view.getId()) {
            case R.id.tv_all:
                // The empty string is the "all" filter and is omitted from the request.
                changeType("") ;
                break;
            case R.id.tv_pokemon:
                changeType(WinningType.POKEMON.getDec());
                break;
            case R.id.tv_mtg:
                changeType(WinningType.MTG.getDec());
                break;
            case R.id.tv_yugioh:
                changeType(WinningType.YUGIOH.getDec());
                break;
            case R.id.tv_onepiece:
                changeType(WinningType.ONEPIECE.getDec());
                break;
            case R.id.tv_other:
                changeType(WinningType.OTHER.getDec());
                break;
        }
    }

    /**
     * Stores the filter, resets paging, and starts the request before recolouring the tabs. Every
     * if-block below is checked, so each tab whose value matches the new filter turns orange and
     * the others turn white.
     */
    private void changeType(String collectionIdentifier) {
        this.collectionIdentifier = collectionIdentifier ;
        pageNum = 1 ;
        refresh.setEnableLoadMore(true);
        getWinningList() ;
        // highlight the selected category tab
        if (collectionIdentifier.equals("")) {
            tvAll.setTextColor(getResources().getColor(R.color.orange_color));
            tvPokemon.setTextColor(getResources().getColor(R.color.white));
            tvMtg.setTextColor(getResources().getColor(R.color.white));
            tvYugioh.setTextColor(getResources().getColor(R.color.white));
            tvOnepiece.setTextColor(getResources().getColor(R.color.white));
            tvOther.setTextColor(getResources().getColor(R.color.white));
        }
        if (collectionIdentifier.equals(WinningType.POKEMON.getDec())) {
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvPokemon.setTextColor(getResources().getColor(R.color.orange_color));
            tvMtg.setTextColor(getResources().getColor(R.color.white));
            tvYugioh.setTextColor(getResources().getColor(R.color.white));
            tvOnepiece.setTextColor(getResources().getColor(R.color.white));
            tvOther.setTextColor(getResources().getColor(R.color.white));
        }
        if (collectionIdentifier.equals(WinningType.MTG.getDec())) {
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvPokemon.setTextColor(getResources().getColor(R.color.white));
            tvMtg.setTextColor(getResources().getColor(R.color.orange_color));
            tvYugioh.setTextColor(getResources().getColor(R.color.white));
            tvOnepiece.setTextColor(getResources().getColor(R.color.white));
            tvOther.setTextColor(getResources().getColor(R.color.white));
        }
        if (collectionIdentifier.equals(WinningType.YUGIOH.getDec())) {
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvPokemon.setTextColor(getResources().getColor(R.color.white));
            tvMtg.setTextColor(getResources().getColor(R.color.white));
            tvYugioh.setTextColor(getResources().getColor(R.color.orange_color));
            tvOnepiece.setTextColor(getResources().getColor(R.color.white));
            tvOther.setTextColor(getResources().getColor(R.color.white));
        }
        if (collectionIdentifier.equals(WinningType.ONEPIECE.getDec())) {
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvPokemon.setTextColor(getResources().getColor(R.color.white));
            tvMtg.setTextColor(getResources().getColor(R.color.white));
            tvYugioh.setTextColor(getResources().getColor(R.color.white));
            tvOnepiece.setTextColor(getResources().getColor(R.color.orange_color));
            tvOther.setTextColor(getResources().getColor(R.color.white));
        }
        if (collectionIdentifier.equals(WinningType.OTHER.getDec())) {
            tvAll.setTextColor(getResources().getColor(R.color.white));
            tvPokemon.setTextColor(getResources().getColor(R.color.white));
            tvMtg.setTextColor(getResources().getColor(R.color.white));
            tvYugioh.setTextColor(getResources().getColor(R.color.white));
            tvOnepiece.setTextColor(getResources().getColor(R.color.white));
            tvOther.setTextColor(getResources().getColor(R.color.orange_color));
        }
    }

    /**
     * Runs after each accepted response. It installs the empty-state layout, fills in its texts,
     * and redraws the whole grid. Whether the empty layout is shown depends on the adapter having
     * no items.
     */
    private void initEmpty() {
        adapter.setEmptyView(R.layout.view_empty_km) ;
        TextView tv_tip = adapter.getEmptyLayout().findViewById(R.id.tv_tip) ;
        TextView tv_center = adapter.getEmptyLayout().findViewById(R.id.tv_center) ;
        tv_center.setVisibility(View.VISIBLE);
        tv_center.setText("您还没有相关的中卡信息") ;
        tv_tip.setText("参加更多的组队，即刻抽中您心仪的好卡");
        adapter.notifyDataSetChanged();
    }


    /**
     * A request can come from pull-to-refresh or from load-more, so both indicators are checked
     * and only an active one is finished.
     */
    private void finishRefresh() {
        if (refresh.isRefreshing()) {
            refresh.finishRefresh();
        }
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
    }

    /**
     * position indexes the shared list. The filter passed on is null when no tab has been tapped
     * yet.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        Map<String, Object> map = new HashMap<>();
        map.put("collectionIdentifier", collectionIdentifier);
        map.put("orderSecretId", list.get(position).getId());
        UiManager.switcher(this, map, WinningDetailActivity.class);
    }
}
