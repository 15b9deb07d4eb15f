/*
 * Lists the user's current coupons page by page, reloading from the first page each time the
 * screen resumes, and offers buttons to the history and exchange screens. Refresh, load-more and
 * onResume set pageNum and call getCouponList. That method fetches ten coupons per page from
 * /app/coupon/list, with no status filter, and merges them into the list the adapter shows.
 * Tapping a coupon opens the team-up detail screen when it carries a team-up id, otherwise the
 * merchant detail screen.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.CouponListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

/**
 * @Description 我的优惠券
 */
public class CouponIndexActivity extends BaseActivity {
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_coupon_history)
    ShapeButton btnCouponHistory;
    @BindView(R.id.btn_coupon_exchange)
    ShapeButton btnCouponExchange;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;

    private CouponItemAdapter adapter;
    /**
     * The 1-based page of the latest request. It is rolled back when a load-more request fails.
     */
    private int pageNum = 1;
    private List<CouponListBean.ListBean> list = new ArrayList<>();
    /**
     * Reassigned on every item click to carry the id extra to the next screen.
     */
    private HashMap<String, Object> map;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_coupon_index;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("我的优惠券");
        initRefresh();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Each resume, including a return from the exchange or history screen, restarts at page 1
        // with pull-up enabled, so the list is fetched afresh.
        refresh.setEnableLoadMore(true);
        pageNum = 1;
        getCouponList();
    }

    private void getCouponList() {
        RxHttp.get("/app/coupon/list")
                .add("pageNum", pageNum)
                .add("pageSize", 10)
                .asClassNeedLogin(CouponListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(this::finishRefresh)
                .subscribe(
                        bean -> {
                            // When there is no next page, pull-up is disabled until a refresh or a
                            // resume enables it again.
                            if (!bean.isHasNextPage()) {
                                refresh.setEnableLoadMore(false);
                            }
                            // Page 1 replaces the rows and later pages append. For example, page 2
                            // adds up to 10 more coupons after the first 10.
                            if (pageNum == 1) {
                                list.clear();
                            }
                            list.addAll(bean.getList());
                            adapter.setNewInstance(list);
                            initEmpty();
                        },
                        throwable -> {
                            // A failed load-more gives its page back, so the next pull-up retries
                            // that same page. pageNum never drops below 1.
                            if (pageNum > 1) {
                                pageNum--;
                            }
                            toastError(throwable.getMessage());
                        }
                );
    }

    /**
     * One handler serves both buttons, which are told apart by view id. The clicks arrive through
     * the binding's debouncing listeners.
     */
    @OnClick({R.id.btn_coupon_history, R.id.btn_coupon_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_coupon_history:
                UiManager.switcher(this, CouponHistoryActivity.class);
                break;
            case R.id.btn_coupon_exchange:
                UiManager.switcher(this, CouponExchangeActivity.class);
                break;
        }
    }

    private void initRefresh() {
        // This screen builds its adapter with code 0. The history screen uses 1 or 2 depending on
        // the tab.
        adapter = new CouponItemAdapter(0, list);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // position indexes the activity's own list, the same one handed to the adapter. A
                // non-blank team-up id takes priority, so a coupon with both a team-up id and a
                // merchant id opens TeamUpDetailActivity.
                if (StringUtils.isNotBlank(list.get(position).getTeamUpId())){
                    map = new HashMap<>();
                    map.put("id", list.get(position).getTeamUpId());
                    UiManager.switcher(CouponIndexActivity.this,map,TeamUpDetailActivity.class);
                }else {
                    map = new HashMap<>();
                    // Without a team-up id, the merchant id is sent under the same id key.
                    map.put("id",list.get(position).getMerchantId());
                    UiManager.switcher(CouponIndexActivity.this,map,MerchantDetailsActivity.class);
                }
            }
        });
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
                // The page number is incremented first. The error handler in getCouponList steps
                // it back if the request fails.
                pageNum++;
                getCouponList();
            }
        });
    }

    private void initEmpty() {
        // The empty layout is set after each successful response. Its hint points the user to the
        // exchange button.
        adapter.setEmptyView(R.layout.view_empty_km);
        TextView tvTip = adapter.getEmptyLayout().findViewById(R.id.tv_tip);
        TextView tvCenter = adapter.getEmptyLayout().findViewById(R.id.tv_center);
        tvCenter.setVisibility(View.VISIBLE);
        tvCenter.setText("当前您还没有优惠券");
        tvTip.setText("点击右下方的按钮即可兑换您的专属优惠券啦");
        adapter.notifyDataSetChanged();
    }

    /**
     * Runs through doFinally after both success and error, stopping whichever animation is active,
     * refresh or load-more.
     */
    private void finishRefresh() {
        if (refresh.isRefreshing()) refresh.finishRefresh();
        if (refresh.isLoading()) refresh.finishLoadMore();
    }
}
