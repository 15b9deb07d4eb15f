/*
 * Tests SMS-code login on LoginByOtherPhoneActivity. The good path asks for a code, reads it back
 * from host.server for PHONE, ticks the agreement and logs in. That stores the token and closes
 * the screen. The other test presses login after each missing piece and checks the order of the
 * refusals: phone, then code, then agreement, then a wrong code. No token is stored on that path.
 */
package com.ixvirel.kalazan.mobile.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.ixvirel.kalazan.mobile.AppHost;
import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/** Login with a phone number and an SMS code. */
@RunWith(RobolectricTestRunner.class)
public class LoginByOtherPhoneActivityTest {

    /**
     * This one number is both typed into the form and used to read back the code sent to it.
     */
    private static final String PHONE = "13800000001";

    private final AppHost host = new AppHost();

    @After
    public void tearDown() {
        host.close();
    }

    private void openSmsLogin() {
        host.start(new Intent(RuntimeEnvironment.getApplication(), LoginByOtherPhoneActivity.class));
    }

    @Test
    public void smsCodeLogsIn() {
        openSmsLogin();
        host.type("edt_login_phone", PHONE);
        host.click("tv_get_code");
        assertEquals("验证码已发送", ShadowToast.getTextOfLatestToast());
        // After the code is sent, the button shows a 60-second countdown.
        assertEquals("60s", host.text("tv_get_code"));
        // The code typed is the last one the server recorded for this number.
        host.type("edt_login_code", host.server.lastSmsCode(PHONE));
        host.click("ck_xy");
        host.click("btn_login");
        assertEquals("登录成功", ShadowToast.getTextOfLatestToast());
        assertEquals("tok-10001", SpUtils.get("token", ""));
        assertNull(host.current());
    }

    @Test
    public void emptyFieldsUncheckedAgreementAndWrongCodeAreRefused() {
        openSmsLogin();
        host.click("btn_login");
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        host.type("edt_login_phone", PHONE);
        host.click("btn_login");
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        // A code is requested first so that the wrong code is checked against a real one.
        host.click("tv_get_code");
        host.type("edt_login_code", "000000");
        host.click("btn_login");
        assertEquals("请勾选同意协议", ShadowToast.getTextOfLatestToast());
        host.click("ck_xy");
        host.click("btn_login");
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        // After the refusals the token is still the empty default.
        assertEquals("", SpUtils.get("token", ""));
        assertTrue(host.current() instanceof LoginByOtherPhoneActivity);
    }
}
