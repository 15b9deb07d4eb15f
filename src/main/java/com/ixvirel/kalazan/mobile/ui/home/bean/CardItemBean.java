package com.ixvirel.kalazan.mobile.ui.home.bean;

import com.ixvirel.kalazan.mobile.ui.mine.ui.bean.ListBeanItem;

import java.util.List;

/**
 * The card checklist of a team-up; only its data part (DataBean, one page) is read.
 */
public class CardItemBean {

    public static class DataBean {

        private List<ListBean> list;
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
         * One card of the checklist (team, player, number, set): the card fields of ListBeanItem.
         */
        public static class ListBean extends ListBeanItem {
        }
    }
}
