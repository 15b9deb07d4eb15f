/*
 * Robolectric tests drive the order detail screen through an AppHost, which starts activities,
 * clicks views by id name, moves the clock on and exposes a stub server whose orders can be marked
 * paid. Each test stores a login token first, and the host is closed after it. Taps on the detail
 * pass a wall-clock click filter, so tap clears that filter's last-click time before each click.
 * Pay results are put in from outside: Alipay's by sending a result map to the screen's own
 * handler once the SDK's real answer is removed, WeChat's by starting WXPayEntryActivity with a
 * PayResp bundle and the extras it checks.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.home.ui.OrderCreateActivity;
import com.ixvirel.kalazan.mobile.ui.kami.KmPayActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.OpenCardActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.kalazan.mobile.wxapi.WXPayEntryActivity;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.Collections;

/** Order detail (bottom bars, cancel, confirm receipt, pay, copy, countdown) and the WeChat Pay result. */
@RunWith(RobolectricTestRunner.class)
public class OrderDetailTest {

    /**
     * JUnit builds a new test instance for each test method, so every test gets its own host and
     * its own stub server state.
     */
    private final AppHost host = new AppHost();

    @Before
    public void login() {
        // Set before any screen starts; eachStateShowsItsBottomBar later overwrites it with
        // another user's token to see order 5006 as that user.
        SpUtils.put("token", "tok-10001");
    }

    /** The detail's click filter reads the wall clock and drops a tap within a second of the last one: a user's
     *  taps are further apart. */
    private static void aSecondLater() {
        try {
            // The field is static, so setLong takes null as its target; with 0 stored, now minus
            // the last click is the whole epoch millis, far above one second.
            Field last = ClickUtils.class.getDeclaredField("lastClickTime");
            last.setAccessible(true);
            last.setLong(null, 0);
        } catch (ReflectiveOperationException e) {
            // Wrapped as unchecked so callers need not declare the reflective exceptions; a
            // renamed field fails the test here.
            throw new IllegalStateException(e);
        }
    }

