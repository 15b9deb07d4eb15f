/*
 * Wraps the shop answer as code, msg and a DataBean that pairs one page of goods (ListBeanX, with
 * hasNextPage and its rows) with a UserBean holding the credit balance. Each good has a cover
 * image, a title and a market price as text.
 */
package com.ixvirel.kalazan.mobile.ui.shop.bean;

import java.util.List;

/**
 * The credit shop: one page of goods and the user's credit balance.
 */
public class ZanShopBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Named getMessage, but it returns the msg field, unlike the getMsg of the other beans.
     */
    public String getMessage() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * ListBeanX is the page wrapper, and its own list field holds the ListBean rows, so the
         * goods are reached through getList().getList().
         */
        private ListBeanX list;
        private UserBean user;

        public ListBeanX getList() {
            return list;
        }

        public UserBean getUser() {
            return user;
        }

        public static class ListBeanX {

            private boolean hasNextPage;
            private List<ListBean> list;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean {

                private String coverPicMax;
                private String title;
                private String marketPrice;

                public String getCoverPicMax() {
                    return coverPicMax;
                }

                public String getTitle() {
                    return title;
                }

                public String getMarketPrice() {
                    return marketPrice;
                }
            }
        }

        public static class UserBean {

            /**
             * Held as text, not a number, like PersonInfoBean's balance.
             */
            private String zanCreditBalance;

            public String getZanCreditBalance() {
                return zanCreditBalance;
            }
        }
    }
}
