/*
 * Shows a paged, filterable list of card entries for one team-up, together with a header that
 * gives its details and a countdown. The team-up is named by the teamUpId intent extra. Three
 * fields hold the request state: status comes from the selected tab, secretName from the search
 * box, and pageNum from the paging buttons. Every handler that changes one of them calls
 * getKmList. That call fetches the page from the server, refreshes the header and paging controls,
 * and refills the shared data list the adapter displays. Tapping an entry opens KmDetailActivity
 * with that entry's id, and coming back to this screen reloads the current page.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.KmCardListAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

/**
 * Implements both listener interfaces so the activity itself handles text changes and the editor
 * action key on edtSearch.
 */
public class KmListActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @Override
    protected int getLayoutId() {
        return R.layout.activity_km_list;
    }

    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_item_style)
    ShapeTextView tvItemStyle;
    @BindView(R.id.tv_item_code)
    TextView tvItemCode;
    @BindView(R.id.view_home_ad_line)
    View viewHomeAdLine;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.tv_item_search_name)
    TextView tvItemSearchName;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.tv_card_one_name)
    TextView tvCardOneName;
    @BindView(R.id.tv_card_two_code)
    TextView tvCardTwoCode;
    @BindView(R.id.tv_card_four_price)
    TextView tvCardFourPrice;
    @BindView(R.id.tv_card_three_ka)
    TextView tvCardThreeKa;
    @BindView(R.id.tv_card_five_price)
    TextView tvCardFivePrice;
    /**
     * At most one timer runs at a time; timeCount replaces it on each header refresh and onDestroy
     * cancels it.
     */
    private CountDownTimer countDownTimer;

    @BindView(R.id.btn_up)
    Button btnUp;
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.tv_hour)
    ShapeTextView tvHour;
    @BindView(R.id.tv_minute)
    ShapeTextView tvMinute;
    @BindView(R.id.tv_second)
    ShapeTextView tvSecond;
    /**
     * Read from the intent in initData and sent with every list request.
     */
    private String teamUpId;
    /**
     * Rebuilt on each item tap to carry that entry's id to the detail screen.
     */
    private HashMap<String, Object> map;

    private KmCardListAdapter mCardListAdapter;

    /**
     * Holds the same seven labels, in the same order, that initTab adds as tabs.
     */
    private String[] mTitles = {"全部", "已被报价", "已成交", "我的卡密", "历史未出", "历史出现过一次", "历史出现过两次"};
    /**
     * Shared by the adapter and the item click handler; getKmList clears and refills this same
     * instance, so a tapped position indexes the entry that is shown.
     */
    private List<KmListBean.DataBean.SecretListBean.ListBean> data = new ArrayList<>();
    /**
     * The page number is 1-based. Tab changes and text changes reset it to 1, and the up and down
     * buttons move it by one.
     */
    private int pageNum = 1;
    private int pageSize = 25;
    /**
     * An empty value sends no status filter, which is the case for tab 0.
     */
    private String status = "";
    /**
     * Filled from the search box; an empty value searches all names.
     */
    private String secretName = "";

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle(" 卡密列表");

        initTab();

        initList();

    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current page with the current filters whenever the activity restarts, for
        // example after returning from KmDetailActivity.
        getKmList();
    }

    @Override
    protected void initData() {
        super.initData();
        // Must be read before the first request, because getKmList sends it as a parameter.
        teamUpId = getIntent().getStringExtra("teamUpId");
        getKmList();
    }

    private void initList() {
        mCardListAdapter = new KmCardListAdapter(data);
        recyclerView.setAdapter(mCardListAdapter);

        mCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                map = new HashMap<>();
                // position comes from the adapter, whose list is data, so the lookup stays aligned
                // with what is displayed.
                map.put("orderSecretId", data.get(position).getId() + "");
                UiManager.switcher(KmListActivity.this, map, KmDetailActivity.class);
            }
        });

        // Every keystroke triggers onTextChanged, which starts a new request.
        edtSearch.addTextChangedListener(this);//输入框监听器
        edtSearch.setOnEditorActionListener(this);//搜索键监听器
    }

    private void initTab() {
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        tabLayout.addTab(tabLayout.newTab().setText("已被报价"));
        tabLayout.addTab(tabLayout.newTab().setText("已成交"));
        tabLayout.addTab(tabLayout.newTab().setText("我的卡密"));
        tabLayout.addTab(tabLayout.newTab().setText("历史未出"));
        tabLayout.addTab(tabLayout.newTab().setText("历史出现过一次"));
        tabLayout.addTab(tabLayout.newTab().setText("历史出现过两次"));

        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Maps each tab index to an offerStatus value: 0 gives an empty value, 1 gives
                // "100", 2 gives "200", 3 gives "500", 4 gives "300", 5 gives "400" and 6 gives
                // "600".
                switch (tab.getPosition()) {
                    case 0:
                        status = "";
                        break;
                    case 1:
                        status = "100";
                        break;
                    case 2:
                        status = "200";
                        break;
                    case 3:
                        status = "500";
                        break;
                    case 4:
                        status = "300";
                        break;
                    case 5:
                        status = "400";
                        break;
                    case 6:
                        status = "600";
                        break;
                }
                // Resets to page 1 so the new filter starts at its first page.
                pageNum = 1;
                getKmList();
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
     * Sends a GET with teamUpId, offerStatus, pageNum, pageSize and secretName, and handles the
     * result on the main thread. A response code of 200 refreshes the header, paging and list. Any
     * other code empties the list and shows the generic empty view. A request error only shows a
     * toast and leaves the current list in place.
     */
    private void getKmList() {
        RxHttp
                .get("/app/tran/ua/V3/getTranSecretList")
                .add("teamUpId", teamUpId)
                .add("offerStatus", status)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .add("secretName", secretName)
                .asClass(KmListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs after both success and error, so the keyboard is hidden once every
                    // request finishes, subject to isAction.
                    if (isAction(recyclerView)) {
                        hideKeyboard(recyclerView);
                    }
                })
                .subscribe(kmListBean -> {
                    if (kmListBean.getCode() == 200) {
                        KmListBean.DataBean dataBean = kmListBean.getData();
                        initTop(dataBean.getTeamUp());
                        // Overwrites the specNum value that initTop has just written to
                        // tvItemNumber, so seriesTeamNum is what stays on screen.
                        tvItemNumber.setText(dataBean.getSeriesTeamNum() + "");

                        //上一页
                        if (dataBean.getSecretList().isIsFirstPage()) {
                            // Disabling the previous button on the first page is what keeps
                            // pageNum from dropping below the first page through the buttons.
                            btnUp.setEnabled(false);
                            btnUp.setTextColor(getResources().getColor(R.color.blue_ka));
                        } else {
                            btnUp.setEnabled(true);
                            btnUp.setTextColor(getResources().getColor(R.color.white));
                        }
                        //下一页
                        if (dataBean.getSecretList().isIsLastPage()) {
                            btnDown.setEnabled(false);
                            btnDown.setTextColor(getResources().getColor(R.color.blue_ka));
                        } else {
                            btnDown.setEnabled(true);
                            btnDown.setTextColor(getResources().getColor(R.color.white));
                        }

                        if(dataBean.getSecretList().getList().size()>0){
                            // The label reads current page over total pages; for example, page 2
                            // of 5 shows "2/5", and an empty result shows "0/0".
                            tvPage.setText(dataBean.getSecretList().getPageNum() + "/" + dataBean.getSecretList().getPages());
                        }else{
                            tvPage.setText( "0/0");
                        }

                        data.clear();
                        data.addAll(dataBean.getSecretList().getList());
                        mCardListAdapter.setNewInstance(data);
                        // An empty but successful result uses the view_empty_km layout, while a
                        // non-200 code uses view_empty.
                        mCardListAdapter.setEmptyView(R.layout.view_empty_km);
                        mCardListAdapter.notifyDataSetChanged();

                    }else{
                        data.clear();
                        mCardListAdapter.setNewInstance(data);
                        mCardListAdapter.setEmptyView(R.layout.view_empty);
                        mCardListAdapter.notifyDataSetChanged();
                    }

                }, throwable -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    private void initTop(KmListBean.DataBean.TeamUpBean teamUp) {
        // Prepends a fixed host to the relative cover path returned by the server.
        BitmapUtils.bitmap(KmListActivity.this, ivItem, "https://cdn.example" + teamUp.getCoverPicMini());
        tvItemTitle.setText(teamUp.getName());
        tvItemStyle.setText(teamUp.getSpecName());
        tvItemNumber.setText(teamUp.getSpecNum() + "");
        tvItemCode.setText("组队编号：" + teamUp.getGoodNum());

        // tranCountDown is treated as seconds, and each reload restarts the countdown from the
        // server's value.
        timeCount(teamUp.getTranCountDown(), tvHour, tvMinute, tvSecond);

    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // Only reachable while not on the first page, because btn_up is disabled there.
                pageNum--;
                getKmList();
                break;
            case R.id.btn_down:
                pageNum++;
                getKmList();
                break;
        }
    }

    /**
     * 倒计时
     *
     * @param remainTime 剩余时间
     * @param tvHour     时
     * @param tvMinute   分
     * @param tvSecond   秒
     */
    public void timeCount(long remainTime, TextView tvHour, TextView tvMinute, TextView tvSecond) {
        // Cancels the previous timer so repeated reloads do not leave several timers writing to
        // the same views.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        // Converts seconds to milliseconds with a one-second tick; for example, remainTime 3725
        // gives 3,725,000 ms and about 3725 ticks.
        countDownTimer = new CountDownTimer(remainTime * 1000, 1000) {
            public void onTick(long millisUntilFinished) {
                String formatDuringSub = TimeUtils.formatDuringSub(millisUntilFinished);
                // The hours text runs from just after "天" up to the first ":"; if "天" is missing,
                // indexOf returns -1, so the text starts at index 0.
                tvHour.setText(formatDuringSub.substring(formatDuringSub.indexOf("天") + 1, formatDuringSub.indexOf(":")));
                // The minutes text lies between the first and last ":"; for example, "1天05:30:09"
                // gives "05" for hours, "30" for minutes and "09" for seconds.
                tvMinute.setText(formatDuringSub.substring(formatDuringSub.indexOf(":") + 1, formatDuringSub.lastIndexOf(":")));
                tvSecond.setText(formatDuringSub.substring(formatDuringSub.length() - 2));
            }

            // Nothing is reset when the countdown ends, so the three views keep the values from
            // the last tick.
            public void onFinish() {
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer so it does not keep updating views after the activity is destroyed.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        hideKeyboard(edtSearch);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Takes the raw, untrimmed text and restarts from page 1, so each keystroke reloads the
        // first page of matches.
        pageNum = 1;
        secretName = s.toString();
        getKmList();
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        // 判断是否是搜索键或回车键
        if (actionId == EditorInfo.IME_ACTION_SEARCH || actionId == EditorInfo.IME_ACTION_UNSPECIFIED) {
            // A null event returns false without searching, but the text watcher has already
            // loaded results for the typed text.
            if (event == null) {
                return false;
            }
            // Searches with the trimmed text without resetting pageNum; blank input only shows a
            // prompt to enter search content.
            if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
                secretName = edtSearch.getText().toString().trim();
                getKmList();
                hideKeyboard(recyclerView);
            } else {
                toast("请输入搜索内容");
            }
            // Returning true consumes the search or unspecified action.
            return true;
        }
        return false;
    }
}
