/*
 * Receiver that registers with the Context directly, so it receives broadcasts sent through
 * Context.sendBroadcast.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;

public class BroadcastDefault extends AbsBroadcast {

    public BroadcastDefault(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastDefault(Context context, String actionName, ReceiverHook receiverHook) {
        super(context, actionName, receiverHook);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {

        // With a null context or no actions the receiver stays unregistered; a later Context
        // unregister would then throw, which ToolBroadcast.unRegister catches and logs.
        if (context == null || intentFilter == null) {
            return;
        }

        context.registerReceiver(this, intentFilter);
    }
}
