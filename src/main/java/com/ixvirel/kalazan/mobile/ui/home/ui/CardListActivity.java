/*
 * Shows one page of a team's cards at a time, with a search box and previous/next buttons.
 * initView takes teamMode and teamName from the intent and attaches the adapter to the shared data
 * list before initData loads the first page. getSecretList does every load: it cancels any earlier
 * request, then refills data and sets the buttons and page label from the response. The buttons
 * and each text edit change pageNum first, and onDestroy cancels a pending request.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.adapter.CardListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.CardItemBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class CardListActivity extends BaseActivity implements TextWatcher {
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.btn_down)
    Button btnDown;
    private CardListAdapter mCardListAdapter;
    /**
     * Holds only the current page; each response clears it and adds that page's items.
     */
    private List<CardItemBean.DataBean.ListBean> data = new ArrayList<>();
    /**
     * 1-based page to request; reset to 1 on every search edit and moved one step by the page
     * buttons.
     */
    private int pageNum = 1;
    private int pageSize = 20;
    /**
     * Latest request; disposed before a new one starts and in onDestroy, so its callback no longer
     * runs.
     */
    private Disposable mDisposable;

    @BindView(R.id.tv_card_one_name)
    TextView tvCardOneName;
    @BindView(R.id.tv_card_one_name_english)
    TextView tvCardOneNameEnglish;
    @BindView(R.id.tv_card_two_name)
    TextView tvCardTwoName;
    @BindView(R.id.tv_card_two_name_english)
    TextView tvCardTwoNameEnglish;
    @BindView(R.id.tv_card_three_code)
    TextView tvCardThreeCode;
    @BindView(R.id.tv_card_three_ka)
    TextView tvCardThreeKa;
    @BindView(R.id.tv_card_three_ka_code)
    TextView tvCardThreeKaCode;
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    private String teamName;
    private int teamMode;

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("卡片列表");
        // Falls back to 100 when the intent has no teamMode extra; the value goes to the adapter
        // unchanged.
        teamMode = getIntent().getIntExtra("teamMode", 100);
        teamName = getIntent().getStringExtra("teamName");
        tvTitle.setText(teamName);
        mCardListAdapter = new CardListAdapter(data, teamMode);
        recyclerView.setAdapter(mCardListAdapter);
        edtSearch.addTextChangedListener(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initData() {
        super.initData();
        // The first load runs with pageNum 1 and whatever the search box holds, trimmed.
        getSecretList();
    }

    @Override
    protected void onDestroy() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        super.onDestroy();
    }

    private void getSecretList() {
        if (mDisposable != null) {
            mDisposable.dispose();
        }
        // teamId is read from the intent on every call, and the callback runs on the main thread
        // because it updates views.
        mDisposable = RxHttp.get("/app/collage/ua/V3/getCardList")
                .add("teamId", getIntent().getStringExtra("teamId"))
                .add("param", edtSearch.getText().toString().trim())
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClassNeedLogin(CardItemBean.DataBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data1 -> {
                    data.clear();
                    data.addAll(data1.getList());
                    mCardListAdapter.setNewInstance(data);
                    // The adapter shows this layout when the returned page has no items.
                    mCardListAdapter.setEmptyView(R.layout.view_empty_km);
                    mCardListAdapter.notifyDataSetChanged();
                    // The first page disables the previous button and tints it blue_ka; any other
                    // page enables it in white. The next button follows the same rule for the last
                    // page.
                    if (data1.isIsFirstPage()) {
                        btnUp.setEnabled(false);
                        btnUp.setTextColor(getResources().getColor(R.color.blue_ka));

                    } else {
                        btnUp.setEnabled(true);
                        btnUp.setTextColor(getResources().getColor(R.color.white));
                    }

                    if (data1.isIsLastPage()) {
                        btnDown.setEnabled(false);
                        btnDown.setTextColor(getResources().getColor(R.color.blue_ka));
                    } else {
                        btnDown.setEnabled(true);
                        btnDown.setTextColor(getResources().getColor(R.color.white));
                    }

                    // For example, page 2 of 5 shows "2/5"; an empty result shows "0/0" whatever
                    // the page numbers say.
                    if (data1.getList().size() > 0) {
                        tvPage.setText(data1.getPageNum() + "/" + data1.getPages());
                    } else {
                        tvPage.setText("0/0");
                    }
                }, throwable -> ToastUtils.show(throwable.getMessage()));
    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // Above page 1 this steps back one page, e.g. 3 to 2; at page 1 it only disables
                // the button and reloads page 1.
                if (pageNum > 1) {
                    pageNum--;
                    getSecretList();
                } else if (pageNum == 1) {
                    btnUp.setEnabled(false);
                    getSecretList();
                }
                break;
            case R.id.btn_down:
                // No upper limit is checked here; the response disables this button on the last
                // page.
                pageNum++;
                getSecretList();
                break;
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Each keystroke sends a new request from page 1. An earlier request still in
        // flight is cancelled, so only the latest response is applied.
        pageNum = 1;
        getSecretList();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
