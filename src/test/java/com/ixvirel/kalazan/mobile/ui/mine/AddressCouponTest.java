/*
 * Tests the address book and the coupon screens reached from the Mine tab, using MineTest's
 * helpers to open Mine, find dialogs, tap texts and collect views. The save and redeem buttons
 * ignore a tap within one second of the last one, so tapLater waits past that guard before the
 * taps that must count. The address tests cover the save checks, editing, swipe delete and picking
 * an address for an order. The coupon tests cover the lists and the redeem checks.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import static com.ixvirel.kalazan.mobile.ui.mine.MineTest.dialog;
import static com.ixvirel.kalazan.mobile.ui.mine.MineTest.openMine;
import static com.ixvirel.kalazan.mobile.ui.mine.MineTest.tapText;
import static com.ixvirel.kalazan.mobile.ui.mine.MineTest.views;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.Intent;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.tabs.TabLayout;
import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.home.ui.OrderCreateActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AddressActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.CouponIndexActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

/** Addresses and coupons. Their buttons drop taps that come within a second of the last one. */
@RunWith(RobolectricTestRunner.class)
public class AddressCouponTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** A tap after the one-second guard of the save / redeem buttons. */
    private void tapLater(String id) {
        host.idle(1050);
        host.click(id);
    }

    @Test
    public void addAddressChecksInOrderThenSaves() throws Exception {
        openMine(host, "tok-10001");
        host.click("tv_mine_address");
        assertEquals(AddressActivity.class, host.current().getClass());
        host.click("btn_add_address");
        // Each save reports only the first missing field. The loop fills the field just reported,
        // so the next save reports the next one. For example, i = 0 asks for the contact and the
        // name is typed; at i = 3 it asks for the street, which is typed after the loop.
        String[] warnings = {"请输入联系人", "请输入联系方式", "请选择地址", "请输入详细地址"};
        for (int i = 0; i < 4; i++) {
            tapLater("btn_save");
            assertEquals(warnings[i], ShadowToast.getTextOfLatestToast());
            if (i == 0) host.type("edit_name", "王五");
            if (i == 1) host.type("edit_phone", "13900000009");
            if (i == 2) {
                tapLater("chose_address");
                // The dialog's text fields come in view order: province, city, district, then area
                // code. The province starts as "北京市".
                List<EditText> fields = views(dialog().getWindow().getDecorView(), EditText.class, new ArrayList<>());
                assertEquals("北京市", fields.get(0).getText().toString());
                fields.get(0).setText("浙江省");
                fields.get(1).setText("杭州市");
                fields.get(2).setText("西湖区");
                fields.get(3).setText("330106");
                dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
                host.idle();
                assertEquals("浙江省杭州市西湖区", host.text("chose_address"));
            }
        }
        host.type("edit_street_address", "文三路1号");
        tapLater("btn_save");
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        assertEquals(AddressActivity.class, host.current().getClass());
        ((RecyclerView) host.view("recyclerView")).scrollToPosition(2);
        host.idle();
        // The list shows the phone masked, keeping its first three and last four digits.
        assertTrue(host.texts().containsAll(List.of("浙江省杭州市西湖区", "文三路1号", "王五 139****0009")));
    }

    @Test
    public void editAndSwipeDeleteAddress() throws Exception {
        openMine(host, "tok-10001");
        host.click("tv_mine_address");
        host.click("iv_edit");
        assertEquals("建国路8号", host.text("edit_street_address"));
        host.type("edit_street_address", "建国路9号");
        tapLater("btn_save");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.texts().contains("建国路9号"));

        // Delete removes the edited address and keeps the other one.
        tapText(host, "删除");
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
        assertFalse(host.texts().contains("建国路9号"));
        assertTrue(host.texts().contains("科技园1号"));
    }

    @Test
    public void pickModeReturnsTheAddressToTheOrder() {
        openMine(host, "tok-10001");
        // The order screen starts over Mine, with the first address preselected.
        host.start(new Intent(host.current(), OrderCreateActivity.class).putExtra("teamUpId", "101"));
        assertEquals("广东省深圳市南山区", host.text("tv_order_address"));
        // Tapping an address in pick mode returns it to the order screen instead of editing it.
        host.click("rl_address");
        tapText(host, "北京市北京市朝阳区");
        assertEquals(OrderCreateActivity.class, host.current().getClass());
        assertEquals("北京市北京市朝阳区", host.text("tv_order_address"));
        assertEquals("建国路8号", host.text("tv_order_address_detail"));
    }

    @Test
    public void couponListAndHistoryTabs() {
        openMine(host, "tok-10001");
        host.click("ll_my_coupon");
        assertEquals(CouponIndexActivity.class, host.current().getClass());
        assertTrue(host.texts().containsAll(List.of("新人立减5元", "组队专享满50减10", "星光卡铺 - 组队101")));
        // The days left are computed against today's date, so the check holds on any day. The text
        // is read through the view's mText field.
        long left = ChronoUnit.DAYS.between(LocalDate.now(), LocalDate.of(2099, 12, 31));
        assertEquals("剩余" + left + "天", ReflectionHelpers.getField(host.view("tv_end_time"), "mText"));
        host.click("btn_coupon_history");
        assertTrue(host.texts().contains("满30减3"));
        ((TabLayout) host.view("tab_layout")).getTabAt(1).select();
        host.idle();
        assertTrue(host.texts().contains("满20减2"));
        assertFalse(host.texts().contains("满30减3"));
    }

    @Test
    public void redeemChecksBlankDoubleTapAndLengthThenRedeems() throws Exception {
        openMine(host, "tok-10001");
        host.click("ll_my_coupon");
        // The first tap opens the redeem screen. The guarded tap on its empty field is refused.
        host.click("btn_coupon_exchange");
        tapLater("btn_coupon_exchange");
        assertEquals("请输入兑换码", ShadowToast.getTextOfLatestToast());
        host.type("edt_coupon_code", "KZCOUPON000000000000000000000001");
        // This tap comes within a second of the last one, so it gets the repeat-tap toast.
        host.click("btn_coupon_exchange");
        assertEquals("请勿重复点击", ShadowToast.getTextOfLatestToast());
        // A code one character shorter than the accepted one fails the format check.
        host.type("edt_coupon_code", "KZCOUPON00000000000000000000001");
        tapLater("btn_coupon_exchange");
        assertEquals("请输入正确格式的兑换码", ShadowToast.getTextOfLatestToast());
        host.type("edt_coupon_code", "KZCOUPON000000000000000000000001");
        tapLater("btn_coupon_exchange");
        assertEquals("兑换成功：兑换券满30减8", ShadowToast.getTextOfLatestToast());
        // The 1100 ms idle lets the redeem screen return to the coupon list.
        host.idle(1100);
        assertEquals(CouponIndexActivity.class, host.current().getClass());
        host.back();
        // Back on Mine, the coupon count includes the redeemed coupon.
        assertEquals("3", host.text("tv_my_coupon"));
    }
}
