/*
 * Shows the user's orders filtered by a status tab and an optional order-number keyword, paged ten
 * at a time with pull-to-refresh and load-more. Tab selection, each edit in the search box,
 * pull-to-refresh, a posted OrderBean and a confirmed receipt all set pageNum to 1 and call
 * getOrderList, while load-more advances the page. getOrderList keeps the shared list and the
 * adapter in step with the server. initRecycler must run before initTab, because initTab issues
 * the first request and its result is written into the adapter.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.em.OrderStatus;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.MyOrderAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderItemBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.orderListBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderAllFragment;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.flyco.tablayout.SlidingTabLayout;
import com.google.android.material.tabs.TabLayout;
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
import java.util.Objects;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

public class MyOrderActivity extends BaseActivity implements View.OnFocusChangeListener, TextWatcher {

    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout1;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refreshLayout_order)
    SmartRefreshLayout refreshLayoutOrder;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    private OrderAllFragment orderAllFragment;
    private Bundle bundle;

    private List<String> strings = new ArrayList<>();
    /**
     * Parallel to strings: this is the status sent for the tab at the same position, with an empty
     * entry for the all-orders tab so that no status filter is sent.
     */
    private List<String> status = new ArrayList<>();
    /**
     * Tab to open first, read from the intent's "code" extra; it must be in 0..5 because six tabs
     * are added.
     */
    private int index = 0;
    private String keyWord;//搜索关键字
    /**
     * Page that getOrderList requests next; page 1 replaces the list, while any other page is
     * appended.
     */
    private int pageNum = 1;
    /**
     * Counter identifying the latest first-page request; responses tagged with an older value are
     * discarded.
     */
    private int listRequestId;
    /**
     * Scratch map for navigation arguments, replaced with a fresh map before each use.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Backing list shared with the adapter; getOrderList clears and refills it in place.
     */
    private List<OrderItemBean> list = new ArrayList<>();
    private MyOrderAdapter mMyOrderAdapter;//我的订单适配器
    /**
     * Current status filter taken from status; a blank value means all orders.
     */
    private String statusTab;    //状态.

    @Override
    protected int getLayoutId() {
        return R.layout.activity_my_order;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Any posted OrderBean reloads the list from the first page with the current filters.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(OrderBean mOrderBean) {
        pageNum = 1;
        getOrderList();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("我的订单");
        edtSearch.setHint("请输入您想查找的订单单号");

        edtSearch.setOnFocusChangeListener(this);
        edtSearch.addTextChangedListener(this);
        initRecycler();
        initTab();
    }

    @Override
    public void onFocusChange(View view, boolean b) {
        // The cursor is shown only while the search field has focus.
        if (b) {
            edtSearch.requestFocus();
            edtSearch.setFocusableInTouchMode(true);
            edtSearch.setFocusable(true);
            edtSearch.setCursorVisible(true);
        } else {
            edtSearch.clearFocus();
            edtSearch.setCursorVisible(false);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {

    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Runs on every edit, so each keystroke sends a new first-page request; the request
        // counter makes responses to earlier keystrokes be dropped.
        keyWord = editable.toString();
        pageNum = 1;
        getOrderList();
    }

    private void initTab() {
        Intent intent = getIntent();
        index = intent.getIntExtra("code", 0);//显示第几个Tab

        strings.add(getString(R.string.str_order_one));
        strings.add(getString(R.string.str_order_two));
        strings.add(getString(R.string.str_order_three));
        strings.add(getString(R.string.str_order_four));
        strings.add(getString(R.string.str_order_five));
        strings.add(getString(R.string.str_order_six));

        // This order must match the tab titles above, because the tab position indexes this list.
        status.add("");        //全部
        status.add(OrderStatus.PENDING.name());//待付款   待支付
        status.add(OrderStatus.PAID.name());    //已付款   已支付
        status.add(OrderStatus.PENDING_FULFILLMENT.name());  //待发货   待发货
        status.add(OrderStatus.FULFILLED.name());  // 已发货
        status.add(OrderStatus.COMPLETED.name());//已完成

        for (int i = 0; i < strings.size(); i++) {
            tabLayout1.addTab(tabLayout1.newTab().setText(strings.get(i)));
        }
        // The tab is selected before the listener is attached, so this selection sends no request;
        // the explicit getOrderList below makes the single initial load.
        tabLayout1.getTabAt(index).select();
        statusTab = status.get(index);
        getOrderList();
        tabLayout1.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                statusTab = status.get(tab.getPosition());
                pageNum = 1;
                getOrderList();
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * 获取订单数据
     */
    public void getOrderList() {
        Map<String, Object> map = new HashMap<>();
        // Blank values are left out of the query. For example, the all tab with no keyword sends
        // only pageNumber and pageSize.
        if (StringUtils.isNotBlank(statusTab)) {
            map.put("status", statusTab);
        }
        if (StringUtils.isNotBlank(keyWord)) {
            map.put("keyword", keyWord);
        }
        map.put("pageNumber", pageNum);
        map.put("pageSize", 10);
        final int page = pageNum;
        // First-page requests take a new id and load-more requests reuse the current one. Example:
        // load-more for page 2 is sent under id 3, then a tab change sends page 1 under id 4. When
        // the page 2 response returns, 3 != 4, so it is dropped and stale rows never mix into the
        // new tab.
        final int requestId = page == 1 ? ++listRequestId : listRequestId;
        RxHttp.get("/app/unifiedOrder/list").addAll(map)
                .asClassNeedLogin(orderListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs for every outcome, including dropped stale responses, so the refresh
                    // and load-more indicators always stop.
                    if (refreshLayoutOrder.isRefreshing()) refreshLayoutOrder.finishRefresh();
                    if (refreshLayoutOrder.isLoading()) refreshLayoutOrder.finishLoadMore();
                })
                .subscribe(bean -> {
                    if (requestId != listRequestId) return;
                    if (page == 1) {
                        // A first-page response replaces the list contents; later pages append to
                        // them.
                        list.clear();
                    }
                    // Load-more stays enabled only while the server reports another page.
                    if (!bean.isHasNextPage()) { //是否有下一页
                        refreshLayoutOrder.setEnableLoadMore(false);
                    } else {
                        refreshLayoutOrder.setEnableLoadMore(true);
                    }
                    list.addAll(bean.getList());
                    // The same list object is handed back to the adapter, so the refilled contents
                    // become its data.
                    mMyOrderAdapter.setNewInstance(list);
                    initEmpty();
                }, throwable -> {
                    // Disabling load-more on failure stops the footer from staying in its loading
                    // state; a pull-to-refresh enables it again.
                    refreshLayoutOrder.setEnableLoadMore(false);//防止加载不出始终提示正在加载的情况
                });
    }

    private void initEmpty() {
        // Sets the layout the adapter shows for an empty list and fills in its texts; this runs
        // again after every successful response.
        mMyOrderAdapter.setEmptyView(R.layout.view_empty_km);
        TextView tvTip = Objects.requireNonNull(mMyOrderAdapter.getEmptyLayout()).findViewById(R.id.tv_tip);
        TextView tvCenter = mMyOrderAdapter.getEmptyLayout().findViewById(R.id.tv_center);
        tvCenter.setVisibility(View.VISIBLE);
        tvTip.setText("试试其他的订单类别吧");
        tvCenter.setText("当前还没有任何的订单");
        mMyOrderAdapter.notifyDataSetChanged();
    }

    /**
     * 初始化RecyclerView
     */
    private void initRecycler() {
        refreshLayoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                // Enabled again here because a previous last page or failure may have turned
                // load-more off.
                refreshLayoutOrder.setEnableLoadMore(true);
                getOrderList();
            }
        });
        refreshLayoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advances the page; because the page is not 1, the response is appended and it
                // shares the current request id.
                pageNum++;
                getOrderList();
            }
        });
        mMyOrderAdapter = new MyOrderAdapter(list);
        recyclerViewOrder.setAdapter(mMyOrderAdapter);
        mMyOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Only the listed statuses open the detail screen; for any other status value, the
                // tap does nothing.
                switch (list.get(position).getStatus()) {
                    case PENDING:
                    case CONFIRMED:
                    case UNSUCCESSFUL:
                    case REFUNDED:
                    case PENDING_FULFILLMENT:
                    case FULFILLED:
                    case DELIVERED:
                    case COMPLETED:
                    case CLOSED:
                        map = new HashMap<>();//重新实例化 防止数据重复
                        map.put("orderId", list.get(position).getId());
                        // The detail screen receives both the order id and its status.
                        map.put("status", list.get(position).getStatus());
                        UiManager.switcher(MyOrderActivity.this, map, OrderDetailActivity.class);
                        break;
                }
            }
        });
        // Only these two child views report clicks to the listener below.
        mMyOrderAdapter.addChildClickViewIds(R.id.rl_merchant, R.id.btn_order_list_item_confirm_received);
        mMyOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.rl_merchant) {
                    map = new HashMap<>();
                    map.put("id", list.get(position).getMerchantId());
                    UiManager.switcher(MyOrderActivity.this, map, MerchantDetailsActivity.class);
                }
                if (view.getId() == R.id.btn_order_list_item_confirm_received) {
                    orderHuo(list.get(position).getId());
                }
            }
        });
    }

    /**
     * 确定收货接口
     */
    private void orderHuo(String id) {
        // The order id goes in the query string. On success the list is reloaded from the first
        // page with the current filters.
        RxHttp.patchJson("/app/unifiedOrder/confirmReceived2?id=" + id)
                .asClassNoData(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(dispose -> DialogManager.showLoading(this))
                .doFinally(DialogManager::closeLoading)
                .subscribe(evaluate -> {
                    toast("确认收货成功");
                    pageNum = 1;
                    getOrderList();
                }, throwable -> {
                    toastError("请求失败");
                });
    }
}
