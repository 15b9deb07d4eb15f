/* Stand-in for YImagePicker (not served by any registry): written from this app's calls.
   There is no gallery or camera here: picking goes through the platform's ACTION_GET_CONTENT. */
package com.ypx.imagepicker.utils;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.Window;

import androidx.core.graphics.ColorUtils;

public final class PStatusBarUtil {

    private PStatusBarUtil() {
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * Colours the status bar; full screen lays the page out under it, and dark icons suit a light
     * bar.
     */
    public static void setStatusBar(Activity activity, int statusBarColor, boolean isFullScreen,
                                    boolean isDarkStatusBarIcon) {
        Window window = activity.getWindow();
        window.setStatusBarColor(statusBarColor);
        int flags = View.SYSTEM_UI_FLAG_VISIBLE;
        if (isFullScreen) {
            flags |= View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        }
        if (isDarkStatusBarIcon) {
            flags |= View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        }
        window.getDecorView().setSystemUiVisibility(flags);
    }

    public static boolean isDarkColor(int color) {
        return ColorUtils.calculateLuminance(color) < 0.5;
    }
}
