/*
 * Hosts the app's five main tabs: a page view of fragments and a bottom navigation list whose
 * positions match one to one, in the order home, live, rank, shop and mine. initView builds the
 * navigation items and initData builds the pages; initData then passes the launch intent through
 * onNewIntent, so the requested fragment class picks the starting tab. Sticky EventBus events
 * start another version check, open a notification screen, or log out by clearing the push alias
 * and stored token before opening login. About one second after startup it asks the server for a
 * newer version and checks the clipboard for a 32-character coupon code.
 */
package com.ixvirel.kalazan.mobile;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.ixvirel.kalazan.mobile.action.BundleAction;
import com.ixvirel.kalazan.mobile.adapter.NavigationAdapter;
import com.ixvirel.kalazan.mobile.app.AppBean;
import com.ixvirel.kalazan.mobile.manager.DialogManager;
import com.ixvirel.kalazan.mobile.manager.MyClipboardManager;
import com.ixvirel.kalazan.mobile.ui.home.HomeFragment;
import com.ixvirel.kalazan.mobile.ui.home.bean.EventBusCouponExchangeBean;
import com.ixvirel.kalazan.mobile.ui.home.bean.VersionBean;
import com.ixvirel.kalazan.mobile.ui.home.ui.EmptyNotificationActivity;
import com.ixvirel.kalazan.mobile.ui.live.LiveIndexFragment;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.login.bean.Logout;
import com.ixvirel.kalazan.mobile.ui.mine.MineFragment;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.CouponExchangeActivity;
import com.ixvirel.kalazan.mobile.ui.rank.RankIndexFragment;
import com.ixvirel.kalazan.mobile.ui.shop.ZanShopIndexFragment;
import com.ixvirel.kalazan.mobile.ui.splash.UpgradeAppActivity;
import com.ixvirel.kalazan.mobile.utils.AppUtils;
import com.ixvirel.mylibrary.base.BaseActivity;
import com.ixvirel.mylibrary.base.BaseFragment;
import com.ixvirel.mylibrary.base.FragmentPagerAdapter;
import com.ixvirel.mylibrary.manager.UiManager;
import com.ixvirel.mylibrary.utils.CustomToast;
import com.ixvirel.mylibrary.utils.DoubleClickHelper;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.ixvirel.mylibrary.widget.NoScrollViewPager;
import com.lxj.xpopup.interfaces.OnCancelListener;
import com.lxj.xpopup.interfaces.OnConfirmListener;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import rxhttp.RxHttp;

/**
 * des: 主页
 */
