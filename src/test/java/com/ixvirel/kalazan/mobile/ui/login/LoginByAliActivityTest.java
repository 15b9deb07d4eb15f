/*
 * Tests the one-key login page, reached through LoginActivity's phone button, which
 * LoginByAliActivity shows as a dialog. onPage and find search that dialog's view tree for a view
 * matching a predicate. Three paths are tested: confirming one-key login, switching to SMS login,
 * and tapping the WeChat icon. The WeChat icon hands off to WXEntryActivity, whose answer is fed
 * back through WXEntryActivityTest's helpers.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.R;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivity;
import com.ixvirel.kalazan.mobile.wxapi.WXEntryActivityTest;
import com.ixvirel.mylibrary.utils.SpUtils;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.function.Predicate;

/** One-key login on the phone-auth page, its switch to SMS login and its WeChat icon. */
@RunWith(RobolectricTestRunner.class)
public class LoginByAliActivityTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    /**
     * Going through LoginActivity leaves that screen under the one-key page, so the tests can
     * check it closes too.
     */
    private void openOneKeyLogin() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
        host.click("btn_login_by_phone");
        assertTrue(host.current() instanceof LoginByAliActivity);
    }

    /** A view of the shown auth page. */
    private static View onPage(Predicate<View> which) {
        View found = find(ShadowDialog.getLatestDialog().getWindow().getDecorView(), which);
        if (found == null) {
            throw new IllegalArgumentException("not on the auth page");
        }
        return found;
    }

    /**
     * The search is depth-first and tests the parent before its children, so the first match in
     * tree order is returned.
     */
    private static View find(View v, Predicate<View> which) {
        if (which.test(v)) {
            return v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View found = find(((ViewGroup) v).getChildAt(i), which);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    @Test
    public void oneKeyLoginLogsInAndClosesTheLoginScreens() {
        openOneKeyLogin();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        // The agreement box is ticked before button1, the confirm button, is pressed.
        onPage(v -> v.getId() == android.R.id.checkbox).performClick();
        onPage(v -> v.getId() == android.R.id.button1).performClick();
        host.idle();
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok-10001", SpUtils.get("token", ""));
        // No current activity means every login screen has finished.
        assertNull(host.current());
    }

    @Test
    public void switchOpensSmsLogin() {
        openOneKeyLogin();
        // The switch link is found by its text, not by an id.
        onPage(v -> v instanceof TextView && "切换到其他号码".contentEquals(((TextView) v).getText())).performClick();
        host.idle();
        assertTrue(host.current() instanceof LoginByOtherPhoneActivity);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }

    @Test
    public void weChatIconRunsWeChatLogin() {
        // WXEntryActivity.TYPE is a static field, and it is set to -1 before the flow starts.
        WXEntryActivity.TYPE = -1;
        openOneKeyLogin();
        // WeChat is installed only after the page is shown and before the icon is tapped.
        WXEntryActivityTest.installWeChat();
        // The icon is matched by the resource its drawable was created from, R.mipmap.wx.
        View icon = onPage(v -> v instanceof ImageView && ((ImageView) v).getDrawable() != null
                && shadowOf(((ImageView) v).getDrawable()).getCreatedFromResId() == R.mipmap.wx);
        // The tap must send a SendAuth request asking for the userinfo scope, close the dialog and
        // leave the one-key screen.
        SendAuth.Req req = WXEntryActivityTest.tapAndTakeWeChatRequest(host, icon);
        assertEquals("snsapi_userinfo", req.scope);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(host.current() instanceof LoginByAliActivity);

        // WeChat's answer, ERR_OK with a code, is delivered by starting WXEntryActivity with the
        // auth intent.
        host.start(WXEntryActivityTest.authAnswer(BaseResp.ErrCode.ERR_OK, "wx-code-2"));
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok-10001", SpUtils.get("token", ""));
        // the login screen left open under the one-key page closes too
        assertNull(host.current());
    }
}
