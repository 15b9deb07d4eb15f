/*
 * Holds one page of the user's coupons as a bare page object, with no code/msg envelope, plus a
 * next-page flag. Every row field comes from the server except select, the only field with a
 * setter, so select is the only state the app changes on a row.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the user's coupons; ListBean is also the coupon row of the order price preview.
 * select is the coupon sheet's own pick.
 */
public class CouponListBean {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String id;
        private String name;
        private String teamUpId;
        private String merchantId;
        private String merchantName;
        private String merchantAvatarImageKey;
        private String validityStartTime;
        private String validityEndTime;
        /**
         * Amounts are kept as text, so compare them only after parsing: as text "9" sorts after
         * "10".
         */
        private String discountAmount;
        private String minExpense;
        /**
         * The server's verdict on the minimum spend, read through getMinExpenseReached rather than
         * an is-getter.
         */
        private boolean minExpenseReached;
        /**
         * A primitive boolean, so it starts false for every parsed row, and nothing is picked
         * until setSelect is called.
         */
        private boolean select;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }

        public String getTeamUpId() {
            return teamUpId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getMerchantAvatarImageKey() {
            return merchantAvatarImageKey;
        }

        public String getValidityStartTime() {
            return validityStartTime;
        }

        public String getValidityEndTime() {
            return validityEndTime;
        }

        public String getDiscountAmount() {
            return discountAmount;
        }

        public String getMinExpense() {
            return minExpense;
        }

        public boolean getMinExpenseReached() {
            return minExpenseReached;
        }

        public boolean isSelect() {
            return select;
        }

        public void setSelect(boolean select) {
            this.select = select;
        }
    }
}
