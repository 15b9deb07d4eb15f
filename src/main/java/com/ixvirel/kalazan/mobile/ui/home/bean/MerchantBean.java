/*
 * Models a merchant page answer: a status code, a message and a DataBean that adds the merchant's
 * profile to everything CollageBean.DataBean carries. None of the fields has a setter, so only
 * reflection fills them and absent keys leave Java defaults.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.ixvirel.kalazan.mobile.ui.collage.bean.CollageBean;

import java.util.List;

/**
 * A merchant page: the merchant's profile plus, as on a collection page, the header, filter
 * options and one page of team-ups (inherited from CollageBean.DataBean, so
 * MerchantBean.DataBean.TeamUpsBean.ListBean is that page's row).
 */
public class MerchantBean {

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

    /**
     * Because this extends CollageBean.DataBean rather than wrapping it, the profile keys and the
     * inherited collection keys sit side by side at one level of the data object.
     */
    public static class DataBean extends CollageBean.DataBean {

        /**
         * False when the key is absent, so a missing value shows as not followed.
         */
        private boolean following;
        private String sid;
        private String displayName;
        private String avatarImageKey;
        private String qrCodeImageKey;
        private int followersCount;
        private int soldOutTeamUpsCount;
        /**
         * Null, not empty, when the input has no tags key, so callers must check before iterating.
         */
        private List<TagsBean> tags;

        public boolean isFollowing() {
            return following;
        }

        public String getSid() {
            return sid;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getAvatarImageKey() {
            return avatarImageKey;
        }

        public String getQrCodeImageKey() {
            return qrCodeImageKey;
        }

        public int getFollowersCount() {
            return followersCount;
        }

        public int getSoldOutTeamUpsCount() {
            return soldOutTeamUpsCount;
        }

        public List<TagsBean> getTags() {
            return tags;
        }

        public static class TagsBean {

            private String imageKey;
            private String name;

            public String getImageKey() {
                return imageKey;
            }

            public String getName() {
                return name;
            }
        }
    }
}
