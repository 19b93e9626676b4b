/*
 * Static helpers that send broadcasts and unregister receivers on either the global Context
 * channel or LocalBroadcastManager, chosen by a type byte. Sending builds an Intent for the
 * action, copies each supplied value into it as a typed extra, then dispatches it.
 * createActionNamesMap builds the action-to-hook map that the AbsBroadcast subclasses register.
 * Any type other than TYPE_LOCAL, including values besides 1 and 2, takes the global path.
 */
package com.selritix.jollychic.common.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.exception.ToolException;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 新版本全局广播与本地广播工具类
 */
public class ToolBroadcast {
    public static final byte TYPE_DEFAULT = 1;
    public static final byte TYPE_LOCAL = 2;

    /**
     * 页面销毁时，注销对广播的监听
     * @param context
     * @param broadcastReceiver
     */
    public static void unRegister(Context context, BroadcastReceiver broadcastReceiver, byte type) {
        if(broadcastReceiver == null||context==null){
            return;
        }

        // Context.unregisterReceiver throws IllegalArgumentException for a receiver that is not
        // registered, such as on a second call; it is logged rather than rethrown.
        try {
            // type must match how the receiver was registered: a BroadcastLocal needs TYPE_LOCAL,
            // and a BroadcastDefault needs any other value.
            if(type==TYPE_LOCAL){
                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);
            }else{
                context.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            ToolException.printStackTrace("ToolBroadcast -> unRegister()", e);
        }
    }

    public static void sendBroadcast(Context context, String actionName, HashMap<String, Object> params, byte type){
        Intent intent = initIntent(actionName, type);
        // params must be non-null; entries with null values are skipped by initIntentParams.
        for(String key : params.keySet()){
            initIntentParams(intent, key, params.get(key));
        }
        sendBroadcast(context, intent, type);
    }

    public static void sendBroadcast(Context context, String actionName, String key, Object param, byte type){
        Intent intent = initIntent(actionName, type);
        initIntentParams(intent, key, param);

        sendBroadcast(context, intent, type);
    }

    public static void sendBroadcast(Context context, String actionName, byte type){
        Intent intent = initIntent(actionName, type);
        sendBroadcast(context, intent, type);
    }

    /**
     * Every given action maps to the same hook, and duplicate names collapse into one entry, so
     * (hook, "a", "a", "b") yields two keys.
     */
    public static HashMap<String, ReceiverHook> createActionNamesMap(ReceiverHook hook, String... actionNames){
        // On bad input the error is reported through ToolException, and null is returned if that
        // call returns.
        if(actionNames == null || actionNames.length == 0 || hook==null){
            ToolException.throwIllegalStateExceptionError(ToolBroadcast.class.getSimpleName(), "actionNames == null || actionNames.length == 0 || hook==null");
            return null;
        }
        HashMap<String, ReceiverHook> actionMap = new HashMap<>();
        for(int i=0; i<actionNames.length; i++){
            actionMap.put(actionNames[i], hook);
        }
        return actionMap;
    }

    /**
     * The second argument is used as the extra key. A null intent, key or value adds nothing.
     */
    public static void initIntentParams(Intent intent, String actionName, Object param){
        if(intent == null || actionName == null || param == null){
            return;
        }

        // Order matters: String and the boxed numbers are all Serializable, so they are tested
        // first to get typed extras. For example, an Integer 5 is stored with putExtra(String,int)
        // and read back with getIntExtra, not as a Serializable. Bundle is not Serializable, so
        // its branch is still reachable.
        if(param instanceof String) {
            intent.putExtra(actionName, (String)param);
        } else if (param instanceof Long) {
            intent.putExtra(actionName, (Long) param);
        } else if (param instanceof Integer) {
            intent.putExtra(actionName, (Integer) param);
        } else if (param instanceof Short) {
            intent.putExtra(actionName, (Short) param);
        } else if (param instanceof Byte) {
            intent.putExtra(actionName, (Byte) param);
        } else if (param instanceof Double) {
            intent.putExtra(actionName, (Double) param);
        } else if (param instanceof Float) {
            intent.putExtra(actionName, (Float) param);
        } else if (param instanceof Boolean) {
            intent.putExtra(actionName, (Boolean) param);
        } else if (param instanceof Serializable) {
            intent.putExtra(actionName, (Serializable) param);
        }else if(param instanceof Bundle){
            intent.putExtra(actionName, (Bundle)param);
        } else {
            ToolException.throwIllegalAccessError("ToolLocalBroadcast", "initIntentParams() -> 转换类型不支持！");
        }
    }

    /**
     * Same type dispatch as initIntentParams but into a Bundle; a Bundle value is not handled here
     * and falls to the unsupported case.
     */
    public static void initBundleParams(Bundle bundle, String actionName, Object param){
        if(bundle == null || actionName == null || param == null){
            return;
        }

        if(param instanceof String) {
            bundle.putString(actionName, (String)param);
        } else if (param instanceof Long) {
            bundle.putLong(actionName, (Long) param);
        } else if (param instanceof Integer) {
            bundle.putInt(actionName, (Integer) param);
        } else if (param instanceof Short) {
            bundle.putShort(actionName, (Short) param);
        } else if (param instanceof Byte) {
            bundle.putByte(actionName, (Byte) param);
        } else if (param instanceof Double) {
            bundle.putDouble(actionName, (Double) param);
        } else if (param instanceof Float) {
            bundle.putFloat(actionName, (Float) param);
        } else if (param instanceof Boolean) {
            bundle.putBoolean(actionName, (Boolean) param);
        } else if (param instanceof Serializable) {
            bundle.putSerializable(actionName, (Serializable) param);
        } else {
            ToolException.throwIllegalAccessError("ToolLocalBroadcast", "initBundleParams() -> 转换类型不支持！");
        }
    }

    /******************************************************* PRIVATE *********************************************************************/
    private static void sendBroadcast(Context context, Intent intent, byte type) {
        // A null context drops the broadcast without notice.
        if(context!=null){
            if(type== TYPE_LOCAL) {
                LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
            }else {
                context.sendBroadcast(intent);
            }
        }
    }

    /**
     * 初始化intent
     *
     * @param actionName
     * @return
     */
    private static Intent initIntent(String actionName, byte type) {
        Intent intent = new Intent(actionName);
        // For local sends the intent is limited to this app's package, read from
        // ApplicationMain.instance, so that instance must be set before sending.
        if(type== TYPE_LOCAL) {
            String packageNameStr = ApplicationMain.instance.getApplicationContext().getPackageName();
            intent.setPackage(packageNameStr);
        }
        return intent;
    }
}
