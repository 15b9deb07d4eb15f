/*
 * Gson target for a {code, msg, data} envelope whose data holds three SelectBean lists. The
 * accessors only read, so any list absent from the JSON comes back null.
 */
package com.ixvirel.kalazan.mobile.ui.collage.bean;

import java.util.List;

/**
 * Search criteria as the old collage list reads them: category tabs, series and sizes.
 */
public class CategoryBean {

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

        /**
         * Each entry carries an int value, unlike CategoryNewBean, whose tab value is text.
         */
        private List<SelectBean> topSearch;
        private List<SelectBean> seriesSearch;
        private List<SelectBean> specSearch;

        public List<SelectBean> getTopSearch() {
            return topSearch;
        }

        public List<SelectBean> getSeriesSearch() {
            return seriesSearch;
        }

        public List<SelectBean> getSpecSearch() {
            return specSearch;
        }
    }
}
