/*
 * Nests one ledger page as userBalanceBillList, which holds the hasNextPage flag and the bill
 * rows. Each row has an amount, a remark and its creation time as text.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * The credit ledger: one page of bills (money > 0 = income).
 */
public class ZFBean {

    private UserBalanceBillListBean userBalanceBillList;

    public UserBalanceBillListBean getUserBalanceBillList() {
        return userBalanceBillList;
    }

    public static class UserBalanceBillListBean {

        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            /**
             * A signed whole number: a bill with 50 counts as income, while bills with -50 or 0 do
             * not.
             */
            private int money;
            private String remark;
            private String createdAt;

            public int getMoney() {
                return money;
            }

            public String getRemark() {
                return remark;
            }

            public String getCreatedAt() {
                return createdAt;
            }
        }
    }
}
