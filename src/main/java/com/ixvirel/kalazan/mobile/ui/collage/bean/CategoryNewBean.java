package com.ixvirel.kalazan.mobile.ui.collage.bean;

import java.util.List;

/**
 * Search criteria: the top category tabs, each a name and a value (a number sent as text).
 */
public class CategoryNewBean {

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

        private List<TopSearchBean> topSearch;

        public List<TopSearchBean> getTopSearch() {
            return topSearch;
        }

        public static class TopSearchBean {

            private String name;
            private String value;

            public String getName() {
                return name;
            }

            public String getValue() {
                return value;
            }
        }
    }
}
