/* Stand-in for Aliyun phone-number authentication (not served by any registry): written from
   this app's calls. There is no carrier gateway here: the page makes its token locally. */
package com.mobile.auth.gatewayauth.model;

import com.google.gson.Gson;

/** One answer of the auth page: a code, a message and, on success, the login token. */
public class TokenRet {

    private String code;
    private String msg;
    private String token;

    public TokenRet() {
    }

    public TokenRet(String code, String msg, String token) {
        this.code = code;
        this.msg = msg;
        this.token = token;
    }

    public static TokenRet fromJson(String json) {
        return new Gson().fromJson(json, TokenRet.class);
    }

    public String toJsonString() {
        return new Gson().toJson(this);
    }

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
