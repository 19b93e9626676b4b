/*
 * Records the action of each screen-on, screen-off and unlock broadcast as the user's last source.
 * FireBaseMsgService reads this value when deciding whether to suppress a push notification.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selritix.jollychic.base.common.config.user.UserConfig;

public class ScreenReceiver extends BroadcastReceiver {

	private static ScreenReceiver registeredReceiver;

    @Override
    public void onReceive(Context context, Intent intent) {
        if(intent != null) {
            UserConfig.getInstance().setLastSource(intent.getAction());
        }
    }

    public static void register(Context context, ScreenReceiver screenReceiver) {
        if (context != null) {
            IntentFilter filter = new IntentFilter();
            filter.addAction(Intent.ACTION_SCREEN_ON);
            filter.addAction(Intent.ACTION_SCREEN_OFF);
            //解锁
            filter.addAction(Intent.ACTION_USER_PRESENT);

            context.registerReceiver(screenReceiver, filter);
            // This is set only when the context is non-null, so after a skipped registration
            // unregister has nothing to remove.
            registeredReceiver = screenReceiver;
        }
    }

    public static void unregister(Context context) {
        if (context != null && registeredReceiver != null) {
            try {
                // Failures such as unregistering twice are swallowed, and the stored reference is
                // not cleared afterwards.
                context.unregisterReceiver(registeredReceiver);
            } catch (Exception ignored) {

            }
        }
    }

}
