/*
 * Holds a created order's id and whether it requires cash payment; the flag is a primitive, so it
 * reads false when never set.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

public class OrderCreateBean {

    private String id;
    private boolean requireCashPayment;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public boolean isRequireCashPayment() {
        return requireCashPayment;
    }

    public void setRequireCashPayment(boolean requireCashPayment) {
        this.requireCashPayment = requireCashPayment;
    }
}
