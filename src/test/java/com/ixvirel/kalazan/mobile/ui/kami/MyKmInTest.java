/*
 * Starts the app the way a user would, logged in and past the first-run flag, then opens the fifth
 * bottom tab (index 4). It checks the bought-kami and sold-kami lists reached from that tab. From
 * their rows the test follows links to the order detail, the kami detail, the credits detail and
 * the merchant page, pressing back between each visit to return to the list.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.home.ui.MerchantDetailsActivity;
import com.ixvirel.kalazan.mobile.ui.kami.mykm.MyKmInActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** My bought and sold kami, opened from the Mine tab, with their row actions. */
@RunWith(RobolectricTestRunner.class)
public class MyKmInTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    @Test
    public void boughtAndSoldKamiOpenTheirDetailOrderCreditsAndMerchant() {
        // With first_enter false and a token stored, the launch does not take the first-run path
        // and starts logged in.
        SpUtils.put("first_enter", false);
        SpUtils.put("token", "tok-10001");
        host.launch();
        // The 2500 ms idle lets the launch's delayed steps finish before the tab is tapped.
        host.idle(2500);
        host.item("rv_home_navigation", 4);

        host.click("rl_km_three");
        assertTrue(host.current() instanceof MyKmInActivity);
        assertTrue(host.texts().containsAll(List.of("‹ 我买入的卡密", "星光卡铺", "已买入", "青眼白龙", "游戏王传说 整盒")));
        host.click("tv_order_detail");
        assertTrue(host.current() instanceof OrderDetailActivity);
        // the buyer's own order of the deal, shipped to the buyer
        assertEquals("SN8004", host.text("tv_order_serial_number"));
        assertEquals("张三 13800000001", host.text("tv_shipping_address_contact_info"));
        // the kami it bought is its own there, not sold
        assertTrue(host.texts().contains("青眼白龙"));
        assertFalse(host.texts().contains("已出售"));
        host.back();
        // The first row of the bought list opens the kami detail screen.
        host.item("recyclerView", 0);
        assertTrue(host.current() instanceof KmDetailActivity);
        assertEquals("青眼白龙", host.text("tv_title"));
        // Two backs leave the detail and then the bought list, back to the Mine tab.
        host.back();
        host.back();

        host.click("rl_km_four");
        assertTrue(host.texts().containsAll(List.of("‹ 我卖出的卡密", "已卖出", "青眼白龙")));
        // On the sold side the same order-detail link opens the credits detail, not the order
        // detail.
        host.click("tv_order_detail");
        assertTrue(host.current() instanceof ZFDetailActivity);
        host.back();
        host.click("rl_merchant");
        assertTrue(host.current() instanceof MerchantDetailsActivity);
        // The merchant page receives merchant id "11" as a string extra.
        assertEquals("11", host.current().getIntent().getStringExtra("id"));
        host.back();
        host.click("tv_km_detail");
        assertEquals("青眼白龙", host.text("tv_title"));
    }
}
