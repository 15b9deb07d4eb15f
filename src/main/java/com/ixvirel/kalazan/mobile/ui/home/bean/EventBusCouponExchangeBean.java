/*
 * Has no fields; an instance carries nothing but its own type.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

public class EventBusCouponExchangeBean {


    public EventBusCouponExchangeBean() {
    }
}
