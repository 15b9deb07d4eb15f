/*
 * Gson target for one page of reported cards. The envelope's data holds the list and the paging
 * fields, and each entry extends ListBeanItem with the report date. Paging can be driven by
 * isLastPage or by comparing pageNum with pages.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ListBeanItem;

import java.util.List;

/**
 * One page of the card-removal report of a team-up.
 */
public class CardReportBean {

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

        private List<ListBean> list;
        /**
         * Missing keys leave booleans false and ints 0. An answer without paging fields therefore
         * reads as neither first nor last page, with pageNum 0 and pages 0.
         */
        private boolean isFirstPage;
        private boolean isLastPage;
        private int pageNum;
        private int pages;

        public List<ListBean> getList() {
            return list;
        }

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

        /**
         * One reported card: the card fields of ListBeanItem (name, pictures, isOwner, owner name)
         * plus the report date.
         */
        public static class ListBean extends ListBeanItem {

            /**
             * The server's date string, kept unparsed.
             */
            private String reportReleasedAt;

            public String getReportReleasedAt() {
                return reportReleasedAt;
            }
        }
    }
}
