package com.selritix.jollychic.base.tool;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.common.config.system.ISystemConfig;
import com.selritix.jollychic.base.common.config.system.home.EnvHome;

import java.lang.reflect.Method;

/**
 * Process-wide access to the application, its system config (environment and hosts) and the
 * platform version checks.
 */
public final class ToolAppExt {

    private ToolAppExt() {
    }

    @NonNull
    public static Context getAppContext() {
        return ApplicationBase.getInstance();
    }

    /**
     * The config handed to {@link ApplicationBase#setSystemConfig} at start.
     */
    @NonNull
    public static ISystemConfig getConfig() {
        return ApplicationBase.getInstance().getSystemConfig();
    }

    @NonNull
    public static EnvHome getEnvHome() {
        return getConfig().getEnvHome();
    }

    /**
     * The label of the application in the manifest, or its package name when it has none.
     */
    @NonNull
    public static String getApplicationLabel() {
        Context context = getAppContext();
        ApplicationInfo info = context.getApplicationInfo();
        CharSequence label = info.loadLabel(context.getPackageManager());
        return TextUtils.isEmpty(label) ? context.getPackageName() : label.toString();
    }

    public static boolean isKitKatOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
    }

    public static boolean isLollipopOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
    }

    public static boolean isMarshOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M;
    }

    public static boolean isOreoOrLater() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }

    /**
     * MIUI 6 and later report a version code of 4 or more in ro.miui.ui.version.code.
     */
    public static boolean isMiUIV6OrAbove() {
        try {
            Class<?> properties = Class.forName("android.os.SystemProperties");
            Method get = properties.getMethod("get", String.class, String.class);
            String code = (String) get.invoke(null, "ro.miui.ui.version.code", "");
            return !TextUtils.isEmpty(code) && Integer.parseInt(code) >= 4;
        } catch (Exception e) {
            return false;
        }
    }
}
