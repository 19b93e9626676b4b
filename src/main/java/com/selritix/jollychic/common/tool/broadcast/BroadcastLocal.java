/*
 * Registers the receiver with LocalBroadcastManager, so only broadcasts sent through that manager
 * in this process reach the hooks; pair it with ToolBroadcast.TYPE_LOCAL to send and unregister.
 */
package com.selritix.jollychic.common.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import java.util.HashMap;

/**
 * 本地业务广播，广播基础类(继承自“AbsBroadcast”抽象类)
 */
public class BroadcastLocal extends AbsBroadcast {

    public BroadcastLocal(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastLocal(Context context, String actionName,ReceiverHook receiverEvent) {
        super(context, actionName, receiverEvent);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {
        // Skipped on a null context or a null filter, leaving nothing registered.
        if(context!=null&&intentFilter!=null){
            LocalBroadcastManager.getInstance(context).registerReceiver(this, intentFilter);
        }
    }
}
