package com.ixvirel.kalazan.mobile.ui.kami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.google.android.material.tabs.TabLayout;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.kami.mykm.ReceiveKmListActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Team-ups with offers received and team-ups I bid on, opened from the Mine tab. */
@RunWith(RobolectricTestRunner.class)
public class ReceiveKmOfferTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void teamUpsFollowTheCategoryAndStateTabs() {
        SpUtils.put("first_enter", false);
        SpUtils.put("token", "tok-10001");
        host.launch();
        host.idle(2500);
        host.item("rv_home_navigation", 4);

        host.click("rl_km_two");
        assertTrue(host.texts().toString(), host.texts().containsAll(List.of("‹ 收到报价的组队", "全部", "宝可梦", "万智牌", "游戏王", "正在进行", "已完成",
                "星光卡铺", "万智牌阿尔法 补充包", "您有 ", "2", " 个新报价")));
        // The remaining time depends on the clock, so only its form is checked: "6天" followed by
        // hh:mm:ss and "结束".
        assertTrue(host.text("tv_item_total"), host.text("tv_item_total").matches("6天\\d\\d:\\d\\d:\\d\\d结束"));
        ((TabLayout) host.view("tab_layout")).getTabAt(1).select();
        host.idle();
        assertTrue(host.texts().contains("您还没有卡密收到过报价"));
        ((TabLayout) host.view("tab_layout")).getTabAt(0).select();
        ((ViewGroup) host.view("tabLayout")).getChildAt(1).performClick();
        host.idle();
        assertTrue(host.texts().contains("游戏王传说 整盒"));
        host.item("recyclerView", 0);
        assertTrue(host.current() instanceof ReceiveKmListActivity);
        host.back();
        // One back leaves the received list and returns to the Mine tab, whose banner is present.
        assertTrue(host.has("iv_banner"));
        host.back();

        host.click("rl_km_one");
        assertTrue(host.texts().containsAll(List.of("‹ 我出价的组队", "万智牌阿尔法 补充包", "已发出过 ", "1", " 次卡密报价")));
    }
}
