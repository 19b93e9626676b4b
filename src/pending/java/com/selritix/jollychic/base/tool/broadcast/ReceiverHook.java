/*
 * Callback that AbsBroadcast invokes with the matched action name for each intent it receives.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.Context;
import android.content.Intent;

public abstract class ReceiverHook {

    public abstract void doReceive(Context context, Intent intent, String actionName);

}
