package com.ixvirel.kalazan.mobile.ui.collage.bean;

import java.util.List;

/**
 * Answer of the linked series/size list: {code, msg, data:[SelectBean]}.
 */
public class CategoryTwoBean {

    private int code;
    private String msg;
    private List<SelectBean> data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<SelectBean> getData() {
        return data;
    }
}
