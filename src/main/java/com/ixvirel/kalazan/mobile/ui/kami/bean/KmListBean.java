/*
 * Wraps one traded team-up and a page of its card secrets in the code/msg/data envelope.
 * TeamUpBean and ListBean add no members of their own; they subclass KmDetailBean's shapes, so
 * code that takes those types accepts these as well. Paging is read from secretList's flags and
 * counters.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

import java.util.List;

/**
 * The card secrets of one traded team-up: the team-up (as in the secret detail), the number of
 * team-ups of its series and one page of secrets (each as the secret detail's orderSecret).
 */
public class KmListBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public String getMessage() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private TeamUpBean teamUp;
        /**
         * A primitive int, so it reads as 0 when absent.
         */
        private int seriesTeamNum;
        private SecretListBean secretList;

        public TeamUpBean getTeamUp() {
            return teamUp;
        }

        public int getSeriesTeamNum() {
            return seriesTeamNum;
        }

        public SecretListBean getSecretList() {
            return secretList;
        }

        public static class TeamUpBean extends KmDetailBean.DataBean.TeamUpBean {
        }

        public static class SecretListBean {

            /**
             * pageNum is the current page and pages the page count, so a caller can stop when
             * isLastPage is true or pageNum reaches pages, e.g. on page 3 of 3.
             */
            private boolean isFirstPage;
            private boolean isLastPage;
            private int pageNum;
            private int pages;
            private List<ListBean> list;

            public boolean isIsFirstPage() {
                return isFirstPage;
            }

            public boolean isIsLastPage() {
                return isLastPage;
            }

            public int getPageNum() {
                return pageNum;
            }

            public int getPages() {
                return pages;
            }

            public List<ListBean> getList() {
                return list;
            }

            public static class ListBean extends KmDetailBean.DataBean.OrderSecretBean {
            }
        }
    }
}
