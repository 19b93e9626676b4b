/*
 * Stateless static helpers for the logger. The date formats are built fresh on each call, so
 * callers never share one formatter. The app and network helpers read from the Context they are
 * given and turn failures or missing values into fallback strings ("", the package name,
 * "disconnect") instead of throwing. levelName turns the android.util.Log priority constants into
 * names for log text.
 */
package com.ll.lib.log.logger;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Environment;
import android.util.Log;

import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Helpers of the logger: time formats, storage state, app name/version, network type and level
 * names.
 */
public final class LogUtils {

    private LogUtils() {
    }

    /**
     * Stamp appended to mail subjects, e.g. 20240131_235959. A new instance per call, as
     * SimpleDateFormat is not thread safe.
     */
    public static SimpleDateFormat getTimeFormat() {
        return new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.US);
    }

    /**
     * Time of a log line, e.g. 2024-01-31 23:59:59.123.
     */
    public static SimpleDateFormat createDateFormat() {
        // A new instance per call as well, for the same reason as getTimeFormat.
        return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US);
    }

    public static boolean isExternalStorageAvailable() {
        // True only for the fully mounted state; read-only or removed storage gives false.
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    public static boolean isSdCardMounted() {
        return isExternalStorageAvailable();
    }

    /**
     * Falls back to the package name when the application info or its label is null.
     */
    public static String appName(Context context) {
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info == null ? null : context.getPackageManager().getApplicationLabel(info);
        return label == null ? context.getPackageName() : label.toString();
    }

    public static String appVersion(Context context) {
        try {
            // Flag 0 asks for no extra package data; versionName is returned as the manifest gives
            // it.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName;
        } catch (Exception e) {
            // Any failure, such as the package not being found, gives an empty string.
            return "";
        }
    }

    /**
     * "Wifi", "Mobile", another network's type name, or "disconnect" without a connected network.
     */
    public static String netType(Context context) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // No connectivity service and no active network both count as disconnected.
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "disconnect";
        }
        if (info.getType() == ConnectivityManager.TYPE_WIFI) {
            return "Wifi";
        }
        if (info.getType() == ConnectivityManager.TYPE_MOBILE) {
            return "Mobile";
        }
        // Any other connected type returns its own name, e.g. "ETHERNET" for an ethernet link.
        return info.getTypeName();
    }

    /**
     * Maps the Log priorities 2 (VERBOSE) to 7 (ASSERT); e.g. levelName(Log.WARN) gives "WARN",
     * and 0 or 8 gives "UNKNOWN".
     */
    public static String levelName(int priority) {
        switch (priority) {
            case Log.VERBOSE:
                return "VERBOSE";
            case Log.DEBUG:
                return "DEBUG";
            case Log.INFO:
                return "INFO";
            case Log.WARN:
                return "WARN";
            case Log.ERROR:
                return "ERROR";
            case Log.ASSERT:
                return "ASSERT";
            default:
                return "UNKNOWN";
        }
    }
}
