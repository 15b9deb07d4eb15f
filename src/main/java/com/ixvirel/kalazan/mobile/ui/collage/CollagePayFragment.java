/*
 * Shows a paged list of group orders with a rotating banner, a category tab row and status,
 * series, spec, progress and price filters. initData first builds the fixed status choices, loads
 * the banner, then loads the search criteria; only when that last call succeeds are the tabs built
 * and the first page requested. Every filter change writes into the shared query fields and then
 * calls reloadShopList, which starts again from page 1. Choices made in the filter dialog come
 * back through selectSuccess as EventCategoryBean events; the two sort buttons are set directly in
 * onViewClicked.
 */
package com.ixvirel.kalazan.mobile.ui.collage;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.ui.collage.adapter.CollagePayAdapter;
import com.ixvirel.kalazan.mobile.ui.collage.bean.CategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.EventCategoryBean;
import com.ixvirel.kalazan.mobile.ui.collage.bean.SelectBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.TeamUpDetailActivity;
import com.ixvirel.kalazan.mobile.ui.live.LiveActivity;
import com.ixvirel.kalazan.mobile.ui.search.SearchActivity;
import com.ixvirel.kalazan.mobile.weight.TopPopupView;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.ixvirel.mylibrary.widget.CustomRoundAngleImageView;
import com.google.android.material.tabs.TabLayout;
import com.hjq.bar.OnTitleBarListener;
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

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * des: 拼单
 */
public class CollagePayFragment extends BaseFragment implements OnTitleBarListener {

    /**
     * Status choices built locally in initState; titles, series and goodSpecs are refilled from
     * the search-criteria response and shared with the filter dialog.
     */
    private List<SelectBean> states = new ArrayList<>();
    private List<SelectBean> titles = new ArrayList<>();
    private List<SelectBean> series = new ArrayList<>();
    private List<SelectBean> goodSpecs = new ArrayList<>();
    /**
     * Every loaded page is appended here, and this same list is handed to the adapter, so clearing
     * it on page 1 is what empties the screen.
     */
    private List<HomeListBean.DataBean.ListBean> listAll = new ArrayList<>();
    List<BannersBean> mBannerList = new ArrayList<>();
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    @BindView(R.id.banner_collage)
    XBanner bannerCollage;
    @BindView(R.id.tab_layout)
    TabLayout tabLayout;
    @BindView(R.id.iv_pay_progress_up)
    ImageView ivPayProgressUp;
    @BindView(R.id.iv_pay_progress_down)
    ImageView ivPayProgressDown;
    @BindView(R.id.iv_pay_price_up)
    ImageView ivPayPriceUp;
    @BindView(R.id.iv_pay_price_down)
    ImageView ivPayPriceDown;
    @BindView(R.id.tv_pay_state)
    TextView tvPayState;
    @BindView(R.id.tv_pay_content)
    TextView tvPayContent;
    @BindView(R.id.tv_pay_size)
    TextView tvPaySize;
    @BindView(R.id.tv_pay_progress)
    TextView tvPayProgress;
    @BindView(R.id.ll_pay_price)
    LinearLayout llPayPrice;
    @BindView(R.id.ll_pay_progress)
    LinearLayout llPayProgress;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private CollagePayAdapter adapter;
    @BindView(R.id.tv_pay_price)
    TextView tvPayPrice;
    @BindView(R.id.refresh)
    SmartRefreshLayout refresh;
    /**
     * Arguments for the detail screen, rebuilt on each row tap.
     */
    private HashMap<String, Object> map;
    @BindView(R.id.edt_search)
    TextView edtSearch;

