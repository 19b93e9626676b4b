/*
 * BroadcastReceiver base class that routes intents to ReceiverHook callbacks by action name. The
 * constructor stores the action-to-hook map, builds an IntentFilter from its keys and immediately
 * passes it to the subclass's register. Because register runs inside the superclass constructor,
 * subclass fields are not yet initialised when it runs. onReceive then looks up the hook whose
 * action equals the intent's action.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selritix.android.libs.common.tool.LogUtil;

import java.util.HashMap;

public abstract class AbsBroadcast extends BroadcastReceiver {

    /**
     * This is the caller's map held by reference, so later changes to it alter dispatch but not
     * the filter already registered.
     */
    private HashMap<String, ReceiverHook> mReceiverMaps;

    public AbsBroadcast(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        initRegister(context, receiverMaps);
    }

    public AbsBroadcast(Context context, String actionName, ReceiverHook receiverMaps) {
        HashMap<String, ReceiverHook> receiverMapsNew = new HashMap<>();
        receiverMapsNew.put(actionName, receiverMaps);
        initRegister(context, receiverMapsNew);
    }

    /**
     * Receives a null filter when the map is null or empty; implementations must then skip
     * registration.
     */
    protected abstract void register(Context context, IntentFilter intentFilter);

    @Override
    public void onReceive(Context context, Intent intent) {
        if (mReceiverMaps != null) {

            // Map keys are unique, so at most one hook fires per intent. An intent with a null
            // action matches nothing.
            for (String action : mReceiverMaps.keySet()) {
                if (action != null && action.equals(intent.getAction())) {

                    ReceiverHook receiverHook = mReceiverMaps.get(action);
                    if (receiverHook != null) {

                        receiverHook.doReceive(context, intent, action);
                    }
                }
            }
        }
    }

    /**
     * The map must be assigned before initIntentFilter runs, because that method reads the field
     * rather than the parameter.
     */
    private void initRegister(Context context, HashMap<String, ReceiverHook> receiverMaps) {

        this.mReceiverMaps = receiverMaps;
        register(context, initIntentFilter());
    }

    private IntentFilter initIntentFilter() {

        IntentFilter intentFilter = new IntentFilter();

        if (mReceiverMaps == null || mReceiverMaps.keySet().isEmpty()) {

            LogUtil.log("AbsLocalBroadcast", "register() -> receiverMaps is null or receiverMaps.keySet().isEmpty()");
            return null;
        }

        for (String key : mReceiverMaps.keySet()) {
            intentFilter.addAction(key);
        }

        return intentFilter;
    }

}
