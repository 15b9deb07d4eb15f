/*
 * Opens the order list screen directly with a status "code" extra, logged in as user 10001 through
 * the token stored before each test, and checks tab selection, row counts per status, search,
 * confirming receipt from a row or from the order detail, and paging. Rows are counted from the
 * adapter's data list, and frames advances the clock in 20 ms steps so the screen can load and
 * draw. buyOnePlace posts a purchase straight to the stub server, so a refresh or load-more has
 * new orders to find; posting an OrderBean on the EventBus reloads the list.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.tabs.TabLayout;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.mine.ui.MyOrderActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.OrderBean;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/** My orders: status entries, search, refresh / load-more, confirm receipt on a row, reload on OrderBean. */
@RunWith(RobolectricTestRunner.class)
public class MyOrderTest {

    private final AppHost host = new AppHost();

    @Before
    public void login() {
        // Runs before every test, so each open() starts logged in.
        SpUtils.put("token", "tok-10001");
    }

    @After
    public void tearDown() {
        host.close();
    }

    private void open(int code) {
        // The code picks the starting tab, asserted below to equal the selected tab position.
        host.start(new Intent(RuntimeEnvironment.getApplication(), MyOrderActivity.class).putExtra("code", code));
        frames(3);
    }

    /** Lets the screen draw some frames (they run only as the clock moves on, one per step). */
    private void frames(int n) {
        for (int i = 0; i < n; i++) {
            host.idle(20);
        }
    }

    private int rows() {
        // Counts the adapter's data list, so rows off screen count too.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.view("recyclerView_order")).getAdapter()).getData().size();
    }

    @Test
    public void statusEntriesSearchAndRowOpenTheOrder() {
        // Expected rows for codes 0 to 5: all six orders under 0, none under 5, which then shows
        // the empty message.
        int[] counts = {6, 1, 1, 2, 1, 0};
        for (int code = 0; code < 6; code++) {
            open(code);
            assertEquals(code, ((TabLayout) host.view("tab_layout")).getSelectedTabPosition());
            assertEquals("entry " + code, counts[code], rows());
        }
        assertTrue(host.texts().contains("当前还没有任何的订单"));
        open(1);
        assertTrue(host.texts().contains("SN5002"));
        ((TabLayout) host.view("tab_layout")).getTabAt(0).select();
        frames(3);
        assertEquals(6, rows());

        open(0);
        // Searching an order number leaves one row, whose tap opens the detail showing that
        // number.
        host.type("edt_search", "SN5003");
        frames(3);
        assertEquals(1, rows());
        host.item("recyclerView_order", 0);
        assertTrue(host.current() instanceof OrderDetailActivity);
        assertEquals("SN5003", host.text("tv_order_serial_number"));
    }

    @Test
    public void confirmReceiptOnARowEmptiesTheShippedEntry() {
        open(4);
        assertEquals(1, rows());
        // The row's button confirms receipt; the order leaves the shipped list and shows under
        // code 5.
        host.click("btn_order_list_item_confirm_received");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        frames(3);
        assertEquals(0, rows());
        open(5);
        assertTrue(host.texts().contains("SN5005"));
    }

    @Test
    public void confirmReceiptInTheDetailReloadsTheList() throws Exception {
        // the detail's click filter (wall clock) drops a tap within a second of the last one, say of the test before
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        // The field is static, so setLong takes null as its target.
        last.setAccessible(true);
        last.setLong(null, 0);
        open(4);
        host.item("recyclerView_order", 0);
        // Confirming in the detail closes it back to the list, which reloads without the order.
        host.click("btn_confirm_received");
        assertEquals("确认收货成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MyOrderActivity);
        frames(3);
        assertEquals(0, rows());
        ((TabLayout) host.view("tab_layout")).getTabAt(5).select();
        frames(3);
        assertTrue(host.texts().contains("SN5005"));
    }

    /** A purchase made meanwhile elsewhere (say on another phone), straight at the server. */
    private void buyOnePlace() throws Exception {
        // Creates one order for team 101 with the same bearer token the app uses; the server must
        // answer 200.
        HttpURLConnection c = (HttpURLConnection) new URL(host.server.url() + "/app/unifiedOrder/create2").openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/json");
        c.setRequestProperty("Authorization", "Bearer tok-10001");
        try (OutputStream out = c.getOutputStream()) {
            out.write("{\"teamUpId\":\"101\",\"quantity\":1,\"paymentMethod\":\"WECHAT_PAY\"}".getBytes(StandardCharsets.UTF_8));
        }
        assertEquals(200, c.getResponseCode());
    }

    @Test
    public void refreshShowsNewOrdersAndLoadMoreAppendsThe11th() throws Exception {
        open(0);
        assertEquals(6, rows());
        // Five purchases make eleven orders; the refresh shows 10 and load-more appends the 11th,
        // so a page holds 10 here.
        for (int i = 0; i < 5; i++) {
            buyOnePlace();
        }
        SmartRefreshLayout refresh = (SmartRefreshLayout) host.view("refreshLayout_order");
        refresh.autoRefresh();
        // Fifty 20 ms frames give the refresh a second of clock.
        frames(50);
        assertEquals(10, rows());
        refresh.autoLoadMore();
        frames(50);
        assertEquals(11, rows());
        // The OrderBean event reloads from the first page, dropping the list back to 10 rows.
        EventBus.getDefault().post(new OrderBean());
        frames(3);
        assertEquals(10, rows());
    }
}
