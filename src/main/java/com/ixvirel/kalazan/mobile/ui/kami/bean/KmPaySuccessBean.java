package com.ixvirel.kalazan.mobile.ui.kami.bean;

/**
 * Answer to the seller accepting the highest offer: the credits awarded.
 */
public class KmPaySuccessBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String zanCreditAmount;

        public String getZanCreditAmount() {
            return zanCreditAmount;
        }
    }
}
