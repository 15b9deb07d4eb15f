/*
 * Wraps one page of winning secrets as code, msg and a DataBean that pairs the isLastPage flag
 * with the rows. Each row ties a secret to its team-up id and name and to its order number, with a
 * card count and the image keys. All fields have getters only.
 */
package com.ixvirel.kalazan.mobile.ui.mine.ui.bean;

import java.util.List;

/**
 * One page of the winning secrets of the orders being shipped; cardImageKeys is a comma list.
 */
public class SecretBean {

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

        private boolean isLastPage;
        private List<ListBean> list;

        public boolean isIsLastPage() {
            return isLastPage;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String teamUpId;
            private String teamUpName;
            private String orderNumber;
            private String secretName;
            private int cardsCount;
            /**
             * Held as one string, for example "a,b,c" for three images. Splitting on commas is
             * left to the caller, and nothing checks that the number of pieces equals cardsCount.
             */
            private String cardImageKeys;

            public String getTeamUpId() {
                return teamUpId;
            }

            public String getTeamUpName() {
                return teamUpName;
            }

            public String getOrderNumber() {
                return orderNumber;
            }

            public String getSecretName() {
                return secretName;
            }

            public int getCardsCount() {
                return cardsCount;
            }

            public String getCardImageKeys() {
                return cardImageKeys;
            }
        }
    }
}
