/*
 * Reads pixel sizes and density from the display metrics of the given context's resources.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * 屏幕工具类
 * <p>
 * Screen size in pixels and density of the given context.
 */
public final class ScreenUtil {

    private ScreenUtil() {
    }

    /**
     * Follows the context's current configuration, so width and height swap on rotation.
     */
    public static int getScreenWidth(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int getScreenHeight(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * Pixels per dp: with a density of 2.0, a 48 dp view takes 96 px.
     */
    public static float getDensity(@NonNull Context context) {
        return context.getResources().getDisplayMetrics().density;
    }
}
