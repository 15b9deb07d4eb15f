/*
 * Tests for the secret list of order 5003, reached by opening the order detail and tapping its
 * secret-info container. Before each test the static lastClickTime of ClickUtils is reset through
 * reflection, so that the opening tap isn't dropped. rows walks the visible view tree of the
 * activity window and collects either secret names or check-box states in layout order. filter
 * opens a filter sheet by its chip and either picks an option and confirms or resets. The tests
 * cover tabs, search, the rarity, bid and auto-accept filters, the single auto-accept-bid sheet
 * and its save seen on the next read, and batch selection.
 */
package com.ixvirel.kalazan.mobile.ui.home.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.Switch;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.ui.mine.ui.fragment.OrderDetailActivity;
import com.ixvirel.kalazan.mobile.utils.ClickUtils;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The secrets of an order: tabs, search, filters, the single auto-accept-bid sheet and batch mode. */
@RunWith(RobolectricTestRunner.class)
public class OrderSecretListTest {

    /**
     * One host per test instance, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @Before
    public void openTheSecretsOfOrder5003() throws Exception {
        SpUtils.put("token", "tok-10001");
        // the detail's click filter (wall clock) drops a tap within a second of the last one, say of the test before
        Field last = ClickUtils.class.getDeclaredField("lastClickTime");
        last.setAccessible(true);
        // The field is static, so the reflective write takes a null receiver; 0 puts the last tap
        // far in the past.
        last.setLong(null, 0);
        // The token is written above, before this start, so the detail loads as that user.
        host.start(new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class).putExtra("orderId", "5003"));
        host.click("ll_order_secret_info_container");
        assertTrue(host.current() instanceof OrderSecretListActivity);
    }

    @After
    public void tearDown() {
        host.close();
    }

    /** The names of the shown secret rows, or their check boxes' states when checks is true. */
    private List<String> rows(boolean checks) {
        List<String> out = new ArrayList<>();
        // The walk begins at the activity's decor view, so views in other windows, such as
        // dialogs, aren't collected.
        collect(host.current().getWindow().getDecorView(), checks, out);
        return out;
    }

