/*
 * Carries an order price preview as a status code and a DataBean of four amounts, each kept as
 * text.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * Price preview of the old order screen: total, the credits used and balance, the cash part.
 */
public class OrderPayZanBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * The amounts stay as strings exactly as received, so any sum or comparison needs parsing
         * first, and an absent key gives null.
         */
        private String zanCreditAmount;
        private String cashPaidAmount;
        private String totalPrice;
        private String zanCreditBalance;

        public String getZanCreditAmount() {
            return zanCreditAmount;
        }

        public String getCashPaidAmount() {
            return cashPaidAmount;
        }

        public String getTotalPrice() {
            return totalPrice;
        }

        public String getZanCreditBalance() {
            return zanCreditBalance;
        }
    }
}
