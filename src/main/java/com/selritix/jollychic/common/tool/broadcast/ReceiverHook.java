/*
 * Callback that AbsBroadcast runs when an intent's action equals the hook's map key.
 */
package com.selritix.jollychic.common.tool.broadcast;

import android.content.Context;
import android.content.Intent;

/**
 * 广播钩子
 */
public abstract class ReceiverHook {

    public abstract void doReceive(Context context, Intent intent, String actionName);
}
