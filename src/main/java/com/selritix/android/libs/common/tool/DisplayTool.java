/*
 * Turns dp and sp sizes into pixel counts for a context's display by passing each call to
 * DensityUtil, which does the rounding.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;

import androidx.annotation.NonNull;

/**
 * Another name of {@link DensityUtil}.
 */
public final class DisplayTool {

    private DisplayTool() {
    }

    public static int dpToPx(@NonNull Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    public static int dp2px(@NonNull Context context, float dpValue) {
        return DensityUtil.dp2px(context, dpValue);
    }

    /**
     * Uses scaledDensity via sp2px, so a larger font setting gives more pixels than dpToPx for the
     * same value.
     */
    public static int spToPx(@NonNull Context context, float spValue) {
        return DensityUtil.sp2px(context, spValue);
    }
}