    private static void collect(View v, boolean checks, List<String> out) {
        // Any view that isn't VISIBLE is skipped together with its whole subtree, so hidden check
        // boxes add nothing, which is why rows(true) is empty outside batch mode.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // checks picks which id is collected: names when false, check-box states as "true" or
        // "false" when true.
        if (!checks && v.getId() == R.id.tv_secret_name) {
            out.add(((TextView) v).getText().toString());
        }
        if (checks && v.getId() == R.id.ck_select) {
            out.add(String.valueOf(((CheckBox) v).isChecked()));
        }
        // The walk is pre-order and follows child order, so rows come out in layout order; only
        // rows the list has attached are present.
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), checks, out);
            }
        }
    }

    /** Opens a filter sheet, picks the option at a position (or resets when -1) and confirms. */
    private void filter(String chipId, int option) {
        host.click(chipId);
        // A negative option taps reset and never taps OK; any other option taps that row of the
        // sheet's list and then confirms.
        if (option < 0) {
            host.click("tv_reset");
        } else {
            host.item("recyclerView", option);
            host.click("tv_ok");
        }
    }

    @Test
    public void tabsSearchAndFilters() {
        assertTrue(host.texts().contains("订单编号：SN5003"));
        assertEquals(Arrays.asList("黑莲花", "时间漫步", "先祖回忆", "翡翠宝石"), rows(false));
        ((TabLayout) host.view("tab_layout")).getTabAt(1).select();
        host.idle();
        // The second tab shows four rows for this order as well.
        assertEquals(4, rows(false).size());

        host.type("edt_search", "时间");
        assertEquals(Arrays.asList("时间漫步"), rows(false));
        // The search is cleared before the filters, so each filter is tested against the full
        // list.
        host.type("edt_search", "");

        filter("tv_filter_rarity", 0);
        assertEquals("金色", host.text("tv_filter_rarity"));
        assertEquals(Arrays.asList("黑莲花"), rows(false));
        // Reset brings the chip back to its default label.
        filter("tv_filter_rarity", -1);
        assertEquals("全部稀有度", host.text("tv_filter_rarity"));

        filter("tv_filter_has_bids", 1);
        assertEquals(Arrays.asList("先祖回忆", "翡翠宝石"), rows(false));
        filter("tv_filter_has_bids", -1);

        filter("tv_filter_auto_accept_bid", 0);
        assertEquals("已设置智能助手", host.text("tv_filter_auto_accept_bid"));
        // At this point no secret of this order has the auto-accept setting, so the filter leaves
        // no rows.
        assertTrue(rows(false).isEmpty());

        // from the team-up: all my secrets of team-up 103, without tabs
        host.start(new Intent(RuntimeEnvironment.getApplication(), OrderSecretListActivity.class).putExtra("code", 2).putExtra("teamUpId", "103"));
        assertFalse(host.has("tab_layout"));
        assertTrue(host.has("tv_my_all_order"));
        assertEquals(Arrays.asList("黑莲花", "时间漫步", "先祖回忆", "翡翠宝石"), rows(false));
    }

    @Test
    public void singleAutoAcceptBidSaveShowsInTheNextRead() {
        host.item("recyclerView", 0);
        assertEquals("黑莲花", host.text("tv_title"));
        // The sheet for the first row shows its threshold, and the switch starts off.
        assertEquals(">=￥30.00", host.text("tv_pay_number_bottom"));
        Switch onOff = (Switch) host.view("sw_auto_accept_bid_setting");
        assertFalse(onOff.isChecked());
        onOff.setChecked(true);
        host.click("btn_save");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // After a save the save button is gone and the set-up container is shown in its place.
        assertFalse(host.has("btn_save"));
        assertTrue(host.has("rl_auto_accept_bid_container"));

        // Reading the list again through the auto-accept filter proves the save reached the
        // server.
        filter("tv_filter_auto_accept_bid", 0);
        assertEquals(Arrays.asList("黑莲花"), rows(false));
        host.item("recyclerView", 0);
        assertTrue(((Switch) host.view("sw_auto_accept_bid_setting")).isChecked());
    }

    @Test
    public void batchModeEntersWithTheBidsFilterSavesAndLeavesWithReset() {
        host.click("btn_enter_batch_mode");
        // Entering batch mode switches the bids filter on by itself, leaving two rows, both
        // unchecked.
        assertEquals("已有报价", host.text("tv_filter_has_bids"));
        assertEquals(Arrays.asList("黑莲花", "时间漫步"), rows(false));
        assertEquals(Arrays.asList("false", "false"), rows(true));
        // Configure stays disabled while nothing is selected.
        assertFalse(host.view("btn_batch_configure").isEnabled());

        host.click("tv_select_unselect_all");
        assertEquals("取消全选", host.text("tv_select_unselect_all"));
        assertEquals(Arrays.asList("true", "true"), rows(true));
        host.click("btn_batch_configure");
        host.click("btn_batch_auto_accept_bid");
        // The batch action needs a confirm dialog before it is sent.
        assertEquals("请您仔细确认是否执行该批量操作。", host.text("tv_content"));
        host.click("tv_confirm");
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());
        // The selection survives the save.
        assertEquals(Arrays.asList("true", "true"), rows(true));

        host.click("btn_quit_batch_mode");
        // Leaving batch mode resets the bids filter label and hides the check boxes.
        assertEquals("全部报价", host.text("tv_filter_has_bids"));
        assertTrue(host.has("btn_enter_batch_mode"));
        assertTrue(rows(true).isEmpty());
        filter("tv_filter_auto_accept_bid", 0);
        // Both rows now carry the auto-accept setting from the batch save.
        assertEquals(Arrays.asList("黑莲花", "时间漫步"), rows(false));
    }

    @Test
    public void searchInBatchModeClearsSelectAll() {
        host.click("btn_enter_batch_mode");
        host.click("tv_select_unselect_all");
        assertEquals("取消全选", host.text("tv_select_unselect_all"));
        host.type("edt_search", "黑莲");
        // A search in batch mode clears the selection: the one row left is unchecked, the
        // select-all label reverts and configure is disabled again.
        assertEquals(Arrays.asList("false"), rows(true));
        assertEquals("全选", host.text("tv_select_unselect_all"));
        assertFalse(host.view("btn_batch_configure").isEnabled());
    }
}
