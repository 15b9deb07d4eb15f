/*
 * Holds the seven WeChat Pay request parameters under their JSON key names so Gson can map them
 * directly.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.google.gson.annotations.SerializedName;

/**
 * WeChat Pay request parameters (JSON key "package" is held in packageX).
 */
public class WxBean {

    private String appid;
    private String partnerid;
    private String prepayid;
    /**
     * package is a reserved word in Java, so the field takes another name and this annotation maps
     * the JSON key to it.
     */
    @SerializedName("package")
    private String packageX;
    private String noncestr;
    private long timestamp;
    private String sign;

    public String getAppid() {
        return appid;
    }

    public String getPartnerid() {
        return partnerid;
    }

    public String getPrepayid() {
        return prepayid;
    }

    public String getPackageX() {
        return packageX;
    }

    public String getNoncestr() {
        return noncestr;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public String getSign() {
        return sign;
    }
}