    /**
     * Query state sent with every list request: pageNum starts at 1 and goes up by one for each
     * load-more.
     */
    private int pageNum;
    private int pageSize;
    /**
     * Filter ids; 0 is the value the code sets when no category, series or spec is chosen.
     */
    private int categoryId;
    private int seriesId;
    private int goodSpecsId;
    /**
     * Sort modes, each 0, 1 or 2: 1 lights the down arrow, 2 the up arrow and 0 neither. At most
     * one of the two is non-zero after any change.
     */
    private int progressOrder;
    private int priceOrder;
    private int status;
    private TopPopupView mTopPopupView;
    /**
     * Holds every request subscription so they can all be dropped together when the view goes
     * away.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_collage_pay, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    public static CollagePayFragment newInstance() {
        return new CollagePayFragment();
    }

    @Override
    protected void initView() {
        super.initView();
        // Starts on the status value of the first, preselected entry built in initState.
        status = 6000;

        pageNum = 1;
        // The last-page check in getShopList compares against a literal 10, so it has to move in
        // step with this value.
        pageSize = 10;
        initRecyclerView();
        initRefresh();

    }

    /**
     * Pull-to-refresh resets to page 1, while load-more only bumps the page number, so a load-more
     * result is appended rather than replacing the list.
     */
    private void initRefresh() {
        refresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                reloadShopList();
            }
        });

        refresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                pageNum++;
                getShopList();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // initState runs before any dialog can open, because the dialog is handed the states list.
        initState();
        getBanner();
        // The list itself is not requested here; getShopCategory asks for it once the tabs exist,
        // so a failed criteria call leaves the list empty.
        getShopCategory();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        // Disposing pending requests keeps their callbacks, which touch views and the adapter,
        // from running after the view is torn down.
        disposables.clear();
        super.onDestroyView();
    }


    /**
     * The first entry is marked selected and its value 6000 matches the initial status set in
     * initView.
     */
    private void initState() {
        //状态
        SelectBean bean = new SelectBean();
        bean.setName("在售");
        bean.setValue(6000);
        bean.setSelect(true);
        states.add(bean);

        bean = new SelectBean();
        bean.setName("即将开售");
        bean.setValue(5000);
        states.add(bean);

        bean = new SelectBean();
        bean.setName("已售完");
        bean.setValue(8000);
        states.add(bean);

    }

    /**
     * des: banner图
     */

    private void getBanner() {
        // Banners are appended to mBannerList rather than replacing it, and the banner is only set
        // up when the response code is 200; errors are ignored silently.
        disposables.add(RxHttp.get("/app/index/ua/banner")
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successBean -> {
                    if (successBean.getCode() == 200) {
                        mBannerList.addAll(successBean.getData());
                        initBanner(mBannerList);
                    }
                }, xmError -> {

                }));
    }

    /**
     * des:获取业态
     */

    private void getShopCategory() {
        // On success the three criteria lists are cleared and refilled, then the tabs are built
        // and the first page is fetched; any failure only shows a toast.
        disposables.add(RxHttp.get("/app/collage/ua/getSearchCriteria")
                .asClass(CategoryBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successBean -> {
                    if (successBean.getCode() == 200) {
                        titles.clear();
                        titles.addAll(successBean.getData().getTopSearch());
                        series.clear();
                        series.addAll(successBean.getData().getSeriesSearch());

                        goodSpecs.clear();
                        goodSpecs.addAll(successBean.getData().getSpecSearch());
                        initTab();
                        getShopList();

                    } else {
                        ToastUtils.show(successBean.getMsg());

                    }
                }, xmError -> {
                    ToastUtils.show(getString(R.string.str_http_error));
                }));

    }


    /**
     * Asks for page 1 again with load-more back on, as a refresh, a new tab, sort or filter does.
     */
    private void reloadShopList() {
        // Load-more has to be switched back on here because a short page turns it off in
        // getShopList.
        refresh.setEnableLoadMore(true);
        pageNum = 1;
        getShopList();
    }

    /**
     * des: 拼单列表
     */

    private void getShopList() {
        // Sends all current filter and sort fields plus the page; results come back on the main
        // thread, which the callbacks need because they change views.
        disposables.add(RxHttp.get("/app/collage/ua/getCollageList")
                .add("status", status)
                .add("categoryId", categoryId)
                .add("seriesId", seriesId)
                .add("goodSpecsId", goodSpecsId)
                .add("progressOrder", progressOrder)
                .add("priceOrder", priceOrder)
                .add("pageNum", pageNum)
                .add("pageSize", pageSize)
                .asClass(HomeListBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .doFinally(() -> {
                    // Runs on both success and error, so whichever spinner the pull or load-more
                    // started is always stopped.
                    if (refresh.isRefreshing()) {
                        refresh.finishRefresh();
                    }
                    if (refresh.isLoading()) {
                        refresh.finishLoadMore();
                    }
                })
                .subscribe(successBean -> {
                    if (successBean.getCode() == 200) {
                        if (pageNum == 1) {
                            listAll.clear();
                        }
                        // A page shorter than 10 items is taken as the last one, so load-more is
                        // switched off until the next refresh or new query turns it back on. This 10
                        // must match the pageSize set in initView.
                        if (successBean.getData().getList().size() < 10) {
                            refresh.setEnableLoadMore(false);
                        }
                        listAll.addAll(successBean.getData().getList());
                        // The adapter gets the accumulated list, not just the new page, so a
                        // redraw shows all pages loaded so far.
                        adapter.setNewInstance(listAll);
                        adapter.setEmptyView(R.layout.view_empty);
                        adapter.notifyDataSetChanged();

                    } else {
                        ToastUtils.show(successBean.getMsg());
                    }
                }, xmError -> {
                    // Stepping pageNum back after a failed load-more means the next attempt asks
                    // for the same page again; page 1 is never taken below 1.
                    if (pageNum > 1) {
                        pageNum--;
                    }
                    ToastUtils.show(getString(R.string.str_http_error));
                }));
    }

    private void initRecyclerView() {


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        linearLayoutManager.setOrientation(RecyclerView.VERTICAL);
        // The adapter must exist before any list response arrives, since the success callback
        // calls into it.
        adapter = new CollagePayAdapter(listAll);
        recyclerView.setLayoutManager(linearLayoutManager);
        recyclerView.setAdapter(adapter);
        titleBar.setOnTitleBarListener(this);
        // The position indexes listAll, which is also the adapter's data, so the tapped row and
        // the map values come from the same item.
        adapter.setOnItemClickListener((bAdapter, view, position) -> {
            map = new HashMap<>();
            map.put("id", listAll.get(position).getId());
            map.put("coverPic", listAll.get(position).getCoverPic());
            UiManager.switcher(getActivity(), map, TeamUpDetailActivity.class);
        });


    }


    /**
     * des: 初始化banner
     */
    private void initBanner(List<BannersBean> banners) {
        // The banner item layout must contain the iv_banner view; slides advance every 5000 ms.
        bannerCollage.setBannerData(R.layout.view_banner_item, banners);
        bannerCollage.setAutoPalyTime(5000);
        bannerCollage.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                CustomRoundAngleImageView bannerImage = view.findViewById(R.id.iv_banner);
                // The image address is a fixed host prefix joined to the banner's pic path.
                String uri = "https://img.shop.example" + banners.get(position).getPic();
                BitmapUtils.bitmapBanner(getActivity(), bannerImage, uri);

            }
        });


    }


    /**
     * des: 初始化tab
     */
    private void initTab() {
        // Tab 0 is the extra all-categories tab, so every later tab is shifted by one against
        // titles.
        tabLayout.addTab(tabLayout.newTab().setText("全部"));
        for (int index = 0; index < titles.size(); index++) {
            tabLayout.addTab(tabLayout.newTab().setText(titles.get(index)
                    .getName()));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Example: selecting tab 2 sets categoryId to titles.get(1).getValue(), while tab
                // 0 sets it back to 0.
                if (tab.getPosition() == 0) {
                    categoryId = 0;
                } else {
                    categoryId = titles.get(tab.getPosition() - 1).getValue();
                }
                reloadShopList();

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
     * The three text filters open the same dialog, differing only in the section number 1, 2 or 3;
     * the two sort bars change the order right here.
     */
    @OnClick({R.id.tv_pay_state, R.id.tv_pay_content, R.id.tv_pay_size, R.id.ll_pay_progress, R.id.ll_pay_price, R.id.edt_search})
    public void onViewClicked(View view) {

        switch (view.getId()) {

            case R.id.edt_search:
                UiManager.switcher(getContext(), SearchActivity.class);
                break;

            case R.id.tv_pay_state:
                // Passes the current series and spec labels to the dialog, but sends an empty
                // string while a label still shows its placeholder text, meaning nothing is
                // chosen.
                DialogManager.showChoiceDialog(getActivity(), titleBar, states, series, goodSpecs, 1, progressOrder, priceOrder, "系列".equals(tvPayContent.getText().toString().trim()) ? "" : tvPayContent.getText().toString().trim(), "规格".equals(tvPaySize.getText().toString().trim()) ? "" : tvPaySize.getText().toString().trim());
                break;


            case R.id.tv_pay_content:
                DialogManager.showChoiceDialog(getActivity(), titleBar, states, series, goodSpecs, 2, progressOrder, priceOrder, "系列".equals(tvPayContent.getText().toString().trim()) ? "" : tvPayContent.getText().toString().trim(), "规格".equals(tvPaySize.getText().toString().trim()) ? "" : tvPaySize.getText().toString().trim());

                break;

            case R.id.tv_pay_size:
                DialogManager.showChoiceDialog(getActivity(), titleBar, states, series, goodSpecs, 3, progressOrder, priceOrder, "系列".equals(tvPayContent.getText().toString().trim()) ? "" : tvPayContent.getText().toString().trim(), "规格".equals(tvPaySize.getText().toString().trim()) ? "" : tvPaySize.getText().toString().trim());
                break;
            case R.id.ll_pay_progress:
                // Each tap moves progressOrder around the cycle 0 to 1 to 2 and back to 0,
                // updating the arrow icons to match.
                if (progressOrder == 0) {
                    progressOrder = 1;
                    tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
                    ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                    ivPayProgressDown.setImageResource(R.mipmap.ic_down_orange_small);
                } else if (progressOrder == 1) {
                    progressOrder = 2;
                    tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
                    ivPayProgressUp.setImageResource(R.mipmap.ic_up_orange_small);
                    ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);
                } else if (progressOrder == 2) {
                    progressOrder = 0;
                    tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                    ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                    ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);

                }
                // Price sorting is cleared so that only one sort is active. Example: with
                // priceOrder 2, a tap here gives progressOrder 1 and priceOrder 0.
                priceOrder = 0;
                tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
                reloadShopList();

                break;
            case R.id.ll_pay_price:
                // Same 0 to 1 to 2 cycle as the progress bar, and below it resets progressOrder to
                // 0 in the same way.
                if (priceOrder == 0) {
                    priceOrder = 1;
                    tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
                    ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                    ivPayPriceDown.setImageResource(R.mipmap.ic_down_orange_small);
                } else if (priceOrder == 1) {
                    priceOrder = 2;
                    tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
                    ivPayPriceUp.setImageResource(R.mipmap.ic_up_orange_small);
                    ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
                } else if (priceOrder == 2) {
                    priceOrder = 0;
                    tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                    ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                    ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
                }

                progressOrder = 0;
                tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);
                reloadShopList();

                break;
            default:
                break;
        }
    }

    @Override
    public void onLeftClick(TitleBar titleBar) {

    }

    @Override
    public void onTitleClick(TitleBar titleBar) {

    }

    @Override
    public void onRightClick(TitleBar titleBar) {
        // The right-hand title bar action opens the live screen; the left and title actions do
        // nothing.
        UiManager.switcher(getContext(), LiveActivity.class);
    }

    /**
     * des: 通知弹窗选中状态
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void selectSuccess(EventCategoryBean bean) {
        // Code 1 clears the one filter named by type (1 status, 2 series, 3 spec) and restores its
        // default label; any other code applies the full selection sent by the dialog.
        if (bean.getCode() == 1) {
            if (bean.getType() == 1) {
                status = 6000;
                adapter.setCode(1);
                tvPayState.setText("在售");
            } else if (bean.getType() == 2) {
                seriesId = 0;
                tvPayContent.setText("系列");
                tvPayContent.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            } else if (bean.getType() == 3) {
                goodSpecsId = 0;
                tvPaySize.setText("规格");
                tvPaySize.setTextColor(getResources().getColor(R.color.color_txt_title_small));
            }
        } else {
            // The adapter gets code 1 for status 6000 and code 2 for every other status, the same
            // mapping used when the status is reset.
            status = bean.getStatus();
            if (status == 6000) {
                adapter.setCode(1);
            } else {
                adapter.setCode(2);
            }
            tvPayState.setText(bean.getStatusStr());
            progressOrder = bean.getProgressOrder();
            priceOrder = bean.getPriceOrder();


            seriesId = bean.getSeriesId();

            // The series and spec labels are only rewritten when a non-zero id arrives.
            if (seriesId != 0) {
                tvPayContent.setText(bean.getSeries());
                tvPayContent.setTextColor(getResources().getColor(R.color.orange));
            }
            goodSpecsId = bean.getGoodSpecsId();

            if (goodSpecsId != 0) {
                tvPaySize.setText(bean.getGoodSpecs());
                tvPaySize.setTextColor(getResources().getColor(R.color.orange));
            }


            // Progress is checked before price and zeroes priceOrder when it is set. Example:
            // progressOrder 1 with priceOrder 2 ends as 1 and 0, and the price block below then
            // takes its 0 branch.
            if (progressOrder == 1) {
                tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_orange_small);

                priceOrder = 0;
                tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);


            } else if (progressOrder == 2) {
                tvPayProgress.setTextColor(getResources().getColor(R.color.orange));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_orange_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);

                priceOrder = 0;
                tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);

            } else if (progressOrder == 0) {
                tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);

            }
            // This block can only clear progressOrder when the progress block above left
            // priceOrder non-zero, which happens only when progressOrder arrived as 0 or an
            // unhandled value.
            if (priceOrder == 1) {
                tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_orange_small);
                progressOrder = 0;
                tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);


            } else if (priceOrder == 2) {
                tvPayPrice.setTextColor(getResources().getColor(R.color.orange));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_orange_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);
                progressOrder = 0;
                tvPayProgress.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayProgressUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayProgressDown.setImageResource(R.mipmap.ic_down_gray_small);

            } else if (priceOrder == 0) {
                tvPayPrice.setTextColor(getResources().getColor(R.color.color_txt_title_small));
                ivPayPriceUp.setImageResource(R.mipmap.ic_up_gray_small);
                ivPayPriceDown.setImageResource(R.mipmap.ic_down_gray_small);

            }

        }
        // Runs for both reset and apply events, so any dialog result starts the list again from
        // page 1.
        reloadShopList();
    }


    @Override
    protected boolean enableEventBus() {
        // Turns on the BaseFragment event bus hook, which selectSuccess relies on for the dialog's
        // results.
        return true;
    }
}
