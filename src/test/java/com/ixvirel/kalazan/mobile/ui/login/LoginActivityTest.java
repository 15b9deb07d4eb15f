/*
 * Tests the login screen. Each agreement link opens MyWebCommonActivity with its title and URL,
 * and the phone button opens the one-key login screen. WeChat login first requires the agreement
 * box to be ticked; after that it is refused because WeChat is not installed on the host.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.webkit.WebView;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.kalazan.mobile.ui.web.MyWebCommonActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** The login screen. */
@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private void openLogin() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginActivity.class));
    }

    @Test
    public void agreementLinksOpenTheirPagesAndPhoneOpensOneKeyLogin() {
        openLogin();
        // Each entry is the link's view id, the title its page shows and the URL the WebView
        // loads.
        String[][] links = {{"tv_xy", "用户协议", "http://www.app-site.example/fenxiang/userAgreement.html"},
                {"tv_ys", "隐私协议", "http://www.app-site.example/fenxiang/userPrivacy.html"}};
        for (String[] link : links) {
            host.click(link[0]);
            assertTrue(host.current() instanceof MyWebCommonActivity);
            // The texts are joined with "|" so the title can be found as part of any shown text.
            assertTrue(String.join("|", host.texts()).contains(link[1]));
            // The URL check reads the last loaded URL of the WebView shadow, not what is drawn.
            assertEquals(link[2], shadowOf((WebView) host.view("web_view")).getLastLoadedUrl());
            host.back();
        }
        host.click("btn_login_by_phone");
        assertTrue(host.current() instanceof LoginByAliActivity);
    }

    @Test
    public void weChatLoginNeedsTheAgreementThenWeChat() {
        openLogin();
        // Before ck_xy is ticked, WeChat login stops at the agreement toast.
        host.click("btn_login_by_wx");
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        host.click("ck_xy");
        host.click("btn_login_by_wx");
        // With the box ticked it reaches the WeChat check, fails there, and the login screen
        // stays.
        assertEquals("您没有安装微信", ShadowToast.getTextOfLatestToast());
        assertTrue(host.current() instanceof LoginActivity);
    }
}
