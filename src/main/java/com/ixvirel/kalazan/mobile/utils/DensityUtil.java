package com.ixvirel.kalazan.mobile.utils;

import android.content.Context;

/**
 * dp to pixel conversion for sizes set in code.
 */
public class DensityUtil {

    public static int dp2px(Context context, float dp) {
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
