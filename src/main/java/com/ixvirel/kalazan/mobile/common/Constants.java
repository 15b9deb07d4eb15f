package com.ixvirel.kalazan.mobile.common;

/** Flags shared between the screens that start a WeChat request and the WeChat callback screens. */
public final class Constants {

    /** What the running WeChat payment pays: 0 = an order, 1 = a card secret. */
    private static int payCode;
    /** What the running WeChat authorisation is for (1 = login). */
    private static int wxCode;

    private Constants() {
    }

    public static int getPayCode() {
        return payCode;
    }

    public static void setPayCode(int code) {
        payCode = code;
    }

    public static void setWxCode(int code) {
        wxCode = code;
    }
}
