/*
 * Wraps one page of a merchant's unshipped team-ups as code, msg and a DataBean with isLastPage
 * and the rows. Each row gives the team-up's id, name, status label, cover key and its fulfilled
 * and total order counts, for example 3 of 10 orders fulfilled. Only the select flag has a setter,
 * so it is the one value that can change after loading.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of a merchant's team-ups still to ship; select is the screen's batch pick.
 */
public class ShippedBean {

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

        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String name;
            private String statusLabel;
            private int fulfilledOrdersCount;
            private int ordersCount;
            private String coverImageKey;
            private boolean editingReport;
            /**
             * Starts false on every row until setSelect changes it. It lives on the row object
             * itself, so replacing the list with a freshly loaded page drops earlier picks.
             */
            private boolean select;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public String getStatusLabel() {
                return statusLabel;
            }

            public int getFulfilledOrdersCount() {
                return fulfilledOrdersCount;
            }

            public int getOrdersCount() {
                return ordersCount;
            }

            public String getCoverImageKey() {
                return coverImageKey;
            }

            public boolean isEditingReport() {
                return editingReport;
            }

            public boolean isSelect() {
                return select;
            }

            public void setSelect(boolean select) {
                this.select = select;
            }
        }
    }
}
