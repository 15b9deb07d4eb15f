package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * The secret list of an order as sent encrypted: data is the encrypted text (a JSON array once
 * decrypted), isSecured says it is encrypted.
 */
public class AesBean {

    private int code;
    private String msg;
    private boolean isSecured;
    private String data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public boolean isIsSecured() {
        return isSecured;
    }

    public String getData() {
        return data;
    }
}
