package com.ixvirel.kalazan.mobile.ui.collage.bean;

/**
 * One filter or sort option sent by the server. selected is the server's choice;
 * selectedTemporary is the popup's pick before the user confirms it (never sent or received).
 */
public class OptionCommonBean {

    private String name;
    private String value;
    private boolean selected;
    private boolean selectedTemporary;

    public String getName() {
        return name;
    }

    public String getValue() {
        return value;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isSelectedTemporary() {
        return selectedTemporary;
    }

    public void setSelectedTemporary(boolean selectedTemporary) {
        this.selectedTemporary = selectedTemporary;
    }
}
