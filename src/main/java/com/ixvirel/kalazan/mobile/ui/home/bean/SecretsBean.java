package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * The secrets of a team-up that a buyer may pick: {code, msg, data:[{displayIndex, isAvailable}]};
 * select is the screen's own pick.
 */
public class SecretsBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String displayIndex;
        private boolean isAvailable;
        private boolean select;

        public String getDisplayIndex() {
            return displayIndex;
        }

        public boolean isIsAvailable() {
            return isAvailable;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
