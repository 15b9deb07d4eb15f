/*
 * Robolectric tests of MerchantDetailsActivity. They cover the state and series filter sheets,
 * following and unfollowing with the fan count from the server, the contact and share sheets, and
 * following without login, which leads to the login screen. The file also provides tapText, used
 * by other tests to tap a sheet row by its text. tapText searches the current window's view tree
 * for a TextView with that text and clicks the view that holds it.
 */
package com.ixvirel.kalazan.mobile.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.List;

/** The merchant page: filters, follow / unfollow, share, contact. */
@RunWith(RobolectricTestRunner.class)
public class MerchantPageTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private void merchant(String id) {
        host.start(new Intent(RuntimeEnvironment.getApplication(), MerchantDetailsActivity.class).putExtra("id", id));
    }

    /** Taps the shown row carrying this text (a sheet's list row). */
    public static void tapText(AppHost host, String text) {
        // Searches from the activity's decor view; when no view carries the text, found is null
        // and the next line fails the test with a NullPointerException.
        View found = find(host.current().getWindow().getDecorView(), text);
        ((View) found.getParent()).performClick();
        host.idle();
    }

    /**
     * Depth-first, children last to first, so when two views share a text the one drawn on top is
     * found first; contentEquals compares the CharSequence without converting it.
     */
    private static View find(View v, String text) {
        if (v instanceof TextView && text.contentEquals(((TextView) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = ((ViewGroup) v).getChildCount() - 1; i >= 0; i--) {
                View f = find(((ViewGroup) v).getChildAt(i), text);
                if (f != null) return f;
            }
        }
        return null;
    }

    @Test
    public void merchantPageFiltersFollowsAndShares() {
        // User 10002 follows merchant 11 on the server, and the page opens on the default state
        // filter.
        SpUtils.put("token", "tok-10002");
        merchant("11");
        assertTrue(host.texts().containsAll(List.of("星光卡铺", "官方认证", "120", "宝可梦基础系列 原盒", "宝可梦化石系列 单包")));
        assertEquals("在售", host.text("tv_pay_state"));
        assertFalse(host.texts().contains("游戏王传说 整盒"));

        host.click("rl_pay_state");
        assertTrue(host.texts().containsAll(List.of("全部", "在售", "即将开售", "已组满", "已完成", "重置", "确定")));
        // Row 4 is the fifth option listed above, the one that shows the finished team-up.
        host.item("recyclerView", 4);
        host.click("tv_ok");
        assertEquals("已完成", host.text("tv_pay_state"));
        assertTrue(host.texts().contains("游戏王传说 整盒"));
        assertFalse(host.texts().contains("宝可梦基础系列 原盒"));
        host.click("rl_pay_content");
        // Reset in the series sheet puts the chip back to its default label.
        host.click("tv_reset");
        assertEquals("系列", host.text("tv_pay_content"));

        // 10002 follows this merchant: unfollowing asks first
        assertEquals("  已关注", host.text("tv_follow_merchant"));
        host.click("tv_follow_merchant");
        assertTrue(host.texts().containsAll(List.of("取消关注", "您真的要取消对该商家的关注么？")));
        host.click("btn_ok");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        assertEquals("  关注", host.text("tv_follow_merchant"));
        // Reopening reads follow state and fans from the server again: 120 falls to 119, so the
        // unfollow was saved.
        merchant("11");
        assertEquals("  关注", host.text("tv_follow_merchant"));
        assertEquals("119", host.text("tv_merchant_fans_number"));
        host.click("tv_follow_merchant");
        assertEquals("已关注", ShadowToast.getTextOfLatestToast());
        assertEquals("  已关注", host.text("tv_follow_merchant"));

        // The chat icon opens the contact sheet; the share sheet's first row then toasts, as
        // WeChat is not installed.
        host.click("iv_chart");
        assertTrue(host.texts().contains("联系商家"));
        host.click("iv_share");
        assertTrue(host.texts().containsAll(List.of("分享到", "微信好友", "微信朋友圈")));
        tapText(host, "微信好友");
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void followWithoutLoginOpensLogin() {
        // No token is stored: following merchant 12 opens login, and back shows its 56 fans and
        // follow state unchanged.
        merchant("12");
        host.click("tv_follow_merchant");
        assertTrue(host.current() instanceof LoginActivity);
        host.back();
        assertEquals("  关注", host.text("tv_follow_merchant"));
        assertEquals("56", host.text("tv_merchant_fans_number"));
    }
}
