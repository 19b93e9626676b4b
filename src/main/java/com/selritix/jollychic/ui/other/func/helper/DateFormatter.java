/*
 * Turns dates and Unix timestamps in seconds into display strings whose field order follows the
 * app language reported by LanguageManager. Every call builds a fresh SimpleDateFormat through
 * createLocalizedFormat. The timestamp methods multiply seconds by 1000, and most of them format
 * with Locale.US. Those that have a try block log any exception and return an empty string. The
 * flag passed at construction switches to a PersianCalendar with fixed year-first patterns and the
 * default locale, and some of those results are wrapped in directional marks.
 */
package com.selritix.jollychic.ui.other.func.helper;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.ExceptionLog;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.calendar.PersianCalendar;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Localized date formatting helper
 */
public class DateFormatter {

    /**
     * Set only by the constructor. When true, every format uses the default locale, whatever
     * locale the caller passes.
     */
    @Deprecated
    private boolean usePersianCalendar;

    public DateFormatter() {
        this(false);
    }

    public DateFormatter(boolean usePersianCalendar) {
        this.usePersianCalendar = usePersianCalendar;
    }

    private SimpleDateFormat createFormat(String pattern) {
        return createLocalizedFormat(pattern, Locale.getDefault());
    }

    /**
     * In Persian mode the locale argument is ignored. The calendar is replaced, so year, month and
     * day are computed in the Persian calendar.
     */
    private SimpleDateFormat createLocalizedFormat(String pattern, @NonNull Locale locale) {
        SimpleDateFormat format;

        if (usePersianCalendar) {
            format = new SimpleDateFormat(pattern, Locale.getDefault());
            format.setCalendar(new PersianCalendar());

        } else {
            format = new SimpleDateFormat(pattern, locale);
        }

        return format;
    }

    public String formatDate(Date date, String pattern) {
        return createFormat(pattern).format(date);
    }

    public String formatDateWithLocale(Date date, String pattern, @NonNull Locale locale) {
        return createLocalizedFormat(pattern, locale).format(date);
    }

    public String formatTimestamp(long timestamp) {
        // The timestamp is in seconds and the product is computed in long arithmetic:
        // 1,700,000,000 becomes 1,700,000,000,000 ms.
        Date date = new Date(timestamp * 1000);

        try {
            String pattern = usePersianCalendar ? "yyyy/MM/dd HH:mm:ss" : getDateTimeSecondsPattern();

            if (usePersianCalendar) {
                // The text is wrapped in the Unicode left-to-right override and pop directional
                // formatting marks, so the date keeps left-to-right order inside right-to-left
                // text.
                return '\u202D' + formatDate(date, pattern) + '\u202C';

            } else {
                return formatDateWithLocale(date, pattern, Locale.US);
            }

        } catch (Exception e) {
            ExceptionLog.log(DateFormatter.class, e);
            return "";
        }
    }

    public String formatDateOnly(long timestamp) {
        try {
            Date date = new Date(timestamp * 1000);
            return formatDateWithLocale(date, getDatePattern(), Locale.US);

        } catch (Exception e) {
            ExceptionLog.log(DateFormatter.class, e);
            return "";
        }
    }

    public String formatDateOnlyLegacy(long timestamp) {
        try {
            Date date = new Date(timestamp * 1000);
            return formatDateWithLocale(date, getDatePattern(), Locale.US);

        } catch (Exception e) {
            ExceptionLog.log(DateFormatter.class, e);
            return "";
        }
    }

    public String formatDateTime(long timestamp) {
        try {
            Date date = new Date(timestamp * 1000);
            return formatDateWithLocale(date, getDateTimePattern(), Locale.US);

        } catch (Exception e) {
            ExceptionLog.log(DateFormatter.class, e);
            return "";
        }
    }

    /**
     * Shows only the time for moments since local midnight and a date for anything earlier.
     */
    public String formatSmart(long timestamp) {
        long timestampMs = timestamp * 1000;

        Calendar cal = Calendar.getInstance();
        // milliseconds elapsed since midnight today
        long startOfDay =
                (cal.get(Calendar.HOUR_OF_DAY) * 3600L +
                        cal.get(Calendar.MINUTE) * 60L +
                        cal.get(Calendar.SECOND)) * 1000;

        // Example: at 10:30:00, startOfDay is 37,800,000 ms. An event 2 hours earlier differs by
        // 7,200,000 ms, so HH:mm is shown; one 11 hours earlier gets a date. A future timestamp
        // gives a negative difference and also shows the time.
        if (System.currentTimeMillis() - timestampMs < startOfDay) {
            // This goes through createFormat, so the default locale applies here, unlike the
            // Locale.US used by formatTimestamp.
            return formatDate(new Date(timestampMs), "HH:mm");
        }

        String pattern = usePersianCalendar ? "yyyy/MM/dd" : getDatePattern();
        return formatDate(new Date(timestampMs), pattern);
    }

    public String formatRange(long start, long end) {
        String pattern = usePersianCalendar ? "yyyy/MM/dd" : getDatePattern();

        Date dateStart = new Date(start * 1000);
        Date dateEnd = new Date(end * 1000);

        // Outside Persian mode the US locale is used. In Persian mode it is the default locale
        // with the Persian calendar.
        SimpleDateFormat format =
                usePersianCalendar ? createFormat(pattern) : createLocalizedFormat(pattern, Locale.US);

        // For right-to-left languages the end date is written first, and the whole range is forced
        // left-to-right.
        if (LanguageManager.getInstance().isLanguageNeedRTL()) {
            return '\u202D' + format.format(dateEnd) + " - " + format.format(dateStart) + '\u202C';

        } else {
            return format.format(dateStart) + " - " + format.format(dateEnd);
        }
    }

    /**
     * Arabic puts the month before the day and every other language puts the day first, so 5 March
     * becomes 03/05 versus 05/03.
     */
    public String getShortDatePattern() {
        return LanguageManager.getInstance().isLanguageArab() ? "MM/dd" : "dd/MM";
    }

    public String getShortDateTimePattern() {
        return LanguageManager.getInstance().isLanguageArab() ? "HH:mm MM/dd" : "dd/MM HH:mm";
    }

    @NonNull
    public String getDatePattern() {
        return LanguageManager.getInstance().isLanguageArab() ? "yyyy/MM/dd" : "dd/MM/yyyy";
    }

    /**
     * Arabic places the time before the date, and other languages place it after.
     */
    public String getDateTimePattern() {
        return LanguageManager.getInstance().isLanguageArab() ? "HH:mm yyyy/MM/dd" : "dd/MM/yyyy HH:mm";
    }

    public String getDateTimeSecondsPattern() {
        return LanguageManager.getInstance().isLanguageArab() ? "HH:mm:ss yyyy/MM/dd" : "dd/MM/yyyy HH:mm:ss";
    }
}
