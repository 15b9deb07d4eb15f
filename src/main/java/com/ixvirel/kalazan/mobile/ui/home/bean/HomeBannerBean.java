/*
 * Holds a banner answer: a status code and a list of BannersBean. With no setters, only reflection
 * fills the fields.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * The banner list: {code, msg, data:[BannersBean]}.
 */
public class HomeBannerBean {

    private int code;
    private List<BannersBean> data;

    public int getCode() {
        return code;
    }

    public List<BannersBean> getData() {
        return data;
    }
}
