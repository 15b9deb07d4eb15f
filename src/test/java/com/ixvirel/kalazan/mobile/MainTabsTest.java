/*
 * Robolectric tests of the main screen through AppHost: the bottom bar and pager, opening by
 * fragment class, the clipboard coupon offer, logout on a rejected token and push registration.
 * JUnit builds a new instance for each test, so each test gets its own AppHost. tearDown closes
 * the host and clears sticky EventBus events so they cannot reach the next test. Helpers read the
 * pager page, the selected bar icon and the push aliases kept in shared preferences, and put text
 * on the clipboard.
 */
package com.ixvirel.kalazan.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.NotificationManager;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alibaba.sdk.android.push.CloudPushService;
import com.alibaba.sdk.android.push.CommonCallback;
import com.alibaba.sdk.android.push.noonesdk.PushServiceFactory;
import com.alibaba.sdk.android.push.notification.CustomNotificationBuilder;
import com.ixvirel.kalazan.mobile.ui.collage.CollagePayFragment;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.login.LoginByOtherPhoneActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.CouponExchangeActivity;
import com.ixvirel.kalazan.mobile.ui.rank.RankIndexFragment;
import com.ixvirel.mylibrary.utils.DoubleClickHelper;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.Collections;
import java.util.Set;

/** Main tabs, clipboard coupon, forced logout, push. */
@RunWith(RobolectricTestRunner.class)
public class MainTabsTest {

    /**
     * The dialog text the tests look for to tell whether the coupon offer is on screen.
     */
    private static final String OFFER = "检测到优惠券码, 是否进行领取";

    private final AppHost host = new AppHost();
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void tearDown() {
        host.close();
        // Sticky events stay on the default bus across tests unless removed here.
        EventBus.getDefault().removeAllStickyEvents();
    }

    /** A later launch: no agreement, the tabs after 1.5 s. */
    private void openMain() {
        SpUtils.put("first_enter", false);
        host.launch();
        // 1600 ms of clock is 100 ms past the 1.5 s before the tabs appear.
        host.idle(1600);
    }

    private int page() {
        return ((ViewPager) host.view("vp_home_paper")).getCurrentItem();
    }

