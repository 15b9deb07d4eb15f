package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * One entry of the home grid: a title and its icon (url holds a drawable resource id).
 */
public class HomeGvBean {

    private String name;
    private Object url;

    public String getName() {
        return name;
    }

    public Object getUrl() {
        return url;
    }
}
