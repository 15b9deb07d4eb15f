/*
 * Reports and clears the app's internal cache directory and, when external storage is mounted, its
 * external cache directory. getTotalCacheSize adds up file lengths through the recursive
 * getFolderSize and turns the total into text with getFormatSize. clearAllCache deletes everything
 * inside each directory but leaves the directories themselves.
 */
package com.ixvirel.mylibrary.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/** Size and clearing of the app's cache folders (internal and external). */
public final class CacheDataManager {

    private CacheDataManager() {
    }

    public static String getTotalCacheSize(Context context) {
        long size = getFolderSize(context.getCacheDir());
        // The external cache counts only while storage is mounted; if getExternalCacheDir returns
        // null, getFolderSize gives 0.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            size += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(size);
    }

    public static void clearAllCache(Context context) {
        deleteContents(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteContents(context.getExternalCacheDir());
        }
    }

    /**
     * A plain file adds its length and a directory adds the sum of its children; a null or missing
     * file, or a directory whose listing fails, adds 0.
     */
    private static long getFolderSize(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (!file.isDirectory()) {
            return file.length();
        }
        long size = 0;
        File[] files = file.listFiles();
        if (files != null) {
            for (File child : files) {
                size += getFolderSize(child);
            }
        }
        return size;
    }

    private static void deleteContents(File dir) {
        if (dir == null || !dir.isDirectory()) {
            return;
        }
        File[] files = dir.listFiles();
        if (files == null) {
            return;
        }
        for (File child : files) {
            // Each child is emptied before it is deleted, because File.delete does not remove a
            // non-empty directory; a failed delete is not reported.
            deleteContents(child);
            child.delete();
        }
    }

    /**
     * Units step by 1024, and anything under 1024 bytes reads "0K"; for example, 1,572,864 bytes
     * is 1536 kb, which is 1.5 mb and becomes "1.50M".
     */
    private static String getFormatSize(long size) {
        double kb = size / 1024.0;
        if (kb < 1) {
            return "0K";
        }
        double mb = kb / 1024;
        if (mb < 1) {
            return format(kb) + "K";
        }
        double gb = mb / 1024;
        if (gb < 1) {
            return format(mb) + "M";
        }
        return format(gb) + "G";
    }

    private static String format(double value) {
        // setScale rounds half up to two decimals, and toPlainString keeps exponent notation out
        // of the text.
        return new BigDecimal(value).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }
}
