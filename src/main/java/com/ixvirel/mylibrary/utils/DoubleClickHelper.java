package com.ixvirel.mylibrary.utils;

import android.os.SystemClock;

/** Tells a second call within a short interval (e.g. "press back again to exit"). */
public final class DoubleClickHelper {

    private static final long INTERVAL = 1500;

    private static long sLastTime;

    private DoubleClickHelper() {
    }

    /** True when the previous call was less than 1.5 s ago; otherwise remembers this call. */
    public static boolean isOnDoubleClick() {
        long now = SystemClock.uptimeMillis();
        if (sLastTime != 0 && now - sLastTime < INTERVAL) {
            return true;
        }
        sLastTime = now;
        return false;
    }
}
