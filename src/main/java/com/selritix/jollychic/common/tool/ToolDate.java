package com.selritix.jollychic.common.tool;

import android.content.Context;
import android.text.format.DateUtils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date helpers of the older screens. Server times are Unix seconds.
 */
public final class ToolDate {

    private ToolDate() {
    }

    /** A server time (seconds) as "yyyy-MM-dd HH:mm:ss". */
    public static String getFormatDate(Context context, long seconds) {
        return getFormatDateTime(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm:ss");
    }

    public static String getFormatDateTime(Date date, String pattern) {
        return new SimpleDateFormat(pattern, Locale.US).format(date);
    }

    /** A count of seconds split into {hours, minutes, seconds}; negative counts give zeros. */
    public static int[] getHourMinSecond(long seconds) {
        long s = Math.max(0L, seconds);
        return new int[]{(int) (s / 3600), (int) (s % 3600 / 60), (int) (s % 60)};
    }

    /** A delivery window (seconds) as "MMM dd - MMM dd". */
    public static String getDeliveryDateFormat(long beginSeconds, long endSeconds) {
        SimpleDateFormat format = new SimpleDateFormat("MMM dd", Locale.US);
        return format.format(new Date(beginSeconds * 1000L)) + " - " + format.format(new Date(endSeconds * 1000L));
    }

    /** A message time (seconds) as "yyyy-MM-dd HH:mm". */
    public static String getDateFormat4Message(long seconds) {
        return getFormatDateTime(new Date(seconds * 1000L), "yyyy-MM-dd HH:mm");
    }

    /** A browsing-history day (milliseconds): the date, in the device's date format. */
    public static String getDateForHistory(Context context, long millis) {
        return DateUtils.formatDateTime(context, millis, DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_SHOW_YEAR);
    }

    public static String getCurrentYear() {
        return String.valueOf(Calendar.getInstance().get(Calendar.YEAR));
    }

    /** The current month, 1 to 12. */
    public static String getCurrentMonth() {
        return String.valueOf(Calendar.getInstance().get(Calendar.MONTH) + 1);
    }
}
