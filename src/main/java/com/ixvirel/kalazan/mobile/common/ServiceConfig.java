package com.ixvirel.kalazan.mobile.common;

/** Server addresses: the API base that relative RxHttp paths resolve against, and the merchant H5 base. */
public final class ServiceConfig {

    public static String baseUrl = "http://127.0.0.1:8080";
    public static String baseMerchantUrl = baseUrl + "/merchant/";

    private ServiceConfig() {
    }

    public static void setBaseUrl(String url) {
        baseUrl = url;
        baseMerchantUrl = url + "/merchant/";
    }
}
