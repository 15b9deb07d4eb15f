/*
 * Reads this app's installed version code and name through one shared PackageInfo lookup, checks
 * whether the upgrade screen is on top of the most recent running task, and passes dp-to-pixel
 * conversion on to DensityUtil. Both version getters fall back to a default when the lookup fails:
 * 0 for the code and an empty string for the name.
 */
package com.ixvirel.kalazan.mobile.utils;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.ixvirel.kalazan.mobile.ui.splash.UpgradeAppActivity;

import java.util.List;

/**
 * App and device helpers: installed version, upgrade-screen check, dp conversion.
 */
public class AppUtils {

    public static int getVersionCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getVersionName(Context context) {
        PackageInfo info = getPackageInfo(context);
        return info == null ? "" : info.versionName;
    }

    /**
     * Looks up this app's own package with no extra flags; a NameNotFoundException gives null,
     * which each getter turns into its default.
     */
    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    /**
     * True when UpgradeAppActivity is the top activity of this app's task.
     */
    public static boolean upgradeAppActivityIsTaskTop(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // Only the most recent task is asked for; the result is true when that task exists, has a
        // top activity, and the top activity's class name equals UpgradeAppActivity's fully
        // qualified name.
        List<ActivityManager.RunningTaskInfo> tasks = am.getRunningTasks(1);
        return tasks != null && !tasks.isEmpty() && tasks.get(0).topActivity != null
                && UpgradeAppActivity.class.getName().equals(tasks.get(0).topActivity.getClassName());
    }

    /**
     * The int dp widens to float and DensityUtil rounds to the nearest pixel, e.g. 10 dp at
     * density 2.75 gives 27.5 + 0.5 = 28.
     */
    public static int dp2px(Context context, int dp) {
        return DensityUtil.dp2px(context, dp);
    }
}
