package com.selritix.android.libs.common.tool;

import androidx.annotation.NonNull;

import java.util.Date;
import java.util.Locale;

/**
 * The date helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of DateUtils.kt (class DateUtilsKt).
 */
public final class DateUtils {

    private DateUtils() {
    }

    @NonNull
    public static String formatTimestamp(long timestamp, @NonNull String pattern) {
        return DateUtilsKt.formatTimestamp(timestamp, pattern);
    }

    @NonNull
    public static String formatDate(@NonNull Date date, @NonNull String pattern) {
        return DateUtilsKt.formatDate(date, pattern);
    }

    /**
     * A time in seconds, formatted like {@link #formatTimestamp}.
     */
    @NonNull
    public static String formatDate(long timestampSec, @NonNull String pattern) {
        return DateUtilsKt.formatTimestamp(timestampSec, pattern);
    }

    @NonNull
    public static String formatDate(@NonNull Date date, @NonNull String pattern, @NonNull Locale locale) {
        return DateUtilsKt.formatDate(date, pattern, locale);
    }

    @NonNull
    public static int[] splitDuration(long durationSec) {
        return DateUtilsKt.splitDuration(durationSec);
    }

    @NonNull
    public static int[] splitDayDuration(long durationSec) {
        return DateUtilsKt.splitDayDuration(durationSec);
    }

    public static boolean isSameDay(long timeMillis1, long timeMillis2) {
        return DateUtilsKt.isSameDay(timeMillis1, timeMillis2);
    }
}
