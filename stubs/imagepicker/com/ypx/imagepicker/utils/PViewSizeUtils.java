/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.utils;

import android.content.Context;
import android.util.TypedValue;

public final class PViewSizeUtils {

    private PViewSizeUtils() {
    }

    /** dp to px. */
    public static int dp(Context context, int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                context.getResources().getDisplayMetrics());
    }
}
