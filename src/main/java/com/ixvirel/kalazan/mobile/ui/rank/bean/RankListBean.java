/*
 * Wraps one rank as code and a DataBean that holds the share image key, title and description plus
 * the ranked items. Each ItemsBean carries the card's images by key, its names, tag, description
 * and card set, and its total and five growth counts. Items come as a list, and nothing here sorts
 * them.
 */
package com.ixvirel.kalazan.mobile.ui.rank.bean;

import java.util.List;

/**
 * A rank of graded cards with its share texts; each item has its total and the growth per
 * timeframe.
 */
public class RankListBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String shareImageKey;
        private String shareTitle;
        private String shareDescription;
        private List<ItemsBean> items;

        public String getShareImageKey() {
            return shareImageKey;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public List<ItemsBean> getItems() {
            return items;
        }

        /**
         * Repeats most of RankDetailBean.DataBean's card fields, but has a single tag where that
         * class has tag1 and tag2.
         */
        public static class ItemsBean {

            private String id;
            private String frontImageKey;
            private String backImageKey;
            private String nameZh;
            private String tag;
            private String description;
            private String cardSetNameZh;
            /**
             * Primitive ints, so a missing count reads 0 and cannot be told apart from real zero
             * growth.
             */
            private int total;
            private int deltaToday;
            /**
             * Each delta is a separate field, so choosing a timeframe means choosing a getter:
             * today uses getDeltaToday(), 3d uses getDelta3d(), 1w uses getDelta1w(), 1m uses
             * getDelta1m() and 3m uses getDelta3m().
             */
            private int delta3d;
            private int delta1w;
            private int delta1m;
            private int delta3m;

            public String getId() {
                return id;
            }

            public String getFrontImageKey() {
                return frontImageKey;
            }

            public String getBackImageKey() {
                return backImageKey;
            }

            public String getNameZh() {
                return nameZh;
            }

            public String getTag() {
                return tag;
            }

            public String getDescription() {
                return description;
            }

            public String getCardSetNameZh() {
                return cardSetNameZh;
            }

            public int getTotal() {
                return total;
            }

            public int getDeltaToday() {
                return deltaToday;
            }

            public int getDelta3d() {
                return delta3d;
            }

            public int getDelta1w() {
                return delta1w;
            }

            public int getDelta1m() {
                return delta1m;
            }

            public int getDelta3m() {
                return delta3m;
            }
        }
    }
}
