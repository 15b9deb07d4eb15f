/*
 * Wraps one page of traded team-ups in the usual code/msg/data envelope: a caller checks code,
 * then reads hasNextPage and list from data. The rows hold their counts as ints and every time as
 * text, so any countdown arithmetic has to parse tranCountDown first.
 */
package com.ixvirel.kalazan.mobile.ui.kami.bean;

import java.util.List;

/**
 * One page of team-ups whose card secrets are traded; tranCountDown is the seconds left as text
 * ("0" = trading ended).
 */
public class KmIndexBean {

    private int code;
    private String msg;
    private DataBean data;

    public int getCode() {
        return code;
    }

    /**
     * Exposes the msg field under the name getMessage, not getMsg as LoginBean does.
     */
    public String getMessage() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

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
            private String nickName;
            private String name;
            private String specName;
            /**
             * offerNum, offerNewNum and tranNum are primitive ints, so they read as 0 when the
             * answer leaves them out.
             */
            private int offerNum;
            private int offerNewNum;
            private int tranNum;
            /**
             * Kept as text: a countdown must parse it, e.g. "90" to 90 seconds, and must handle
             * null first, since an absent value stays null.
             */
            private String tranCountDown;
            /**
             * soldOutAt and tranEndedAt are text as sent and stay null when absent.
             */
            private String soldOutAt;
            private String tranEndedAt;
            private String coverPicMini;
            private String avatar;

            public String getId() {
                return id;
            }

            public String getMerchantId() {
                return merchantId;
            }

            public String getNickName() {
                return nickName;
            }

            public String getName() {
                return name;
            }

            public String getSpecName() {
                return specName;
            }

            public int getOfferNum() {
                return offerNum;
            }

            public int getOfferNewNum() {
                return offerNewNum;
            }

            public int getTranNum() {
                return tranNum;
            }

            public String getTranCountDown() {
                return tranCountDown;
            }

            public String getSoldOutAt() {
                return soldOutAt;
            }

            public String getTranEndedAt() {
                return tranEndedAt;
            }

            public String getCoverPicMini() {
                return coverPicMini;
            }

            public String getAvatar() {
                return avatar;
            }
        }
    }
}
