/*
 * Drives the kami detail screen through making an offer and paying for it, under Robolectric, with
 * AppHost starting screens, clicking views by their id names and reading their text. Each test
 * stores a token in SpUtils and then starts KmDetailActivity with an orderSecretId extra. From
 * there it walks detail, offer sheet and KmPayActivity, checking the amounts, the gate on the
 * purchase-notes checkbox and which screen is in front afterwards. tearDown closes the host after
 * each test.
 */
package com.ixvirel.kalazan.mobile.ui.kami;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import java.util.List;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Paying an offer from the kami detail, with credits only or with WeChat Pay. */
@RunWith(RobolectricTestRunner.class)
public class KmPayTest {

    /**
     * JUnit builds a new test instance, and so a new host, for each test method.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * The token is stored before the screen starts, so the detail screen opens as that user.
     * Calling this again starts a second detail screen on top of the current one.
     */
    private void open(String token, String orderSecretId) {
        SpUtils.put("token", token);
        host.start(new Intent(RuntimeEnvironment.getApplication(), KmDetailActivity.class)
                .putExtra("orderSecretId", orderSecretId));
    }

    /** Taps the content of an address row (SwipeRecyclerView wraps each row in its swipe-menu frame). */
    private void tapAddress(int position) {
        // The tap goes to the first child of the row's swipe_content frame, not to the row itself,
        // because the row is only the swipe-menu wrapper. The idle lets the picked address get
        // back to the pay screen.
        RecyclerView list = (RecyclerView) host.view("recyclerView");
        View row = AppHost.row(list, position);
        int content = row.getResources().getIdentifier("swipe_content", "id", row.getContext().getPackageName());
        ((ViewGroup) row.findViewById(content)).getChildAt(0).performClick();
        host.idle();
    }

    @Test
    public void creditOnlyOfferNeedsTheNotesAndClosesWithSuccess() {
        // Offer 103003 is paid entirely in credits, and the texts show it. 100 credits stand for
        // ￥1.0, the balance left is 19900, so 20000 before, and the cash total is ￥0.00.
        open("tok-10002", "103003");
        host.click("btn_pay");
        host.click("btn_submit");
        assertTrue(host.current() instanceof KmPayActivity);
        assertEquals("-￥1.0(100赞分)", host.text("tv_order_pay_number"));
        assertEquals("赞分(此次消费后剩余19900分)", host.text("tv_order_zf"));
        assertEquals("￥0.00", host.text("tv_order_pay_total"));
        // Paying before the notes box is ticked is refused with a toast and goes no further.
        host.click("btn_pay");
        assertEquals("请先阅读购买须知，并勾选同意", ShadowToast.getTextOfLatestToast());
        host.click("ck_order_tip");
        host.click("btn_pay");
        assertEquals("使用100赞分进行报价", host.text("btn_pay_fixed"));
        host.click("btn_pay_fixed");
        // payStatus false: the offer stands, the screen closes with the success toast
        assertEquals("报价成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof KmDetailActivity);
        assertEquals("我已报价(待确认)", host.text("btn_pay"));
        assertTrue(host.texts().containsAll(List.of("卡友阿明", "1.00", "待确认", "我的报价")));

        // the credits are spent: the next offer starts from the balance left
        open("tok-10002", "103004");
        host.click("btn_pay");
        host.click("btn_submit");
        assertEquals("赞分(此次消费后剩余19800分)", host.text("tv_order_zf"));
    }

    @Test
    public void cashOfferPicksAnAddressAndHandsThePayRequestToWeChat() {
        open("tok-10001", "103006");
        host.click("btn_pay");
        // tv_jia_100 raises the offer, so the price becomes ￥101. Credits take off ￥50.0 (5000
        // credits), which leaves 101 − 50 = ￥51.00 to pay in cash.
        host.click("tv_jia_100");
        host.click("btn_submit");
        assertEquals("￥101", host.text("tv_order_pay"));
        assertEquals("-￥50.0(5000赞分)", host.text("tv_order_pay_number"));
        assertEquals("￥51.00", host.text("tv_order_pay_total"));
        assertEquals("广东省深圳市南山区", host.text("tv_order_address"));

        // The address picker opens over the pay screen, and choosing the second row returns to it
        // with that address.
        host.click("tv_order_address_select");
        assertTrue(host.current() instanceof AddressActivity);
        tapAddress(1);
        assertTrue(host.current() instanceof KmPayActivity);
        assertEquals("北京市北京市朝阳区", host.text("tv_order_address"));

        host.click("ck_order_tip");
        host.click("btn_pay");
        // Only the WeChat choice is offered on this pay sheet.
        assertFalse(host.has("rl_ali"));
        host.click("rb_wx");
        // the decoded pay request reaches the WeChat API; the host has no WeChat installed
        assertEquals("暂未安装微信", ShadowToast.getTextOfLatestToast());
        // Back on the detail screen the offer button still reads as before any offer.
        host.back();
        // unpaid (billing): no offer stands yet
        assertEquals("我要报价", host.text("btn_pay"));
    }
}
