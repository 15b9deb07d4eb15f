package com.ixvirel.kalazan.mobile.alipay;

/**
 * Envelope {code, msg, data}; data is the payment string (Alipay order string, or Base64 of the WeChat pay params JSON).
 */
public class OrderPayBean {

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
