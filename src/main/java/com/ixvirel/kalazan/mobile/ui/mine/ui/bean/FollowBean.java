/*
 * Holds one page of followed merchants as read-only data: nothing in the class assigns its fields,
 * so a page that is never filled reads hasNextPage as false and its list as null. Each ListBean
 * row carries a merchant's id, display name, avatar image key and in-progress team-up count.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the merchants the user follows.
 */
public class FollowBean {

    private boolean hasNextPage;
    private List<ListBean> list;

    public boolean isHasNextPage() {
        return hasNextPage;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private String merchantId;
        private String merchantDisplayName;
        private String merchantAvatarImageKey;
        private int inProgressTeamUpsCount;

        public String getMerchantId() {
            return merchantId;
        }

        public String getMerchantDisplayName() {
            return merchantDisplayName;
        }

        public String getMerchantAvatarImageKey() {
            return merchantAvatarImageKey;
        }

        public int getInProgressTeamUpsCount() {
            return inProgressTeamUpsCount;
        }
    }
}
