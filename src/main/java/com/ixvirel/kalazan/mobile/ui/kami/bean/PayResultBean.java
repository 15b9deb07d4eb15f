package com.ixvirel.kalazan.mobile.ui.kami.bean;

/**
 * Payment status of an offer order ({payStatus}): read through kmOfferPayBean's isPayStatus().
 */
public class PayResultBean extends kmOfferPayBean {
}
