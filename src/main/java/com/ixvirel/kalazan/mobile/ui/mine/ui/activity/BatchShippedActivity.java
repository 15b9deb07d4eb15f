/*
 * Loads a merchant's pending-shipment teams and item rows from the server and lets the user ship
 * them one by one. A load is started by the first initData call, by either checkbox, by each
 * search edit, by pull-to-refresh, and by event code 4. Each load sends the intent extras
 * "merchantId" and "ids", the two checkbox flags and the keyword, and initResponse rebuilds the
 * lists and both adapters from the reply. The team list shows only the first team until the expand
 * toggle swaps in the full list. Event code 1 starts a permission request, then a scan; the
 * scanned text is posted back as event code 2.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.LoadingShippedTeamAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.ShippedOrderAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ScanCodeMessageEvent;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.TeamAndOrdersBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.permissions.OnPermissionCallback;
import com.hjq.permissions.Permission;
import com.hjq.permissions.XXPermissions;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.yzq.zxinglibrary.android.CaptureActivity;
import com.yzq.zxinglibrary.bean.ZxingConfig;
import com.yzq.zxinglibrary.common.Constant;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * The activity is itself the text watcher, the refresh listener and the item-child listener;
 * initView and initRecycler register it for each role.
 */
public class BatchShippedActivity extends BaseActivity implements TextWatcher, OnRefreshListener, OnItemChildClickListener {

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView_team)
    RecyclerView recyclerViewTeam;
    @BindView(R.id.tv_expand_all_team)
    TextView tvExpandAllTeam;
    @BindView(R.id.tv_progress)
    TextView tvProgress;
    @BindView(R.id.ck_only_loading_ship)
    CheckBox ckOnlyLoadingShip;
    @BindView(R.id.ck_both_ship_address)
    CheckBox ckBothShipAddress;
    @BindView(R.id.recyclerView_order)
    RecyclerView recyclerViewOrder;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    @BindView(R.id.ic_expand)
    ImageView icExpand;
    @BindView(R.id.ll_expand)
    LinearLayout llExpand;
    private LoadingShippedTeamAdapter loadingShippedTeamAdapter;
    private ShippedOrderAdapter shippedOrderAdapter;
    /**
     * Holds at most one team: the first one when the reply has several, otherwise the whole list
     * of zero or one. The team adapter is built on this same list instance, so clearing it in
     * initResponse empties the adapter's data directly.
     */
    List<TeamAndOrdersBean.DataBean.TeamUpListBean> teamDataOnlyOne = new ArrayList<>();
    /**
     * Every team from the last reply; it is shown when expanded, and its size is used in the
     * collapsed label.
     */
    List<TeamAndOrdersBean.DataBean.TeamUpListBean> teamDataAll = new ArrayList<>();
    /**
     * Item rows from the last reply, in the same order as the order adapter's list, because
     * onItemChildClick looks rows up here by adapter position.
     */
    List<TeamAndOrdersBean.DataBean.ItemListBean> itemData = new ArrayList<>();
    /**
     * Null until the first text change and sent as it is; afterwards it holds the trimmed search
     * text.
     */
    private String keywords;
    /**
     * Reset to false on every reply, so a reload always shows the collapsed team list.
     */
    private boolean isExpand;
    /**
     * Both filter flags start as true and change only when their checkbox is toggled.
     */
    private boolean pendingFulfillmentOnly = true;
    private boolean combineAddress = true;
    private ClipboardManager clipboardManager;
    /**
     * Set only by event code 4 and not cleared in this class, so every later reply is checked for
     * completion.
     */
    private boolean isMarkShip;
    /**
     * Handle of the latest list request, disposed when a new request starts and in onDestroy.
     */
    private Disposable listDisposable;

    @Override
    public void initView() {
        titleBar.setLeftTitle("批量发货");
        edtSearch.addTextChangedListener(this);
        // May be null; copyToClipboard checks for this before copying.
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        initRecycler();
        initCheckBox();
    }

    private void initCheckBox() {
        ckBothShipAddress.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Each toggle stores the new flag and reloads at once, so the request always
                // carries the current checkbox state.
                combineAddress = isChecked;
                getLoadingShippedList();
            }
        });

        ckOnlyLoadingShip.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                pendingFulfillmentOnly = isChecked;
                getLoadingShippedList();
            }
        });
    }


    private void initRecycler() {
        // Only pull-to-refresh is enabled; it reaches onRefresh, which reloads the list.
        refresh.setEnableLoadMore(false);
        refresh.setOnRefreshListener(this);

        loadingShippedTeamAdapter = new LoadingShippedTeamAdapter(teamDataOnlyOne);
        recyclerViewTeam.setAdapter(loadingShippedTeamAdapter);

        shippedOrderAdapter = new ShippedOrderAdapter(itemData);
        recyclerViewOrder.setAdapter(shippedOrderAdapter);
        // Only taps on these two child views reach onItemChildClick; taps elsewhere in a row are
        // not handled here.
        shippedOrderAdapter.addChildClickViewIds(R.id.tv_express_number, R.id.iv_operate);
        shippedOrderAdapter.setOnItemChildClickListener(this);
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load when the screen opens, made with both filter flags true and no keyword.
        getLoadingShippedList();
    }

    /**
     * Every call starts a separate request, so one is sent for each keystroke in the search box.
     * A new call cancels any request still pending, so only the latest one fills the lists.
     */
    private void getLoadingShippedList() {
        if (listDisposable != null) listDisposable.dispose();
        listDisposable = RxHttp.get("/app/merchantAdmin/unifiedOrder/pendingShipmentList")
                .add("merchantId", getIntent().getStringExtra("merchantId"))
                .add("teamUpIdList", getIntent().getStringExtra("ids"))
                .add("pendingFulfillmentOnly", pendingFulfillmentOnly)
                .add("combineAddress", combineAddress)
                .add("keyword", keywords)
                .asClass(TeamAndOrdersBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs on success, on error and on dispose, so the pull-to-refresh
                    // spinner never stays stuck.
                    if (refresh.isRefreshing()) refresh.finishRefresh();
                })
                .subscribe(bean -> {
                    // Only code 200 fills the lists; any other code shows the server's message and
                    // leaves the previous data on screen.
                    if (bean.getCode() == 200) {
                        initResponse(bean);
                    } else {
                        toastError(bean.getMsg());
                    }
                }, e -> {
                    toastError(getString(R.string.str_http_error));
                });
    }

    private void initResponse(TeamAndOrdersBean bean) {
        // All three lists are cleared first so the reply replaces the old rows rather than adding
        // to them.
        teamDataOnlyOne.clear();
        teamDataAll.clear();
        itemData.clear();

        // When isMarkShip is set and the shipped count equals the total count, this toasts, posts
        // event code 6 and finishes. finish() only schedules closing, so the rest of the method
        // still fills the views.
        if (isMarkShip && (bean.getData().getShippedItemsCount() == bean.getData().getTotalItemsCount())) {
            toast("全部发货完成");
            EventBus.getDefault().post(new ScanCodeMessageEvent(6));
            finish();
        }

        isExpand = false;
        icExpand.setImageResource(R.mipmap.ic_down);
        // With two or more teams, the toggle is shown and only the first team is listed. For
        // example, 3 teams give a label counting 3 and one visible row. With zero or one team, the
        // toggle is hidden.
        if (bean.getData().getTeamUpList().size() > 1) {
            llExpand.setVisibility(View.VISIBLE);
            tvExpandAllTeam.setText("展开全部" + bean.getData().getTeamUpList().size() + "个组队");
            teamDataOnlyOne.add(bean.getData().getTeamUpList().get(0));
        } else {
            llExpand.setVisibility(View.GONE);
            teamDataOnlyOne.addAll(bean.getData().getTeamUpList());
        }

        // Shows the shipped count over the total count, e.g. 2 of 5 items shipped gives "2/5".
        tvProgress.setText("发货进度: " + bean.getData().getShippedItemsCount() + "/" + bean.getData().getTotalItemsCount());

        teamDataAll.addAll(bean.getData().getTeamUpList());
        loadingShippedTeamAdapter.setNewInstance(teamDataOnlyOne);
        loadingShippedTeamAdapter.notifyDataSetChanged();

        itemData.addAll(bean.getData().getItemList());
        // The adapter receives the reply's own item list, while itemData holds the same elements
        // in the same order, so positions line up.
        shippedOrderAdapter.setNewInstance(bean.getData().getItemList());
        // The shared empty layout appears when the reply has no items.
        shippedOrderAdapter.setEmptyView(R.layout.view_empty_common);
        shippedOrderAdapter.notifyDataSetChanged();
    }

    /**
     * Swaps the adapter between the one-team list and the full list and updates the label and
     * arrow. Both lists stay filled, so no request is needed.
     */
    private void onTvExpandAllTeamClick() {
        if (isExpand) {
            isExpand = false;
            tvExpandAllTeam.setText("展开全部" + teamDataAll.size() + "个组队");
            icExpand.setImageResource(R.mipmap.ic_down);
            loadingShippedTeamAdapter.setNewInstance(teamDataOnlyOne);
        } else {
            isExpand = true;
            tvExpandAllTeam.setText("折叠组队");
            icExpand.setImageResource(R.mipmap.ic_up);
            loadingShippedTeamAdapter.setNewInstance(teamDataAll);
        }
        loadingShippedTeamAdapter.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_batch_shipped;
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    /**
     * All three views run the same toggle, so tapping the row, its label or its arrow expands or
     * collapses the team list.
     */
    @OnClick({R.id.ll_expand, R.id.tv_expand_all_team, R.id.ic_expand})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_expand:
            case R.id.tv_expand_all_team:
            case R.id.ic_expand:
                onTvExpandAllTeamClick();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // The text is trimmed, so "  ab " is sent as "ab". Every edit starts a load.
        keywords = s.toString().trim();
        getLoadingShippedList();
    }

    @Override
    public void onRefresh(@NonNull RefreshLayout refreshLayout) {
        getLoadingShippedList();
    }

    @Override
    protected void onDestroy() {
        // Disposing before super stops a late reply from touching views after the activity is
        // destroyed.
        if (listDisposable != null) listDisposable.dispose();
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
        if (view.getId() == R.id.tv_express_number) {
            copyToClipboard("快递单号已复制", itemData.get(position).getTrackingNumber());
        } else if (view.getId() == R.id.iv_operate) {
            // Joins the row's order ids with a trailing comma; ids 11 and 12 give "11,12,".
            StringBuilder sb = new StringBuilder();
            for (TeamAndOrdersBean.DataBean.ItemListBean.OrderListBean bean : itemData.get(position).getOrderList()) {
                sb.append(bean.getId()).append(",");
            }

            // Builds a three-line recipient text from contact name, phone number and full address.
            String addressInfo = "收件人：" + itemData.get(position).getContactName() + "\n" +
                    "手机号：" + itemData.get(position).getPhoneNumber() + "\n" +
                    "收货地址：" + itemData.get(position).getFullAddress();

            // The dialog receives the merchant id, whether the row is already shipped, the joined
            // order ids and the recipient text.
            DialogManager.showBatchShipDialog(this,
                    getIntent().getStringExtra("merchantId"), itemData.get(position).isShipped(), sb.toString(), addressInfo);
        }
    }

    private void copyToClipboard(String msg, String content) {
        // With no clipboard service, nothing is copied and no toast is shown.
        if (clipboardManager != null) {
            ClipData clipData = ClipData.newPlainText("label", content);
            clipboardManager.setPrimaryClip(clipData);
            toast(msg);
        }
    }

    /**
     * Runs on the main thread. Each code is checked on its own: 1 asks for permissions and scans,
     * 3 shows a warning, 4 marks shipping and reloads, and 5 and 6 copy the event's text. Other
     * codes, including 2, do nothing here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void eventsHandler(ScanCodeMessageEvent event) {
        if (event != null && event.getCode() == 1) {
            getPermissions();
        }

        if (event != null && event.getCode() == 3) {
            toastWarn("请输入快递单号");
        }

        if (event != null && event.getCode() == 4) {
            isMarkShip = true;
            getLoadingShippedList();
        }

        if (event != null && event.getCode() == 5) {
            copyToClipboard("订单号已复制", event.getCodeResult());
        }

        if (event != null && event.getCode() == 6 && event.getCodeResult() != null) {
            copyToClipboard("收件人信息已复制", event.getCodeResult());
        }
    }

    /**
     * The scanner opens once the camera permission is granted; the storage permission is optional.
     * If any is permanently denied, the app's permission settings page opens instead.
     */
    private void getPermissions() {
        // Camera and external-storage management are asked for in one request.
        XXPermissions.with(this)
                .permission(Permission.CAMERA)
                .permission(Permission.MANAGE_EXTERNAL_STORAGE)
                .request(new OnPermissionCallback() {

                    @Override
                    public void onGranted(List<String> permissions, boolean all) {
                        if (permissions.contains(Permission.CAMERA)) {
                            Intent intent = new Intent(BatchShippedActivity.this, CaptureActivity.class);
                            ZxingConfig config = new ZxingConfig();
                            // Uses the scanner's non-full-screen scan mode.
                            config.setFullScreenScan(false);
                            intent.putExtra("zxingConfig", config);
                            // Request code 100 must match the check in onActivityResult.
                            startActivityForResult(intent, 100);
                        }
                    }

                    @Override
                    public void onDenied(List<String> permissions, boolean never) {
                        if (never) {
                            XXPermissions.startPermissionActivity(BatchShippedActivity.this, permissions);
                        }
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a finished scan with data is handled; a cancelled scan or any other request code is
        // ignored.
        if (requestCode == 100 && resultCode == RESULT_OK && data != null) {
            String result = data.getStringExtra(Constant.CODED_CONTENT);
            // The scanned text goes out as event code 2 for other subscribers; this activity's own
            // handler ignores code 2.
            EventBus.getDefault().post(new ScanCodeMessageEvent(2, result));
        }
    }
}
