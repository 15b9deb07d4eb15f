package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * One collection tile of the home page.
 */
public class CollectionsBean {

    private String id;
    private String name;
    private String imageKey;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImageKey() {
        return imageKey;
    }
}
