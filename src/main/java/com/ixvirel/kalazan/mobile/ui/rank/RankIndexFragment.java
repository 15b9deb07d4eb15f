/*
 * Shows a ranked list fetched from the server, filtered by one of three tabs and one of five
 * time-range chips, with pull-to-refresh, sharing and image preview. initView calls bindView,
 * which finds the widgets and installs the adapters and click handlers, and then calls
 * initRefresh; initData triggers the first load. Every tab click, chip click or pull-to-refresh
 * updates listState or timeFrame and calls getRankList. getRankList cancels any pending request,
 * sends both values as query parameters and refills the shared listData in place. A scroll
 * listener switches the top bar between hidden and shown.
 */
package com.ixvirel.kalazan.mobile.ui.rank;

import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.rank.adapter.RankListAdapter;
import com.ixvirel.kalazan.mobile.ui.rank.adapter.RankStateAdapter;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankListBean;
import com.ixvirel.kalazan.mobile.ui.rank.bean.RankStateBean;
import com.ixvirel.kalazan.mobile.utils.ShareUtils;
import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.gyf.immersionbar.ImmersionBar;
import com.hjq.shape.view.ShapeTextView;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rxhttp.RxHttp;

public class RankIndexFragment extends BaseFragment {
    private View view;
    private ShapeTextView iv_hot,iv_up,iv_other;
    private LinearLayout llHot,llUp,llOther;
    private RecyclerView recyclerViewTop;
    private SmartRefreshLayout refresh;
    private RecyclerView recyclerView;
    private TextView tv_hot,tv_other,tv_up;

