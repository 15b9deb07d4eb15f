package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * WeChat Pay order of the old flow: data is the Base64 of a WxBean JSON.
 */
public class payBean {

    private int code;
    private String msg;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
