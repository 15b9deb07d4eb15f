/*
 * Tests for the team-up detail opened by id, as a logged-in user, a guest or with an unknown
 * token. detail optionally stores a token, starts the activity and idles; tests call it several
 * times to move between team-ups or users within one test. They cover the running countdown,
 * picking secret cells up to the purchase limit, the bottom button for each status, the info
 * sheets, sharing, and the links to my secrets and the merchant.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivityTest;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

/** The team-up detail. */
@RunWith(RobolectricTestRunner.class)
public class TeamUpDetailTest {

    /**
     * One host per test instance, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // the "who bought" ticker scrolls without end; frames then run only as the clock is advanced
        ShadowChoreographer.setPaused(true);
        SpUtils.put("first_enter", false);
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void detail(String token, String id) {
        // With null nothing is written, so whatever token is already stored stays in place.
        if (token != null) SpUtils.put("token", token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), TeamUpDetailActivity.class).putExtra("id", id));
        // The first load is idled through before the caller reads or clicks anything.
        host.idle(300);
    }

    @Test
    public void sellingTeamUpCountsDownAndBuysPickedSecretsUpToTheLimit() {
        detail("tok-10001", "101");
        assertTrue(host.texts().containsAll(java.util.List.of("宝可梦基础系列 原盒", "在售 7/20", "单笔满5笔 | 单价11.00元", "已售出 7")));
        // Only the hour field is compared exactly; the seconds are read so they can be compared
        // after the clock moves.
        assertEquals("23", host.text("tv_hour"));
        String second = host.text("tv_second");
        host.idle(2000);
        // Two seconds of idling must change the seconds field, which shows the countdown follows
        // the clock.
        assertNotEquals(second, host.text("tv_second"));
        // The buy button stays disabled until at least one cell is picked.
        assertFalse(host.view("btn_go").isEnabled());
        // 7 of the 20 are sold; this user may buy 7 more (limit 10, 3 bought)
        for (int cell = 7; cell < 14; cell++) host.item("recyclerView_optional", cell);
        // The eighth pick is refused with the limit toast, and the button label still counts
        // seven.
        host.item("recyclerView_optional", 14);
        assertEquals("已达商品限购数量", ShadowToast.getTextOfLatestToast());
        assertEquals("立即购买(已选中7个卡密)", host.text("btn_go"));
        host.click("btn_go");
        host.idle(300);
        assertTrue(host.current() instanceof OrderCreateActivity);
        assertEquals("7", host.text("tv_order_number"));
        // The ids extra lists the picked cells numbered from 1, each followed by a comma: cells 7
        // to 13 become "8,...,14,".
        assertEquals("8,9,10,11,12,13,14,", host.current().getIntent().getStringExtra("ids"));
    }

    @Test
    public void bottomButtonFollowsTheStatus() {
        // The button text and enabled state follow the team-up's status: on sale, failed, ended,
        // and report available.
        detail("tok-10001", "102");
        assertEquals("立即购买", host.text("btn_go"));
        assertTrue(host.view("btn_go").isEnabled());
        detail("tok-10001", "106");
        assertEquals("组队失败", host.text("btn_go"));
        assertFalse(host.view("btn_go").isEnabled());
        detail("tok-10001", "103");
        assertEquals("查看拆卡报告", host.text("btn_go"));
        assertFalse(host.view("btn_go").isEnabled());
        detail("tok-10001", "104");
        assertEquals("查看拆卡报告", host.text("btn_go"));
        host.click("btn_go");
        assertTrue(host.current() instanceof CardRemovalReportActivity);
        assertEquals("104", host.current().getIntent().getStringExtra("teamId"));
    }

    @Test
    public void sheetsShareMerchantAndMySecrets() {
        detail("tok-10001", "101");
        // Each pair is a click id and a text that its sheet must show; the id is also used as the
        // assert message.
        String[][] sheets = {{"rl_one", "拼团说明"}, {"rl_four", "组队方式说明"}, {"rl_chart", "联系商家"}, {"rl_activity", "- 活动期间购买即可参与"}};
        for (String[] sheet : sheets) {
            host.click(sheet[0]);
            assertTrue(sheet[0], host.texts().contains(sheet[1]));
            host.back();
        }
        // Installed before the share menu opens.
        WXEntryActivityTest.installWeChat();
        ((ViewGroup) host.view("title_bar")).getChildAt(2).performClick();
        host.idle();
        assertTrue(host.texts().contains("分享到"));
        host.tap("微信朋友圈");
        // the thumbnail fails to load off the main thread; the share goes out without it
        for (long end = System.currentTimeMillis() + 5000; host.sentOut.isEmpty() && System.currentTimeMillis() < end; ) {
            host.idle();
        }
        assertEquals(1, host.sentOut.size());
        host.click("btn_my_secret");
        assertTrue(host.current() instanceof OrderSecretListActivity);
        host.back();
        host.idle(500);
        // one tap, one share: coming back to the screen sends nothing again
        assertEquals(1, host.sentOut.size());
        host.click("ll_merchant_name");
        assertTrue(host.current() instanceof MerchantDetailsActivity);
        // The merchant link passes the merchant id "11" to the merchant screen.
        assertEquals("11", host.current().getIntent().getStringExtra("id"));

        detail("tok-10002", "102");
        host.click("btn_my_secret");
        // A user with no purchase in this team-up gets a toast and stays on the detail.
        assertEquals("您还未购买该组队的卡密", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof TeamUpDetailActivity);
    }

    @Test
    public void guestSeesTheDetailAndLogsInToBuyAndAnUnknownTokenOpensLogin() {
        detail(null, "102");
        assertEquals("立即购买", host.text("btn_go"));
        host.click("btn_go");
        // A guest sees the buy button, but tapping it opens login.
        assertTrue(host.current() instanceof LoginActivity);
        detail("tok-expired", "102");
        // An unknown token sends the user to login as soon as the detail loads.
        assertTrue(host.current() instanceof LoginActivity);
    }
}
