/*
 * Pairs an order id with a pay-success flag. The no-argument and flag-only constructors leave
 * orderId null, and the no-argument one leaves the flag false.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

public class PaymentResultBean {

    public PaymentResultBean(String orderId, boolean isPaySuccess) {
        this.orderId = orderId;
        this.isPaySuccess = isPaySuccess;
    }

    public PaymentResultBean() {
    }

    public PaymentResultBean(boolean isPaySuccess) {
        this.isPaySuccess = isPaySuccess;
    }

    private String orderId;
    private boolean isPaySuccess;

    public boolean isPaySuccess() {
        return isPaySuccess;
    }

    /**
     * Named for the property paySuccess to match the isPaySuccess getter, though it writes the
     * isPaySuccess field.
     */
    public void setPaySuccess(boolean paySuccess) {
        isPaySuccess = paySuccess;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }
}
