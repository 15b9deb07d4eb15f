/*
 * Shows a paged, searchable list of card-removal report entries fetched from the server for the
 * team id passed in the intent, and previews an entry's front and back pictures when it is tapped.
 * initView wires the adapter to the shared `data` list and registers the activity as the search
 * box's text watcher, and initData then loads the first page. The page buttons and each search
 * edit change `pageNum` or `name` and call getCardList. getCardList cancels any request still
 * pending, so only the newest response refills the list, sets the page buttons and updates the
 * page label. onDestroy cancels the last request so its callback never touches views after
 * teardown.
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
import com.ixvirel.kalazan.mobile.ui.home.adapter.CardReportAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.CardReportBean;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.kalazan.mobile.utils.WeChatPresenter2;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.ypx.imagepicker.ImagePicker;
import com.ypx.imagepicker.bean.ImageItem;
import com.ypx.imagepicker.data.OnImagePickCompleteListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import rxhttp.RxHttp;

/**
 * The activity is its own TextWatcher for the search box, and only onTextChanged does any work.
 */
public class CardRemovalReportActivity extends BaseActivity implements TextWatcher {


    @BindView(R.id.title_bar)
    TitleBar titleBar;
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
    @BindView(R.id.ll_bottom)
    LinearLayout llBottom;
    @BindView(R.id.ll_top)
    LinearLayout llTop;
    @BindView(R.id.edt_search)
    EditText edtSearch;

    private String roomId;

    /**
     * The one list the adapter and the click handler both index: each successful response clears
     * it and refills it in place, so positions from the adapter always point into the current
     * page.
     */
    private List<CardReportBean.DataBean.ListBean> data = new ArrayList<>();

    private CardReportAdapter mCardListAdapter;

    /**
     * One-based page sent to the server; it is reset to 1 on each search, only decremented while
     * above 1, and incremented with no local upper bound.
     */
    private int pageNum = 1;
    private int pageSize = 25;

    /**
     * Still null when initData makes the first request, and set only when the search text changes.
     */
    private String name;

    /**
     * Handle of the pending list request, kept so a newer request or onDestroy can cancel it
     * before its result lands.
     */
    private Disposable cardListDisposable;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_removal_report;
    }

    @Override
    protected void onDestroy() {
        if (cardListDisposable != null) {
            cardListDisposable.dispose();
        }
        super.onDestroy();
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("拆卡报告");
        roomId = getIntent().getStringExtra("roomId");
        mCardListAdapter = new CardReportAdapter(data);
        recyclerView.setAdapter(mCardListAdapter);
        edtSearch.setHint("请输入搜索关键词");
        edtSearch.addTextChangedListener(this);


        mCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                ArrayList<ImageItem> selected = new ArrayList<>();
                ImageItem image1 = new ImageItem();
                ImageItem image2 = new ImageItem();

                // Rows with no picture string return here, so no preview opens for them.
                if (StringUtils.isBlank(data.get(position).getFrontBackPicMax())) {
                    return;
                }

                if (data.get(position).getFrontBackPicMax() != null) {

                    // front and back pictures are stored as one comma-separated string
                    if (data.get(position).getFrontBackPicMax().contains(",")) {
                        List<String> strings = Arrays.asList(data.get(position).getFrontBackPicMax().split(","));
                        // Trailing empty strings are dropped by split, so "/a.jpg,/b.jpg" gives
                        // two images, but "/a.jpg," gives a single element and takes the else
                        // branch with only the front image.
                        if (strings.size() >= 2) {
                            image1.setPath("https://cs.cardshop.example" + strings.get(0));
                            image2.setPath("https://cs.cardshop.example" + strings.get(1));
                        } else {
                            image1.setPath("https://cs.cardshop.example" + strings.get(0));
                        }
                    } else {
                        image1.setPath("https://cs.cardshop.example" + data.get(position).getFrontBackPicMax());

                    }
                }
                selected.add(image1);
                // The second image is added only when a path was set, so the preview shows one or
                // two images and always opens on the first.
                if (StringUtils.isNotBlank(image2.getPath())) {

                    selected.add(image2);
                }

                // The completion listener is empty, so the picker here only displays the images,
                // and no selection comes back into the activity.
                ImagePicker.preview(CardRemovalReportActivity.this, new WeChatPresenter2(), selected, 0, new OnImagePickCompleteListener() {
                    @Override
                    public void onImagePickComplete(ArrayList<ImageItem> selectItems) {

                    }
                });

            }
        });


    }

    @Override
    protected void initData() {
        super.initData();
        getCardList(name);
    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_up:
                // Stops the page number from going below 1 when the button is still enabled.
                if (pageNum > 1) {
                    pageNum--;
                    getCardList(name);
                }

                break;
            case R.id.btn_down:
                // No bound is checked here, and paging past the end is blocked only by btnDown
                // being disabled when the server reports the last page.
                pageNum++;
                getCardList(name);
                break;
        }
    }


    private void getCardList(String name) {

        if (cardListDisposable != null) {
            cardListDisposable.dispose();
        }
        // Every request sends teamId, the current search name, pageNum and a fixed pageSize of 25,
        // and the result is parsed into CardReportBean and delivered on the main thread.
        cardListDisposable = RxHttp.get("/app/collage/ua/getCardReport")
                .add("teamId", getIntent().getStringExtra("teamId"))
                .add("name", name)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(CardReportBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // The same list object is cleared, refilled and handed back to the
                        // adapter, which keeps `data` and the adapter's contents identical.
                        data.clear();
                        data.addAll(bean.getData().getList());
                        mCardListAdapter.setNewInstance(data);
                        mCardListAdapter.setEmptyView(R.layout.view_empty_km);
                        mCardListAdapter.notifyDataSetChanged();

                        // The server's first and last page flags, not pageNum, decide whether each
                        // button is enabled, and a disabled button gets blue_ka text while an
                        // enabled one gets white.
                        if (bean.getData().isIsFirstPage()) {
                            btnUp.setEnabled(false);
                            btnUp.setTextColor(getResources().getColor(R.color.blue_ka));
                        } else {
                            btnUp.setEnabled(true);
                            btnUp.setTextColor(getResources().getColor(R.color.white));
                        }

                        if (bean.getData().isIsLastPage()) {
                            btnDown.setEnabled(false);
                            btnDown.setTextColor(getResources().getColor(R.color.blue_ka));
                        } else {
                            btnDown.setEnabled(true);
                            btnDown.setTextColor(getResources().getColor(R.color.white));
                        }

                        // The label shows the server's page over its total, e.g. "2/5", and an
                        // empty result shows "0/0" whatever the counts say.
                        if (bean.getData().getList().size() > 0) {
                            tvPage.setText(bean.getData().getPageNum() + "/" + bean.getData().getPages());
                        } else {
                            tvPage.setText("0/0");
                        }

                    } else {
                        // A non-200 code shows the server message and leaves the list and buttons
                        // as they were.
                        ToastUtils.show(bean.getMsg());
                    }

                }, throwable -> {
                    // Network or parsing failures show only a generic error string and also leave
                    // the current page in place.
                    ToastUtils.show(getString(R.string.str_http_error));
                });

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Every keystroke sends a new request with the trimmed text, from page 1.
        name = edtSearch.getText().toString().trim();
        pageNum = 1;
        getCardList(name);

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
