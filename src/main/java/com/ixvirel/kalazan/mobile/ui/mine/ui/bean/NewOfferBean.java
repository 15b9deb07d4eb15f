package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * The number of new offers on the seller's card secrets (badge of the mine page).
 */
public class NewOfferBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int offerCount;

        public int getOfferCount() {
            return offerCount;
        }
    }
}
