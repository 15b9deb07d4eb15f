/*
 * Wraps the profile answer as code, msg and a DataBean. The DataBean holds identity, avatar,
 * credit balance, three counters and a list of managed merchants, each with its id, name and
 * team-up counts by stage. Every field is private with a getter only, so values stay at Java
 * defaults unless filled from outside the class. PersonInfoBeanTest extends DataBean and so
 * inherits all of these getters.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * The user's profile and counters, with the merchants the user manages.
 */
public class PersonInfoBean {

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

        private String userId;
        private String nickName;
        private String avatar;
        /**
         * The credit balance is text, not a number, so arithmetic on it needs parsing first; it is
         * null when absent.
         */
        private String zanCreditBalance;
        private int userMerchantFollowsCount;
        private int availableUserCouponsCount;
        private int winningSecretsCount;
        /**
         * Stays null when never filled, so a loop over it needs a null check first.
         */
        private List<ListBean> managedMerchants;

        public String getUserId() {
            return userId;
        }

        public String getNickName() {
            return nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getZanCreditBalance() {
            return zanCreditBalance;
        }

        public int getUserMerchantFollowsCount() {
            return userMerchantFollowsCount;
        }

        public int getAvailableUserCouponsCount() {
            return availableUserCouponsCount;
        }

        public int getWinningSecretsCount() {
            return winningSecretsCount;
        }

        public List<ListBean> getManagedMerchants() {
            return managedMerchants;
        }

        /**
         * A merchant the user manages, with its team-up counts per state.
         */
        public static class ListBean {

            private String id;
            private String name;
            /**
             * Six separate per-state counters, one for each stage from scheduled through pending
             * fulfillment. Their sum is not stored, so a total has to be added up: for example, 2
             * scheduled + 3 in progress + 1 sold out gives 6 for those states.
             */
            private int scheduledTeamUpsCount;
            private int inProgressTeamUpsCount;
            private int soldOutTeamUpsCount;
            private int pendingStreamingTeamUpsCount;
            private int streamingTeamUpsCount;
            private int pendingFulfillmentTeamUpsCount;

            public String getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getScheduledTeamUpsCount() {
                return scheduledTeamUpsCount;
            }

            public int getInProgressTeamUpsCount() {
                return inProgressTeamUpsCount;
            }

            public int getSoldOutTeamUpsCount() {
                return soldOutTeamUpsCount;
            }

            public int getPendingStreamingTeamUpsCount() {
                return pendingStreamingTeamUpsCount;
            }

            public int getStreamingTeamUpsCount() {
                return streamingTeamUpsCount;
            }

            public int getPendingFulfillmentTeamUpsCount() {
                return pendingFulfillmentTeamUpsCount;
            }
        }
    }
}
