/*
 * Gson target for one page of team-up cards plus the filter options that go with them. Data and
 * metadata are siblings in the envelope, so the cards and the filters are read separately, and any
 * missing object or list comes back null. The cards reuse the home list's ListBean type.
 */
package com.ixvirel.kalazan.mobile.ui.collage.bean;

import com.ixvirel.kalazan.mobile.ui.home.bean.HomeListBean;

import java.util.List;

/**
 * One page of the collage list plus the filter options that go with it:
 * {code, msg, data:{hasNextPage, list}, metadata:{teamUpFilters}}.
 */
public class CategoryListBean {

    private int code;
    private String msg;
    private DataBean data;
    private MetadataBean metadata;

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public MetadataBean getMetadata() {
        return metadata;
    }

    public static class DataBean {

        /**
         * Tells the caller whether to ask for another page. It is false when the key is absent
         * from the JSON, so a missing flag stops paging.
         */
        private boolean hasNextPage;
        private List<HomeListBean.DataBean.ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<HomeListBean.DataBean.ListBean> getList() {
            return list;
        }
    }

    public static class MetadataBean {

        private TeamUpFiltersBean teamUpFilters;

        public TeamUpFiltersBean getTeamUpFilters() {
            return teamUpFilters;
        }

        public static class TeamUpFiltersBean {

            /**
             * Five option lists: status, two sort orders (by progress and by price), series and
             * spec. Each entry is an OptionCommonBean whose selected flag comes from the server.
             */
            private List<OptionCommonBean> statusOptions;
            private List<OptionCommonBean> progressSortOptions;
            private List<OptionCommonBean> priceSortOptions;
            private List<OptionCommonBean> seriesOptions;
            private List<OptionCommonBean> specOptions;

            public List<OptionCommonBean> getStatusOptions() {
                return statusOptions;
            }

            public List<OptionCommonBean> getProgressSortOptions() {
                return progressSortOptions;
            }

            public List<OptionCommonBean> getPriceSortOptions() {
                return priceSortOptions;
            }

            public List<OptionCommonBean> getSeriesOptions() {
                return seriesOptions;
            }

            public List<OptionCommonBean> getSpecOptions() {
                return specOptions;
            }
        }
    }
}
