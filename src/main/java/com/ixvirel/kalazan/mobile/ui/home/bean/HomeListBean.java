/*
 * Models one page of team-up rows in three nested levels: the outer status code and message, a
 * DataBean with the rows and a more-pages flag, and one ListBean per row. None of the fields has a
 * setter, so they are set only by reflection. Any key missing from the input leaves a String or
 * object null, a boolean false and an int 0.
 */
package com.ixvirel.kalazan.mobile.ui.home.bean;

import java.util.List;

/**
 * One page of the team-up list (search results and the old collage list).
 */
public class HomeListBean {

    private int code;
    private String msg;
    /**
     * Null when the input has no data key, so read getCode() and check this before going down to
     * the rows.
     */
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
         * A missing key leaves this false, which reads the same as the last page.
         */
        private boolean hasNextPage;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String id;
            private String merchantId;
            private String merchantName;
            private String name;
            private String statusName;
            private String goodOriginalUnitPrice;
            private String avatar;
            private String coverPic;
            private String coverPicMini;
            /**
             * Counts and progress are separate fields, and nothing here ties progress to
             * totalSoldQuantity over totalQuantity.
             */
            private int totalQuantity;
            private int totalSoldQuantity;
            private String progress;

            public String getId() {
                return id;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getMerchantName() {
                return merchantName;
            }

            public String getName() {
                return name;
            }

            public String getStatusName() {
                return statusName;
            }

            public String getGoodOriginalUnitPrice() {
                return goodOriginalUnitPrice;
            }

            public String getAvatar() {
                return avatar;
            }

            public String getCoverPic() {
                return coverPic;
            }

            public String getCoverPicMini() {
                return coverPicMini;
            }

            public int getTotalQuantity() {
                return totalQuantity;
            }

            public int getTotalSoldQuantity() {
                return totalSoldQuantity;
            }

            public String getProgress() {
                return progress;
            }
        }
    }
}
