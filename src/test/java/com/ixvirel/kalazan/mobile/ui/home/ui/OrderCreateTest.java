/*
 * Tests for building an order from the team-up detail: choosing an address, paying by cash or
 * credits, using a coupon, limits on quantity and the checks made before paying. buy stores a
 * token, opens the detail for a team-up, taps the given secret cells and then buy, and asserts
 * that the order-create screen opened. The tests call it before anything else, with one exception
 * that first deletes an address over HTTP. tapRow and clickable reach a list row's click target by
 * searching depth-first for the first view that has a click listener. Each test finishes by
 * checking the screen that the pay flow ended on, along with the extras passed to it.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.kami.swipe.OpenCardActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;

/** Creating an order from the team-up detail. */
@RunWith(RobolectricTestRunner.class)
public class OrderCreateTest {

    /**
     * A new instance per test gives each test its own host; tearDown closes it.
     */
    private final AppHost host = new AppHost();

    @Before
    public void setUp() {
        // Frames run only as the clock is advanced, so host.idle controls how far screens get.
        ShadowChoreographer.setPaused(true);
        SpUtils.put("first_enter", false);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the detail and taps buy (after picking the given secret cells). */
    private void buy(String token, String teamUpId, int... cells) {
        // The token is written before the activity starts, so calling buy a second time with the
        // same host switches user for the next detail.
        SpUtils.put("token", token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), TeamUpDetailActivity.class).putExtra("id", teamUpId));
        host.idle(300);
        // Cells are positions in recyclerView_optional tapped in order; with no cells given,
        // nothing is picked.
        for (int cell : cells) host.item("recyclerView_optional", cell);
        host.click("btn_go");
        host.idle(300);
        // Failing here stops a broken buy inside the helper rather than at a later click on a
        // missing view.
        assertTrue(host.current() instanceof OrderCreateActivity);
    }

    /** Taps a row whose click target sits inside the swipe-menu wrapper, as a finger on the row would. */
    private void tapRow(String listIdName, int position) {
        RecyclerView list = (RecyclerView) host.view(listIdName);
        // If no view in the row has a listener, clickable returns null and this call throws.
        clickable(AppHost.row(list, position)).performClick();
        host.idle();
    }

    /**
     * Depth-first pre-order search: v itself wins if it has listeners, else the first descendant
     * in child order that has them; a leaf view without listeners gives null, and the loop
     * condition stops at once for any view that isn't a ViewGroup.
     */
    private static View clickable(View v) {
        if (v.hasOnClickListeners()) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = clickable(((ViewGroup) v).getChildAt(i));
            if (found != null) return found;
        }
        return null;
    }

    @Test
    public void cashOrderWithPickedAddressAndCouponOpensTheOrderToPay() {
        buy("tok-10001", "102");
        host.click("rl_address");
        assertTrue(host.current() instanceof AddressActivity);
        // Picking row 1 of the address list brings the order screen back with that address filled
        // in.
        tapRow("recyclerView", 1);
        assertTrue(host.texts().contains("建国路8号"));
        host.click("ll_pay_zf_first");
        // Total before the coupon is 25.00; the 5.00 coupon takes it to 25.00 − 5.00 = 20.00.
        assertEquals("￥25.00", host.text("tv_order_pay_number_total"));
        host.click("rl_coupon");
        host.item("recyclerView", 0);
        host.click("btn_coupon_exchange");
        assertEquals("-￥5.00", host.text("tv_coupon_select"));
        assertEquals("￥20.00", host.text("tv_order_pay_number_total"));
        // The purchase notes box has to be ticked before paying, as
        // purchaseNotesAndAddressAreRequired shows.
        host.click("ck_order_tip");
        host.click("btn_pay");
        host.click("rb_zfb");
        assertTrue(host.current() instanceof OrderDetailActivity);
        // A cash order arrives with isJumpToPay 1, a credits-only one with 0; the -1 default would
        // show a missing extra.
        assertEquals(1, host.current().getIntent().getIntExtra("isJumpToPay", -1));
        assertTrue(host.texts().containsAll(java.util.List.of("待付款", "建国路8号", "支付宝", "￥20.00")));
    }

    @Test
    public void quantityIsClampedToItsBounds() {
        buy("tok-10001", "102");
        // At quantity 1 the minus control is disabled, and typing 0 snaps back to 1.
        assertFalse(host.view("tv_order_jian").isEnabled());
        assertEquals("1", host.text("tv_order_number"));
        host.type("tv_order_number", "0");
        assertEquals("1", host.text("tv_order_number"));
        // limit 5 per user, 2 already bought
        for (int i = 0; i < 2; i++) host.click("tv_order_jia");
        assertFalse(host.view("tv_order_jia").isEnabled());
        // Starting from 1, two taps reach 3 = 5 − 2, after which plus is disabled and the limit
        // toast shows.
        assertEquals("3", host.text("tv_order_number"));
        assertEquals("已达商品限购数量", ShadowToast.getTextOfLatestToast());
        host.type("tv_order_number", "9");
        // Typed values above the limit are clamped to it as well.
        assertEquals("3", host.text("tv_order_number"));
        // Three at the unit price of 25.00 gives 75.00.
        assertEquals("￥75.00", host.text("tv_order_total_amount"));
    }

    @Test
    public void purchaseNotesAndAddressAreRequired() throws Exception {
        // Sent straight to the stub server as tok-10002 before the app opens, so that user's later
        // pay attempt reaches the address check.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/app/userShippingAddress/delete?id=303").openConnection();
        c.setRequestMethod("POST");
        c.setRequestProperty("Authorization", "Bearer tok-10002");
        // Asserting 200 makes sure the delete actually went through before the rest of the test
        // relies on it.
        assertEquals(200, c.getResponseCode());
        buy("tok-10002", "102");
        host.click("btn_pay");
        // Paying with the notes unticked gives the notes toast first, before the payment choice or
        // the address is checked.
        assertEquals("请先阅读购买须知，并勾选同意", ShadowToast.getTextOfLatestToast());
        host.click("ll_pay_zf_first");
        host.click("ck_order_tip");
        host.click("btn_pay");
        host.click("rb_wx");
        assertEquals("请填写收货地址", ShadowToast.getTextOfLatestToast());
        // The missing address keeps the user on the order-create screen.
        assertTrue(host.current() instanceof OrderCreateActivity);
    }

    @Test
    public void creditOnlyOrderOpensCardsForInstantModeElseTheOrder() {
        // Team-up 101 with cell 10 picked is paid fully in credits, and btn_pay_fixed confirms it,
        // after which the card-opening screen appears.
        buy("tok-10001", "101", 10);
        host.click("ck_order_tip");
        host.click("btn_pay");
        assertTrue(host.texts().contains("使用1200赞分进行支付"));
        host.click("btn_pay_fixed");
        assertTrue(host.current() instanceof OpenCardActivity);

        // The same credits-only flow for team-up 102 ends on the order detail instead.
        buy("tok-10001", "102");
        host.click("ck_order_tip");
        host.click("btn_pay");
        host.click("btn_pay_fixed");
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals(0, host.current().getIntent().getIntExtra("isJumpToPay", -1));
        assertTrue(host.texts().contains("赞分"));
    }
}
