package com.selritix.jollychic.common.tool;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.widget.TextView;

import com.selritix.jollychic.base.tool.ToolTextExt;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Text helpers of the older screens.
 */
public final class ToolsText {

    private ToolsText() {
    }

    /** The text without surrounding white space; "" for null. */
    public static String trim(String text) {
        return text == null ? "" : text.trim();
    }

    /** The trimmed text, or defaultText when it is null or empty. */
    public static String trim(String text, String defaultText) {
        String trimmed = trim(text);
        return trimmed.isEmpty() ? defaultText : trimmed;
    }

    /** The text with its first letter in upper case ("size" gives "Size"). */
    public static String captureStr(String text) {
        if (TextUtils.isEmpty(text)) {
            return text;
        }
        return text.substring(0, 1).toUpperCase(Locale.US) + text.substring(1);
    }

    /** The part after the last '/', e.g. the file name of an image URL. */
    public static String getStrForSubLastSlash(String text) {
        return ToolTextExt.getStrForSubLastSlash(text);
    }

    /** Splits text at each occurrence of symbol (taken literally). */
    public static String[] splitTextForSymbol(String text, String symbol) {
        if (text == null) {
            return new String[0];
        }
        return text.split(java.util.regex.Pattern.quote(symbol));
    }

    /** Whether the text is non-empty and only digits. */
    public static boolean isAllDigital(String text) {
        return !TextUtils.isEmpty(text) && text.matches("\\d+");
    }

    /** Whether the text is a date in the given pattern (strictly parsed). */
    public static boolean isDate(String text, String pattern) {
        if (TextUtils.isEmpty(text)) {
            return false;
        }
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.US);
        format.setLenient(false);
        try {
            format.parse(text);
            return true;
        } catch (ParseException e) {
            return false;
        }
    }

    public static void setTvNormalTypeface(Context context, TextView... textViews) {
        setTypeface(Typeface.NORMAL, textViews);
    }

    public static void setTvBoldTypeface(Context context, TextView... textViews) {
        setTypeface(Typeface.BOLD, textViews);
    }

    private static void setTypeface(int style, TextView... textViews) {
        if (textViews == null) {
            return;
        }
        for (TextView textView : textViews) {
            if (textView != null) {
                textView.setTypeface(Typeface.defaultFromStyle(style));
            }
        }
    }
}
