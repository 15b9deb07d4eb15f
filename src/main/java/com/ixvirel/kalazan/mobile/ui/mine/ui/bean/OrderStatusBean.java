/*
 * Carries a response code plus four order counts, one per stage from pending through fulfilled.
 * Each counter is a primitive int, so a missing count reads 0 rather than null, while data itself
 * is null when never filled.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * Order counters of the mine page, one per status.
 */
public class OrderStatusBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int pendingOrdersCount;
        private int confirmedOrdersCount;
        private int pendingFulfillmentOrdersCount;
        private int fulfilledOrdersCount;

        public int getPendingOrdersCount() {
            return pendingOrdersCount;
        }

        public int getConfirmedOrdersCount() {
            return confirmedOrdersCount;
        }

        public int getPendingFulfillmentOrdersCount() {
            return pendingFulfillmentOrdersCount;
        }

        public int getFulfilledOrdersCount() {
            return fulfilledOrdersCount;
        }
    }
}
