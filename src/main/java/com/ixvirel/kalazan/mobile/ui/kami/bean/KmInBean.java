/*
 * Holds one page of the user's card-secret trade orders as a bare page object, with no code/msg
 * envelope, unlike KmIndexBean and KmListBean. hasNextPage tells a caller whether to ask for
 * another page, and list carries the rows. No field has a setter or constructor, so values arrive
 * only through reflective JSON parsing.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

import java.util.List;

/**
 * One page of my card-secret trade orders (as buyer or as seller).
 */
public class KmInBean {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * One order row. Every field, createdAt included, is kept as the server's text, so any date
     * handling is left to the caller.
     */
    public static class ListBean {

        private String id;
        private String orderId;
        private String merchantId;
        private String avatar;
        private String merchantName;
        private String statusName;
        private String secretName;
        private String teamUpName;
        private String specName;
        private String createdAt;
        private String coverPicMini;

        public String getId() {
            return id;
        }

        public String getOrderId() {
            return orderId;
        }

        public String getMerchantId() {
            return merchantId;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getMerchantName() {
            return merchantName;
        }

        public String getStatusName() {
            return statusName;
        }

        public String getSecretName() {
            return secretName;
        }

        public String getTeamUpName() {
            return teamUpName;
        }

        public String getSpecName() {
            return specName;
        }

        public String getCreatedAt() {
            return createdAt;
        }

        public String getCoverPicMini() {
            return coverPicMini;
        }
    }
}
