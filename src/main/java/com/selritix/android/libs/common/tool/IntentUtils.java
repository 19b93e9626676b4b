package com.selritix.android.libs.common.tool;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.annotation.Nullable;

/**
 * Intent 工具类
 */
public final class IntentUtils {

    private IntentUtils() {
    }

    /**
     * True when some activity can handle the intent.
     */
    public static boolean isIntentAvailable(@Nullable Context context, @Nullable Intent intent) {
        if (context == null || intent == null) {
            return false;
        }
        return !context.getPackageManager().queryIntentActivities(intent, 0).isEmpty();
    }

    /**
     * Opens the url in a browser; false when it is empty or nothing can show it.
     */
    public static boolean openBrowser(@Nullable Context context, @Nullable String url) {
        if (context == null || url == null || url.isEmpty()) {
            return false;
        }
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent);
            return true;
        } catch (ActivityNotFoundException e) {
            LogUtil.logException(IntentUtils.class, "openBrowser", url, e);
            return false;
        }
    }
}
