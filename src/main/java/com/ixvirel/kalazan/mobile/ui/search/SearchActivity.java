/*
 * Searches teams by name and keeps a local history of search terms. RecordsDao stores the terms,
 * and the screen shows them newest first in a wrapping tag list. initView runs initDao for the
 * history, then initRecycler for the paged results and the input listeners. The history is held
 * twice: tempList in stored order, and searchRecordsList as its reverse for display. Additions and
 * clear-all rebuild the display list with reversedList, while a single delete removes the term
 * from both lists. A search by button, keyboard key or history tap hides the history panel once a
 * response arrives. Any edit of the input clears the results, resets to page 1 and shows the
 * history again.
 */
package com.ixvirel.kalazan.mobile.ui.search;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.search.adapter.CollageSearchAdapter;
import com.ixvirel.kalazan.mobile.ui.search.adapter.SearchListAdapter;
import com.ixvirel.kalazan.mobile.ui.search.sqlite.RecordsDao;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import rxhttp.RxHttp;

/**
 * 搜索
 */
public class SearchActivity extends BaseActivity implements TextWatcher, TextView.OnEditorActionListener {

    @BindView(R.id.edt_search)
    EditText edtSearch;//输入框
    @BindView(R.id.btn_search)
    Button btnSearch;//搜索
    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.recyclerView_search)
    RecyclerView recyclerViewSearch;//搜索记录
    @BindView(R.id.recyclerView_search_two)
    RecyclerView recyclerViewSearchTwo;

    @BindView(R.id.recyclerView_team)
    RecyclerView recyclerViewTeam;//团队Recycler
    @BindView(R.id.ll_search)
    LinearLayout llSearch;//记录父布局
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;

    private SearchListAdapter adapter;//搜索记录Adapter
    private RecordsDao recordsDao;//数据库处理类
    /**
     * Oldest-first copy of the stored terms; it gains a term only when the database did not
     * already hold it.
     */
    private ArrayList<String> tempList;//临时存储数据
    /**
     * The history adapter is built on this list, so reversedList refills it in place rather than
     * replacing it.
     */
    private ArrayList<String> searchRecordsList;//显示在RecyclerView上的数据

    private CollageSearchAdapter adapterAll;//团队适配器
    /**
     * Backing data of the results adapter: page 1 replaces its content, and later pages append to
     * it.
     */
    private List<HomeListBean.DataBean.ListBean> listAll = new ArrayList<>();

    private Map<String, Object> map;

    /**
     * One-based page requested next. Load-more increments it, while a new search or text edit sets
     * it back to 1.
     */
    private int pageNum = 1;
    private int pageSize = 10;

    @Override
    protected void initView() {
        super.initView();
        initDao();
        initRecycler();
    }

    @Override
    protected void initData() {
        super.initData();

    }

    /**
     * 初始化adapter
     */
    private void initRecycler() {

        // Pull-to-refresh is off; load-more starts enabled only if the input already holds
        // non-blank text.
        refresh.setEnableRefresh(false);
        if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
            refresh.setEnableLoadMore(true);
        } else {
            refresh.setEnableLoadMore(false);
        }
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull @NotNull RefreshLayout refreshLayout) {
                // Load-more asks for the next page of the current trimmed input and does nothing
                // if the input is blank.
                if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
                    pageNum++;
                    getShopList(edtSearch.getText().toString().trim());
                }
            }
        });

        adapterAll = new CollageSearchAdapter(listAll, 2);
        recyclerViewTeam.setAdapter(adapterAll);//设置adapter

        // Tapping a result row opens team detail with the team id; tapping its ll_top area opens
        // merchant detail with merchantId.
        adapterAll.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                map = new HashMap<>();
                map.put("id", listAll.get(position).getId());
                UiManager.switcher(SearchActivity.this, map, TeamUpDetailActivity.class);

            }
        });

        adapterAll.addChildClickViewIds(R.id.ll_top);
        adapterAll.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                map = new HashMap<>();
                map.put("id", listAll.get(position).getMerchantId());
                UiManager.switcher(SearchActivity.this, map, MerchantDetailsActivity.class);

            }
        });

        //监听输入框变化
        edtSearch.addTextChangedListener(this);
        //键盘完成事件监听
        edtSearch.setOnEditorActionListener(this);

    }

    /**
     * 初始化本地数据库数据
     */
    private void initDao() {
        // tempList starts as a copy of the stored terms, and reversedList then fills the display
        // list from it.
        recordsDao = new RecordsDao(this);
        //初始化临时数据
        tempList = new ArrayList<>(recordsDao.getRecordsList());

        searchRecordsList = new ArrayList<>();
        reversedList();

        FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(this);
        flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
        flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
        recyclerViewSearch.setLayoutManager(flexboxLayoutManager);

        adapter = new SearchListAdapter(searchRecordsList);
        recyclerViewSearch.setAdapter(adapter);

        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // setText fires onTextChanged, which resets pageNum to 1 and clears the results,
                // so the query fetches the first page. A history tap does not call addData, so the
                // term's place in the history stays the same.
                edtSearch.setText(searchRecordsList.get(position));
                getShopList(searchRecordsList.get(position).trim());
            }
        });
        adapter.addChildClickViewIds(R.id.iv_search_item_delete);//关闭按钮
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                deleteData(position);
            }
        });

    }

    /**
     * 按名称分页搜索团队列表
     */
    private void getShopList(String name) {
        // Runs a GET request with name, pageNum and pageSize, and handles the reply on the main
        // thread because the handlers change views. Both the success and error paths end a running
        // load-more first.
        RxHttp.get("/app/index/ua/teamList")
                .add("name", name)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(HomeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }

                    // The history panel is hidden on any reply, even a non-200 code.
                    llSearch.setVisibility(View.GONE);

                    if (bean.getCode() == 200) {

                        // On page 1, the old results are cleared so that a new search replaces
                        // them instead of appending.
                        if (pageNum == 1) {
                            listAll.clear();
                        }

                        // Paging stops on the last page and is switched on again only by
                        // onTextChanged with non-blank text.
                        if (!bean.getData().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        listAll.addAll(bean.getData().getList());
                        adapterAll.setNewInstance(listAll);
                        adapterAll.setEmptyView(R.layout.view_empty);
                        adapterAll.notifyDataSetChanged();
                    } else {
                        // A non-200 code shows the server's message and disables load-more.
                        ToastUtils.show(bean.getMsg());
                        refresh.setEnableLoadMore(false);
                    }
                }, throwable -> {
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                    // A request failure shows the generic HTTP error text and stops paging.
                    ToastUtils.show(getString(R.string.str_http_error));
                    refresh.setEnableLoadMore(false);

                });
    }

    /**
     * 添加搜索数据进数据库
     */
    private void addData() {
        //如果输入框内容不为空
        if (edtSearch.getText().toString().length() > 0) {
            // The raw, untrimmed text is stored. isHasRecord is checked before addRecords, so a
            // repeated term keeps its old place: with tempList [a, b], searching "a" leaves the
            // display as [b, a].
            String inputData = edtSearch.getText().toString();
            //向临时数据添加内容
            if (!recordsDao.isHasRecord(inputData)) {
                tempList.add(inputData);
            }
            //添加进数据库
            recordsDao.addRecords(inputData);
            //反转
            reversedList();
            //更新RecyclerView
            adapter.notifyDataSetChanged();
        } else {
            Toast.makeText(this, "搜索内容不能为空", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * 反转临时数据放进显示数组中
     */
    private void reversedList() {
        // Rebuilds the display list from the end of tempList, so [a, b, c] is shown as [c, b, a].
        searchRecordsList.clear();
        for (int i = tempList.size() - 1; i >= 0; i--)
            searchRecordsList.add(tempList.get(i));
    }

    /**
     * 删除点击的项
     * 如果删除时列表中还有数据才删除
     *
     * @param position 删除项数组下标
     */
    private void deleteData(int position) {
        // The term is read by index before it is removed from searchRecordsList. tempList drops
        // the first equal string, and the database deletes by value.
        if (searchRecordsList.size() > position) {//如果不判断删除太快可能引起数组越界崩溃
            //在数据库中删除
            recordsDao.delete(searchRecordsList.get(position));
            //以下在RecyclerView中删除
            tempList.remove(searchRecordsList.get(position));
            searchRecordsList.remove(position);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 点击搜索按钮搜索内容
     * 点击删除按钮删除所有数据
     */
    @OnClick({R.id.btn_search, R.id.iv_search_delete})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_search://搜索
                //按键完成本来就自带隐藏键盘功能
                if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
                    // The button path hides the keyboard itself, then records the term. It resets
                    // to page 1 because load-more may have advanced pageNum.
                    hideKeyboard(view);
                    addData();
                    pageNum = 1;
                    getShopList(edtSearch.getText().toString().trim());
                } else {
                    toast("请输入搜索内容");
                }

                break;
            case R.id.iv_search_delete://删除全部内容
                //判断列表中还有没有数据
                if (searchRecordsList.size() > 0) {
                    //清空临时数据
                    tempList.clear();
                    //反转一下刷新数据
                    reversedList();
                    //删除所有记录
                    recordsDao.deleteAllRecords();
                    //更新RecyclerView
                    adapter.notifyDataSetChanged();
                    //重置输入框
                    edtSearch.setHint("请输入你要搜索的内容");
                }
                break;
            default:
                break;
        }
    }

    /**
     * 监听输入框内容变化
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // Runs on every edit, including setText from history taps. It resets paging, allows
        // load-more only for non-blank input, empties the results and shows the history panel.
        pageNum = 1;
        refresh.setEnableLoadMore(StringUtils.isNotBlank(s.toString().trim()));
        listAll.clear();
        adapterAll.setNewInstance(listAll);
        adapterAll.notifyDataSetChanged();
        llSearch.setVisibility(View.VISIBLE);
    }

    /**
     * 监听键盘搜索键
     */
    @Override
    public boolean onEditorAction(TextView textView, int actionId, KeyEvent keyEvent) {
        // Only the keyboard search action is handled and consumed. Other actions return false so
        // the default handling still runs.
        if (actionId == EditorInfo.IME_ACTION_SEARCH) {
            if (StringUtils.isNotBlank(edtSearch.getText().toString().trim())) {
                addData();
                pageNum = 1;
                getShopList(edtSearch.getText().toString().trim());
            } else {
                toast("请输入搜索内容");
            }
            return true;
        }
        return false;
    }

    /**
     * No action is needed after the text changes.
     */
    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * No action is needed before the text changes.
     */
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    protected int getLayoutId() {
        // Layout inflated by BaseActivity for this screen.
        return R.layout.activity_search;
    }
}
