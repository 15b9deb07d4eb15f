/*
 * Plain holder for a pay-offer result (id, payInfo, a boolean payStatus that defaults to false,
 * and payStatusName), together with envelope fields code, msg and data. Those envelope fields have
 * getters but no setters.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

public class kmOfferPayBean {

    private String id;
    private String payInfo;
    private boolean payStatus;
    private String payStatusName;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getPayInfo() {
        return payInfo;
    }

    public void setPayInfo(String payInfo) {
        this.payInfo = payInfo;
    }

    public boolean isPayStatus() {
        return payStatus;
    }

    public void setPayStatus(boolean payStatus) {
        this.payStatus = payStatus;
    }

    public String getPayStatusName() {
        return payStatusName;
    }

    public void setPayStatusName(String payStatusName) {
        this.payStatusName = payStatusName;
    }

    /** The old order screen reads this class as an envelope {code, msg, data:kmOfferPayBean}. */
    private int code;
    /**
     * getMessage returns this field even though the getter name differs from the field name.
     */
    private String msg;
    /**
     * Has the same type as the enclosing class, so the payload object can carry its own nested
     * code, msg and data.
     */
    private kmOfferPayBean data;

    public int getCode() { return code; }
    public String getMessage() { return msg; }
    public kmOfferPayBean getData() { return data; }
}
