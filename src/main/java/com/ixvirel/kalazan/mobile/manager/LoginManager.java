/*
 * Treats the user as logged in whenever the stored "token" preference is not blank.
 */
package com.ixvirel.kalazan.mobile.manager;

import com.ixvirel.kalazan.mobile.utils.StringUtils;
import com.ixvirel.mylibrary.utils.SpUtils;

public class LoginManager {
    public static boolean isLogin(){
        String uid = (String) SpUtils.get("token", "");
        return StringUtils.isNotBlank(uid);
    }
}
