/*
 * Carries one page of live rooms in a code/data envelope that has no message field. Data gives the
 * rows, a total count and whether another page exists. Each row holds display text, a cover image
 * address, a start time and the two ids roomId and miniAppOriginalId, all as text except
 * liveStatus.
 */
package com.ixvirel.kalazan.mobile.ui.live.bean;

import java.util.List;

/**
 * One page of live rooms (WeChat mini-program rooms); liveStatus 101 live, 102 upcoming, ...
 */
public class LiveBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private boolean hasNextPage;
        /**
         * total counts the rooms across all pages, not this page; paging can stop on hasNextPage
         * alone.
         */
        private int total;
        private List<ListBean> list;

        public boolean isHasNextPage() {
            return hasNextPage;
        }

        public int getTotal() {
            return total;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String anchorName;
            private String liveName;
            private String startAt;
            private String coverImageUrl;
            /**
             * An int code that reads as 0 when the answer leaves it out.
             */
            private int liveStatus;
            private String roomId;
            private String miniAppOriginalId;

            public String getAnchorName() {
                return anchorName;
            }

            public String getLiveName() {
                return liveName;
            }

            public String getStartAt() {
                return startAt;
            }

            public String getCoverImageUrl() {
                return coverImageUrl;
            }

            public int getLiveStatus() {
                return liveStatus;
            }

            public String getRoomId() {
                return roomId;
            }

            public String getMiniAppOriginalId() {
                return miniAppOriginalId;
            }
        }
    }
}
