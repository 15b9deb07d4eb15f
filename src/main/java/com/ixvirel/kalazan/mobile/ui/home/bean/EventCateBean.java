package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * EventBus event for the order-secret list screen: code says what changed (1..3 a filter, 4 a
 * refresh, 5 batch auto-accept for listIds, 6 one secret updated), name the chosen option.
 */
public class EventCateBean {

    private String name;
    private int code;
    private List<String> listIds;

    public EventCateBean(String name, int code) {
        this.name = name;
        this.code = code;
    }

    public EventCateBean(String name, int code, List<String> listIds) {
        this.name = name;
        this.code = code;
        this.listIds = listIds;
    }

    public String getName() {
        return name;
    }

    public int getCode() {
        return code;
    }

    public List<String> getListIds() {
        return listIds;
    }
}
