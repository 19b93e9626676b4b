package com.selritix.jollychic.base.tool;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;

/**
 * The number on the app's launcher icon: the count of unread messages. It is sent to the
 * launcher in the badge broadcast the common launchers listen to.
 */
public final class ToolBadgeNumber {

    private static int badgeCount;

    private ToolBadgeNumber() {
    }

    public static synchronized void setBadgeCount(int count) {
        badgeCount = Math.max(0, count);
        Context context = ToolAppExt.getAppContext();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        ComponentName launcher = launch == null ? null : launch.getComponent();
        if (launcher == null) {
            return;
        }
        Intent intent = new Intent("android.intent.action.BADGE_COUNT_UPDATE");
        intent.putExtra("badge_count", badgeCount);
        intent.putExtra("badge_count_package_name", context.getPackageName());
        intent.putExtra("badge_count_class_name", launcher.getClassName());
        context.sendBroadcast(intent);
    }

    public static synchronized int getBadgeCount() {
        return badgeCount;
    }
}