    /**
     * Clears the click filter before every tap, so two taps in the same test millisecond are both
     * taken.
     */
    private void tap(String idName) {
        aSecondLater();
        host.click(idName);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Lets the screen draw some frames (they run only as the clock moves on, one per step). */
    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            // With n = 3 the clock moves 60 ms, in three separate 20 ms steps.
            host.idle(20);
        }
    }

    private Activity detail(String orderId) {
        // Each call starts a new detail activity for that id on top of the current one; the
        // order's state comes from the stub server.
        return host.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", orderId));
    }

    private void clickText(String text) {
        // withText looks for the exact text, as on the dialog's buttons; idle then runs the work
        // the click posted, so assertions see its result.
        host.withText(text).performClick();
        host.idle();
    }

    /** The pay answer WeChat would send to WXPayEntryActivity, as the WeChat SDK's handleIntent reads it. */
    private void wechatAnswers(int errCode, String extData) {
        PayResp resp = new PayResp();
        resp.errCode = errCode;
        // The tests pass the order or offer id as extData, and whether the screen reports paid
        // then follows the stub server's record for that id.
        resp.extData = extData;
        Bundle bundle = new Bundle();
        // toBundle writes the response fields into the bundle, which become the intent extras
        // below.
        resp.toBundle(bundle);
        // content and sdkVersion are kept in locals because each goes both into an extra and into
        // the call that builds the checksum extra.
        String content = "weixin://sendresp?appid=YOUR_WX_APP_ID";
        int sdkVersion = 0x27000D00;
        host.start(new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtras(bundle)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", sdkVersion)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, sdkVersion, "com.tencent.mm")));
    }

    private Handler alipayHandler() throws Exception {
        // Read from host.current(), so it only works while a detail screen is on top; on any other
        // activity Field.get throws IllegalArgumentException.
        Field field = OrderDetailActivity.class.getDeclaredField("alipayHandler");
        field.setAccessible(true);
        return (Handler) field.get(host.current());
    }

    /** Continues to pay the unpaid Alipay order 5002 with the agreement ticked. Alipay's SDK cannot pay here and
     *  answers at once from its own thread: that answer is taken back, so the one the test hands is what the screen gets. */
    private void payByAlipay() throws Exception {
        detail("5002");
        // Ticks the purchase agreement; without it the pay button only shows a toast, as
        // payNeedsTheAgreement... checks.
        tap("tv_user_agreement");
        Field data = OrderDetailActivity.class.getDeclaredField("aliPayData");
        data.setAccessible(true);
        // Taken before the click so the wait below watches this screen's handler.
        Handler handler = alipayHandler();
        aSecondLater();
        // performClick instead of tap leaves the posted main-thread work unrun, so the loop below
        // can step it one task at a time.
        host.view("btn_continue_to_pay").performClick();
        // run the main thread only up to the pay answer of the server, which hands the order to the SDK
        for (int i = 0; i < 100 && data.get(host.current()) == null; i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        // Real time, not the test clock: the SDK answers on its own thread, so the test sleeps up
        // to 10 s for a what-0 message to reach the handler.
        long end = System.currentTimeMillis() + 10000;
        while (!handler.hasMessages(0) && System.currentTimeMillis() < end) {
            Thread.sleep(10);
        }
        // Removing it means only the message alipayAnswers sends is handled.
        handler.removeMessages(0);
    }

    /** The result map Alipay's SDK hands back, given to the detail screen's Alipay handler. */
    private void alipayAnswers(String resultStatus) throws Exception {
        // Message.obtain leaves what at 0, the same what the SDK's answer was removed by; the map
        // holds nothing but resultStatus.
        Message msg = Message.obtain();
        msg.obj = Collections.singletonMap("resultStatus", resultStatus);
        alipayHandler().sendMessage(msg);
        // The handler runs on the main looper, so idle is needed before the toast or the next
        // screen can be checked.
        host.idle();
    }

    @Test
    public void eachStateShowsItsBottomBar() {
        // 5002 is unpaid: cancel and continue-to-pay show, the paid bar does not.
        detail("5002");
        assertTrue(host.has("btn_cancel_order") && host.has("btn_continue_to_pay"));
        assertFalse(host.has("ll_paid_container"));
        String seconds = host.text("tv_count_down_seconds");
        // Two seconds of clock change the seconds text while the minutes still read 29.
        host.idle(2000);
        assertNotEquals(seconds, host.text("tv_count_down_seconds"));
        assertEquals("29", host.text("tv_count_down_minutes"));

        // 5001 shows open-card-again and buy-again, with neither confirm-receipt, the unpaid bar
        // nor a countdown.
        detail("5001");
        assertTrue(host.has("btn_open_card_again") && host.has("btn_buy_again"));
        assertFalse(host.has("btn_confirm_received") || host.has("ll_wait_to_pay_container") || host.has("ll_count_down_container"));

        detail("5005");
        assertTrue(host.has("btn_confirm_received") && host.has("btn_nav_to_team_up_report"));
        assertFalse(host.has("btn_open_card_again") || host.has("btn_buy_again"));
        // Each copy puts the shown number on the clipboard; the toast is checked after the second
        // copy only.
        tap("tv_copy_order_serial_number");
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("SN5005", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        tap("tv_copy_shipping_tracking_number");
        assertEquals("SF1000000001", clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("复制到剪切板成功", ShadowToast.getTextOfLatestToast());

        detail("5003");
        // 5003 has no bottom bar at all.
        assertFalse(host.has("ll_bottom_action_container"));

        SpUtils.put("token", "tok-10002");
        // Seen as user 10002, order 5006 keeps only the team-up report button.
        detail("5006");
        assertTrue(host.has("btn_nav_to_team_up_report"));
        assertFalse(host.has("btn_confirm_received") || host.has("btn_open_card_again") || host.has("btn_buy_again"));
    }

    @Test
    public void cancelAsksFirstThenTheOrderReadsClosed() {
        detail("5002");
        // The first tap only asks; choosing cancel in the dialog leaves the order unpaid.
        tap("btn_cancel_order");
        assertTrue(host.texts().contains("是否取消订单"));
        clickText("取消");
        assertEquals("待付款", host.text("tv_order_status_name"));
        tap("btn_cancel_order");
        // A second tap is needed, since the first dialog was dismissed; confirming closes the
        // order and removes continue-to-pay.
        clickText("确定");
        assertEquals("取消订单成功", ShadowToast.getTextOfLatestToast());
        assertEquals("已关闭", host.text("tv_order_status_name"));
        assertFalse(host.has("btn_continue_to_pay"));
    }

    @Test
    public void payNeedsTheAgreementAndAlipayFailuresKeepTheOrderToPay() throws Exception {
        detail("5002");
        // Without the agreement ticked the pay tap only shows this toast.
        tap("btn_continue_to_pay");
        assertEquals("请先阅读购买须知，并勾选同意", ShadowToast.getTextOfLatestToast());
        payByAlipay();
        for (String code : new String[]{"8000", "4000", "6001", "6002", "6004"}) {
            // Reset so each assertion reads the toast of this answer, not one left from the code
            // before.
            ShadowToast.reset();
            // The five codes 8000, 4000, 6001, 6002 and 6004 all show the same failure and keep
            // the detail on top.
            alipayAnswers(code);
            assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
            assertTrue(host.current() instanceof OrderDetailActivity);
        }
        assertEquals("待付款", host.text("tv_order_status_name"));
    }

    @Test
    public void alipayRepeatPayClosesAndPaidOpensTheCards() throws Exception {
        payByAlipay();
        // 5000 shows the repeat-pay toast and closes the detail.
        alipayAnswers("5000");
        assertEquals("请勿重复支付", ShadowToast.getTextOfLatestToast());
        assertFalse(host.current() instanceof OrderDetailActivity);

        // A fresh detail for 5002 is started, since the last one was closed.
        payByAlipay();
        // Marked paid before the 9000 answer, so the server's record agrees; the screen then opens
        // the cards with progress 0/2.
        host.server.markPaid("5002");
        alipayAnswers("9000");
        assertTrue(host.current() instanceof OpenCardActivity);
        assertEquals("0/2", host.text("tv_opening_progress"));
        detail("5002");
        assertEquals("已付款", host.text("tv_order_status_name"));
    }

    /** After the app's start (which readies the WeChat API), orders a place in team-up 102 by WeChat Pay
     *  without credits: the detail opens and tries to pay. */
    private String orderByWechat() {
        // Launched with first_enter false, then 2500 ms of clock before the order screen is
        // started.
        SpUtils.put("first_enter", false);
        host.launch();
        host.idle(2500);
        host.start(new Intent(RuntimeEnvironment.getApplication(), OrderCreateActivity.class).putExtra("teamUpId", "102"));
        // The order matters: the two checkboxes are ticked, pay is pressed, and only then is
        // WeChat chosen; each click gets three frames.
        for (String id : new String[]{"ck_pay_zf_first", "ck_order_tip", "btn_pay", "rb_wx"}) {
            host.click(id);
            frames(3);
        }
        assertTrue(host.current() instanceof OrderDetailActivity);
        // WeChat is not installed under Robolectric, so the pay attempt ends in this toast while
        // the detail opens.
        assertEquals("暂未安装微信", ShadowToast.getTextOfLatestToast());
        // The detail's own intent holds the new order's id, which the callers mark paid or answer
        // for.
        return host.current().getIntent().getStringExtra("orderId");
    }

    @Test
    public void wechatPaidOrderOpensTheCards() {
        String orderId = orderByWechat();
        // Paid on the server first, so WeChat's success answer leads to the card-opening screen
        // with 0/1.
        host.server.markPaid(orderId);
        wechatAnswers(0, orderId);
        assertTrue(host.current() instanceof OpenCardActivity);
        assertEquals("0/1", host.text("tv_opening_progress"));
        detail(orderId);
        assertEquals("已付款", host.text("tv_order_status_name"));
    }

    @Test
    public void wechatCancelledFailedOrUnpaidLeavesTheOrderToPay() {
        String orderId = orderByWechat();
        // The codes -2, -1 and -3 each show the failure toast and leave the detail on top.
        wechatAnswers(-2, orderId);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof OrderDetailActivity);
        ShadowToast.reset();
        wechatAnswers(-1, orderId);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof OrderDetailActivity);
        ShadowToast.reset();
        wechatAnswers(-3, orderId);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof OrderDetailActivity);
        // WeChat's success alone: the server holds no payment
        wechatAnswers(0, orderId);
        detail(orderId);
        assertEquals("待付款", host.text("tv_order_status_name"));
        assertTrue(host.has("btn_continue_to_pay"));
    }

    @Test
    public void wechatAnswerForAnOfferQueriesIt() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), KmPayActivity.class)
                .putExtra("code", 1).putExtra("offerPrice", "100").putExtra("orderSecretId", "103006"));
        for (String id : new String[]{"ck_order_tip", "btn_pay", "rb_wx"}) {
            host.click(id);
            frames(3);
        }
        assertEquals("暂未安装微信", ShadowToast.getTextOfLatestToast());
        String offerId = "900001"; // the first id the server hands out
        // Before the offer is paid on the server, WeChat's success gives the contact-support
        // failure toast.
        wechatAnswers(0, offerId);
        assertEquals("支付失败，请联系客服", ShadowToast.getTextOfLatestToast());
        // markPaid returns true here, so the server knew the id.
        assertTrue(host.server.markPaid(offerId));
        wechatAnswers(0, offerId);
        assertEquals("支付成功", ShadowToast.getTextOfLatestToast());
        // After the second answer the pay screen stays on top with the success toast.
        assertTrue(host.current() instanceof KmPayActivity);
    }
}
