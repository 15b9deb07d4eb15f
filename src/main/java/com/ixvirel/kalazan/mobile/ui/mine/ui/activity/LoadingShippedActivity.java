/*
 * Shows a merchant's unfulfilled team-up orders as a paged list and lets the user select several
 * of them in batch mode. Pull-to-refresh and load-more change the page number and call the list
 * request; on success it clears (page 1) or appends to the one list shared with the adapter. The
 * select-all label and the configure button are recomputed from that list after loads, row taps
 * and adapter events. Configure passes the selected ids to BatchShippedActivity, and a scan event
 * with code 6 leaves batch mode and reloads from page 1.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.LoadingShippedAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ScanCodeMessageEvent;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ShippedBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ShippedMessageEvent;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeButton;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * 待发货组队
 */

public class LoadingShippedActivity extends BaseActivity implements OnItemClickListener {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_enter_batch_mode)
    ShapeButton btnEnterBatchMode;
    @BindView(R.id.tv_select_unselect_all)
    TextView tvSelectUnselectAll;
    @BindView(R.id.btn_quit_batch_mode)
    ShapeButton btnQuitBatchMode;
    @BindView(R.id.btn_batch_configure)
    ShapeButton btnBatchConfigure;
    @BindView(R.id.ll_batch_action_container)
    LinearLayout llBatchActionContainer;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;

    /** 待发货组队列表 */
    private LoadingShippedAdapter loadingShippedAdapter;
    /**
     * The same instance is given to the adapter and later passed to setNewInstance. Changes made
     * here in place are what the adapter shows.
     */
    private List<ShippedBean.DataBean.ListBean> list = new ArrayList<>();
    /** 当前请求页码 */
    private int pageNumber = 1;
    /** 请求条数 */
    private int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_loading_shipped;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("待发货组队");
        // The adapter is built over the shared list, which is still empty here. Data arrives from
        // initData.
        loadingShippedAdapter = new LoadingShippedAdapter(list);
        recyclerView.setAdapter(loadingShippedAdapter);
        loadingShippedAdapter.setOnItemClickListener(this);
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes the success handler clear the list before adding the
                // fresh page.
                pageNumber = 1;
                getLoadingShippedList();
            }
        });
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The page number goes up before the request. The error handler steps it back if
                // the request fails.
                pageNumber += 1;
                getLoadingShippedList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load uses the starting page number of 1.
        getLoadingShippedList();
    }

    /**
     * 请求待发货组队列表
     */
    private void getLoadingShippedList() {
        // The merchant id comes from the "merchantId" intent extra. It is sent together with the
        // current page number and a page size of 10.
        RxHttp.get("/app/merchantAdmin/teamUp/unfulfilledTeamUpList")
                .add("merchantId", getIntent().getStringExtra("merchantId"))
                .add("pageNumber", pageNumber)
                .add("pageSize", pageSize)
                .asClass(ShippedBean.class)
                .observeOn(AndroidSchedulers.mainThread())

                .doFinally(() -> {
                    // Runs on success and on error. It stops whichever refresh or load-more
                    // animation is active so the layout can accept the next gesture.
                    if (refresh.isRefreshing()) {
                            refresh.finishRefresh();
                    }
                    if (refresh.isLoading()) {
                            refresh.finishLoadMore();
                    }
                })
                .subscribe(
                        shippedBean -> {
                            if (shippedBean.getCode() == 200) {
                                // Decides whether batch mode can be entered, but only from page 1,
                                // so later pages never change the button.
                                btnEnterBatchModeEnableShowHide(shippedBean);
                                if (pageNumber == 1) {
                                    list.clear();
                                }
                                //判断是否是最后一页，完成加载
                                if (shippedBean.getData().isIsLastPage()) {
                                    refresh.finishLoadMoreWithNoMoreData();
                                }
                                // Rows are appended after the page-1 clear, so page 2 onward
                                // builds on earlier pages.
                                list.addAll(shippedBean.getData().getList());
                                // The same list instance is passed back to the adapter, followed
                                // by a full redraw.
                                loadingShippedAdapter.setNewInstance(list);
                                loadingShippedAdapter.setEmptyView(R.layout.view_empty_common);
                                loadingShippedAdapter.notifyDataSetChanged();
                                // New rows change the total count, so the select-all label and
                                // configure button are recomputed.
                                checkBoxStateChanged();
                            } else {
                                toastError(shippedBean.getMsg());
                            }
                        },
                        throwable -> {
                            // On failure a different empty view is shown and the page number is
                            // stepped back. If loading page 3 fails, it returns to 2, and the next
                            // load-more asks for page 3 again.
                            loadingShippedAdapter.setEmptyView(R.layout.view_empty_km);
                            loadingShippedAdapter.notifyDataSetChanged();
                            if (pageNumber > 1) {
                                pageNumber -= 1;
                            }
                            ToastUtils.show(getString(R.string.str_http_error));
                        }
                );
    }

    private void btnEnterBatchModeEnableShowHide(ShippedBean shippedBean) {
        if (pageNumber == 1) {
            // Missing data, a missing list or an empty list all disable the button.
            if (shippedBean.getData() == null || shippedBean.getData().getList() == null || shippedBean.getData().getList().size() < 1) {
                btnEnterBatchMode.setEnabled(false);
            } else {
                btnEnterBatchMode.setEnabled(true);
            }
        }
    }


    @OnClick({R.id.btn_enter_batch_mode, R.id.tv_select_unselect_all, R.id.btn_quit_batch_mode, R.id.btn_batch_configure})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_enter_batch_mode:
                btnEnterBatchMode();
                break;
            case R.id.tv_select_unselect_all:
                btnSelectAllClicked();
                break;
            case R.id.btn_quit_batch_mode:
                btnQuitBatchMode();
                break;
            case R.id.btn_batch_configure:
                //批量配置，收集选中的数据
                StringBuilder stringBuilder = new StringBuilder();
                // Selected ids are joined with a comma after each one, so ids 5 and 9 give "5,9,".
                // With nothing selected the string is empty.
                for (ShippedBean.DataBean.ListBean item : list) {
                    if (item.isSelect()) {
                        stringBuilder.append(item.getId());
                        stringBuilder.append(",");
                    }
                }
                Map<String, Object> map = new HashMap<>();
                map.put("merchantId", getIntent().getStringExtra("merchantId"));
                map.put("ids", stringBuilder.toString());
                // Opens BatchShippedActivity with the merchant id and the joined ids.
                UiManager.switcher(this,map, BatchShippedActivity.class);
                break;
        }
    }


    /**
     * Listen to check state change from adapter.
     * @param messageEvent Eventbus message event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventsHandler(ShippedMessageEvent messageEvent) {
        // Any non-null event makes the activity count the selections again. The event's contents
        // are not read.
        if (messageEvent != null ) {
            checkBoxStateChanged();
        }
    }

    /**
     * Listen to scan code event.
     * @param messageEvent Eventbus message event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventsHandler(ScanCodeMessageEvent messageEvent) {
        // Only code 6 reacts. It leaves batch mode and reloads from page 1.
        if (messageEvent != null && messageEvent.getCode() == 6) {
            btnQuitBatchMode();
            pageNumber = 1;
            getLoadingShippedList();
        }
    }

    /**
     * Entering batch mode hides the enter button, shows the batch actions and tells the adapter to
     * show checkboxes. Quitting reverses all three.
     */
    private void btnEnterBatchMode() {
        btnEnterBatchMode.setVisibility(View.GONE);
        llBatchActionContainer.setVisibility(View.VISIBLE);
        loadingShippedAdapter.setCheckBoxState(true);
    }

    private void btnQuitBatchMode() {
        btnEnterBatchMode.setVisibility(View.VISIBLE);
        llBatchActionContainer.setVisibility(View.GONE);
        loadingShippedAdapter.setCheckBoxState(false);
    }

    private void btnSelectAllClicked() {
        String t = tvSelectUnselectAll.getText().toString().trim();
        // The direction comes from the current label: "全选" selects every row, and any other text
        // clears them all. The configure button is enabled only when selecting.
        boolean selAll = "全选".equals(t);
        for (int i = 0, l = list.size(); i < l; i++) {
            list.get(i).setSelect(selAll);
        }
        loadingShippedAdapter.notifyDataSetChanged();
        tvSelectUnselectAll.setText(selAll ? "取消全选" : "全选");
        btnBatchConfigure.setEnabled(selAll);
    }

    private void checkBoxStateChanged() {
        // There are three outcomes: all selected, some selected, or none. An empty list counts as
        // none, so the label reads "全选" and configure is disabled.
        int totalCount = list.size();
        int selCount = 0;
        for (int i = 0; i < totalCount; i++) {
            if (list.get(i).isSelect()) {
                selCount++;
            }
        }
        boolean selAll = selCount > 0 && (totalCount == selCount);
        if (selAll) {
            tvSelectUnselectAll.setText("取消全选");
            btnBatchConfigure.setEnabled(true);
        } else if (selCount > 0) {
            tvSelectUnselectAll.setText("全选");
            btnBatchConfigure.setEnabled(true);
        } else {
            tvSelectUnselectAll.setText("全选");
            btnBatchConfigure.setEnabled(false);
        }
    }

    /**
     * Tapping a row flips its selection whether or not batch mode is on. The position indexes the
     * shared list directly.
     */
    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
        //点击item选中
        list.get(i).setSelect(!list.get(i).isSelect());
        loadingShippedAdapter.notifyDataSetChanged();
        checkBoxStateChanged();
    }


}