    /**
     * Holds the five time-range chips built in bindView; the chip click handler keeps exactly one
     * of them marked selected.
     */
    private List<RankStateBean> stateData = new ArrayList<>();
    /**
     * One list instance shared with the adapter; getRankList clears and refills it rather than
     * replacing it, and the click handlers index into it by adapter position.
     */
    private List<RankListBean.DataBean.ItemsBean> listData = new ArrayList<>();
    private RankStateAdapter stateAdapter;
    private RankListAdapter adapter;
    /**
     * Current tab and time range, sent as the list and timeframe parameters; POPULAR is the value
     * the hot tab sets, and TODAY matches the first chip, which bindView creates already selected.
     */
    private String listState = "POPULAR";
    private String timeFrame = "TODAY";
    private ImageView iv_share;
    /**
     * Filled from the last response with code 200 and read by the share button.
     */
    private String shareURL,shareTitle,shareDescription;
    /**
     * The request in flight, if any; it is disposed before each new request and in onDestroyView.
     */
    private Disposable rankDisposable;
    /**
     * Reused for each preview: cleared and refilled before every photo dialog.
     */
    private List<String> images = new ArrayList<>();
    /**
     * Assigned by ButterKnife.bind in onCreateView and read by the scroll listener set in
     * bindView.
     */
    @BindView(R.id.view_top)
    LinearLayout viewTop;
    @BindView(R.id.scrollView)
    NestedScrollView scrollView;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The inflated root is kept in view because bindView looks up the remaining widgets in it
        // with findViewById.
        view = inflater.inflate(R.layout.fragment_rank, container, false);
        ButterKnife.bind(this, view);
        // init() applies light status-bar text, a black navigation bar and automatic dark mode to
        // this fragment.
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .navigationBarColor(R.color.black)
                .autoDarkModeEnable(true,0.2f)
                .init();
        return view;
    }

    public static RankIndexFragment newInstance() {
        return new RankIndexFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // View.setOnScrollChangeListener needs API 23, so bindView checks the version before using
        // it. bindView also creates refresh and adapter, which initRefresh and getRankList use.
        bindView();
        initRefresh();

    }

    /**
     * Each call starts a new request and cancels the previous one, so only the latest selection
     * decides what is shown.
     */
    private void getRankList() {
        if (rankDisposable != null) {
            rankDisposable.dispose();
        }
        // For example, the hot tab with the third chip sends list=POPULAR and timeframe=1W.
        rankDisposable = RxHttp.get("/app/certification/list")
                .add("list",listState)
                .add("timeframe",timeFrame)
                .asClass(RankListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(()->{
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    // Only code 200 replaces the share fields and the list contents; the adapter
                    // also receives the current timeFrame along with the new data.
                    if (bean.getCode()==200){
                        shareURL = bean.getData().getShareImageKey();
                        shareTitle = bean.getData().getShareTitle();
                        shareDescription = bean.getData().getShareDescription();
                        listData.clear();
                        listData.addAll(bean.getData().getItems());
                        adapter.setTimeFrame(timeFrame);
                        adapter.setEmptyView(R.layout.view_empty_common);
                        adapter.setNewInstance(listData);
                    }else {
                        // Any other code keeps the previous items in listData and only sets the
                        // empty view.
                        adapter.setEmptyView(R.layout.view_empty_common);
                    }
                    adapter.notifyDataSetChanged();
                },throwable -> {
                    // A network or parsing failure shows a toast and leaves the list as it was.
                    ToastUtils.show(getString(R.string.str_http_error));
                });
    }

    @Override
    protected void initData() {
        super.initData();
        // First load, using the default POPULAR list and TODAY time frame.
        getRankList();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Disposing here stops a late response from touching the adapter and refresh layout after
        // the view is gone.
        if (rankDisposable != null) {
            rankDisposable.dispose();
        }
        super.onDestroyView();
    }

    private void initRefresh() {
        // Pull-to-refresh repeats the request with the current tab and time range unchanged.
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getRankList();
            }
        });
    }

    private void bindView() {
         llHot = (LinearLayout) view.findViewById(R.id.ll_hot);
         tv_hot = (TextView) view.findViewById(R.id.tv_hot);
         tv_up = (TextView) view.findViewById(R.id.tv_up);
         tv_other = (TextView) view.findViewById(R.id.tv_other);
         iv_hot = (ShapeTextView) view.findViewById(R.id.iv_hot);
         iv_up = (ShapeTextView) view.findViewById(R.id.iv_up);
         iv_other = (ShapeTextView) view.findViewById(R.id.iv_other);
         llUp = (LinearLayout) view.findViewById(R.id.ll_up);
         llOther = (LinearLayout) view.findViewById(R.id.ll_other);
         recyclerViewTop = (RecyclerView) view.findViewById(R.id.recyclerView_top);
         refresh = (SmartRefreshLayout) view.findViewById(R.id.refresh);
         recyclerView = (RecyclerView) view.findViewById(R.id.recyclerView);
        iv_share = (ImageView) view.findViewById(R.id.iv_share);
        iv_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The image address is the fixed host followed by shareURL from the last
                // successful response.
                ShareUtils.showShareDialog(getActivity(), "https://www.rankapp.example/h5/#/pages/PSAList/index","https://cs.rankapp.example"+shareURL,shareTitle,shareDescription);
            }
        });


        // Chip order must match the position mapping in the click handler below; only the first
        // chip starts selected.
        RankStateBean ite1 = new RankStateBean("当日",true);
        stateData.add(ite1);
        RankStateBean ite2 = new RankStateBean("近3日",false);
        stateData.add(ite2);
        RankStateBean ite3 = new RankStateBean("近1周",false);
        stateData.add(ite3);
        RankStateBean ite4 = new RankStateBean("近1月",false);
        stateData.add(ite4);
        RankStateBean ite5 = new RankStateBean("近3月",false);
        stateData.add(ite5);

        stateAdapter = new RankStateAdapter(stateData);
        recyclerViewTop.setAdapter(stateAdapter);
        // The adapter gets the same listData instance, so later in-place changes reach it once it
        // is notified.
        adapter = new RankListAdapter(listData,timeFrame);
        recyclerView.setAdapter(adapter);
        adapter.setTimeFrame(timeFrame);


        stateAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Marks only the tapped chip as selected, clears the rest, then redraws all chips.
                for (int i = 0; i <stateData.size() ; i++) {
                    stateData.get(i).setSelect(i==position);
                }
                stateAdapter.notifyDataSetChanged();
                // Maps the chip position to the server's timeframe code; for example, position 3
                // gives 1M. A position outside 0 to 4 would keep the previous value.
                if (position==0){
                    timeFrame = "TODAY";
                }else if (position==1){
                    timeFrame = "3D";
                }else if (position==2){
                    timeFrame = "1W";
                }else if (position==3){
                    timeFrame = "1M";
                }else if (position==4){
                    timeFrame = "3M";
                }
                getRankList();
            }
        });
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The detail screen receives only the item's id, under the key id.
                Map<String, Object> map = new HashMap<>();
                map.put("id", listData.get(position).getId());
                UiManager.switcher(getActivity(), map, RankDetailActivity.class);
            }
        });
        // Registers the item's iv view, so taps on it reach the child click listener below.
        adapter.addChildClickViewIds(R.id.iv);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The front image is always shown and the back only when its key is not blank;
                // each key gets a leading slash, and the dialog opens on the front image at index
                // 0.
                images.clear();
                images.add("/"+listData.get(position).getFrontImageKey());
                if (StringUtils.isNotBlank(listData.get(position).getBackImageKey())){
                    images.add("/"+listData.get(position).getBackImageKey());
                }
                DialogManager.showPhoto(getActivity(),images, 0);
            }
        });
        // Each tab handler sets listState, enlarges its own label to 20sp while the others drop to
        // 16sp, shows only its own indicator and reloads.
        llHot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listState = "POPULAR";
                tv_hot.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                tv_up.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv_other.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                iv_hot.setVisibility(View.VISIBLE);
                iv_up.setVisibility(View.GONE);
                iv_other.setVisibility(View.GONE);
                getRankList();
            }
        });
        llUp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listState = "VOLUME";
                tv_hot.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv_up.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                tv_other.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                iv_up.setVisibility(View.VISIBLE);
                iv_hot.setVisibility(View.GONE);
                iv_other.setVisibility(View.GONE);
                getRankList();
            }
        });
        llOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listState = "OTHER";
                tv_hot.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv_up.setTextSize(TypedValue.COMPLEX_UNIT_SP,16);
                tv_other.setTextSize(TypedValue.COMPLEX_UNIT_SP,20);
                iv_other.setVisibility(View.VISIBLE);
                iv_hot.setVisibility(View.GONE);
                iv_up.setVisibility(View.GONE);
                getRankList();
            }
        });
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        scrollView.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Hard threshold at 100 pixels of scroll: at scrollY 99 the top bar is fully
                // transparent and at 100 fully opaque, with no fade between.
                if (scrollY<100){
                    viewTop.setAlpha((float) 0);
                }else{
                    viewTop.setAlpha((float) 1);
                }
            }
        });
        }

    }


}
