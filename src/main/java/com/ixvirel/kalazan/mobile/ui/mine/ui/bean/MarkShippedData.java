package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * Request body that marks orders shipped: method, courier, tracking number and the order ids.
 */
public class MarkShippedData {

    private String shippingMethod;
    private String shippingCourier;
    private String trackingNumber;
    private String[] orderIdList;

    public void setShippingMethod(String shippingMethod) {
        this.shippingMethod = shippingMethod;
    }

    public void setShippingCourier(String shippingCourier) {
        this.shippingCourier = shippingCourier;
    }

    public void setTrackingNumber(String trackingNumber) {
        this.trackingNumber = trackingNumber;
    }

    public void setOrderIdList(String[] orderIdList) {
        this.orderIdList = orderIdList;
    }
}
