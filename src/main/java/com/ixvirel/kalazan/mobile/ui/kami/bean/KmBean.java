package com.ixvirel.kalazan.mobile.ui.kami.bean;

/**
 * Type token for the card-secret trade writes that answer no data (the value is not read).
 */
public class KmBean {
}
