package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

/**
 * A later shape of KaMiBean, named only by KmTotalEntity's list type; no member is read.
 */
public class KaMiBeanV4 {

    public static class DataBean {

        public static class ListBean {
        }
    }
}
