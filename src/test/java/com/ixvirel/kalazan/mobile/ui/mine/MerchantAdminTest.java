/*
 * Drives the merchant-admin screens of the app under Robolectric through an AppHost that runs it
 * against a seeded stub server, logged in as user 10001. Each test reaches the Mine tab, then
 * walks the merchant card, the waiting-shipment list, batch shipping, recipient secrets or the
 * admin web page, and checks counters, row counts, intent extras, toasts and the clipboard. The
 * helpers chain these steps: openMine stores the token and opens the tab, openBatchShipping
 * selects every waiting group and opens batch shipping, and ship sends the first listed row
 * through the consignment dialog. Shipping changes server state, so figures such as the shipping
 * progress depend on the steps taken earlier in the same test.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.BatchShippedActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.LoadingShippedActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.RecipientSecretListActivity;
import com.ixvirel.kalazan.mobile.ui.web.WebMerchantActivity;
import com.ixvirel.kalazan.server.StubServer;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.yzq.zxinglibrary.android.CaptureActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.IOException;

/** Merchant admin for user 10001, who manages merchant 11. */
@RunWith(RobolectricTestRunner.class)
public class MerchantAdminTest {

    /**
     * JUnit builds a new test instance per test method, so each test gets its own host, which
     * tearDown closes.
     */
    private final AppHost host = new AppHost();
    /**
     * Second stub server, started only by a test that needs a different seed; it stays null
     * otherwise, which tearDown checks before stopping it.
     */
    private StubServer other;

    @After
    public void tearDown() {
        host.close();
        if (other != null) other.stop();
    }

    @Test
    public void merchantCardShowsCountersAndOpensAdminWebPages() {
        openMine();
        // The three merchant-card counters come from the seeded merchant 11; the waiting-shipment
        // count of 2 matches the two rows the list test finds.
        assertEquals("2", host.text("tv_sale_num"));
        assertEquals("1", host.text("tv_be_group_num"));
        assertEquals("2", host.text("tv_loading_consignment_num"));
        host.click("rl_sale");
        assertTrue(host.current() instanceof WebMerchantActivity);
        assertTrue(String.join("|", host.texts()).contains("在售"));
        WebView web = (WebView) host.view("web_view");
        // The shadow records the last URL loaded, which must be the stub server's merchant route
        // for in-progress teams.
        assertEquals(host.server.url() + "/merchant/#/app/merchantAdmin/team/list?status=IN_PROGRESS",
                shadowOf(web).getLastLoadedUrl());
        // The JavaScript interface registered as "android" is the activity itself, and it must
        // carry merchant id 11 into the page.
        assertEquals("11", ((WebMerchantActivity) shadowOf(web).getJavascriptInterface("android")).getMerchantId());
    }

    @Test
    public void waitingShipmentSelectAllGoesOnToBatchShipping() {
        openMine();
        host.click("rl_loading_consignment");
        assertTrue(host.current() instanceof LoadingShippedActivity);
        assertEquals(2, count("recyclerView"));
        assertTrue(host.texts().contains("发货进度: 0/2"));
        host.click("btn_enter_batch_mode");
        // Entering batch mode hides its own button, and the configure button stays disabled until
        // at least one row is selected.
        assertFalse(host.has("btn_enter_batch_mode"));
        assertFalse(host.view("btn_batch_configure").isEnabled());
        host.click("tv_select_unselect_all");
        assertEquals("取消全选", host.text("tv_select_unselect_all"));
        host.click("btn_batch_configure");
        assertTrue(host.current() instanceof BatchShippedActivity);
        // The ids extra lists each selected group id followed by a comma, so selecting both groups
        // gives "103,104,".
        assertEquals("103,104,", host.current().getIntent().getStringExtra("ids"));
        // The batch screen shows its own progress figure; the shipping tests expect it to rise
        // from here, by one after a single filtered order and by two after a whole first row.
        assertEquals("发货进度: 2/6", host.text("tv_progress"));
    }

    @Test
    public void pullToRefreshInBatchModeClearsSelectAll() {
        openMine();
        host.click("rl_loading_consignment");
        host.click("btn_enter_batch_mode");
        host.click("tv_select_unselect_all");
        assertTrue(host.view("btn_batch_configure").isEnabled());
        // A refresh in batch mode must drop the selection, so select-all reverts and the configure
        // button is disabled again.
        host.pull("refresh", true);
        assertEquals("全选", host.text("tv_select_unselect_all"));
        assertFalse(host.view("btn_batch_configure").isEnabled());
    }