public class MainActivity extends BaseActivity implements
        NavigationAdapter.OnNavigationListener,
        BundleAction {

    /**
     * Bound by MainActivity_ViewBinding; a page index here is the same number as a navigation
     * position.
     */
    @BindView(R.id.vp_home_paper)
    NoScrollViewPager vpHomePaper;
    @BindView(R.id.rv_home_navigation)
    RecyclerView rvHomeNavigation;

    /**
     * Created in initData; onNewIntent needs it to turn a fragment class into a page index.
     */
    private FragmentPagerAdapter<BaseFragment> mPagerAdapter;
    /**
     * Created in initView; switchFragment and onDestroy use it.
     */
    private NavigationAdapter mNavigationAdapter;

    /**
     * Fragment 索引结果
     */
    private static final String INTENT_KEY_IN_FRAGMENT_INDEX = "fragmentIndex";

    /**
     * Fragment 参数
     */
    private static final String INTENT_KEY_IN_FRAGMENT_CLASS = "fragmentClass";

    /**
     * Because the subscription is sticky, an AppBean posted before this activity registered is
     * still delivered, on the main thread; the payload is ignored and it only triggers another
     * delayed version check.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkVersion(AppBean bean) {
        checkVersion();
    }

    /**
     * Any coupon-exchange event opens EmptyNotificationActivity; the bean's contents are not read.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void checkCoupon(EventBusCouponExchangeBean bean) {
        UiManager.switcher(MainActivity.this, EmptyNotificationActivity.class);
    }

    /**
     * The alias is removed and the token deleted before login opens. All sticky events are then
     * dropped so that a later registration does not replay this Logout or older events.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void logout(Logout logout) {
        removeAlias();
        UiManager.switcher(MainActivity.this, LoginActivity.class);
        EventBus.getDefault().removeAllStickyEvents();
    }

    /**
     * Opens on the home tab.
     */
    public static void start(Context context) {
        start(context, HomeFragment.class);
    }

    /**
     * A Class is Serializable, so the fragment class travels in the extras. onNewIntent reads it
     * back and asks the page adapter for its index.
     */
    public static void start(Context context, Class<? extends BaseFragment> fragmentClass) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra(INTENT_KEY_IN_FRAGMENT_CLASS, fragmentClass);

        // 如果当前的 Context 不是 Activity 对象，则需要添加 FLAG
        if (!(context instanceof Activity)) {
            // Starting an activity from a non-Activity context, such as a service or the
            // application, requires a new task; without this flag startActivity throws.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }

        context.startActivity(intent);
    }

    @Override
    protected boolean enableEventBus() {
        return true;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_main;
    }

    @Override
    protected void initView() {
        super.initView();

        // The item order here must match the fragment order in initData, because a navigation
        // position is used directly as a page index. Five items give positions 0 to 4.
        mNavigationAdapter = new NavigationAdapter(this);
        mNavigationAdapter.addItem(new NavigationAdapter
                .MenuItem(getString(R.string.bottom_nav_message_home),
                ContextCompat.getDrawable(this, R.mipmap.ic_bottom_nav_home)));
        mNavigationAdapter.addItem(new NavigationAdapter
                .MenuItem(getString(R.string.bottom_nav_message_card_unpacking),
                ContextCompat.getDrawable(this, R.mipmap.ic_bottom_nav_teamup)));
        mNavigationAdapter.addItem(new NavigationAdapter
                .MenuItem(getString(R.string.home_nav_rank),
                ContextCompat.getDrawable(this, R.mipmap.ic_bottom_nav_secret_trading)));

        mNavigationAdapter.addItem(new NavigationAdapter
                .MenuItem(getString(R.string.bottom_nav_message_shopping_mall),
                ContextCompat.getDrawable(this, R.mipmap.ic_bottom_nav_shopping_mall)));
        mNavigationAdapter.addItem(new NavigationAdapter
                .MenuItem(getString(R.string.bottom_nav_message_mine),
                ContextCompat.getDrawable(this, R.mipmap.ic_bottom_nav_mine)));
        // Taps arrive in onNavigationItemSelected.
        mNavigationAdapter.setOnNavigationListener(this);
        rvHomeNavigation.setAdapter(mNavigationAdapter);
    }

    @Override
    protected void initData() {
        super.initData();

        // Fragments are added at indices 0 to 4, matching the navigation items above.
        mPagerAdapter = new FragmentPagerAdapter<>(this);
        mPagerAdapter.addFragment(HomeFragment.newInstance());
        mPagerAdapter.addFragment(LiveIndexFragment.newInstance());
        mPagerAdapter.addFragment(RankIndexFragment.newInstance());
        mPagerAdapter.addFragment(ZanShopIndexFragment.newInstance());
        mPagerAdapter.addFragment(MineFragment.newInstance());
        vpHomePaper.setAdapter(mPagerAdapter);
        // This runs after setAdapter, so getFragmentIndex can search the fragments just added.
        onNewIntent(getIntent());

        // 检查版本更新
        checkVersion();
        // 检测剪切板内容
        checkClipContent();
    }

    @Nullable
    @Override
    public Bundle getBundle() {
        return getIntent().getExtras();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent must come first so that getIntent, and getBundle built on it, return the new
        // intent's extras and not the original launch's.
        setIntent(intent);
        // switchFragment ignores -1 and any index outside 0 to 4, so an unmatched class leaves the
        // current tab in place.
        Class fragmentClass = (Class) getSerializable(INTENT_KEY_IN_FRAGMENT_CLASS);
        switchFragment(mPagerAdapter.getFragmentIndex(fragmentClass));
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the visible page so that a restore can reselect both the page and the navigation
        // highlight.
        outState.putInt(INTENT_KEY_IN_FRAGMENT_INDEX, vpHomePaper.getCurrentItem());
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        // getInt returns 0 when the key is absent, which falls back to the home tab.
        switchFragment(savedInstanceState.getInt(INTENT_KEY_IN_FRAGMENT_INDEX));
    }

    /**
     * Moves the page and the navigation highlight together. For example, index 3 shows the shop
     * page and highlights item 3, while -1 or 5 change nothing.
     */
    private void switchFragment(int index) {
        if (index == -1) {
            return;
        }

        switch (index) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                vpHomePaper.setCurrentItem(index);
                mNavigationAdapter.setSelectedPosition(index);
                break;
        }
    }

    /**
     * Only positions 0 to 4 move the page and return true; anything else returns false. The
     * highlight is not set here.
     */
    @Override
    public boolean onNavigationItemSelected(int position) {
        switch (position) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
                vpHomePaper.setCurrentItem(position);
                return true;
        }
        return false;
    }

    @Override
    public void onBackPressed() {
        // The first back press only shows a toast asking for a second press. The activity closes
        // only when DoubleClickHelper reports a double press.
        if (!DoubleClickHelper.isOnDoubleClick()) {
            // 提示用户再次点击返回键退出
            CustomToast.showToast(this, "再按一次退出APP");
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clearing the adapters and the listener drops references from views and the adapter back
        // to this destroyed activity.
        vpHomePaper.setAdapter(null);
        rvHomeNavigation.setAdapter(null);
        mNavigationAdapter.setOnNavigationListener(null);
    }

    /**
     * Waits one second by posting to the decor view, then sends a GET with type 1 and the
     * installed version code, and handles the reply on the main thread.
     */
    private void checkVersion() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                RxHttp.get("/app/index/ua/getVersion")
                        .add("type", 1)
                        .add("versionCode", AppUtils.getVersionCode(MainActivity.this))
                        .asClass(VersionBean.class)
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new Consumer<VersionBean>() {
                            @Override
                            public void accept(VersionBean bean) throws Exception {
                                // Only code 200 is handled. The download URL is stored under
                                // "app_url" even when no update follows, and forcedToup equal to 1
                                // becomes the isBack flag passed to the upgrade screen.
                                if (bean.getCode() == 200) {
                                    boolean isBack = bean.getData().getForcedToup() == 1;
                                    SpUtils.put("app_url", bean.getData().getVersionUrl());
                                    // The server's version code arrives as a string and is parsed
                                    // to an int. For example, "72" against an installed 71 opens
                                    // the upgrade screen, while "71" does not.
                                    if (bean.getData() != null && Integer.parseInt(bean.getData().getVersionCode()) > AppUtils.getVersionCode(MainActivity.this)) {
                                        // Prevents stacking a second upgrade screen, because each
                                        // AppBean event runs this check again.
                                        if (!AppUtils.upgradeAppActivityIsTaskTop(MainActivity.this)) {
                                            Map<String, Object> map = new HashMap<>();
                                            map.put("url", bean.getData().getVersionUrl());
                                            map.put("isBack", isBack);
                                            UiManager.switcher(MainActivity.this, map, UpgradeAppActivity.class);
                                        }
                                    }
                                }
                            }
                        }, new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable throwable) throws Exception {

                            }
                        });
            }
        }, 1000);
    }

    /**
     * The push-service result is ignored; the stored token is removed at once, without waiting for
     * the callback.
     */
    private void removeAlias() {
        PushServiceFactory.getCloudPushService().removeAlias(null, new CommonCallback() {
            @Override
            public void onSuccess(String s) {

            }

            @Override
            public void onFailed(String s, String s1) {

            }
        });
        SpUtils.remove("token");
    }

    /**
     * One second after startup, clipboard text of exactly 32 characters is treated as a coupon
     * code, and a confirmation dialog is shown.
     */
    private void checkClipContent() {
        getWindow().getDecorView().postDelayed(new Runnable() {
            @Override
            public void run() {
                if(MyClipboardManager.getClipContent().length() == 32){
                    DialogManager.showCommonDialog(MainActivity.this, "提示", "检测到优惠券码, 是否进行领取", new OnConfirmListener() {
                        @Override
                        public void onConfirm() {
                            Map<String, Object> map = new HashMap<>();
                            map.put("code", 1);
                            // The clipboard is read again at confirm time, so whatever it holds at
                            // that moment is what gets passed on.
                            map.put("coupon", MyClipboardManager.getClipContent());
                            UiManager.switcher(MainActivity.this, map, CouponExchangeActivity.class);
                        }
                    }, new OnCancelListener() {
                        @Override
                        public void onCancel() {
                            // Declining clears the clipboard, so the same code is not offered
                            // again.
                            MyClipboardManager.clearClipboard();
                        }
                    });
                }
            }
        }, 1000);
    }
}
