package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the card secrets of an order (old flow).
 */
public class KaMiBean {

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
        private int pageNum;
        private int pages;
        private boolean isLastPage;

        public List<ListBean> getList() {
            return list;
        }

        public int getPageNum() {
            return pageNum;
        }

        public int getPages() {
            return pages;
        }

        public boolean isIsLastPage() {
            return isLastPage;
        }

        /**
         * One card secret (cardName and the int statuses of ListBeanItem).
         */
        public static class ListBean extends ListBeanItem {
        }
    }
}
