/*
 * Uses the same card-list layout as CardListActivity and requests the card list for the intent's
 * teamId once, when initData runs. Unlike CardListActivity it sends no search text or page
 * parameters, parses into HomeListBean and checks the response code itself, toasting the server
 * message when it is not 200; a failed request toasts a fixed error string instead.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.adapter.CardListAdapter;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.hjq.toast.ToastUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class CardListTwoActivity extends BaseActivity {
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
    private List<String> data = new ArrayList<>();

    @Override
    protected void initView() {
        super.initView();

        // data is a list of Strings, not card beans, and starts with 20 empty entries.
        for (int i = 0; i < 20; i++) {
            data.add("");
        }

    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_card_list;
    }

    @Override
    protected void initData() {
        super.initData();
        getCardList();
    }

    /**
     * Sends only teamId and parses the whole reply into HomeListBean, so code and msg are read
     * from it below.
     */
    private void getCardList() {
        //第一个参数 就是拼接在BaseUrl后面的Url
        RxHttp.get("/app/collage/ua/V3/getCardList")
                .add("teamId", getIntent().getStringExtra("teamId"))
                .asClass(HomeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(data -> {
                    // Only 200 counts as success; any other code shows the server's msg in a
                    // toast.
                    if (data.getCode() == 200) {


                    } else {
                        ToastUtils.show(data.getMsg());

                    }
                }, throwable -> ToastUtils.show(getString(R.string.str_http_error)));

    }

    @OnClick({R.id.btn_up, R.id.btn_down})
    public void onViewClicked(View view) {
        // Both page buttons reach here through the ViewBinding's click listeners.
        switch (view.getId()) {
            case R.id.btn_up:
                break;
            case R.id.btn_down:
                break;
        }
    }
}
