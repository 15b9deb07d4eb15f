/*
 * Covers the Mine tab of the main screen and the screens it opens, logged in or out, under
 * Robolectric with an AppHost backed by a seeded stub server. The static helpers openMine,
 * tapText, views and dialog have package access, so other tests in this package can call them;
 * tapText uses collect to find visible text views and climbs to a clickable parent before tapping.
 * Tests check the header and badges, that each entry opens the expected activity with the expected
 * intent extra, that sign-out and account cancellation clear the stored token, profile editing,
 * unfollowing, winning cards, settings, the credit ledger tabs and the scan tool.
 */
package com.ixvirel.kalazan.mobile.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.NumberPicker;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.MainActivity;
import com.ixvirel.kalazan.mobile.common.ServiceConfig;
import com.ixvirel.kalazan.mobile.ui.login.LoginActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.AboveMeActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.MyAttentionActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.PersonalInformationActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ScanCodeActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.SettingActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.WinningDetailActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.WinningIndexActivity;
import com.ixvirel.kalazan.mobile.ui.mine.ui.activity.ZFDetailActivity;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** The Mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineTest {

    /**
     * JUnit makes a fresh instance per test, so each test has its own host, closed in tearDown.
     */
    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /** Opens the main screen and its Mine tab, logged in as the given token (null: logged out). */
    static void openMine(AppHost host, String token) {
        // A null token leaves the preference unwritten, which the logged-out tests rely on to
        // start without a session.
        if (token != null) {
            SpUtils.put("token", token);
        }
        host.start(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        // Position 4 of the bottom navigation is the Mine tab.
        host.item("rv_home_navigation", 4);
    }

    /** Taps the last shown view with this text (or its nearest clickable parent), popups included. */
    static void tapText(AppHost host, String text) {
        List<View> found = new ArrayList<>();
        // Searches the current activity's window; the last match in depth-first order is tapped,
        // and no match at all throws IndexOutOfBoundsException.
        collect(host.current().getWindow().getDecorView(), text, found);
        View v = found.get(found.size() - 1);
        // Climbs until it reaches a clickable view, so a plain label inside a clickable row taps
        // the row; some ancestor must be clickable.
        while (!v.isClickable()) {
            v = (View) v.getParent();
        }
        v.performClick();
        host.idle();
    }

    private static void collect(View v, String text, List<View> out) {
        // A view that is not VISIBLE is skipped with its whole subtree, so hidden pages and tabs
        // never match.
        if (v.getVisibility() != View.VISIBLE) {
            return;
        }
        // Only whole, exact text matches count, not substrings.
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) {
            out.add(v);
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                collect(((ViewGroup) v).getChildAt(i), text, out);
            }
        }
    }

    /**
     * Collects every view of the given type depth-first, the starting view included, with no
     * visibility filter, unlike collect; returning out lets callers index the result directly.
     */
    static <T extends View> List<T> views(View v, Class<T> type, List<T> out) {
        if (type.isInstance(v)) {
            out.add(type.cast(v));
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                views(((ViewGroup) v).getChildAt(i), type, out);
            }
        }
        return out;
    }

    static AlertDialog dialog() {
        // The most recent AlertDialog the shadow recorded, cast to the framework type so its
        // buttons can be fetched.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private void opens(String id, Class<?> target) {
        host.click(id);
        // The id doubles as the assert message, so a failure names the entry.
        assertEquals(id, target, host.current().getClass());
    }

    @Test
    public void loggedInHeaderBadgesAndEntries() {
        openMine(host, "tok-10001");
        List<String> texts = host.texts();
        // Header values come from the seeded user 10001.
        assertTrue(texts.containsAll(List.of("小赞", "玩家号：10001", "5000", "星光卡铺")));
        assertEquals("2", host.text("tv_my_follow"));
        assertEquals("2", host.text("tv_my_winning"));
        assertEquals("1", host.text("iv_pay_before_tip"));
        assertEquals("2", host.text("iv_km_two_tip"));
        assertFalse(host.has("tv_mine_to_login"));
        assertFalse(host.has("tv_mine_coupon"));
        assertNotNull(((ImageView) host.view("iv_mine_photo")).getDrawable());

        // id, screen, then the extra it gets ("" = none)
        String[][] entries = {{"ll_my_follow", "MyAttentionActivity", ""}, {"ll_my_coupon", "CouponIndexActivity", ""},
                {"ll_wining", "WinningIndexActivity", ""}, {"ll_zf", "ZFDetailActivity", ""},
                {"iv_mine_photo", "PersonalInformationActivity", ""}, {"tv_mine_code", "PersonalInformationActivity", ""},
                {"iv_mine_setting", "SettingActivity", ""}, {"tv_mine_app_info", "SettingActivity", ""},
                {"tv_mine_address", "AddressActivity", ""}, {"tv_mine_zxing", "ScanCodeActivity", ""},
                {"rl_km_one", "ReceiveKmOfferActivity", "2"}, {"rl_km_two", "ReceiveKmOfferActivity", "1"},
                {"rl_km_three", "MyKmInActivity", "1"}, {"rl_km_four", "MyKmInActivity", "2"},
                {"rl_all", "MyOrderActivity", "0"}, {"rl_pay_before", "MyOrderActivity", "1"}, {"rl_pay_over", "MyOrderActivity", "2"},
                {"rl_deliver_before", "MyOrderActivity", "3"}, {"rl_deliver_over", "MyOrderActivity", "4"},
                {"rl_all_over", "MyOrderActivity", "5"}, {"tv_mine_question", "MyWebCommonActivity", "常见问题"},
                {"tv_app_filings", "MyWebCommonActivity", "App备案信息"}, {"tv_mine_xy", "MyWebCommonActivity", "用户协议"},
                {"tv_mine_ys", "MyWebCommonActivity", "隐私协议"}, {"tv_merchant_info", "WebMerchantActivity", "商家信息"},
                {"rl_loading_consignment", "LoadingShippedActivity", "11"}};
        // Each entry is clicked, its screen checked by simple class name, then finished so the
        // next click lands on the Mine tab again.
        for (String[] e : entries) {
            host.click(e[0]);
            assertEquals(e[0], e[1], host.current().getClass().getSimpleName());
            Intent intent = host.current().getIntent();
            // Picks the extra in a fixed order: an int "code", else "web_title", else
            // "merchantId"; for example rl_km_one yields "2", and ll_my_follow, with none of them,
            // yields "null".
            String extra = intent.hasExtra("code") ? "" + intent.getIntExtra("code", -1)
                    : intent.hasExtra("web_title") ? intent.getStringExtra("web_title") : String.valueOf(intent.getStringExtra("merchantId"));
            // An empty expected extra means none, which arrives as the string "null".
            assertEquals(e[0], e[2].isEmpty() ? "null" : e[2], extra);
            host.current().finish();
            host.idle();
        }
        // The chat entry opens the online service screen rather than a listed activity.
        host.click("tv_mine_chart");
        assertTrue(host.texts().contains("在线客服"));
    }

    @Test
    public void loggedOutShowsLoginAndEntriesOpenLogin() {
        openMine(host, null);
        assertTrue(host.has("tv_mine_to_login"));
        assertFalse(host.has("ll_my_follow"));
        assertFalse(host.has("tv_mine_logout"));
        String[] entries = {"iv_mine_photo", "iv_mine_setting", "rl_km_one", "rl_km_two", "rl_km_three", "rl_km_four", "rl_all",
                "rl_pay_before", "rl_pay_over", "rl_deliver_before", "rl_deliver_over", "rl_all_over", "tv_mine_address",
                "tv_mine_chart", "tv_mine_to_login"};
        // Each guarded entry must redirect to login; back returns to the Mine tab before the next
        // one.
        for (String id : entries) {
            host.click(id);
            assertEquals(id, LoginActivity.class, host.current().getClass());
            host.back();
        }
        // The scan tool is the one entry that opens without login.
        opens("tv_mine_zxing", ScanCodeActivity.class);
    }

    @Test
    public void signOutClearsTheTokenAndShowsLoggedOut() {
        openMine(host, "tok-10001");
        host.click("tv_mine_sign_out");
        assertTrue(host.texts().contains("您真的要退出当前的卡拉赞账号么？"));
        // btn_pay_fixed confirms the sign-out dialog; the token is then cleared to an empty
        // string.
        host.click("btn_pay_fixed");
        assertEquals("", SpUtils.get("token", ""));
        // Selecting the tab again makes it show the logged-out state.
        host.item("rv_home_navigation", 4);
        assertTrue(host.has("tv_mine_to_login"));
    }

    @Test
    public void cancelAccountEndsTheSessionOnTheServer() {
        // Uses the separate account tok-10002, since this test cancels it on the server.
        openMine(host, "tok-10002");
        host.click("tv_mine_logout");
        assertTrue(host.texts().contains("是否要注销您的账号？该操作不可恢复，请再三确认哦"));
        host.click("btn_pay_fixed");
        assertEquals("注销成功", ShadowToast.getTextOfLatestToast());
        assertEquals("", SpUtils.get("token", ""));
        // the old token no longer opens a session
        SpUtils.put("token", "tok-10002");
        host.item("rv_home_navigation", 4);
        assertTrue(host.has("tv_mine_to_login"));
    }

    @Test
    public void editProfileWithNicknameSexBirthdayAndAvatar() throws Exception {
        openMine(host, "tok-10001");
        opens("tv_mine_name", PersonalInformationActivity.class);
        host.click("rl_name");
        tapText(host, "保存");
        // Saving an empty nickname is refused with a prompt toast.
        assertEquals("请输入昵称", ShadowToast.getTextOfLatestToast());
        host.type("edt_nick_name", " 新名字 ");
        tapText(host, "保存");
        // Surrounding spaces are trimmed: " 新名字 " is saved as "新名字".
        assertEquals("新名字", host.text("tv_person_name"));

        host.click("rl_sex");
        tapText(host, "女");
        host.click("rl_birthday");
        // Only the first picker of the birthday dialog is set, to 2000, and the result 2000-05-20
        // shows the other pickers keep their values.
        views(dialog().getWindow().getDecorView(), NumberPicker.class, new ArrayList<>()).get(0).setValue(2000);
        dialog().getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        host.idle();
        assertEquals("2000-05-20", host.text("tv_birthday"));

        File picture = new File(RuntimeEnvironment.getApplication().getCacheDir(), "me.png");
        // A three-byte file in the app cache is returned as the picked image.
        Files.write(picture.toPath(), new byte[]{1, 2, 3});
        host.click("rl_photo");
        tapText(host, "相册");
        // The result is routed to the request whose intent equals this one, so action, category
        // and type must match what the screen started.
        shadowOf(host.current()).receiveResult(new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE)
                .setType("image/*"), Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture)));
        host.idle();
        assertEquals("头像上传成功", ShadowToast.getTextOfLatestToast());

        // Saving returns to the main screen; reopening the profile afterwards reads the sex and
        // birthday back.
        host.click("btn_ok");
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof MainActivity);
        assertEquals("新名字", host.text("tv_mine_name"));
        host.click("tv_mine_name");
        assertEquals("女", host.text("tv_sex"));
        assertEquals("2000-05-20", host.text("tv_birthday"));
    }

    @Test
    public void profileThatFailedToLoadCannotBeSaved() {
        openMine(host, "tok-10001");
        // Loopback port 1 makes the profile load fail; the real server URL is restored right after
        // the screen opens so later calls succeed.
        ServiceConfig.setBaseUrl("http://127.0.0.1:1");
        opens("tv_mine_name", PersonalInformationActivity.class);
        ServiceConfig.setBaseUrl(host.server.url());
        assertEquals("网络异常，请稍后重试", ShadowToast.getTextOfLatestToast());
        // A profile that failed to load leaves the save button disabled.
        assertFalse(host.view("btn_ok").isEnabled());
    }

    @Test
    public void unfollowMerchant() {
        openMine(host, "tok-10001");
        opens("ll_my_follow", MyAttentionActivity.class);
        assertTrue(host.texts().containsAll(List.of("星光卡铺", "宝可梦小站")));
        host.click("tv_follow_merchant");
        host.click("btn_ok");
        assertEquals("已取消关注", ShadowToast.getTextOfLatestToast());
        // Unfollowing removes the merchant from the list and drops the follow count from 2 to 1 on
        // return.
        assertFalse(host.texts().contains("宝可梦小站"));
        host.back();
        assertEquals("1", host.text("tv_my_follow"));
    }

    @Test
    public void winningCardsTabsGridAndDetailPager() {
        openMine(host, "tok-10001");
        opens("ll_wining", WinningIndexActivity.class);
        RecyclerView grid = (RecyclerView) host.view("recyclerView");
        // The default tab lists two winning cards.
        assertEquals(2, grid.getAdapter().getItemCount());
        host.click("tv_mtg");
        // The other game tab has none and shows the empty message.
        assertTrue(host.texts().contains("您还没有相关的中卡信息"));
        host.click("tv_yugioh");
        host.item("recyclerView", 0);
        assertEquals(WinningDetailActivity.class, host.current().getClass());
        assertTrue(host.texts().contains("中卡展示"));
        // btn_ok dismisses the showcase, after which the title reads card 1 of 2.
        host.click("btn_ok");
        host.idle(300);
        assertEquals("卡片详情(1/2)", detailTitle());
        ((RecyclerView) host.view("recyclerView")).smoothScrollToPosition(1);
        host.idle(500);
        assertEquals("卡片详情(2/2)", detailTitle());
        ((ViewGroup) host.view("title_bar")).getChildAt(2).performClick();
        host.idle();
        assertTrue(host.texts().contains("截图保存识别二维码，添加星光卡铺的专属客服为您服务"));
        host.back();
        host.item("recyclerView", 1);
        // Tapping the second grid item does not show the showcase.
        assertFalse(host.texts().contains("中卡展示"));
    }

    /** The detail screen's own title (the pager's items have a tv_title too). */
    private String detailTitle() {
        Activity a = host.current();
        // The id is looked up by name at runtime in the current activity's resources.
        return ((TextView) a.findViewById(a.getResources().getIdentifier("tv_title", "id", a.getPackageName()))).getText().toString();
    }

    @Test
    public void settingsVersionAboutClearCacheAndSignOut() {
        openMine(host, "tok-10001");
        opens("iv_mine_setting", SettingActivity.class);
        assertEquals("版本号：1.6.25", host.text("tv_setting_app_version"));
        opens("tv_setting_above_me", AboveMeActivity.class);
        host.back();
        host.click("tv_setting_clear_cache");
        tapText(host, "确定");
        // Advances 2100 ms of clock before the clear-cache toast is expected, then the size reads
        // 0M.
        host.idle(2100);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("0M", host.text("tv_setting_clear_cache"));
        host.click("btn_logout");
        tapText(host, "确定");
        // The default "none" makes a missing key fail here; signing out stores an empty token.
        assertEquals("", SpUtils.get("token", "none"));
        host.item("rv_home_navigation", 4);
        assertTrue(host.has("tv_mine_to_login"));
    }

    @Test
    public void zanCreditLedgerThreeTabs() {
        openMine(host, "tok-10001");
        opens("ll_zf", ZFDetailActivity.class);
        // Tab status 0 lists every entry, 2 only spending and 1 only income.
        assertEquals(List.of("-2000", "+4000", "+3000"), amounts(0));
        tapText(host, "消费");
        assertEquals(List.of("-2000"), amounts(2));
        tapText(host, "收入");
        assertEquals(List.of("+4000", "+3000"), amounts(1));
    }

    /** The amounts shown on the ledger tab of this status. */
    private List<String> amounts(int status) {
        // Gives the ledger 300 ms to load before reading it.
        host.idle(300);
        List<String> out = new ArrayList<>();
        for (Fragment f : ((FragmentActivity) host.current()).getSupportFragmentManager().getFragments()) {
            // Fragments without arguments are skipped; only those whose "status" argument matches
            // are read.
            if (f.getArguments() != null && f.getArguments().getInt("status") == status) {
                // Resolves the amount id by name, then keeps every TextView in the fragment
                // carrying it.
                int id = f.getResources().getIdentifier("tv_zf_number", "id", host.current().getPackageName());
                for (TextView t : views(f.getView(), TextView.class, new ArrayList<>())) {
                    if (t.getId() == id) out.add(t.getText().toString());
                }
            }
        }
        return out;
    }

    @Test
    public void scanToolShowsTheScannedCode() {
        // Permissions are granted first, so the scan button is expected to open the scanner
        // directly.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                "android.permission.MANAGE_EXTERNAL_STORAGE");
        openMine(host, null);
        opens("tv_mine_zxing", ScanCodeActivity.class);
        host.click("btn_scan");
        ((TextView) host.current().findViewById(android.R.id.edit)).setText("6901234567892");
        host.current().findViewById(android.R.id.button1).performClick();
        host.idle();
        assertEquals("扫描结果为：6901234567892", host.text("tv_code"));
    }
}
