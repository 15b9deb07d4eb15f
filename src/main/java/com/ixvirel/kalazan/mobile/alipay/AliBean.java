package com.ixvirel.kalazan.mobile.alipay;

/**
 * Envelope {code, msg, data}; data is the payment string (the Alipay order string).
 */
public class AliBean {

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
