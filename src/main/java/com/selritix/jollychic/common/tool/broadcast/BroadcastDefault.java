/*
 * Registers the receiver with the Context itself, so matching broadcasts from this app and from
 * other apps reach the hooks.
 */
package com.selritix.jollychic.common.tool.broadcast;

import android.content.Context;
import android.content.IntentFilter;

import java.util.HashMap;

/**
 * 全局广播（同个应用+其他应用内“有注册”监听此action），广播基础类(继承自“AbsBroadcast”抽象类)
 */
public class BroadcastDefault extends AbsBroadcast {

    public BroadcastDefault(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super(context, receiverMaps);
    }

    public BroadcastDefault(Context context, String actionName,ReceiverHook receiverEvent) {
        super(context, actionName, receiverEvent);
    }

    @Override
    protected void register(Context context, IntentFilter intentFilter) {
        // A null filter, which comes from an empty action map, leaves the receiver unregistered.
        if(context!=null&&intentFilter!=null){
            context.registerReceiver(this, intentFilter);
        }
    }
}