    @Test
    public void batchShippingFiltersCopiesAndShipsWithAScannedNumber() {
        openBatchShipping();
        assertEquals(2, count("recyclerView_order"));
        // The expand label counts the groups listed, 2 here.
        assertEquals("展开全部2个组队", host.text("tv_expand_all_team"));
        host.click("ck_both_ship_address");
        // Ticking ck_both_ship_address widens the list from 2 to 4 rows.
        assertEquals(4, count("recyclerView_order"));
        host.type("edt_search", "SN5004");
        // Searching an order number narrows the list to the one row that holds it.
        assertEquals(1, count("recyclerView_order"));

        // Each order row nests its own RecyclerView of lines; its first line carries the
        // order-number copy control.
        RecyclerView serials = row("recyclerView_order", 0).findViewById(R.id.recyclerView);
        click(AppHost.row(serials, 0).findViewById(R.id.tv_express_number2));
        assertEquals("订单号已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("SN5004", clipboard());
        // iv_operate opens the row's operate sheet, whose copy action puts the recipient's details
        // on the clipboard.
        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_copy_recipient_info");
        assertEquals("收件人信息已复制", ShadowToast.getTextOfLatestToast());
        assertTrue(clipboard().startsWith("收件人：李明"));

        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_consignment");
        assertEquals("顺丰速运", host.text("tv_logistics_company"));
        host.click("btn_choice_logistics_company");
        ListView wheel = (ListView) host.view("wheel_car");
        // Picks the second courier in the wheel (position 1) before confirming with tv_wheel_ok.
        wheel.performItemClick(wheel.getAdapter().getView(1, null, wheel), 1, 1);
        host.click("tv_wheel_ok");
        assertEquals("中通快递", host.text("tv_logistics_company"));

        // Camera and storage are granted first, since the scan button is expected to open the
        // scanner screen directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.MANAGE_EXTERNAL_STORAGE);
        host.click("iv_scan");
        Activity scanner = host.current();
        assertTrue(scanner instanceof CaptureActivity);
        ((EditText) scanner.findViewById(android.R.id.edit)).setText("ZT777");
        click(scanner.findViewById(android.R.id.button1));
        assertEquals("ZT777", host.text("edt_logistics_number"));
        host.click("btn_ok");
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // Shipping the one searched order raises progress from 2/6 to 3/6, and the filtered list
        // becomes empty.
        assertEquals("发货进度: 3/6", host.text("tv_progress"));
        assertEquals(0, count("recyclerView_order"));
    }

    @Test
    public void recipientSecretsListAndPreviewTheirImages() {
        openBatchShipping();
        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_go_recipient");
        assertTrue(host.current() instanceof RecipientSecretListActivity);
        // The ids extra carries the order numbers of the chosen row, each followed by a comma.
        assertEquals("5003,8004,", host.current().getIntent().getStringExtra("ids"));
        // 青眼白龙 ships with the deal order SN8004 that bought it
        assertEquals(3, count("recyclerView"));
        assertTrue(host.texts().contains("组队：【103】万智牌阿尔法 补充包"));
        assertTrue(host.texts().contains("订单：SN5003"));
        // The third row is the secret that came with the deal order SN8004.
        View bought = row("recyclerView", 2);
        assertEquals("订单：SN8004", ((TextView) bought.findViewById(R.id.tv_order_id)).getText().toString());
        assertEquals("卡密：青眼白龙", ((TextView) bought.findViewById(R.id.tv_secret)).getText().toString());
        // Tapping the first secret opens an image preview dialog; find walks its window to reach
        // the pager, which holds two images.
        host.item("recyclerView", 0);
        Dialog preview = ShadowDialog.getLatestDialog();
        assertTrue(preview.isShowing());
        ViewPager pager = find(preview.getWindow().getDecorView());
        assertEquals(2, pager.getAdapter().getCount());
    }

    @Test
    public void noCouriersLeavesTheCourierChoiceClosed() throws IOException {
        // Copies the default seed with an empty courier list and serves it from the second server.
        JsonObject seed = AppHost.seed();
        seed.add("couriers", new JsonArray());
        other = AppHost.serverOn(seed);
        openBatchShipping();
        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_consignment");
        host.click("btn_choice_logistics_company");
        // With no couriers the choice wheel never appears and the company field stays empty.
        assertFalse(host.has("wheel_car"));
        assertEquals("", host.text("tv_logistics_company"));
    }

    @Test
    public void blankTrackingNumberIsRefusedAndNothingShips() {
        openBatchShipping();
        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_consignment");
        // Confirming with no tracking number is refused: the warning toast shows, the dialog stays
        // open, and progress is unchanged.
        host.click("btn_ok");
        assertEquals("请输入快递单号", ShadowToast.getTextOfLatestToast());
        assertTrue(host.has("btn_ok"));
        assertEquals("发货进度: 2/6", host.text("tv_progress"));
    }

    @Test
    public void markedShipmentShowsInTheNextRead() {
        openBatchShipping();
        ship("SF555");
        assertEquals("发货成功", ShadowToast.getTextOfLatestToast());
        // Shipping the whole first row moves progress from 2/6 to 4/6 and leaves one row.
        assertEquals("发货进度: 4/6", host.text("tv_progress"));
        assertEquals(1, count("recyclerView_order"));
        // Toggling ck_only_loading_ship brings shipped rows back, 4 in all, with the just-shipped
        // row first.
        host.click("ck_only_loading_ship");
        assertEquals(4, count("recyclerView_order"));
        View shipped = row("recyclerView_order", 0);
        assertEquals("已发货", ((TextView) shipped.findViewById(R.id.tv_order_status)).getText().toString());
        assertEquals("快递公司: 顺丰速运", ((TextView) shipped.findViewById(R.id.tv_express_company)).getText().toString());
        click(shipped.findViewById(R.id.tv_express_number));
        assertEquals("快递单号已复制", ShadowToast.getTextOfLatestToast());
        assertEquals("SF555", clipboard());
    }

    @Test
    public void allShippedClosesAndWaitingListQuitsBatchModeAndReloads() {
        openBatchShipping();
        // Two ships empty the batch: the second shows the all-shipped toast and closes the screen.
        ship("SF1");
        ship("SF2");
        assertEquals("全部发货完成", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof LoadingShippedActivity);
        // Back on the waiting list, batch mode has been left and the reload finds nothing waiting.
        assertTrue(host.has("btn_enter_batch_mode"));
        assertEquals(0, count("recyclerView"));
    }

    // ---- helpers

    private void openMine() {
        // Both preferences are written before launch; tok-10001 is the token of user 10001.
        SpUtils.put("first_enter", false);
        SpUtils.put("token", "tok-10001");
        host.launch();
        host.idle(2500);
        // Navigation position 4 is the Mine tab, reached after the launch has had 2500 ms of
        // clock.
        host.item("rv_home_navigation", 4);
        host.idle(500);
    }

    private void openBatchShipping() {
        openMine();
        host.click("rl_loading_consignment");
        // The same order the list test follows: batch mode, select all, then configure.
        host.click("btn_enter_batch_mode");
        host.click("tv_select_unselect_all");
        host.click("btn_batch_configure");
    }

    /** Ships the first listed group through the operate sheet and the consignment dialog. */
    private void ship(String trackingNumber) {
        // Always the first row, so repeated calls ship successive rows as shipped ones leave the
        // default filter.
        click(row("recyclerView_order", 0).findViewById(R.id.iv_operate));
        host.click("tv_consignment");
        host.click("edt_logistics_number");
        host.type("edt_logistics_number", trackingNumber);
        host.click("btn_ok");
    }

    private int count(String listId) {
        // Counts the adapter's data list, not laid-out children, so rows off screen count too; the
        // adapter is assumed to be a BaseQuickAdapter.
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) host.view(listId)).getAdapter()).getData().size();
    }

    private View row(String listId, int position) {
        return AppHost.row((RecyclerView) host.view(listId), position);
    }

    private void click(View v) {
        v.performClick();
        // Idling after the click lets posted work and started activities settle before the next
        // assert.
        host.idle();
    }

    private static String clipboard() {
        ClipboardManager cm = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // Reads the first item of the primary clip; String.valueOf turns a null text into "null",
        // and no clip at all throws a NullPointerException.
        return String.valueOf(cm.getPrimaryClip().getItemAt(0).getText());
    }

    /**
     * Depth-first search returning the first ViewPager in the tree, or null when there is none.
     */
    private static ViewPager find(View v) {
        if (v instanceof ViewPager) {
            return (ViewPager) v;
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) {
                ViewPager p = find(g.getChildAt(i));
                if (p != null) {
                    return p;
                }
            }
        }
        return null;
    }
}
