/*
 * Lists orders in pages of 10 inside a pull-to-refresh layout, optionally filtered by a status and
 * a keyword taken from the fragment arguments. Four things set pageNum and call getOrderList:
 * pull-to-refresh, load-more, an OrderBean event on EventBus and a confirmed receipt. getOrderList
 * replaces the shared list when pageNum is 1 and appends to it otherwise. Tapping an order opens
 * OrderDetailActivity, and tapping the merchant area opens MerchantDetailsActivity. The
 * confirm-received button sends a PATCH through orderHuo and then reloads.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.MyOrderAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderItemBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.orderListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.toast.ToastUtils;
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

public class OrderAllFragment extends BaseFragment {
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refreshLayout_order)
    SmartRefreshLayout refreshLayoutOrder;
    @BindView(R.id.order_fragment)
    LinearLayout orderFragment;
    /**
     * status and orderSn are read from the arguments; an empty string means that filter is left
     * out.
     */
    private Bundle bundle;
    private String status;
    private String orderSn;
    private int pageNum = 1;
    /**
     * Replaced with a new map on every click, so extras from an earlier navigation are not carried
     * over.
     */
    private Map<String, Object> map = new HashMap<>();
    /**
     * Shared with the adapter: changed in place and passed back through setNewInstance.
     */
    private List<OrderItemBean> list = new ArrayList<>();
    private MyOrderAdapter mMyOrderAdapter;
    private String orderId;

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * Any OrderBean posted on the bus reloads the list from page 1; the event's fields
     * are not read.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshList(OrderBean orderBean) {
        pageNum = 1;
        getOrderList();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_add_order, container, false);
        ButterKnife.bind(this, inflate);
        return inflate;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // getArguments must not be null here, or the getString calls that follow throw.
        bundle = getArguments();
        status = bundle.getString("status", "");
        orderSn = bundle.getString("keyWord", "");
    }

    @Override
    public void onResume() {
        super.onResume();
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
     * Needs mMyOrderAdapter and refreshLayoutOrder, which initRecycler sets up. Blank filters are
     * left out of the query: for example, status "" with keyword "A1" on page 2 sends keyword=A1,
     * pageNumber=2 and pageSize=10.
     */
    public void getOrderList() {
        Map<String, Object> paramsMap = new HashMap<>();
        if (StringUtils.isNotBlank(status)) {
            paramsMap.put("status", status);
        }
        if (StringUtils.isNotBlank(orderSn)) {
            paramsMap.put("keyword", orderSn);
        }
        paramsMap.put("pageNumber", pageNum);
        paramsMap.put("pageSize", 10);
        RxHttp.get("/app/unifiedOrder/list")
                .addAll(paramsMap)
                .asClassNeedLogin(orderListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refreshLayoutOrder.isRefreshing()) {
                        refreshLayoutOrder.finishRefresh();
                    }
                    if (refreshLayoutOrder.isLoading()) {
                        refreshLayoutOrder.finishLoadMore();
                    }
                })
                .subscribe(listData -> {
                    // Page 1 replaces the list contents; later pages are appended to them.
                    if (pageNum == 1) {
                        list.clear();
                    }
                    // Load-more stays enabled only while the server reports a next page.
                    if (!listData.isHasNextPage()) {
                        refreshLayoutOrder.setEnableLoadMore(false);
                    } else {
                        refreshLayoutOrder.setEnableLoadMore(true);
                    }
                    list.addAll(listData.getList());
                    mMyOrderAdapter.setNewInstance(list);
                    // Called after each successful load so the empty layout shows the
                    // order-specific texts when the list ends up empty.
                    initEmpty();
                }, throwable -> {
                    // On error only load-more is switched off; pageNum keeps the value the caller
                    // already set.
                    refreshLayoutOrder.setEnableLoadMore(false);
                });
    }

    private void initEmpty() {
        // Inflates the empty layout and fills in its tip and centre texts. requireNonNull throws
        // if the adapter still has no empty layout after setEmptyView.
        mMyOrderAdapter.setEmptyView(R.layout.view_empty_km);
        TextView tvTip = Objects.requireNonNull(mMyOrderAdapter.getEmptyLayout()).findViewById(R.id.tv_tip);
        TextView tvValue = mMyOrderAdapter.getEmptyLayout().findViewById(R.id.tv_center);
        tvValue.setVisibility(View.VISIBLE);
        tvTip.setText("试试其他的订单类别吧");
        tvValue.setText("当前还没有任何的订单");
        mMyOrderAdapter.notifyDataSetChanged();
    }

    private void initRecycler() {
        refreshLayoutOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                pageNum = 1;
                // Turns load-more back on, since an earlier last page or error may have switched
                // it off.
                refreshLayoutOrder.setEnableLoadMore(true);
                getOrderList();
            }
        });
        refreshLayoutOrder.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // pageNum advances before the request, and the reply in getOrderList decides
                // whether loading can continue.
                pageNum += 1;
                getOrderList();
            }
        });
        mMyOrderAdapter = new MyOrderAdapter(list);
        recyclerViewOrder.setAdapter(mMyOrderAdapter);
        mMyOrderAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only the listed statuses open the detail screen, and any other value does
                // nothing. The status is passed along with the order id.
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
                        map = new HashMap<>();
                        map.put("orderId", list.get(position).getId());
                        map.put("status", list.get(position).getStatus());
                        UiManager.switcher(getActivity(), map, OrderDetailActivity.class);
                        break;
                    default:
                        break;
                }
            }
        });

        // Child clicks are reported only for these registered ids.
        mMyOrderAdapter.addChildClickViewIds(R.id.rl_merchant, R.id.btn_order_list_item_confirm_received);
        mMyOrderAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.rl_merchant) {
                    map = new HashMap<>();
                    map.put("id", list.get(position).getMerchantId());
                    UiManager.switcher(getActivity(), map, MerchantDetailsActivity.class);
                }
                if (view.getId() == R.id.btn_order_list_item_confirm_received) {
                    // orderHuo reloads from page 1 on success, so the confirmed order shows its
                    // new state.
                    orderHuo(list.get(position).getId());
                }
            }
        });

    }

    /**
     * The id goes in the query string and no body is sent. A loading dialog covers the request,
     * and on success the list reloads from page 1.
     */
    private void orderHuo(String orderId) {
        RxHttp.patchJson("/app/unifiedOrder/confirmReceived2?id=" + orderId)
                .asClassNoData(String.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> DialogManager.showLoading(getActivity()))
                .doFinally(DialogManager::closeLoading)
                .subscribe(o -> {
                            ToastUtils.show("确认收货成功");
                            pageNum = 1;
                            getOrderList();
                        },
                        t -> ToastUtils.show("请求失败"));
    }


}
