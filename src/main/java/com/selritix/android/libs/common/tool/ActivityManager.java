package com.selritix.android.libs.common.tool;

import android.app.Activity;

import androidx.annotation.Nullable;

/**
 * Activity helpers.
 */
public final class ActivityManager {

    private ActivityManager() {
    }

    /**
     * Finishes the activity unless it is null or already finishing.
     */
    public static void finish(@Nullable Activity activity) {
        if (activity != null && !activity.isFinishing()) {
            activity.finish();
        }
    }
}
