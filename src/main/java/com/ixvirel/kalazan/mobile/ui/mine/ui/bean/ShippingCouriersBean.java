package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * The couriers a merchant can ship with (also the answer of marking orders shipped, code only).
 */
public class ShippingCouriersBean {

    private int code;
    private List<DataBean> data;

    public int getCode() {
        return code;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {

        private String name;
        private boolean isMerchantPreferred;

        public String getName() {
            return name;
        }

        public boolean isIsMerchantPreferred() {
            return isMerchantPreferred;
        }
    }
}
