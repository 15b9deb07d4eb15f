package com.ixvirel.kalazan.mobile.ui.collage.bean;

/**
 * One choice of the old filter popups (category, series, size): a name, its numeric value and
 * whether it is the chosen one.
 */
public class SelectBean {

    private String name;
    private int value;
    private boolean select;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
