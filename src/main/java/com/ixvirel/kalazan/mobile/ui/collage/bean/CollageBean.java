/*
 * Gson target for a collection page: header and sharing fields, filter options, and one page of
 * team-up cards, all nested under data. The filter and page types are nested in DataBean, so a
 * subclass of DataBean receives them as well. Gson fills fields by name, so field names must match
 * the JSON keys, and objects missing from the JSON stay null.
 */
package com.ixvirel.kalazan.mobile.ui.collage.bean;

import com.ixvirel.kalazan.mobile.ui.home.bean.TeamUpsListBean;

import java.util.List;

/**
 * A collection page: header, sharing texts, filter options and one page of its team-ups.
 * The merchant page has the same filters and team-up page (MerchantBean.DataBean extends DataBean).
 */
public class CollageBean {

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

        private String headerImageKey;
        private String sharingTitle;
        private String sharingDescription;
        private String sharingImageKey;
        private TeamUpFiltersBean teamUpFilters;
        private TeamUpsBean teamUps;

        public String getHeaderImageKey() {
            return headerImageKey;
        }

        public String getSharingTitle() {
            return sharingTitle;
        }

        public String getSharingDescription() {
            return sharingDescription;
        }

        public String getSharingImageKey() {
            return sharingImageKey;
        }

        public TeamUpFiltersBean getTeamUpFilters() {
            return teamUpFilters;
        }

        public TeamUpsBean getTeamUps() {
            return teamUps;
        }

        public static class TeamUpFiltersBean {

            /**
             * Parallels CategoryListBean's filter lists but uses different JSON keys, and has
             * packageTypes where that class has specOptions, so the two cannot share one class
             * without renaming fields.
             */
            private List<OptionCommonBean> status;
            private List<OptionCommonBean> sortProgress;
            private List<OptionCommonBean> sortPrice;
            private List<OptionCommonBean> series;
            private List<OptionCommonBean> packageTypes;

            public List<OptionCommonBean> getStatus() {
                return status;
            }

            public List<OptionCommonBean> getSortProgress() {
                return sortProgress;
            }

            public List<OptionCommonBean> getSortPrice() {
                return sortPrice;
            }

            public List<OptionCommonBean> getSeries() {
                return series;
            }

            public List<OptionCommonBean> getPackageTypes() {
                return packageTypes;
            }
        }

        public static class TeamUpsBean {

            /**
             * False when the key is absent, which ends paging.
             */
            private boolean hasNextPage;
            private List<ListBean> list;

            public boolean isHasNextPage() {
                return hasNextPage;
            }

            public List<ListBean> getList() {
                return list;
            }

            /**
             * A team-up card as on the home page, priced from its lowest purchase option.
             */
            public static class ListBean extends TeamUpsListBean {

                /**
                 * Adds two fields to the inherited card fields. The lowest price is kept as the
                 * text sent, so any formatting or arithmetic is up to the caller.
                 */
                private String code;
                private String lowestPurchaseOptionPrice;

                public String getCode() {
                    return code;
                }

                public String getLowestPurchaseOptionPrice() {
                    return lowestPurchaseOptionPrice;
                }
            }
        }
    }
}
