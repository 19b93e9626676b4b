/*
 * Static helpers that the older screens call for package version info, a foreground check, random
 * ids, API-level checks, a delayed self restart, the store page and the device's Android ID. Both
 * version lookups go through getPackageInfo, which turns a failed lookup into null so callers can
 * fall back to "" or 0.
 */
package com.selritix.jollychic.common.tool;

import android.annotation.SuppressLint;
import android.app.ActivityManager;
import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import com.selritix.jollychic.ApplicationMain;

import java.util.List;
import java.util.UUID;

/**
 * App information helpers of the older screens.
 */
public final class ToolApp {

    private ToolApp() {
    }

    public static String getCurrentVerName(Context context) {
        PackageInfo info = getPackageInfo(context);
        // Returns an empty string when the package info cannot be read.
        return info == null ? "" : info.versionName;
    }

    @SuppressWarnings("deprecation")
    public static int getCurrentVerCode(Context context) {
        PackageInfo info = getPackageInfo(context);
        // versionCode is deprecated from API 28 but is still read here; the result is 0 when the
        // lookup fails.
        return info == null ? 0 : info.versionCode;
    }

    /** Whether one of this app's processes is in the foreground. */
    public static boolean isAppOnForeground(Context context) {
        if (context == null) {
            return false;
        }
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am == null ? null : am.getRunningAppProcesses();
        // A missing system service or a missing process list both count as not being in the
        // foreground.
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo process : processes) {
            // Only a process whose name exactly equals the package name can match, so a process
            // such as "pkg:remote" never counts. That process must also be at
            // IMPORTANCE_FOREGROUND; merely visible is not enough.
            if (process.processName.equals(context.getPackageName())
                    && process.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                return true;
            }
        }
        return false;
    }

    /** A new random unique code (a UUID). */
    public static String getUniqueCode() {
        // Returns a fresh random version 4 UUID on each call, 36 characters including hyphens.
        return UUID.randomUUID().toString();
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    /** Starts the activity again after delayMillis and ends this process. */
    public static void restartApp(Class<?> launchActivity, long delayMillis) {
        Context context = ApplicationMain.instance;
        Intent intent = new Intent(context, launchActivity);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        // FLAG_CANCEL_CURRENT replaces any restart intent scheduled earlier. FLAG_IMMUTABLE is
        // required for pending intents on newer Android releases.
        PendingIntent pendingIntent = PendingIntent.getActivity(context, 0, intent,
                PendingIntent.FLAG_CANCEL_CURRENT | PendingIntent.FLAG_IMMUTABLE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (alarmManager != null) {
            // RTC fires at wall-clock time without waking a sleeping device. For example, a
            // delayMillis of 500 starts the activity about half a second after this call.
            alarmManager.set(AlarmManager.RTC, System.currentTimeMillis() + delayMillis, pendingIntent);
        }
        // The exit comes after the alarm is set, so the scheduled start outlives the process. With
        // no AlarmManager the app still exits, but nothing restarts it.
        ApplicationMain.exit(0L);
    }

    /** Opens this app's page in Google Play (the web page when the store app is missing). */
    public static void showGooglePlay(Context context) {
        String packageName = context.getPackageName();
        try {
            context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + packageName)));
        } catch (ActivityNotFoundException e) {
            // Used when no app handles the market scheme. An ActivityNotFoundException from this
            // second start is not caught.
            context.startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("https://play.google.com/store/apps/details?id=" + packageName)));
        }
    }

    @SuppressLint("HardwareIds")
    public static String getAndroidId(Context context) {
        return Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    private static PackageInfo getPackageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException | RuntimeException e) {
            // RuntimeException is caught too, so any failure of the package manager lookup, a null
            // context included, yields null.
            return null;
        }
    }
}