    private int selectedTab() {
        RecyclerView nav = (RecyclerView) host.view("rv_home_navigation");
        // Lays the bar out by hand at 720 px wide so holders exist for positions 0 to 4. Without a
        // layout, findViewHolderForAdapterPosition returns null. Returns the first position whose
        // icon is selected, or -1.
        nav.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST));
        nav.layout(0, 0, 720, nav.getMeasuredHeight());
        for (int i = 0; i < 5; i++) {
            if (nav.findViewHolderForAdapterPosition(i).itemView.findViewById(R.id.iv_navigation_icon).isSelected()) {
                return i;
            }
        }
        return -1;
    }

    private void clip(String text) {
        ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", text));
    }

    private Set<String> aliases() {
        // The alias set recorded in shared preferences when the push service adds or removes an
        // alias; empty when none was stored.
        return app.getSharedPreferences("push_stand_in", Context.MODE_PRIVATE).getStringSet("aliases", Collections.emptySet());
    }

    @Test
    public void bottomNavigationMovesThePagerAndBackTwiceLeaves() {
        // the helper's time of the last press is static: drop one left by an earlier test
        ReflectionHelpers.setStaticField(DoubleClickHelper.class, "sLastTime", 0L);
        openMain();
        // Bar item 3 moves the pager to page 3 and selects icon 3.
        host.item("rv_home_navigation", 3);
        assertEquals(3, page());
        assertEquals(3, selectedTab());
        // The first back only shows the press-again toast; the second one right after finishes
        // MainActivity, so no activity is current.
        host.back();
        assertEquals("再按一次退出APP", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
        host.back();
        assertNull(host.current());
    }

    @Test
    public void startWithAFragmentClassSelectsItsTabAndAnUnknownOneLeavesThePager() {
        // RankIndexFragment maps to page 2; CollagePayFragment has no tab here, so pager and bar
        // end on 0.
        MainActivity.start(app, RankIndexFragment.class);
        host.idle();
        assertEquals(2, page());
        assertEquals(2, selectedTab());
        MainActivity.start(app, CollagePayFragment.class);
        host.idle();
        assertEquals(0, page());
        assertEquals(0, selectedTab());
    }

    @Test
    public void couponCodeOnTheClipboardOpensTheExchange() {
        // 32 characters, the one length that is offered (see the next test).
        String code = "0123456789abcdef0123456789abcdef";
        clip(code);
        openMain();
        host.idle(1000);
        assertTrue(host.texts().contains(OFFER));
        // Confirming carries the clipboard text into the exchange screen's code field.
        host.click("tv_confirm");
        assertTrue(host.current() instanceof CouponExchangeActivity);
        assertEquals(code, host.text("edt_coupon_code"));
    }

    @Test
    public void onlyThirtyTwoCharactersAreOfferedAndCancelClearsTheClipboard() {
        // 31 and 33 characters must not be offered and 32 must. 32 comes last, so its dialog is
        // the one still open for the cancel below.
        for (int n : new int[]{31, 33, 32}) {
            clip("a".repeat(n));
            host.start(new Intent(app, MainActivity.class));
            host.idle(1000);
            assertEquals(n == 32, host.texts().contains(OFFER));
        }
        // Cancel clears the clipboard, so the next start finds nothing to offer.
        host.click("tv_cancel");
        host.start(new Intent(app, MainActivity.class));
        host.idle(1000);
        assertTrue(!host.texts().contains(OFFER));
    }

    @Test
    public void notLoggedInAnswerRemovesAliasAndTokenAndOpensLogin() {
        SpUtils.put("token", "tok-10001");
        openMain();
        // The alias is added directly so the test can watch it being removed; the callbacks stay
        // empty as only the stored set is checked.
        PushServiceFactory.getCloudPushService().addAlias("10001", new CommonCallback() {
            @Override
            public void onSuccess(String response) {
            }

            @Override
            public void onFailed(String errorCode, String errorMessage) {
            }
        });
        assertEquals(Set.of("10001"), aliases());
        host.item("rv_home_navigation", 4);
        // A token the server does not accept makes the coupon request answer not logged in. The
        // app then clears the token and the alias and opens login, as asserted below.
        SpUtils.put("token", "tok-expired");
        host.click("ll_my_coupon");
        assertTrue(host.current() instanceof LoginActivity);
        assertEquals("", SpUtils.get("token", ""));
        assertEquals(Collections.emptySet(), aliases());
    }

    @Test
    public void launchRegistersPushAndSmsLoginBindsTheUserAlias() {
        openMain();
        CloudPushService push = PushServiceFactory.getCloudPushService();
        // Launch registers push and stores the 32-character device id under deviceId.
        assertEquals(32, push.getDeviceId().length());
        assertEquals(push.getDeviceId(), SpUtils.get("deviceId", ""));
        // Launch also creates notification channel "1" and registers custom notification 2 with
        // the big layout.
        assertEquals("notification channel", app.getSystemService(NotificationManager.class).getNotificationChannel("1").getName());
        assertEquals(R.layout.notification_big_layout, CustomNotificationBuilder.getInstance().getCustomNotification(2).getLayoutId());

        // SMS login: the code is read back from the server for that phone, and ck_xy is ticked
        // before logging in; the login binds user 10001 as the alias.
        host.start(new Intent(app, LoginByOtherPhoneActivity.class));
        host.type("edt_login_phone", "13800000001");
        host.click("tv_get_code");
        host.type("edt_login_code", host.server.lastSmsCode("13800000001"));
        host.click("ck_xy");
        host.click("btn_login");
        assertEquals(Set.of("10001"), aliases());
    }
}
