/*
 * Receiver that registers through LocalBroadcastManager, so it only hears intents sent in-process
 * through that manager, as ToolBroadcast does for TYPE_LOCAL.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

public class BroadcastLocal extends AbsBroadcast {

    public BroadcastLocal(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastLocal(Context context, String actionName, ReceiverHook receiverHook) {
        super(context, actionName, receiverHook);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {

        // A null filter means the action map was null or empty, so nothing is registered.
        if (context == null || intentFilter == null) {
            return;
        }

        LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
    }
}
