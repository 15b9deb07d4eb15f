package com.ixvirel.kalazan.mobile.ui.login.bean;

/**
 * Login answer {code, msg, token} (token at the top level); also posted on EventBus after a
 * successful login so LoginActivity closes.
 */
public class LoginBean {

    private int code;
    private String msg;
    private String token;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getToken() {
        return token;
    }
}
