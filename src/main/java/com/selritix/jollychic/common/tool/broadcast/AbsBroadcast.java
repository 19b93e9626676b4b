/*
 * Adapts one BroadcastReceiver to several actions by mapping each action string to a ReceiverHook.
 * Each constructor stores the map, builds an IntentFilter from its keys and hands it to the
 * subclass's register, so registration happens during construction. onReceive then matches the
 * incoming action against the keys and calls that hook.
 */
package com.selritix.jollychic.common.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.selritix.jollychic.common.exception.ToolException;

import java.util.HashMap;

/**
 * 广播抽象类
 */
public abstract class AbsBroadcast extends BroadcastReceiver {
    /**
     * Kept by reference, not copied: later edits change which hooks fire, but not the filter
     * already registered.
     */
    private HashMap<String,ReceiverHook> mReceiverMaps;

    public AbsBroadcast(Context context, HashMap<String, ReceiverHook> receiverMaps) {
        super();
        initRegister(context, receiverMaps);
    }

    public AbsBroadcast(Context context, String actionName,ReceiverHook receiverEvent) {
        super();
        HashMap<String,ReceiverHook> receiverMaps = new HashMap<>();
        receiverMaps.put(actionName,receiverEvent);
        initRegister(context, receiverMaps);
    }

    /**
     * HashMap keys are unique, so at most one hook runs per intent; a null key or a null intent
     * action matches nothing.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        //遍历广播map,根据action触发钩子方法完成事件的发生
        if(mReceiverMaps!=null){
            for(String actionName:mReceiverMaps.keySet()){
                if(actionName!=null&&actionName.equals(intent.getAction())){
                    ReceiverHook receiverEvent = mReceiverMaps.get(actionName);
                    if(receiverEvent!=null){
                        receiverEvent.doReceive(context,intent,actionName);
                    }
                }
            }
        }
    }

    /**
     * register runs from the base constructor, before any subclass constructor body, so overrides
     * must not rely on subclass fields.
     */
    private void initRegister(Context context, HashMap<String,ReceiverHook> receiverMaps) {
        this.mReceiverMaps = receiverMaps;
        //注册广播
        IntentFilter intentFilter = initIntentFilter();
        register(context, intentFilter);
    }

    private IntentFilter initIntentFilter() {
        //注册广播
        IntentFilter mIntentFilter = new IntentFilter();
        // If the report through ToolException returns, the null filter makes both shown register
        // overrides skip registration.
        if(mReceiverMaps == null|| mReceiverMaps.keySet().isEmpty()){
            ToolException.throwIllegalAccessError("AbsLocalBroadcast", "register() -> receiverMaps is null or receiverMaps.keySet().isEmpty()");
            return null;
        }

        for(String actionName: mReceiverMaps.keySet()){
            mIntentFilter.addAction(actionName);
        }

        return mIntentFilter;
    }

    protected abstract void register(Context context, IntentFilter intentFilter);
}
