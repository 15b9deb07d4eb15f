/*
 * Wraps one card's detail as code and a DataBean: images by key, the nameZh and cardSetNameZh
 * texts, two tags, share texts, the PSA statistics and the related certifications. PsaDataBean
 * holds a total and today's delta with the as-of date, two series of DataPointBean for the charts,
 * and one GradeDistributionBean per grade. All fields are read-only through getters and stay at
 * Java defaults unless filled from outside.
 */
package com.ixvirel.kalazan.mobile.ui.rank.bean;

import java.util.List;

/**
 * One graded card: its pictures and texts, the PSA statistics (totals over time, daily growth,
 * grade distribution) and the related certifications (PSA or BGS, per grade).
 */
public class RankDetailBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private String id;
        private String frontImageKey;
        private String backImageKey;
        private String nameZh;
        private String description;
        private String cardSetNameZh;
        private String tag1;
        private String tag2;
        private String shareImageKey;
        private String shareTitle;
        private String shareDescription;
        private PsaDataBean psaData;
        private List<RelatedCertificationListBean> relatedCertificationList;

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

        public String getDescription() {
            return description;
        }

        public String getCardSetNameZh() {
            return cardSetNameZh;
        }

        public String getTag1() {
            return tag1;
        }

        public String getTag2() {
            return tag2;
        }

        public String getShareImageKey() {
            return shareImageKey;
        }

        public String getShareTitle() {
            return shareTitle;
        }

        public String getShareDescription() {
            return shareDescription;
        }

        public PsaDataBean getPsaData() {
            return psaData;
        }

        public List<RelatedCertificationListBean> getRelatedCertificationList() {
            return relatedCertificationList;
        }

        public static class PsaDataBean {

            /**
             * total and deltaToday are whole counts, while chart points and grade totals are
             * floats; asOf is text, not a parsed date.
             */
            private int total;
            private int deltaToday;
            private String asOf;
            /**
             * Both series use DataPointBean, so each point is a date text and a float. Nothing
             * here checks that the two series hold the same dates or that either is sorted.
             */
            private List<DataPointBean> totalDataPoints;
            private List<DataPointBean> deltaDataPoints;
            private List<GradeDistributionBean> gradeDistribution;

            public int getTotal() {
                return total;
            }

            public int getDeltaToday() {
                return deltaToday;
            }

            public String getAsOf() {
                return asOf;
            }

            public List<DataPointBean> getTotalDataPoints() {
                return totalDataPoints;
            }

            public List<DataPointBean> getDeltaDataPoints() {
                return deltaDataPoints;
            }

            public List<GradeDistributionBean> getGradeDistribution() {
                return gradeDistribution;
            }
        }

        /**
         * One point of a chart: its date and value.
         */
        public static class DataPointBean {

            private String date;
            /**
             * A float, so a count such as 1250 is held as 1250.0f. Floats hold integers exactly
             * only up to 2^24 (16,777,216).
             */
            private float value;

            public String getDate() {
                return date;
            }

            public float getValue() {
                return value;
            }
        }

        public static class GradeDistributionBean {

            private String name;
            /**
             * total is a float here but deltaToday is an int, so the two numbers of one grade row
             * differ in type.
             */
            private float total;
            private int deltaToday;
            /**
             * The share arrives as ready-made text rather than being computed from total, so it is
             * not recalculated when totals change.
             */
            private String percentage;

            public String getName() {
                return name;
            }

            public float getTotal() {
                return total;
            }

            public int getDeltaToday() {
                return deltaToday;
            }

            public String getPercentage() {
                return percentage;
            }
        }

        public static class RelatedCertificationListBean {

            private String id;
            /**
             * Both source and grade are free text, and no enum or check limits which sources
             * appear.
             */
            private String source;
            private String grade;

            public String getId() {
                return id;
            }

            public String getSource() {
                return source;
            }

            public String getGrade() {
                return grade;
            }
        }
    }
}
