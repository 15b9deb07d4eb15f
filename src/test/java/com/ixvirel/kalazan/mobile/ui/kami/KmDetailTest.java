/*
 * Tests for the kami detail as a guest, a buyer and the seller. open stores a token and starts the
 * detail for an order-secret id; tests call it again on the same id with another token, so later
 * asserts see what the earlier user saved. They cover sharing, the offer keypad and its bounds,
 * the seller's buyback voucher, rejecting and accepting offers, a buyout price and ended trades.
 * No @Before is declared, so these tests neither pause frames nor set first_enter.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import com.github.mikephil.charting.charts.LineChart;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The kami detail for a guest, a buyer and the seller. */
@RunWith(RobolectricTestRunner.class)
public class KmDetailTest {

    /**
     * One host per test instance, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the detail as the my-kami and team-up kami rows do, logged in with the token (null = guest). */
    private void open(String token, String orderSecretId) {
        // A null token is stored as an empty string rather than skipped, so a token left by an
        // earlier open is always replaced.
        SpUtils.put("token", token == null ? "" : token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), KmDetailActivity.class)
                .putExtra("orderSecretId", orderSecretId));
    }

    @Test
    public void guestSeesTheTradeAndAnOfferTapOpensLogin() {
        open(null, "103001");
        assertTrue(host.texts().containsAll(List.of("黑莲花", "组队编号：T103", "（当前最高出价）", "卡友阿明", "30.00", "待确认")));
        // Only the leading day count of the remaining time is checked, since the rest moves with
        // the clock.
        assertTrue(host.text("tv_time").startsWith("6天"));
        assertEquals("我要报价", host.text("btn_pay"));
        // share from the title bar's right icon
        View share = ((ViewGroup) host.view("title_bar")).getChildAt(2);
        assertEquals(View.VISIBLE, share.getVisibility());
        share.performClick();
        host.idle();
        assertTrue(host.texts().containsAll(List.of("分享到", "微信好友", "微信朋友圈")));
        // Closing the share sheet returns to the detail before the offer tap.
        host.back();
        host.click("btn_pay");
        assertTrue(host.current() instanceof LoginActivity);
    }

    @Test
    public void buyerOfferMustTopTheHighestThenGoesToPayment() {
        // the seller uses a buyback voucher: an official offer at the original price
        open("tok-10001", "103003");
        host.click("lottie_back");
        // The button shows the voucher count, 2, for this seller.
        assertEquals("使用回购卷 2(当前回购卷数量: 2)", host.text("btn_pay_fixed"));
        host.click("btn_pay_fixed");
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        // After the voucher offer the detail shows the official buyback at 30.00 as the new offer.
        assertTrue(host.texts().containsAll(List.of("官方原价回购", "30.00", "您有新的报价")));

        open("tok-10002", "103003");
        assertEquals("商家未设置一口价", host.text("btn_pay_business"));
        host.click("btn_pay");
        // The keypad opens at 31, one above the highest offer of 30.
        assertEquals("31", host.text("tv_my_pay"));
        host.click("tv_number_delete");
        // Deleting a digit and adding zero turns 31 into 3 and then 30, which equals the highest
        // offer and is refused.
        host.click("tv_number_zero");
        host.click("btn_submit");
        assertEquals("请输入大于当前最高报价的金额", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof KmDetailActivity);
        host.click("tv_jia_50");
        // 30 + 50 = 80, which is accepted and leads to payment at ￥80.
        host.click("btn_submit");
        assertTrue(host.current() instanceof KmPayActivity);
        // The buyout button above reports that no buyout price is set yet.
        assertEquals("￥80", host.text("tv_order_pay"));
    }

    @Test
    public void sellerRejectsAndAcceptsOffersSeenInTheNextRead() {
        open("tok-10001", "103002");
        host.click("btn_pay");
        // The seller sees the highest offer, 45, on the accept button.
        assertEquals("接受报价(当前最高报价￥45)", host.text("btn_pay_fixed"));
        // On this sheet submit rejects the offer, behind a confirm dialog.
        host.click("btn_submit");
        assertEquals("请确认您拒绝当前报价", host.text("tv_content"));
        host.click("tv_confirm");
        assertEquals("拒绝成功", ShadowToast.getTextOfLatestToast());
        assertEquals("暂无报价", host.text("btn_pay"));
        // With the offer rejected and no other offer, the pay button is disabled.
        assertFalse(host.view("btn_pay").isEnabled());
        assertTrue(host.texts().contains("已拒绝"));

        open("tok-10001", "103001");
        host.click("btn_pay");
        // On 103001 the accept button, confirmed, closes the deal; the detail then shows it as
        // sold.
        host.click("btn_pay_fixed");
        host.click("tv_confirm");
        assertEquals("恭喜您获得3000分", ShadowToast.getTextOfLatestToast());
        assertEquals("该卡密已售出", host.text("btn_pay"));
        assertTrue(host.texts().contains("已成交"));
    }

    @Test
    public void buyerKeypadIgnoresAnOfferTooLongToRead() {
        open("tok-10002", "103003");
        host.click("btn_pay");
        nines(10);
        host.click("btn_submit");
        host.click("tv_jia_50");
        // After ten nines the shown value is 19999999999, and neither submit nor +50 changes it or
        // leaves the detail.
        assertEquals("19999999999", host.text("tv_my_pay"));
        assertTrue(host.current() instanceof KmDetailActivity);
    }

    @Test
    public void payTapBeforeAnyDetailLoadedDoesNothing() {
        // 999999 is an id whose detail never loads.
        open("tok-10002", "999999");
        host.click("btn_pay");
        // Tapping pay before a detail has loaded leaves the screen as it is.
        assertTrue(host.current() instanceof KmDetailActivity);
    }

    /**
     * Taps the nine key the given number of times.
     */
    private void nines(int times) {
        for (int i = 0; i < times; i++) {
            host.click("tv_number_nine");
        }
    }

    @Test
    public void sellerSetsABuyoutPriceTheBuyerBuysAt() {
        open("tok-10001", "103004");
        assertEquals("设置一口价", host.text("btn_pay_business"));
        host.click("btn_pay_business");
        nines(10);
        host.click("tv_jia_50");
        // The seller's keypad starts empty: ten nines give 9999999999, and +50 makes 10000000049.
        assertEquals("10000000049", host.text("tv_my_pay"));
        host.click("tv_number_clear");
        host.click("tv_number_eight");
        host.click("tv_number_eight");
        // Clearing and then two eights set the price to 88.
        host.click("btn_submit");
        assertEquals("设置一口价成功", ShadowToast.getTextOfLatestToast());
        assertEquals("编辑一口价", host.text("btn_pay_business"));
        // Once set, the button offers editing and the price tip marks the price as a buyout price.
        assertEquals("（一口价）", host.text("tv_price_tip"));

        open("tok-10002", "103004");
        // The buyer sees the seller's 88 on the buyout button.
        assertEquals("一口价购买(￥ 88)", host.text("btn_pay_business"));
        host.click("btn_pay_business");
        assertTrue(host.current() instanceof KmPayActivity);
        assertEquals("一口价购买", host.text("btn_pay"));
        assertEquals("￥88", host.text("tv_order_pay"));
        // the offer sheet's 一口价 button buys at the same price
        host.back();
        host.click("btn_pay");
        host.click("btn_pay_fixed");
        assertTrue(host.current() instanceof KmPayActivity);
        assertEquals("一口价购买", host.text("btn_pay"));
        // The offer sheet's fixed button leads to the same payment at 88.
        assertEquals("￥88", host.text("tv_order_pay"));
    }

    @Test
    public void endedTradesDisableTheButtons() {
        open("tok-10001", "104001");
        assertEquals("卡密交易已结束", host.text("btn_pay"));
        assertFalse(host.view("btn_pay").isEnabled());
        // On an ended trade the pay button is disabled and the buyout button is not shown.
        assertFalse(host.has("btn_pay_business"));
        // the team-up's two past deals are charted
        assertEquals(2, ((LineChart) host.view("chart1")).getData().getAllEntries().size());
        // the break report's photos open the viewer
        host.item("recyclerView_image", 0);
        // The viewer's counter shows the first of two photos.
        assertTrue(host.texts().contains("1/2"));

        open("tok-10001", "104002");
        assertEquals("该卡密已售出", host.text("btn_pay"));
        // A sold secret also disables the pay button.
        assertFalse(host.view("btn_pay").isEnabled());
    }
}
