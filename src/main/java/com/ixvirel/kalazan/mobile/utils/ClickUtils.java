package com.ixvirel.kalazan.mobile.utils;

import android.os.SystemClock;

/**
 * Click filter. Callers drop the tap when isFastClick() returns false, so it answers true only for a
 * tap that comes at least MIN_DELAY_TIME after the last accepted one (the first tap is accepted).
 */
public class ClickUtils {

    private static final long MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
