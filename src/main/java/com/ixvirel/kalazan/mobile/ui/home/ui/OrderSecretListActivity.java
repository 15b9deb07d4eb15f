/*
 * Shows a filterable list of order groups, each holding secret items, and lets the user select
 * items in batch mode and open a batch configuration sheet. The intent extra code picks the data
 * source: 1 queries by orderId and shows current/all tabs that toggle showRelatedOrders, and any
 * other value queries by teamUpId. Keyword typing, filter sheets and EventBus events all update
 * shared filter fields and then call getOrderSecretList. Its response rebuilds dataSource through
 * initOrderSecretList, which then syncs the select-all label and configure button through
 * checkBoxStateChanged.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.annotation.SuppressLint;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.collage.bean.FilterOptionBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventCateBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.bean.ContractSecretsBean;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.em.RarityEm;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.OrderSecretListOrderListAdapter;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.shape.view.ShapeButton;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

@SuppressLint("NonConstantResourceId")
public class OrderSecretListActivity extends BaseActivity implements TextWatcher, OnItemClickListener, TextView.OnEditorActionListener {

    private static final String TAG = "OrderSecretListActivity";

    /**
     * Must stay true so eventsHandler receives the EventCateBean events that carry filter choices,
     * checkbox changes and save completions.
     */
    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_order_secret_list;
    }

    @BindView(R.id.view_close_keyboard)
    View viewCloseKeyboard;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_filter_rarity)
    TextView tvFilterRarity;
    @BindView(R.id.tv_filter_has_bids)
    TextView tvFilterHasBids;
    @BindView(R.id.tv_filter_auto_accept_bid)
    TextView tvFilterAutoAcceptBid;
    @BindView(R.id.ll_cate)
    LinearLayout llCate;
    @BindView(R.id.ll_batch_action_container)
    LinearLayout llBatchActionContainer;
    @BindView(R.id.btn_enter_batch_mode)
    ShapeButton btnEnterBatchMode;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_my_all_order)
    TextView tvMyAllOrder;

    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.btn_quit_batch_mode)
    ShapeButton btnQuitBatchMode;
    @BindView(R.id.tv_select_unselect_all)
    TextView tvSelectUnselectAll;
    @BindView(R.id.btn_batch_configure)
    ShapeButton btnBatchConfigure;
    @BindView(R.id.btn_enter_batch_mode_enable_false)
    ShapeButton btnEnterBatchModeEnableFalse;


    /**
     * Built once in initView over the shared dataSource list, so later clear/addAll calls on
     * dataSource change what the adapter shows.
     */
    private OrderSecretListOrderListAdapter orderSecretListOrderListAdapter;

    private Boolean isInBatchMode = false;//列表是否处于批量模式

    private int pageNum = 1;
    /**
     * Incremented on every list request; a response is applied only if its captured number still
     * equals this field, so out-of-order replies from rapid typing or filter changes are dropped.
     */
    private int listRequestSeq = 0;
    /**
     * Read from the intent with a default of 1. Value 1 means order mode with tabs, and any other
     * value means team-up mode.
     */
    private int code;
    private String orderId;
    private String teamUpId;

    /**
     * Single list instance shared with the adapter; it is cleared and refilled rather than
     * replaced, so the adapter's reference stays valid.
     */
    private List<ContractSecretsBean.ContractSecretsItemBean> dataSource = new ArrayList<>();

    /**
     * Current search keyword; a blank value leaves the keyword parameter out of the request.
     */
    private String strEdit = "";
    /**
     * Enum name of the chosen rarity, or empty for no rarity filter.
     */
    private String rarityCode = "";

    /**
     * Three states: null sends no hasBids parameter, true sends 1, false sends 0. The same mapping
     * applies to autoAcceptBid.
     */
    private Boolean hasBids = null;
    private Boolean autoAcceptBid = null;
    /**
     * Only sent in order mode (code 1); tab 0 sets it false and tab 1 sets it true.
     */
    private Boolean showRelatedOrders = false;


    /**
     * Each option list pairs a display name shown in the action sheet with the value stored when
     * it is picked; findFilterOptionByName matches picks by that name.
     */
    private List<FilterOptionBean> rarityFilterOptionlist = new ArrayList<>();
    private List<FilterOptionBean> hasBidsFilterOptionlist = new ArrayList<>();
    private List<FilterOptionBean> autoAcceptBidFilterOptionlist = new ArrayList<>();


    @Override
    protected void initView() {
        super.initView();

        // All three extras are read before the adapter is built, because the adapter takes
        // teamUpId and the tab setup depends on code.
        teamUpId = getIntent().getStringExtra("teamUpId");
        orderId = getIntent().getStringExtra("orderId");
        code = getIntent().getIntExtra("code", 1);
        // The pull-to-refresh listener is attached inside initTab, so refresh gestures only reload
        // the list in order mode.
        if (code == 1) {
            tabLayout.setVisibility(View.VISIBLE);
            tvMyAllOrder.setVisibility(View.GONE);
            initTab();
        } else {
            tvMyAllOrder.setVisibility(View.VISIBLE);
            tabLayout.setVisibility(View.GONE);
        }

        orderSecretListOrderListAdapter = new OrderSecretListOrderListAdapter(dataSource, teamUpId);
        recyclerView.setAdapter(orderSecretListOrderListAdapter);
        orderSecretListOrderListAdapter.setOnItemClickListener(this);
        // This activity is both text watcher and editor-action listener, so every keystroke and
        // the search key both trigger a reload.
        edtSearch.addTextChangedListener(this);
        edtSearch.setOnEditorActionListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs before the filter option lists are filled; that is harmless because
        // the lists are only read when a filter sheet opens.
        getOrderSecretList(null);
        // initFilterOptions appends to the lists, so it must run only once or the sheets would
        // show duplicate options.
        initFilterOptions();
    }

    private void initTab() {

        //不上拉加载
        refresh.setEnableLoadMore(false);
        //回弹阻尼
        refresh.setEnableOverScrollBounce(true);
        //平移阻尼
        refresh.setEnableOverScrollDrag(true);
        // A pull restarts from the first page with no preselected ids; getOrderSecretList's
        // doFinally closes the refresh indicator.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                getOrderSecretList(null);
            }
        });
        // The padding spaces inside the tab titles widen each tab; they are display text only.
        tabLayout.addTab(tabLayout.newTab().setText("          当前订单          "));
        tabLayout.addTab(tabLayout.newTab().setText("          全部订单          "));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                int position = tab.getPosition();
                // Both tabs reset paging and reload with showRelatedOrders set to match the tab.
                // Reselecting the current tab does nothing because onTabReselected is empty.
                switch (position) {
                    case 0: {
                        pageNum = 1;
                        showRelatedOrders = false;
                        getOrderSecretList(null);
                    }
                    break;
                    case 1: {
                        pageNum = 1;
                        showRelatedOrders = true;
                        getOrderSecretList(null);
                    }
                    break;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });
    }

    //#region Network
    private void getOrderSecretList(List<String> ids) {
        Map<String, Object> map = new HashMap<>();

        String url = "";
        if (code == 1) {
            map.put("id", orderId);
            if (showRelatedOrders != null) {
                map.put("showRelatedOrders", showRelatedOrders ? 1 : 0);
            }
            url = "/app/unifiedOrder/items";
        } else {
            map.put("teamUpId", teamUpId);
            url = "/app/unifiedOrder/itemsByTeamUp";
        }

        if (StringUtils.isNotBlank(strEdit)) {
            map.put("keyword", strEdit);
        }
        if (StringUtils.isNotBlank(rarityCode)) {
            map.put("rarity", rarityCode);
        }
        if (hasBids != null) {
            map.put("hasBids", hasBids ? 1 : 0);
        }
        if (autoAcceptBid != null) {
            map.put("autoAcceptBid", autoAcceptBid ? 1 : 0);
        }
        // The sequence number is captured before the async call; each later call bumps
        // listRequestSeq and invalidates this one.
        final int requestSeq = ++listRequestSeq;
        RxHttp.get(url)
                .addAll(map)
                .asClass(ContractSecretsBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    if (requestSeq != listRequestSeq) {
                        return;
                    }
                    // A server code other than 200 only shows the message and keeps the current
                    // list unchanged.
                    if (bean.getCode() == 200) {
                        initOrderSecretList(bean.getData(), ids);
                    } else {
                        ToastUtils.show(bean.getMsg());
                    }
                }, (throwable) -> {
                    if (requestSeq != listRequestSeq) {
                        return;
                    }
                    // On a network failure the old rows stay in dataSource; only the adapter's
                    // empty view is set before notifying.
                    orderSecretListOrderListAdapter.setEmptyView(R.layout.view_empty_km);
                    orderSecretListOrderListAdapter.notifyDataSetChanged();
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }
    //#endregion


    //#region Data Gen
    private void initOrderSecretList(List<ContractSecretsBean.ContractSecretsItemBean> data, List<String> ids) {
        dataSource.clear();
        dataSource.addAll(data);
        for (int i = 0; i < dataSource.size(); i++) {
            dataSource.get(i).setAreSecretsSelectable(isInBatchMode);
            // If any group in the response cannot set auto-accept bid, the disabled batch button
            // replaces the normal one and the batch action bar is hidden.
            if (!dataSource.get(i).getCanSetAutoAcceptBid()) {
                btnEnterBatchModeEnableFalse.setVisibility(View.VISIBLE);
                btnEnterBatchMode.setVisibility(View.GONE);
                llBatchActionContainer.setVisibility(View.GONE);
            }

            if (ids != null && ids.size() > 0) {
                for (int j = 0; j < dataSource.get(i).getSecretList().size(); j++) {
                    for (int k = 0; k < ids.size(); k++) {
                        if (dataSource.get(i).getSecretList().get(j).getId().equals(ids.get(k))) {
                            dataSource.get(i).getSecretList().get(j).setSelect(true);
                        }
                    }
                }
            }
        }
        // The bottom bar is shown only when the list is non-empty and its first group has a
        // non-blank merchant event title.
        if (dataSource.size() > 0 && StringUtils.isNotBlank(dataSource.get(0).getMerchantEventTitle())) {
            llBottom.setVisibility(View.VISIBLE);
        } else {
            llBottom.setVisibility(View.GONE);
        }
        orderSecretListOrderListAdapter.setNewInstance(dataSource);
        orderSecretListOrderListAdapter.setEmptyView(R.layout.view_empty_km);
        orderSecretListOrderListAdapter.notifyDataSetChanged();
        // Recomputed after the reload so the select-all label and configure button match the
        // selection flags restored from ids.
        checkBoxStateChanged();
    }

    /**
     * Fills the three option lists used by the filter action sheets. Rarity values are RarityEm
     * names sent as the rarity parameter, and the two yes/no lists store "true" or "false", which
     * the change handlers turn back into Booleans.
     */
    private void initFilterOptions() {
        FilterOptionBean itemr1 = new FilterOptionBean();
        itemr1.setName("金色");
        itemr1.setValue(RarityEm.GOLD.name());
        rarityFilterOptionlist.add(itemr1);

        FilterOptionBean itemr2 = new FilterOptionBean();
        itemr2.setName("紫色");
        itemr2.setValue(RarityEm.PURPLE.name());
        rarityFilterOptionlist.add(itemr2);

        FilterOptionBean itemr3 = new FilterOptionBean();
        itemr3.setName("蓝色");
        itemr3.setValue(RarityEm.BLUE.name());
        rarityFilterOptionlist.add(itemr3);

        FilterOptionBean itemr4 = new FilterOptionBean();
        itemr4.setName("绿色");
        itemr4.setValue(RarityEm.GREEN.name());
        rarityFilterOptionlist.add(itemr4);

        FilterOptionBean itemo1 = new FilterOptionBean();
        itemo1.setName("已有报价");
        itemo1.setValue("true");
        hasBidsFilterOptionlist.add(itemo1);

        FilterOptionBean itemo2 = new FilterOptionBean();
        itemo2.setName("暂无报价");
        itemo2.setValue("false");
        hasBidsFilterOptionlist.add(itemo2);

        FilterOptionBean itemto1 = new FilterOptionBean();
        itemto1.setName("已设置智能助手");
        itemto1.setValue("true");
        autoAcceptBidFilterOptionlist.add(itemto1);

        FilterOptionBean itemto2 = new FilterOptionBean();
        itemto2.setName("暂未设置智能助手");
        itemto2.setValue("false");
        autoAcceptBidFilterOptionlist.add(itemto2);
    }

    @OnClick({
            R.id.tv_select_unselect_all,
            R.id.btn_enter_batch_mode,
            R.id.btn_quit_batch_mode,
            R.id.btn_batch_configure,
            R.id.view_close_keyboard,
            R.id.tv_filter_rarity,
            R.id.tv_filter_has_bids,
            R.id.tv_filter_auto_accept_bid})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.view_close_keyboard:
                hideKeyboard(viewCloseKeyboard);
                break;

            case R.id.tv_filter_rarity: {
                btnFilterRarityClicked();
            }
            break;
            case R.id.tv_filter_has_bids: {
                btnFilterHasBidsClicked();
            }
            break;
            case R.id.tv_filter_auto_accept_bid: {
                btnFilterAutoAcceptBidClicked();
            }
            break;
            case R.id.btn_batch_configure: {
                btnBatchConfigure();
            }
            break;
            case R.id.tv_select_unselect_all: {
                btnSelectUnselectAllClicked();
            }
            break;
            case R.id.btn_enter_batch_mode: {
                btnEnterBatchMode();
            }
            break;
            case R.id.btn_quit_batch_mode: {
                btnQuitBatchMode();
            }
            break;
            default:
                break;
        }
    }

    //#endregion


    //#region Event Receiver
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventsHandler(EventCateBean eventCateBean) {
        if (eventCateBean != null) {
            switch (eventCateBean.getCode()) {
                case 1: {
                    rarityFilterOptionChanged(eventCateBean.getName());
                }
                break;
                case 2: {
                    hasBidsFilterOptionChanged(eventCateBean.getName());
                }
                break;
                case 3: {
                    autoAcceptBidFilterOptionChanged(eventCateBean.getName());
                }
                break;
                case 4: {
                    checkBoxStateChanged();
                }
                break;
                case 5: {
                    batchSaveAutoAcceptBidSettingCompleted(eventCateBean.getListIds());
                }
                break;
                case 6: {
                    aveAutoAcceptBidSettingCompleted();
                }
                break;
            }
        }
    }

    /**
     * Marks the option whose value equals rarityCode as selected so the sheet highlights the
     * active choice; an empty rarityCode matches no option. The 1 passed to the sheet is the same
     * number eventsHandler uses for rarity events.
     */
    private void btnFilterRarityClicked() {
        for (int i = 0; i < rarityFilterOptionlist.size(); i++) {
            if (rarityFilterOptionlist.get(i).getValue().equals(rarityCode)) {
                rarityFilterOptionlist.get(i).setIsSelected(true);
            } else {
                rarityFilterOptionlist.get(i).setIsSelected(false);
            }
        }

        DialogManager.showOrderSecretListFilterActionSheet(this, rarityFilterOptionlist, 1);
    }

    private void btnFilterHasBidsClicked() {
        for (int i = 0; i < hasBidsFilterOptionlist.size(); i++) {
            // With no has-bids filter, every option is shown unselected; otherwise the Boolean is
            // turned into "true" or "false" to match option values.
            if (hasBids == null) {
                hasBidsFilterOptionlist.get(i).setIsSelected(false);
            } else {
                String hasBidsStr = hasBids ? "true" : "false";
                if (hasBidsFilterOptionlist.get(i).getValue().equals(hasBidsStr)) {
                    hasBidsFilterOptionlist.get(i).setIsSelected(true);
                } else {
                    hasBidsFilterOptionlist.get(i).setIsSelected(false);
                }
            }
        }
        DialogManager.showOrderSecretListFilterActionSheet(this, hasBidsFilterOptionlist, 2);
    }

    @SuppressLint("ResourceAsColor")
    private void btnFilterAutoAcceptBidClicked() {
        // Same highlighting rule as the has-bids sheet, using autoAcceptBid and sheet number 3,
        // which eventsHandler routes to the auto-accept handler.
        for (int i = 0; i < autoAcceptBidFilterOptionlist.size(); i++) {
            if (autoAcceptBid == null) {
                autoAcceptBidFilterOptionlist.get(i).setIsSelected(false);
            } else {
                String autoAcceptBidStr = autoAcceptBid ? "true" : "false";
                if (autoAcceptBidFilterOptionlist.get(i).getValue().equals(autoAcceptBidStr)) {
                    autoAcceptBidFilterOptionlist.get(i).setIsSelected(true);
                } else {
                    autoAcceptBidFilterOptionlist.get(i).setIsSelected(false);
                }
            }
        }

        DialogManager.showOrderSecretListFilterActionSheet(this, autoAcceptBidFilterOptionlist, 3);
    }

    /**
     * The current label text decides the action: "全选" selects every secret in every group, and any
     * other text clears them all. The label and configure button are then set to match the new
     * state.
     */
    private void btnSelectUnselectAllClicked() {
        String selectUnselectAll = tvSelectUnselectAll.getText().toString().trim();
        boolean flag = false;
        if ("全选".equals(selectUnselectAll)) {
            flag = true;
        }
        for (int i = 0; i < dataSource.size(); i++) {
            for (int j = 0; j < dataSource.get(i).getSecretList().size(); j++) {
                dataSource.get(i).getSecretList().get(j).setSelect(flag);
            }
        }
        orderSecretListOrderListAdapter.notifyDataSetChanged();

        String text = flag ? "取消全选" : "全选";
        tvSelectUnselectAll.setText(text);
        // The configure button follows flag directly, so selecting all enables it even when the
        // list holds no secrets.
        btnBatchConfigure.setEnabled(flag);
    }

    /**
     * The flag is set before the event is posted so that the reload it triggers builds items with
     * selectable checkboxes.
     */
    private void btnEnterBatchMode() {
        isInBatchMode = true;
        btnEnterBatchMode.setVisibility(View.GONE);
        llBatchActionContainer.setVisibility(View.VISIBLE);
        // Posting code 2 with "已有报价" goes through eventsHandler to hasBidsFilterOptionChanged,
        // which sets hasBids to true and reloads, so batch mode lists only items that already have
        // bids.
        EventBus.getDefault().post(new EventCateBean("已有报价", 2));//刷新已有报价状态，需要在进入批量模式之后
    }

    private void btnQuitBatchMode() {
        isInBatchMode = false;
        // The "重置" event clears the has-bids filter and restores the enter-batch button, hides the
        // action bar, resets the select-all label and disables configure, then reloads with
        // checkboxes turned off.
        EventBus.getDefault().post(new EventCateBean("重置", 2));//刷新已有报价状态，需要在退出批量模式之后
    }

    /**
     * Collects the ids selected right now and passes them to the batch configure sheet; event code
     * 5 later returns ids so the reload can keep them checked.
     */
    private void btnBatchConfigure() {
        List<String> ids = getSelectedOrderSecretIdList();
        Log.e(TAG, "selectedOrderSecretIdList count: " + ids.size());
        DialogManager.showOrderSecretListBatchConfigureActionSheet(this, ids);
    }


    /**
     * Every change reloads the list with the full current text; stale responses from earlier
     * keystrokes are dropped by the sequence check.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        strEdit = s.toString();
        pageNum = 1;
        getOrderSecretList(null);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        hideKeyboard(recyclerView);
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // Reloads only when a KeyEvent comes with the action; calls with a null event return false
        // and leave the action to the system.
        if (actionId == EditorInfo.IME_NULL || actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (event != null) {
                pageNum = 1;
                getOrderSecretList(null);
                hideKeyboard(recyclerView);
                return true;
            }
        }
        return false;
    }


    /**
     * "重置" clears the rarity filter and restores the default label and grey colour. Any other name
     * is looked up by display name; an unknown name keeps the old filter but still reloads.
     */
    private void rarityFilterOptionChanged(String opt) {
        if ("重置".equals(opt)) {
            rarityCode = "";
            tvFilterRarity.setText("全部稀有度");
            tvFilterRarity.setTextColor(getResources().getColor(R.color.tv_tip_title));
        } else {
            FilterOptionBean item = findFilterOptionByName(rarityFilterOptionlist, opt);
            if (item != null) {
                rarityCode = item.getValue();
                tvFilterRarity.setText(item.getName());
                tvFilterRarity.setTextColor(getResources().getColor(R.color.brand_color));
            }
        }
        pageNum = 1;
        getOrderSecretList(null);
    }

    /**
     * Besides clearing hasBids, the reset branch also leaves batch mode visually, which is how
     * btnQuitBatchMode restores the layout. A picked option sets hasBids from its "true" or
     * "false" value.
     */
    private void hasBidsFilterOptionChanged(String opt) {
        if ("重置".equals(opt)) {
            hasBids = null;
            tvFilterHasBids.setText("全部报价");
            tvFilterHasBids.setTextColor(getResources().getColor(R.color.tv_tip_title));
            btnEnterBatchMode.setVisibility(View.VISIBLE);
            llBatchActionContainer.setVisibility(View.GONE);
            tvSelectUnselectAll.setText("全选");
            btnBatchConfigure.setEnabled(false);
        } else {
            FilterOptionBean item = findFilterOptionByName(hasBidsFilterOptionlist, opt);
            if (item != null) {
                hasBids = item.getValue().equals("true");
                tvFilterHasBids.setText(item.getName());
                tvFilterHasBids.setTextColor(getResources().getColor(R.color.brand_color));
            }
        }
        pageNum = 1;
        getOrderSecretList(null);
    }

    @SuppressLint("ResourceAsColor")
    private void autoAcceptBidFilterOptionChanged(String opt) {
        if ("重置".equals(opt)) {
            autoAcceptBid = null;
            tvFilterAutoAcceptBid.setText("智能设置");
            tvFilterAutoAcceptBid.setTextColor(getResources().getColor(R.color.tv_tip_title));
        } else {
            FilterOptionBean item = findFilterOptionByName(autoAcceptBidFilterOptionlist, opt);
            if (item != null) {
                autoAcceptBid = item.getValue().equals("true");
                tvFilterAutoAcceptBid.setText(item.getName());
                tvFilterAutoAcceptBid.setTextColor(getResources().getColor(R.color.brand_color));
            }
        }
        pageNum = 1;
        getOrderSecretList(null);
    }

    /**
     * Counts all secrets and the selected ones across every group to set the select-all label and
     * configure button. For example, 3 secrets with 3 selected shows "取消全选" and enables configure,
     * 2 of 3 shows "全选" and enables it, and 0 selected, or an empty list, shows "全选" and disables
     * it.
     */
    private void checkBoxStateChanged() {
        int size = dataSource.size();
        int totalSecretCount = 0;
        int totalSelectedSecretCount = 0;
        for (int i = 0; i < size; i++) {
            int secretCounts = dataSource.get(i).getSecretList().size();
            totalSecretCount += secretCounts;
            for (int k = 0; k < secretCounts; k++) {
                if (dataSource.get(i).getSecretList().get(k).isSelect()) {
                    totalSelectedSecretCount++;
                }
            }
        }
        Log.e(TAG, "totalSecretCount: " + totalSecretCount + ", totalSelectedSecretCount: " + totalSelectedSecretCount);
        Boolean isSelectUnselect = (totalSecretCount > 0 && totalSecretCount == totalSelectedSecretCount);
        if (isSelectUnselect) {
            tvSelectUnselectAll.setText("取消全选");
            btnBatchConfigure.setEnabled(true);
        } else {
            if (totalSelectedSecretCount > 0) {
                tvSelectUnselectAll.setText("全选");
                btnBatchConfigure.setEnabled(true);
            } else {
                tvSelectUnselectAll.setText("全选");
                btnBatchConfigure.setEnabled(false);
            }
        }
    }

    /**
     * Reloads with the saved ids so those secrets come back checked, keeping the user's batch
     * selection after a save.
     */
    private void batchSaveAutoAcceptBidSettingCompleted(List<String> ids) {
        toast("设置成功");
        pageNum = 1;
        getOrderSecretList(ids);
    }

    /**
     * After a single-item save, reloads without preserving any selection.
     */
    private void aveAutoAcceptBidSettingCompleted() {
        toast("设置成功");
        pageNum = 1;
        getOrderSecretList(null);
    }

    //#endregion


    //#region Helper
    private FilterOptionBean findFilterOptionByName(List<FilterOptionBean> list, String name) {
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i).getName().equals(name)) {
                return list.get(i);
            }
        }
        return null;
    }

    /**
     * 实时获取数据源中已选秘密的id
     */
    private List<String> getSelectedOrderSecretIdList() {
        List<String> ids = new ArrayList<>();
        int size = dataSource.size();
        for (int i = 0; i < size; i++) {
            int secretCounts = dataSource.get(i).getSecretList().size();
            for (int k = 0; k < secretCounts; k++) {
                ContractSecretsBean.ContractSecretsItemBean.SecretListItemBean item = dataSource.get(i).getSecretList().get(k);
                if (item.isSelect()) {
                    ids.add(item.getId());
                }
            }
        }
        return ids;
    }
    //#endregion


}
