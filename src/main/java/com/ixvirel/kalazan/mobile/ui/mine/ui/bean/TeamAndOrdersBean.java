/*
 * Wraps the shipment answer as code, msg and a DataBean holding the shipped and total item counts,
 * the chosen team-ups and the shipments. Each shipment (ItemListBean) is an address with its
 * contact and phone, a shipped flag, a courier and tracking number, and its orders, each given by
 * id and serial number. All values have getters only, so they stay at Java defaults unless filled
 * from outside.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * Orders waiting for shipment of the chosen team-ups, grouped by address (itemList), with the
 * team-ups and the shipping progress.
 */
public class TeamAndOrdersBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Progress is kept as two separate counts, not a ratio: 4 shipped of 10 total gives 4/10,
         * or 40%. A total of 0 must be checked before dividing.
         */
        private int shippedItemsCount;
        private int totalItemsCount;
        private List<TeamUpListBean> teamUpList;
        private List<ItemListBean> itemList;

        public int getShippedItemsCount() {
            return shippedItemsCount;
        }

        public int getTotalItemsCount() {
            return totalItemsCount;
        }

        public List<TeamUpListBean> getTeamUpList() {
            return teamUpList;
        }

        public List<ItemListBean> getItemList() {
            return itemList;
        }

        public static class TeamUpListBean {

            private String id;
            private String imageKey;
            private String name;
            /**
             * The sold-out time is text and is not parsed here.
             */
            private String soldOutAt;

            public String getId() {
                return id;
            }

            public String getImageKey() {
                return imageKey;
            }

            public String getName() {
                return name;
            }

            public String getSoldOutAt() {
                return soldOutAt;
            }
        }

        /**
         * One shipment: an address with its orders and, once shipped, the courier and number.
         */
        public static class ItemListBean {

            private String contactName;
            private String phoneNumber;
            private String fullAddress;
            private String shippingCourier;
            private String trackingNumber;
            /**
             * A primitive flag, so it reads false when absent. Nothing here ties it to
             * shippingCourier or trackingNumber being set.
             */
            private boolean shipped;
            /**
             * Stays null when never filled; each entry carries an order id and a serial number.
             */
            private List<OrderListBean> orderList;

            public String getContactName() {
                return contactName;
            }

            public String getPhoneNumber() {
                return phoneNumber;
            }

            public String getFullAddress() {
                return fullAddress;
            }

            public String getShippingCourier() {
                return shippingCourier;
            }

            public String getTrackingNumber() {
                return trackingNumber;
            }

            public boolean isShipped() {
                return shipped;
            }

            public List<OrderListBean> getOrderList() {
                return orderList;
            }

            public static class OrderListBean {

                private String id;
                private String serialNumber;

                public String getId() {
                    return id;
                }

                public String getSerialNumber() {
                    return serialNumber;
                }
            }
        }
    }
}
