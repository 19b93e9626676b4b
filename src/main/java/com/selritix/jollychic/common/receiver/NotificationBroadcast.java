/*
 * Resets the notification badge through NotificationHelper when a broadcast arrives with the
 * action key_gcm_action_name; a null intent or any other action is ignored.
 */
package com.selritix.jollychic.common.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.selritix.jollychic.ui.account.notification.NotificationHelper;

public class NotificationBroadcast extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (intent != null && "key_gcm_action_name".equals(intent.getAction())) {
            NotificationHelper.resetBadge();
        }
    }

}
