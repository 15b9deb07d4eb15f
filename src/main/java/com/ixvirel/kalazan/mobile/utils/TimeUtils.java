package com.ixvirel.kalazan.mobile.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Countdown and date formatting. Server dates are "yyyy-MM-dd HH:mm:ss" (or start with "yyyy-MM-dd").
 */
public class TimeUtils {

    private static final long DAY = 24 * 60 * 60 * 1000L;

    /** "HH:mm:ss" of what is left after whole days. */
    private static String hms(long millis) {
        long s = millis / 1000;
        return String.format(Locale.US, "%02d:%02d:%02d", s / 3600 % 24, s / 60 % 60, s % 60);
    }

    /**
     * "<d>天 HH:mm:ss", e.g. "1天 02:03:04"; ReceiveKmListActivity cuts the hours from two characters
     * after "天", so the day part is always present.
     */
    public static String formatDuring(long millis) {
        return millis / DAY + "天 " + hms(millis);
    }

    /**
     * "<d>天HH:mm:ss", e.g. "0天05:04:09". TeamUpDetailActivity reads the day as the text before "天",
     * so the day part is always present; the other callers also accept it.
     */
    public static String formatDuringSub(long millis) {
        return millis / DAY + "天" + hms(millis);
    }

    /** "HH:mm:ss", with "<d>天" before it when at least one day is left; callers append "结束". */
    public static String formatDuring2(long millis) {
        return (millis >= DAY ? millis / DAY + "天" : "") + hms(millis);
    }

    /** Seconds left as "mm:ss", or "HH:mm:ss" from one hour up. */
    public static String cal(long seconds) {
        if (seconds >= 3600) {
            return String.format(Locale.US, "%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
        }
        return String.format(Locale.US, "%02d:%02d", seconds / 60, seconds % 60);
    }

    /** Whole days from the start date to the end date (times of day ignored). */
    public static long differentDays(String start, String end) throws ParseException {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd", Locale.US);
        long diff = format.parse(end).getTime() - format.parse(start).getTime();
        return Math.round(diff / (double) DAY);
    }

    /** Server date to "yyyy.MM.dd"; text that is not a date is shown as it is. */
    public static String formatDate(String date) {
        return reformat(date, "yyyy.MM.dd");
    }

    /** Server date to a chart label "MM/dd". */
    public static String formatDate2(String date) {
        return reformat(date, "MM/dd");
    }

    private static String reformat(String date, String pattern) {
        if (date == null) {
            return "";
        }
        try {
            return new SimpleDateFormat(pattern, Locale.US)
                    .format(new SimpleDateFormat("yyyy-MM-dd", Locale.US).parse(date));
        } catch (ParseException e) {
            return date;
        }
    }

    /** A picked date as "yyyy-MM-dd" (birthday). */
    public static String getTimeG(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.US).format(date);
    }

    /** "yyyy-MM-dd HH:mm:ss" to epoch milliseconds; 0 when it cannot be read. */
    public static long getTimeMillis(String time) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).parse(time).getTime();
        } catch (ParseException e) {
            return 0;
        }
    }
}
