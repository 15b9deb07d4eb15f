package com.ixvirel.kalazan.mobile.ui.rank.bean;

/**
 * One choice of the rank screens' tab rows (list type, timeframe), built in code.
 */
public class RankStateBean {

    private String name;
    private boolean select;

    public RankStateBean(String name, boolean select) {
        this.name = name;
        this.select = select;
    }

    public String getName() {
        return name;
    }

    public boolean isSelect() {
        return select;
    }

    public void setSelect(boolean select) {
        this.select = select;
    }
}
