/* Stand-in for Aliyun phone-number authentication (not served by any registry): written from
   this app's calls. There is no carrier gateway here: the page makes its token locally. */
package com.mobile.auth.gatewayauth;

/** Codes of a {@link com.mobile.auth.gatewayauth.model.TokenRet}. */
public final class ResultCode {

    /** A login token was made. */
    public static final String CODE_SUCCESS = "600000";
    /** The user left the auth page. */
    public static final String CODE_ERROR_USER_CANCEL = "700000";

    private ResultCode() {
    }
}
