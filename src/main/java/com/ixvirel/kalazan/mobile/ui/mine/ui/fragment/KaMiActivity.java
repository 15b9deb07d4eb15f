/*
 * Shows one page of rows from a paged list request, with up and down buttons to move between
 * pages. initView attaches an adapter over the shared data list, and initData requests page 1.
 * Each button changes pageNum and then calls getCardList again. A reply with code 200 replaces the
 * rows, updates the "page/pages" label and enables or disables each button. Any other reply or an
 * error puts pageNum back to shownPageNum, so the counter matches the rows still on screen.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.fragment;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.adapter.KaMi2Adapter;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.KaMiBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class KaMiActivity extends BaseActivity {
    @BindView(R.id.tab_layout)
    TitleBar tabLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private KaMi2Adapter mKaMiAdapter;
    /**
     * The page to request next. It changes before each request and is copied into shownPageNum
     * only when the reply's code is 200.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * The page whose rows are currently shown; pageNum returns to it when a request fails.
     */
    private int shownPageNum = 1;
    /**
     * Shared with the adapter: it is refilled in place and then passed back to the adapter.
     */
    private List<KaMiBean.DataBean.ListBean> data = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_ka_mi;
    }

    @Override
    protected void initView() {
        super.initView();
        mKaMiAdapter = new KaMi2Adapter(data);
        recyclerView.setAdapter(mKaMiAdapter);
    }

    @Override
    protected void initData() {
        super.initData();
        getCardList();
    }

    /**
     * teamId and orderId come from the launching Intent's extras, and pageNum and pageSize are
     * sent as query values. The reply is handled on the main thread because it updates views.
     */
    private void getCardList() {
        RxHttp.get("/app/order/V3/getTeamSecretList")
                .add("teamId", getIntent().getStringExtra("teamId"))
                .add("id", getIntent().getStringExtra("orderId"))
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(KaMiBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        shownPageNum = pageNum;
                        KaMiBean.DataBean data = bean.getData();
                        this.data.clear();
                        this.data.addAll(data.getList());
                        mKaMiAdapter.setNewInstance(this.data);
                        mKaMiAdapter.notifyDataSetChanged();
                        // The label uses the server's numbers, so pageNum 2 of 5 pages shows
                        // "2/5".
                        tvPage.setText(data.getPageNum() + "/" + data.getPages());
                        if (data.isIsLastPage()) {
                            btnDown.setEnabled(false);
                        } else {
                            btnDown.setEnabled(true);
                        }
                        // The up button depends on the local pageNum, while the down button
                        // follows the server's last-page flag.
                        if (pageNum == 1) {
                            btnUp.setEnabled(false);
                        } else {
                            btnUp.setEnabled(true);
                        }
                    } else {
                        pageNum = shownPageNum;
                        ToastUtils.show(bean.getMsg());
                    }
                }, e -> {
                    pageNum = shownPageNum;
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // Stops the counter from going below page 1.
                if (pageNum > 1) {
                    pageNum--;
                    getCardList();
                }
                break;
            case R.id.btn_down:
                // There is no upper bound here; on the last page the down button is disabled
                // instead.
                pageNum++;
                getCardList();
                break;
        }
    }
}
