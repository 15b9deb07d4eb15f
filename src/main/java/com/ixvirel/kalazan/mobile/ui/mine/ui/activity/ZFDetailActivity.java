/*
 * Shows the user's points history as three tabs, each backed by a ZFFragment given a status code
 * of 0, 1 or 2 in its arguments. The tab opened first comes from the launching intent's "code"
 * extra. A banner above the tabs shows one fixed image through XBanner, auto-advancing every 5000
 * ms.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.home.bean.BannersBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.HomeBannerBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.ZFFragment;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.utils.BitmapUtils;
import com.flyco.tablayout.SlidingTabLayout;
import com.hjq.bar.TitleBar;
import com.stx.xhb.androidx.XBanner;

import io.reactivex.android.schedulers.AndroidSchedulers;

import java.util.ArrayList;
import java.util.List;

import rxhttp.RxHttp;

public class ZFDetailActivity extends BaseActivity {
    @BindView(R.id.banner)
    XBanner banner;
    @BindView(R.id.tabLayout)
    SlidingTabLayout tabLayout;
    @BindView(R.id.viewPager)
    ViewPager viewPager;
    @BindView(R.id.title_bar)
    TitleBar titleBar;
    /**
     * Tab titles; status holds the matching code at the same index.
     */
    private String[] strings;

    private int[] status;

    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Initial tab index, read from the intent's "code" extra and defaulting to 0 (the first tab).
     */
    private int index = 0;

    /**
     * Banner entries that initBanner fills; the banner's image loader reads pictures from it by
     * position.
     */
    List<BannersBean> mBannerList = new ArrayList<>();

    @Override
    protected int getLayoutId() {
        return R.layout.activity_z_f_detail;
    }

    @Override
    protected void initView() {
        super.initView();

        titleBar.setLeftTitle("赞分明细");
        initFragment();
        initBanner(mBannerList);
    }

    protected void initFragment() {
        Intent intent = getIntent();
        index = intent.getIntExtra("code", 0);
        strings = new String[]{"全部", "收入", "消费"};
        status = new int[]{0, 1, 2};

        // Cleared before rebuilding so repeated calls do not stack duplicate fragments.
        mFragments.clear();
        for (int i = 0; i < strings.length; i++) {
            ZFFragment fragment = new ZFFragment();
            Bundle bundle = new Bundle();
            // Fragment i gets status[i]: tab 0 gets 0, tab 1 gets 1, tab 2 gets 2.
            bundle.putInt("status", status[i]);
            fragment.setArguments(bundle);

            mFragments.add(fragment);
        }


        // Binds the pager to the titles and fragments. This must happen before setCurrentTab,
        // which selects a page of that pager.
        tabLayout.setViewPager(viewPager, strings, this, mFragments);

        tabLayout.setCurrentTab(index);
    }

    private void getBanner() {
        RxHttp.get("/app/index/ua/banner")
                .asClass(HomeBannerBean.class)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(bean -> {
                    if (bean.getCode() == 200) {
                        mBannerList.clear();
                        initBanner(mBannerList);
                    }
                }, throwable -> {

                });
    }

    /**
     * Appends one entry with a fixed picture to the given list and hands the list to the banner.
     * The loader resolves each slide's image by position in that same list.
     */
    private void initBanner(List<BannersBean> mBannerList) {
        BannersBean bannersBean = new BannersBean();
        bannersBean.setPic("https://cs.tradingcards.example/static_img/zan_credit_shop_banner_2.png");
        mBannerList.add(bannersBean);

        banner.setBannerData(mBannerList);
        banner.setAutoPalyTime(5000);

        banner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                String url = mBannerList.get(position).getPic();
                BitmapUtils.bitmapBanner(ZFDetailActivity.this, (ImageView) view, url);
            }
        });

    }
}
