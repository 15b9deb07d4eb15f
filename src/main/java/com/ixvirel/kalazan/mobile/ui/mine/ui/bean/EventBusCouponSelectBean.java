package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * EventBus event of the coupon sheet: the chosen coupon's discount and its user-coupon id (both
 * null when none is chosen).
 */
public class EventBusCouponSelectBean {

    private String coupon;
    private String userCouponId;

    public EventBusCouponSelectBean(String coupon, String userCouponId) {
        this.coupon = coupon;
        this.userCouponId = userCouponId;
    }

    public String getCoupon() {
        return coupon;
    }

    public String getUserCouponId() {
        return userCouponId;
    }
}
