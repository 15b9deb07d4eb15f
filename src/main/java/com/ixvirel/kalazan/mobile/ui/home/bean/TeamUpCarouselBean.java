/*
 * Carries the recent-buyers carousel as a status code, a DataBean wrapping a list, and one
 * ListBean per entry. SaleListBean extends this class, so both share these types.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * The recent-buyers carousel of a team-up: {code, msg, data:{list:[{carousel, avatar}]}}.
 */
public class TeamUpCarouselBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        /**
         * Null when the data object lacks a list key.
         */
        private List<ListBean> list;

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String carousel;
            private String avatar;

            public String getCarousel() {
                return carousel;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
