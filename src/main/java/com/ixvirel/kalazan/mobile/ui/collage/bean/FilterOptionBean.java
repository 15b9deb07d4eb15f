package com.ixvirel.kalazan.mobile.ui.collage.bean;

/**
 * One option of the order-secret list filter sheets (a rarity or a yes/no filter), built in code.
 */
public class FilterOptionBean {

    private String name;
    private String value;
    private boolean isSelected;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public boolean getIsSelected() {
        return isSelected;
    }

    public void setIsSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }
}
