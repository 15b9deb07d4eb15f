/*
 * Shows one page at a time of a user's card-secret list for a single team-up, either the seller
 * view or the buyer view as chosen by the "code" extra, with a header for the team-up and a trade
 * countdown. initView picks the endpoint and the column labels. getKmList then fetches a page
 * using the shared pageNum, pageSize, secretName and teamUpId, and onKmListLoaded or onKmListError
 * runs on the main thread. The up and down buttons and the search box change pageNum or secretName
 * and call getKmList again, and onRestart reloads the current page. pageNum is the page being
 * requested while shownPageNum is the last page the server confirmed, so a failed request rolls
 * back to what is on screen.
 */
package com.ixvirel.kalazan.mobile.ui.kami.mykm;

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
import com.ixvirel.kalazan.mobile.ui.kami.KmDetailActivity;
import com.ixvirel.kalazan.mobile.ui.kami.adapter.MineKmCardListAdapter;
import com.ixvirel.kalazan.mobile.ui.kami.bean.KmListBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.TimeUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

public class ReceiveKmListActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {
    @BindView(R.id.btn_down)
    Button btnDown;
    @BindView(R.id.btn_up)
    Button btnUp;
    /**
     * Restarted on each successful load by timeCount and cancelled in onDestroy, so at most one
     * countdown writes to the hour, minute and second views.
     */
    private CountDownTimer countDownTimer;
    /**
     * Holds the request in flight; getKmList disposes it before starting another, so only the
     * newest response reaches the screen.
     */
    private Disposable kmListDisposable;
    /**
     * Last page number the server returned successfully, restored into pageNum when a request
     * fails; e.g. pressing down on page 3 sets pageNum to 4, and an error puts it back to 3.
     */
    private int shownPageNum = 1;
    @BindView(R.id.edt_search)
    EditText edtSearch;
    @BindView(R.id.iv_item)
    ImageView ivItem;
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_count_down)
    LinearLayout llCountDown;
    private MineKmCardListAdapter mCardListAdapter;
    /**
     * Rebuilt on every item click with only the orderSecretId entry.
     */
    private HashMap<String, Object> map;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.rl_bottom)
    RelativeLayout rlBottom;
    /**
     * List endpoint path, set in initView from code; getKmList needs it set before the first
     * request.
     */
    private String listUrl;
    /**
     * Team-up id from the launching intent, sent with every list request.
     */
    private String teamUpId;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.tv_card_five_price)
    TextView tvCardFivePrice;
    @BindView(R.id.tv_card_four_price)
    TextView tvCardFourPrice;
    @BindView(R.id.tv_card_one_name)
    TextView tvCardOneName;
    @BindView(R.id.tv_card_three_ka)
    TextView tvCardThreeKa;
    @BindView(R.id.tv_card_two_code)
    TextView tvCardTwoCode;
    @BindView(R.id.tv_count_down_time)
    TextView tvCountDownTime;
    @BindView(R.id.tv_hour)
    ShapeTextView tvHour;
    @BindView(R.id.tv_item_code)
    TextView tvItemCode;
    @BindView(R.id.tv_item_number)
    TextView tvItemNumber;
    @BindView(R.id.tv_item_search_name)
    TextView tvItemSearchName;
    @BindView(R.id.tv_item_style)
    ShapeTextView tvItemStyle;
    @BindView(R.id.tv_item_title)
    TextView tvItemTitle;
    @BindView(R.id.tv_minute)
    ShapeTextView tvMinute;
    @BindView(R.id.tv_page)
    TextView tvPage;
    @BindView(R.id.tv_second)
    ShapeTextView tvSecond;
    @BindView(R.id.view_home_ad_line)
    View viewHomeAdLine;
    /**
     * 1, which is also the default when the extra is missing, selects the seller list and any
     * other value selects the buyer list; it is also passed to the adapter.
     */
    private int code;
    private String[] mTitles = {"全部", "已被报价", "已成交", "我的卡密", "历史未出", "历史出现过一次"};
    /**
     * Backing list shared with the adapter; it is cleared and refilled in place on each successful
     * load, and item clicks index into it by position.
     */
    private List<KmListBean.DataBean.SecretListBean.ListBean> data = new ArrayList<>();
    /**
     * Requested page, 1-based; the page buttons change it and it resets to 1 when the search text
     * changes.
     */
    private int pageNum = 1;
    private int pageSize = 10;
    private String status = "";
    /**
     * Search filter sent as secretName; empty means no filter.
     */
    private String secretName = "";

    @Override
    protected int getLayoutId() {
        return R.layout.activity_km_list2;
    }

    @Override
    protected void initView() {
        super.initView();
        // Defaults to 1 when no "code" extra is present, so the seller-side list is the fallback.
        this.code = getIntent().getIntExtra("code", 1);
        if (this.code == 1) {
            this.listUrl = "/app/tran/getSellerSecretList";
            this.titleBar.setLeftTitle("收到报价的卡密");
            this.tvCardFourPrice.setText("出价/一口价");
            this.tvCardFivePrice.setText("最新报价");
        } else {
            this.listUrl = "/app/tran/getBuyerSecretList";
            this.titleBar.setLeftTitle("我出价的卡密");
            this.tvCardFourPrice.setText("最新出价");
            this.tvCardFivePrice.setText("状态");
        }
        // initList needs code already read, because the adapter is built with it.
        initList();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
        // Reloads the current page and filter when the activity returns to the front, so changes
        // made on the detail screen show up.
        getKmList();
    }

    @Override
    protected void initData() {
        super.initData();
        this.teamUpId = getIntent().getStringExtra("teamUpId");
        // getKmList sends teamUpId, so it must be read before the first request.
        getKmList();
    }

    private void initList() {
        this.mCardListAdapter = new MineKmCardListAdapter(this.data, this.code);
        this.recyclerView.setAdapter(this.mCardListAdapter);
        this.mCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
                // position indexes data directly, which matches the rows because the adapter
                // shares the same list.
                ReceiveKmListActivity.this.map = new HashMap<>();
                ReceiveKmListActivity.this.map.put("orderSecretId", "" + ReceiveKmListActivity.this.data.get(position).getId());
                UiManager.switcher(ReceiveKmListActivity.this, ReceiveKmListActivity.this.map, KmDetailActivity.class);
            }
        });
        // The activity itself handles text changes and the keyboard search action.
        this.edtSearch.addTextChangedListener(this);
        this.edtSearch.setOnEditorActionListener(this);
    }

    private void getKmList() {
        // Disposing drops the previous request's callbacks, so fast typing that fires one request
        // per keystroke cannot let an older, slower response overwrite a newer one.
        if (this.kmListDisposable != null) {
            this.kmListDisposable.dispose();
        }
        // The query carries the team-up, the requested page, a page size of 10 and the search
        // text; results come on the main thread because the callbacks touch views.
        this.kmListDisposable = RxHttp.get(this.listUrl).add("teamUpId", this.teamUpId).add("pageNum", this.pageNum).add("pageSize", this.pageSize).add("secretName", this.secretName).asClass(KmListBean.class).observeOn(AndroidSchedulers.mainThread()).doFinally(() -> {
        }).subscribe(this::onKmListLoaded, this::onKmListError);
    }

    private void onKmListLoaded(KmListBean kmListBean) throws Exception {
        // A body code other than 200 is a server-side failure: the message is shown and pageNum
        // rolls back, so the next request asks for the page still on screen.
        if (kmListBean.getCode() != 200) {
            ToastUtils.show(kmListBean.getMessage());
            this.pageNum = this.shownPageNum;
            return;
        }
        // Commits the requested page as the shown one only after success.
        this.shownPageNum = this.pageNum;
        initTop(kmListBean.getData().getTeamUp());
        this.tvItemNumber.setText("" + kmListBean.getData().getSeriesTeamNum());
        // Server flags decide the page buttons: up is disabled and tinted blue_ka on the first
        // page and down on the last, so these buttons cannot push pageNum below 1 or past the last
        // page.
        if (kmListBean.getData().getSecretList().isIsFirstPage()) {
            this.btnUp.setEnabled(false);
            this.btnUp.setTextColor(getResources().getColor(R.color.blue_ka));
        } else {
            this.btnUp.setEnabled(true);
            this.btnUp.setTextColor(getResources().getColor(R.color.white));
        }
        if (kmListBean.getData().getSecretList().isIsLastPage()) {
            this.btnDown.setEnabled(false);
            this.btnDown.setTextColor(getResources().getColor(R.color.blue_ka));
        } else {
            this.btnDown.setEnabled(true);
            this.btnDown.setTextColor(getResources().getColor(R.color.white));
        }
        // Refills the same list object the adapter holds instead of replacing it, which keeps
        // item-click positions in step with the rows.
        this.data.clear();
        this.data.addAll(kmListBean.getData().getSecretList().getList());
        this.mCardListAdapter.setNewInstance(this.data);
        this.mCardListAdapter.setEmptyView(R.layout.view_empty_km);
        this.mCardListAdapter.notifyDataSetChanged();
        // A non-empty page shows the server's page over the total, e.g. page 2 of 5 gives "2/5";
        // an empty result shows "0/0" and the empty view.
        if (kmListBean.getData().getSecretList().getList().size() > 0) {
            this.tvPage.setText(kmListBean.getData().getSecretList().getPageNum() + "/" + kmListBean.getData().getSecretList().getPages());
            return;
        }
        this.tvPage.setText("0/0");
    }

    private void onKmListError(Throwable throwable) throws Exception {
        // Network or parse failure: undo the pageNum change that triggered this request.
        this.pageNum = this.shownPageNum;
        ToastUtils.show(getString(R.string.str_http_error));
    }

    private void initTop(KmListBean.DataBean.TeamUpBean teamUpBean) {
        BitmapUtils.bitmap(this, this.ivItem, "https://static.app.example" + teamUpBean.getCoverPicMini());
        this.tvItemTitle.setText(teamUpBean.getName());
        this.tvItemStyle.setText(teamUpBean.getSpecName());
        this.tvItemCode.setText("组队编号：" + teamUpBean.getGoodNum());
        // tranCountDown is a number of seconds; a positive value shows the live countdown, and
        // zero or less hides it and shows the end time instead.
        if (teamUpBean.getTranCountDown() > 0) {
            this.llCountDown.setVisibility(View.VISIBLE);
            timeCount(teamUpBean.getTranCountDown(), this.tvHour, this.tvMinute, this.tvSecond);
            return;
        }
        this.llCountDown.setVisibility(View.GONE);
        this.tvCountDownTime.setText("卡密交易已于 " + teamUpBean.getTranEndedAt() + " 结束");
    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.btn_down) {
            // No bounds check here; onKmListLoaded disables the buttons at the first and last
            // page.
            this.pageNum++;
            getKmList();
        } else if (id == R.id.btn_up) {
            this.pageNum--;
            getKmList();
        }
    }

    /**
     * Counts down from seconds, ticking once per second; e.g. 90 becomes a 90000 ms timer with
     * 1000 ms steps. Any earlier timer is cancelled first because each reload calls this again
     * through initTop.
     */
    public void timeCount(long seconds, TextView hourView, TextView minuteView, TextView secondView) {
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        this.countDownTimer = new CountDownTimer(seconds * 1000, 1000L) {
            @Override
            public void onFinish() {
            }

            @Override
            public void onTick(long millisUntilFinished) {
                // Splits the formatted duration by position: hours run from two characters after
                // "天" up to the first colon, minutes lie between the first and last colon, and
                // seconds are the last two characters.
                String formatDuring = TimeUtils.formatDuring(millisUntilFinished);
                hourView.setText(formatDuring.substring(formatDuring.indexOf("天") + 2, formatDuring.indexOf(":")));
                minuteView.setText(formatDuring.substring(formatDuring.indexOf(":") + 1, formatDuring.lastIndexOf(":")));
                secondView.setText(formatDuring.substring(formatDuring.length() - 2));
            }
        }.start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer and the request so that neither calls back into views after the activity
        // is gone.
        if (this.countDownTimer != null) {
            this.countDownTimer.cancel();
        }
        if (this.kmListDisposable != null) {
            this.kmListDisposable.dispose();
        }
        hideKeyboard(this.edtSearch);
    }

    @Override
    public void onTextChanged(CharSequence charSequence, int start, int before, int count) {
        // A new filter always starts again from page 1.
        this.pageNum = 1;
        if (isAction(this.edtSearch)) {
            showKeyboard(this.edtSearch);
        }
        // Each keystroke searches at once; getKmList cancels the request from the previous
        // keystroke.
        this.secretName = charSequence.toString();
        getKmList();
    }

    @Override
    public void beforeTextChanged(CharSequence charSequence, int start, int count, int after) {
    }

    @Override
    public void afterTextChanged(Editable editable) {
    }

    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is consumed; returning false for other actions lets
        // default handling run.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            // Blank input gets a prompt instead of an empty search, and the text is trimmed before
            // use.
            if (StringUtils.isNotBlank(this.edtSearch.getText().toString().trim())) {
                this.secretName = this.edtSearch.getText().toString().trim();
                getKmList();
            } else {
                toast("请输入搜索内容");
            }
            return true;
        }
        return false;
    }
}
