/*
 * Schedules a wakeup alarm one second from now on the elapsed-time clock, and cancels an alarm by
 * its pending intent.
 */
package com.selritix.jollychic.common.tool;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.os.SystemClock;

public class ToolAlarm {

    public static void startOneAlarm(Context ctx, PendingIntent pendingIntent) {
        AlarmManager mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        // Elapsed realtime counts through sleep and ignores wall-clock changes, so the alarm fires
        // about 1000 ms after this call.
        long triggerAt = SystemClock.elapsedRealtime() + 1000;

        // On KitKat and later plain set may be deferred, so setExact keeps the one-second delay.
        if (ToolApp.isKitKatOrLater()) {
            mgr.setExact(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        } else {
            mgr.set(AlarmManager.ELAPSED_REALTIME_WAKEUP, triggerAt, pendingIntent);
        }
    }

    public static void cancelAlarm(Context ctx, PendingIntent pendingIntent) {
        if (pendingIntent == null || ctx == null) {
            return;
        }
        AlarmManager mgr = (AlarmManager)ctx.getSystemService(Context.ALARM_SERVICE);
        mgr.cancel(pendingIntent);
    }
}
