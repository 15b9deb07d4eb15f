/*
 * Gson target for the whole home page in one envelope: data holds banner slides, collection tiles,
 * featured groups and the first page of team-up cards. Any part missing from the JSON stays null.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * The home page in one answer: banners, collections, featured rows and a page of team-ups.
 */
public class HomeAllBean {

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

        private List<BannersBean> banners;
        private List<CollectionsBean> collections;
        /**
         * A list of lists: each inner list is one group of FeaturedBean entries, so the outer size
         * is the number of groups.
         */
        private List<List<FeaturedBean>> featuredNav;
        private TeamUpsBean teamUps;

        public List<BannersBean> getBanners() {
            return banners;
        }

        public List<CollectionsBean> getCollections() {
            return collections;
        }

        public List<List<FeaturedBean>> getFeaturedNav() {
            return featuredNav;
        }

        public TeamUpsBean getTeamUps() {
            return teamUps;
        }

        public static class TeamUpsBean {

            /**
             * False when the key is absent, so a missing flag stops loading more.
             */
            private boolean hasNextPage;
            private List<TeamUpsListBean> list;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public List<TeamUpsListBean> getList() {
                return list;
            }
        }
    }
}
