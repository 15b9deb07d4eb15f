package com.ixvirel.kalazan.mobile.ui.home.bean;

/**
 * The latest app version: forcedToup 1 = the upgrade is forced; versionCode is a number as text.
 */
public class VersionBean {

    private int code;
    private DataBean data;

    public int getCode() {
        return code;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {

        private int forcedToup;
        private String versionCode;
        private String versionUrl;

        public int getForcedToup() {
            return forcedToup;
        }

        public String getVersionCode() {
            return versionCode;
        }

        public String getVersionUrl() {
            return versionUrl;
        }
    }
}
