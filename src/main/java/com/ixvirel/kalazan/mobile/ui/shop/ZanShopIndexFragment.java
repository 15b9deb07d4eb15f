/*
 * Shows a shop home screen: a banner carousel, a balance figure and a two-column grid of goods
 * loaded page by page from the goodList endpoint. onResume and pull-to-refresh reset pageNum to 1
 * and re-enable load-more, while load-more increments pageNum; both then call getShopList.
 * getShopList replaces listAll on page 1, appends to it on later pages, and turns load-more off
 * when the server reports no next page. listAll is the same list the adapter shows. A failed later
 * page rolls pageNum back so the next load-more asks for it again. List requests are held in a
 * CompositeDisposable that is cleared when the view is destroyed.
 */
package com.ixvirel.kalazan.mobile.ui.shop;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.kalazan.mobile.ui.shop.adpter.ZanShopAdapter;
import com.ixvirel.kalazan.mobile.ui.shop.bean.ZanShopBean;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.hjq.bar.TitleBar;
import com.hjq.toast.ToastUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnLoadMoreListener;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rxhttp.RxHttp;

/**
 * 商城首页
 */
public class ZanShopIndexFragment extends BaseFragment {

    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tv_zf)
    TextView tvZf;
    @BindView(R.id.tv_zf_num)
    TextView tvZfNum;
    @BindView(R.id.iv_tip)
    ImageView ivTip;
    @BindView(R.id.btn_zf_list)
    Button btnZfList;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Banner entries for the carousel; initBanner appends one fixed image to it on every call.
     */
    List<BannersBean> mBannerList = new ArrayList<>();
    @BindView(R.id.title_bar)
    TitleBar titleBar;

    private ZanShopAdapter mKmPayAdapter;

    /**
     * Current page number, 1-based; changed by refresh, load-more and the failure rollback in
     * getShopList.
     */
    private int pageNum;
    private int pageSize;
    private HashMap<String, Object> map;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Accumulates every loaded page in order and is handed to the adapter, so the adapter and this
     * fragment share one list.
     */
    private List<ZanShopBean.DataBean.ListBeanX.ListBean> listAll = new ArrayList<>();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_zan_shop, container, false);
        // Fills the @BindView fields and wires the @OnClick handler through
        // ZanShopIndexFragment_ViewBinding; the fields stay null until this runs.
        ButterKnife.bind(this, view);
        return view;
    }

    public static ZanShopIndexFragment newInstance() {
        ZanShopIndexFragment fragment = new ZanShopIndexFragment();
        return fragment;
    }

    @Override
    protected void initView() {
        super.initView();
        titleBar.setLeftTitle("商城");
        initRefresh();
        initRecyclerView();
    }

    @Override
    protected void initData() {
        super.initData();
        // mBannerList starts empty here, so the carousel shows only the single fixed image that
        // initBanner appends.
        initBanner(mBannerList);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from page 1 on every return to the screen, with load-more back on.
        refresh.setEnableLoadMore(true);
        pageNum = 1;
        getShopList();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending list requests here stops their callbacks from running against this
        // fragment's views once the view is gone.
        disposables.clear();
        super.onDestroyView();
    }

    private void initRefresh() {
        // pageSize stays 10 for every request; pageNum is reset again on each refresh and on
        // onResume.
        pageNum = 1;
        pageSize = 10;
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Load-more is re-enabled because reaching the last page earlier may have turned
                // it off.
                refresh.setEnableLoadMore(true);
                pageNum = 1;
                getShopList();
            }
        });
        refresh.setEnableClipFooterWhenFixedBehind(true);
        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // For example, pageNum 2 becomes 3; if page 3 then fails, getShopList rolls it
                // back to 2.
                pageNum += 1;
                getShopList();
            }
        });
    }

    private void initRecyclerView() {
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        recyclerView.setLayoutManager(gridLayoutManager);
        mKmPayAdapter = new ZanShopAdapter(listAll);
        recyclerView.setAdapter(mKmPayAdapter);
        mKmPayAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Every position falls to the default branch, so tapping any item opens the same
                // chat dialog.
                switch (position) {
                    default:
                        DialogManager.showChat2(getContext());
                }
            }
        });
    }

    private void getBanner() {
        RxHttp.get("/app/index/ua/banner")
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    // Only code 200 replaces the banner list; other codes and errors leave the
                    // carousel as it is.
                    if (bean.getCode() == 200) {
                        mBannerList.clear();
                        mBannerList.addAll(bean.getData());
                        initBanner(mBannerList);
                    }
                }, throwable -> {
                });
    }

    private void initBanner(List<BannersBean> mBannerList) {
        // The fixed image is appended after any server entries and is added to the list that was
        // passed in.
        BannersBean b = new BannersBean();
        b.setPic("https://images.shop.example/static_img/zan_credit_shop_banner_2.png");
        mBannerList.add(b);
        banner.setBannerData(mBannerList);
        // Carousel advances every 5000 ms.
        banner.setAutoPalyTime(5000);
        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                // mBannerList here is the captured parameter, the same list passed to
                // setBannerData, so positions match.
                String pic = mBannerList.get(position).getPic();
                BitmapUtils.bitmapBanner(getContext(), (ImageView) view, pic);
            }
        });
    }

    private void getShopList() {
        // The load-more footer is closed before the request starts rather than when the response
        // arrives; only the refresh header is closed later, in doFinally.
        if (refresh.isLoading()) {
            refresh.finishLoadMore();
        }
        // Snapshot of the requested page. The handlers compare it with pageNum, which a refresh or
        // another load-more can change before the response returns.
        final int page = pageNum;
        disposables.add(RxHttp.get("/app/mall/ua/goodList")
                .add("pageNum", page)
                .add("pageSize", pageSize)
                .asClass(ZanShopBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // doFinally runs after both success and error, so the pull-to-refresh spinner
                    // always stops.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                })
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        // Once the last page arrives, load-more stays off until a refresh or
                        // onResume turns it back on.
                        if (!bean.getData().getList().isHasNextPage()) {
                            refresh.setEnableLoadMore(false);
                        }
                        // Page 1 replaces the list and later pages append. For example, pages 1
                        // and 2 at 10 items each give 20 items, and a refresh then leaves 10.
                        if (page == 1) {
                            listAll.clear();
                        }
                        // Concatenating with an empty string turns the balance into text for
                        // setText.
                        tvZfNum.setText(bean.getData().getUser().getZanCreditBalance() + "");
                        listAll.addAll(bean.getData().getList().getList());
                        mKmPayAdapter.setNewInstance(listAll);
                        mKmPayAdapter.setEmptyView(R.layout.view_empty);
                        mKmPayAdapter.notifyDataSetChanged();
                    } else {
                        // The rollback happens only if this page is past 1 and no newer request
                        // has moved pageNum. For example, page 3 failing while pageNum is still 3
                        // sets it to 2, and if a refresh has already reset pageNum to 1, it is
                        // left alone.
                        if (page > 1 && pageNum == page) {
                            pageNum -= 1;
                        }
                        ToastUtils.show(bean.getMessage());
                    }
                }, throwable -> {
                    // Network errors use the same rollback rule as a non-200 code, then show a
                    // generic error message.
                    if (page > 1 && pageNum == page) {
                        pageNum -= 1;
                    }
                    ToastUtils.show(getString(R.string.str_http_error));
                }));
    }

    @OnClick({R.id.iv_tip, R.id.btn_zf_list})
    public void onViewClicked(View view) {
        // Only btn_zf_list has a case; it opens ZFDetailActivity.
        switch (view.getId()) {
            case R.id.btn_zf_list:
                UiManager.switcher(getActivity(), ZFDetailActivity.class);

                break;
        }
    }
}
