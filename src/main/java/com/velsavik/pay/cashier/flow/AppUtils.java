/*
 * Static helpers for the cashier flow: comparing amounts and formatting them by currency,
 * converting screen units, checking card expiry, reading device, locale and app details, and
 * building a user-agent string. The ForOrder formatters and cacheDecimalPlaces use the
 * CashierSession singleton, reading the order currency and writing the currencyScales map.
 */
package com.velsavik.pay.cashier.flow;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.os.Build;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;

import androidx.annotation.NonNull;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

public class AppUtils {
    public static boolean enabled;

    /**
     * Compares the two decimal strings by numeric value, so "10.0" against "10" returns true.
     * compareTo yields -1, 0 or 1, so "> -1" means amount >= value. Text that is not a valid
     * decimal makes the BigDecimal constructor throw NumberFormatException.
     */
    public static boolean isAmountAtLeast(@NonNull String amount, @NonNull String value) {
        BigDecimal a = new BigDecimal(amount);
        BigDecimal v = new BigDecimal(value);
        return a.compareTo(v) > -1;
    }

    public static String formatAmountForOrder(BigDecimal amount) {
        String currency = CashierSession.getInstance().orderInfo.getOrderCurType();
        return new CurrencyFormatter().formatCurrency(amount, currency);
    }

    public static String formatAmountWithCurrency(BigDecimal amount, String currency) {
        return new CurrencyFormatter().formatCurrency(amount, currency);
    }

    public static String formatAmountStringForOrder(String amount) {
        String currency = CashierSession.getInstance().orderInfo.getOrderCurType();
        return new CurrencyFormatter().formatCurrency(amount, currency);
    }

    public static String formatAmountStringWithCurrency(String amount, String currency) {
        return new CurrencyFormatter().formatCurrency(amount, currency);
    }

    public static int dpToPx(Context context, int dp) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        // applyDimension multiplies by the display density and the cast truncates, e.g. 10 dp at
        // density 2.625 gives 26.25 and returns 26.
        float px = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, metrics);
        return (int) px;
    }

    public static String getAndroidId(Context context) {
        String ANDROID_ID = Settings.Secure.getString(context.getContentResolver(),
                Settings.Secure.ANDROID_ID);
        // An absent setting becomes an empty string, so callers can concatenate the result without
        // a null check.
        if (ANDROID_ID != null) {
            return ANDROID_ID;
        } else {
            return "";
        }
    }

    /**
     * Orders two dates by year, then by month within that year. Day and time are ignored, so any
     * two instants in the same calendar month compare as 0. Returns 1 when month1 is later and -1
     * when it is earlier. Both dates are read in the default time zone.
     */
    public static int compareMonths(Date month1, Date month2) {
        Calendar cal1 = Calendar.getInstance();
        cal1.setTime(month1);
        int year1 = cal1.get(Calendar.YEAR);
        int month1InMonth = cal1.get(Calendar.MONTH);
        Calendar cal2 = Calendar.getInstance();
        cal2.setTime(month2);
        int year2 = cal2.get(Calendar.YEAR);
        int month2InMonth = cal2.get(Calendar.MONTH);
        if (year1 > year2) {
            return 1;
        } else if (year1 < year2) {
            return -1;
        } else {
            if (month1InMonth == month2InMonth) {
                return 0;
            } else if (month1InMonth > month2InMonth) {
                return 1;
            } else {
                return -1;
            }
        }
    }

    /**
     * Parses expiry as MM/yy and accepts it when its month is the current month or later, so a
     * card stays valid through its whole expiry month. Input that does not parse logs the stack
     * trace and returns false.
     */
    public static boolean isCardExpiryValid(String expiry) {
        SimpleDateFormat format = new SimpleDateFormat("MM/yy",
                Locale.US);
        try {
            Date expiryDate = format.parse(expiry);
            Date today = new Date();
            return compareMonths(expiryDate, today) > -1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Produces version/width*height/android_API from the fixed version string, e.g. a 1080 by 2340
     * pixel screen on API 33 gives "<version>/1080*2340/android_33".
     */
    public static String getDeviceInfo(Activity activity) {
        DisplayMetrics dm = activity.getResources().getDisplayMetrics();
        float density = dm.density;
        String version = "2.6.1";
        return version + "/" + dm.widthPixels + "*" + dm.heightPixels + "/android_" + Build.VERSION.SDK_INT;
    }

    /**
     * Returns the setting as read, without the empty-string substitution that the Context overload
     * applies.
     */
    public static String getAndroidId(Activity activity) {
        return Settings.Secure.getString(activity.getContentResolver(),
                Settings.Secure.ANDROID_ID);
    }

    /**
     * Stores how many digits follow the decimal point, keyed by currency. For "12.50" the point is
     * at index 2 of 5 characters, so 5 - 2 - 1 = 2; "100" gives 0. A null or empty amount writes
     * nothing. A later call for the same currency overwrites the stored scale.
     */
    public static void cacheDecimalPlaces(String currency, String amount) {
        if (TextUtils.isEmpty(amount)) {
            return;
        }
        int decimalPlaces = 0;
        int index = amount.indexOf('.');
        if (index != -1) {
            decimalPlaces = amount.length() - index - 1;
        }
        CashierSession.getInstance().currencyScales.put(currency, decimalPlaces);
    }

    /**
     * Joins the app version name, getDeviceInfo and the URL-encoded build fingerprint with
     * slashes. If the package lookup throws, the exception is swallowed and the string begins with
     * the slash.
     */
    public static String buildUserAgent(Activity activity) {
        StringBuilder buffer = new StringBuilder(256);
        try {
            PackageManager manager = activity.getPackageManager();
            PackageInfo info = manager.getPackageInfo(activity.getPackageName(), 0);
            String version = info.versionName;
            buffer.append(version);
        } catch (Exception ex) {

        }
        buffer.append("/" + AppUtils.getDeviceInfo(activity));
        buffer.append("/" + URLEncoder.encode(Build.FINGERPRINT));
        // Keeps the first 256 characters, so the end of the fingerprint is what gets cut.
        if (buffer.length() > 256) {
            return buffer.substring(0, 256);
        }
        return buffer.toString();
    }

    public static String getLanguageCode(Activity activity) {
        Locale current;
        // From API 24 the configuration holds a list of locales and the first one is used. Earlier
        // versions have a single locale field.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            current = activity.getResources().getConfiguration().getLocales().get(0);
        } else {
            current = activity.getResources().getConfiguration().locale;
        }
        return current.getLanguage();
    }
}
