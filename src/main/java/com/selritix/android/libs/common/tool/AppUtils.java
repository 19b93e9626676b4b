package com.selritix.android.libs.common.tool;

import android.app.Activity;
import android.content.Context;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * The app helpers as one class for Java and Kotlin callers. The logic is in the top-level
 * functions of AppUtils.kt (class AppUtilsKt).
 */
public final class AppUtils {

    private AppUtils() {
    }

    @NonNull
    public static String getVersionName(@NonNull Context context) {
        return AppUtilsKt.getVersionName(context);
    }

    public static int getVersionCode(@NonNull Context context) {
        return AppUtilsKt.getVersionCode(context);
    }

    @NonNull
    public static String generateUuid() {
        return AppUtilsKt.generateUuid();
    }

    public static boolean isMainProcess(@Nullable Context context) {
        return AppUtilsKt.isMainProcess(context);
    }

    @NonNull
    public static String getProcessName(@Nullable Context context, int pid) {
        return AppUtilsKt.getProcessName(context, pid);
    }

    public static boolean isAppForeground(@Nullable Context context) {
        return AppUtilsKt.isAppForeground(context);
    }

    /**
     * True when the app, opened from the launcher, runs in the foreground (the user is in it): a
     * push is then not shown as a notification unless it is forced.
     */
    public static boolean isAutoRunByLauncher(@Nullable Context context) {
        return context != null && isAppForeground(context);
    }

    public static boolean isPackageInstalled(@Nullable Context context, @Nullable String packageName) {
        return AppUtilsKt.isPackageInstalled(context, packageName);
    }

    public static boolean isActivityDestroyed(@Nullable Activity activity) {
        return AppUtilsKt.isActivityDestroyed(activity);
    }

    public static boolean isMainThread() {
        return AppUtilsKt.isMainThread();
    }

    public static void killProcessDelayed(long delayMillis) {
        AppUtilsKt.killProcessDelayed(delayMillis);
    }

    public static void killProcess() {
        AppUtilsKt.killProcess();
    }
}
