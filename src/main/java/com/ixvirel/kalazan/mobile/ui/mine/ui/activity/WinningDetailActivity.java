/*
 * Shows winning card secrets in a vertical list that moves one page at a time. It starts from the
 * orderSecretId in the intent and the optional collectionIdentifier. Each request returns a window
 * around one secret: the previous ones, the current one and the next ones. initResponse rebuilds
 * the list from that window and scrolls to the requested id. When the pager reaches the bottom or
 * top page, onPageSelected makes the item there the new centre and requests again, and isLoading
 * blocks overlapping requests. The title and the chat button's merchant details follow the
 * selected page.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.WinningDetailAdapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.WinningDetailBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.weight.OnViewPagerListener;
import com.ixvirel.kalazan.mobile.weight.ViewPagerLayoutManager;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.hjq.bar.TitleBar;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

/**
 * dec：中奖详情
 */
public class WinningDetailActivity extends BaseActivity implements OnViewPagerListener {
    /**
     * Backing list of the adapter; it is cleared and refilled on every response.
     */
    private List<WinningDetailBean.CurrentSecretBean> list = new ArrayList<>();
    /**
     * Staging list that is built in display order and then copied into list.
     */
    private List<WinningDetailBean.CurrentSecretBean> listAll = new ArrayList<>();
    private WinningDetailAdapter adapter;
    /**
     * Zero-based index from the server; the title shows it plus one.
     */
    private int currentSecretIndex;
    /**
     * Set when a request starts and cleared in doFinally, so an edge page cannot start a second
     * request while one is pending.
     */
    private boolean isLoading;
    /**
     * Disposed in onDestroy, so a late response is not applied to a destroyed screen.
     */
    private Disposable winningDetailDisposable;
    private String collectionIdentifier;
    /**
     * The id the next request centres on, and the id initResponse scrolls to; onPageSelected
     * updates it before paging.
     */
    private String orderSecretId;
    private String merchantName;
    private String merchantUrl;
    /**
     * Kept as the server's string and shown as it is in the title.
     */
    private String totalSecretsCount;
    // 控件
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_winning_detail;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setRightIcon(R.mipmap.ic_kefu_withe);
        // The flag defaults to true when it was never stored. initDialog stores false, so the
        // first-visit dialog appears once.
        if ((boolean) SpUtils.get("flag_winning", true)) {
            initDialog();
        }
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        collectionIdentifier = getIntent().getStringExtra("collectionIdentifier");
        orderSecretId = getIntent().getStringExtra("orderSecretId");
        getWinningDetail();
    }

    @Override
    protected void onDestroy() {
        if (winningDetailDisposable != null) {
            winningDetailDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    public void onRightClick(TitleBar v) {
        // Uses the merchant of the selected page, or of the requested id in the last response;
        // both fields stay null until one of these sets them.
        DialogManager.showChat(this, 3, merchantName, merchantUrl);
    }

    @Override
    public void onPageRelease(boolean isNext, int position) {
    }

    @Override
    public void onInitComplete() {
    }

    @Override
    public void onPageSelected(int position, boolean isBottom, boolean isTop) {
        // The display index is a zero-based string. For example "4" with a total of "20" shows
        // (5/20).
        tvTitle.setText("卡片详情" + "(" + (Integer.parseInt(list.get(position).getCurrentSecretDisplayIndex()) + 1) + "/" + totalSecretsCount + ")");
        merchantName = list.get(position).getMerchantName();
        merchantUrl = list.get(position).getMerchantQrcode();
        // 上拉加载下一页
        if (isBottom && !isLoading) {
            // The bottom item becomes the new centre, so the response brings the secrets after it.
            orderSecretId = list.get(position).getId();
            getWinningDetail();
        }
        // 下拉加载上一页
        if (isTop && Integer.parseInt(list.get(position).getCurrentSecretDisplayIndex()) > 0 && !isLoading) {
            orderSecretId = list.get(position).getId();
            getWinningDetail();
        }
    }

    private void getWinningDetail() {
        isLoading = true;
        Map<String, Object> param = new HashMap<>();
        // collectionIdentifier is sent only when it is not blank; id is always sent.
        if (StringUtils.isNotBlank(collectionIdentifier)) {
            param.put("collectionIdentifier", collectionIdentifier);
        }
        param.put("id", orderSecretId);
        // The stored disposable lets onDestroy cancel the latest request. doFinally resets
        // isLoading on success, on error and on disposal.
        winningDetailDisposable = RxHttp.get("/app/secret/winningDetail")
                .addAll(param)
                .asClassNeedLogin(WinningDetailBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> isLoading = false)
                .subscribe(this::initResponse, e -> toastError(e.getMessage()));
    }

    private void initResponse(WinningDetailBean bean) {
        // Both lists are cleared, so each response replaces the whole window instead of extending
        // it.
        listAll.clear();
        list.clear();
        totalSecretsCount = bean.getTotalSecretsCount(); // 总数
        currentSecretIndex = Integer.parseInt(bean.getCurrentSecretIndex());
        tvTitle.setText("卡片详情" + "(" + (currentSecretIndex + 1) + "/" + totalSecretsCount + ")");
        // Previous secrets are added from last to first. For example, previous [B, A], current C
        // and next [D] give the order A, B, C, D.
        if (bean.getPrevSecrets().size() >= 1) {
            for (int i = bean.getPrevSecrets().size() - 1; i >= 0; i--) {
                listAll.add(bean.getPrevSecrets().get(i));
            }
        }
        listAll.add(bean.getCurrentSecret());
        listAll.addAll(bean.getNextSecrets());
        list.addAll(listAll);
        // Gives the adapter the same list instance that was just refilled.
        adapter.setNewInstance(list);
        // Finds the requested id in the new window, scrolls there and takes its merchant details.
        // If the id is absent, nothing scrolls.
        for (int i = 0; i < list.size(); i++) {
            if (orderSecretId.equals(list.get(i).getId())) {
                recyclerView.scrollToPosition(i);
                merchantName = list.get(i).getMerchantName();
                merchantUrl = list.get(i).getMerchantQrcode();
            }
        }
        adapter.notifyDataSetChanged();
    }

    private void initRecyclerView() {
        // Its page listener is this activity, so page changes reach onPageSelected and drive the
        // paging.
        ViewPagerLayoutManager viewPagerLayoutManager = new ViewPagerLayoutManager(this, OrientationHelper.VERTICAL);
        recyclerView.setLayoutManager(viewPagerLayoutManager);
        adapter = new WinningDetailAdapter(list, this);
        recyclerView.setAdapter(adapter);
        viewPagerLayoutManager.setOnViewPagerListener(this);
    }

    // 初始化弹窗
    private void initDialog() {
        // The flag is written before the dialog is shown, so a later visit does not show it again.
        SpUtils.put("flag_winning", false);
        DialogManager.showFirstInWinningDialog(this);
    }
}
