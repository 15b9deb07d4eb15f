/*
 * Checks that LoginManager.isLogin follows the token stored through SpUtils: false when none is
 * stored, when it is two spaces and after removal, true for "t-1".
 */
package com.ixvirel.kalazan.mobile.manager;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.ixvirel.mylibrary.utils.SpUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginManagerTest {

    @Test
    public void loginStateFollowsTheStoredToken() {
        assertFalse(LoginManager.isLogin());
        SpUtils.put("token", "  ");
        assertFalse(LoginManager.isLogin());
        SpUtils.put("token", "t-1");
        assertTrue(LoginManager.isLogin());
        SpUtils.remove("token");
        assertFalse(LoginManager.isLogin());
    }
}
