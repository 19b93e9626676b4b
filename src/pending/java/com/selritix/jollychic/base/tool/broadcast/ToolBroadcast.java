/*
 * Static helpers for sending broadcasts and unregistering receivers. The type byte picks the
 * channel: TYPE_LOCAL goes through LocalBroadcastManager and any other value goes through the
 * Context. A receiver must be unregistered with the same type it was registered under. The helpers
 * build intents from an action name and extras converted by runtime type, and they build
 * action-to-hook maps for the AbsBroadcast constructors.
 */
package com.selritix.jollychic.base.tool.broadcast;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.io.Serializable;
import java.util.HashMap;

public class ToolBroadcast {

    /**
     * Only TYPE_LOCAL is tested anywhere here; every other value, not just TYPE_DEFAULT, selects
     * the Context path.
     */
    public static final byte TYPE_DEFAULT = 1;
    public static final byte TYPE_LOCAL = 2;

    public static void unRegister(Context context, BroadcastReceiver broadcastReceiver, byte type) {

        if (broadcastReceiver == null || context == null) {
            return;
        }

        // Failures such as unregistering a receiver that was never registered are logged and
        // swallowed.
        try {
            if (type == TYPE_LOCAL) {

                LocalBroadcastManager.getInstance(context).unregisterReceiver(broadcastReceiver);

            } else {

                context.unregisterReceiver(broadcastReceiver);
            }
        } catch (Exception e) {
            LogUtil.logError("ToolBroadcast -> unRegister()", e);
        }
    }

    /**
     * paramsMap must be non-null, since its key set is iterated directly. Entries with null values
     * are skipped by initIntentParams.
     */
    public static void sendBroadcast(Context context, String actionName, HashMap<String, Object> paramsMap, byte type) {

        Intent intent = initIntent(actionName, type);

        for (String key : paramsMap.keySet()) {

            Object value = paramsMap.get(key);

            initIntentParams(intent, key, value);
        }

        sendBroadcast(context, intent, type);
    }

    public static void sendBroadcast(Context context, String actionName, String paramsKey, Object paramsValue, byte type) {

        Intent intent = initIntent(actionName, type);

        initIntentParams(intent, paramsKey, paramsValue);

        sendBroadcast(context, intent, type);
    }

    /**
     * Every action maps to the same hook, and duplicate names collapse into one entry. A null
     * return makes AbsBroadcast register nothing.
     */
    public static HashMap<String, ReceiverHook> createActionNamesMap(ReceiverHook receiverHook, String... actionNames) {

        if (actionNames == null || actionNames.length == 0 || receiverHook==null) {

            LogUtil.log(ToolBroadcast.class.getSimpleName(), "actionNames == null || actionNames.length == 0 || hook==null");
            return null;
        }

        HashMap<String, ReceiverHook> receiverMaps = new HashMap<>();

        for (int i = 0; i < actionNames.length; i++) {

            receiverMaps.put(actionNames[i], receiverHook);
        }

        return receiverMaps;
    }

    /**
     * The boxed types are tested before Serializable because they are Serializable themselves;
     * putting them first stores them as typed extras. Null inputs leave the intent unchanged.
     */
    public static void initIntentParams(Intent intent, String key, Object value) {

        if (intent == null || key == null || value == null) {
            return;
        }

        if (value instanceof String) {

            intent.putExtra(key, (String) value);

        } else if (value instanceof Long) {

            intent.putExtra(key, (Long) value);

        } else if (value instanceof Integer) {

            intent.putExtra(key, (Integer) value);

        } else if (value instanceof Short) {

            intent.putExtra(key, (Short) value);

        } else if (value instanceof Byte) {

            intent.putExtra(key, (Byte) value);

        } else if (value instanceof Double) {

            intent.putExtra(key, (Double) value);

        } else if (value instanceof Float) {

            intent.putExtra(key, (Float) value);

        } else if (value instanceof Boolean) {

            intent.putExtra(key, (Boolean) value);

        } else if (value instanceof Serializable) {

            intent.putExtra(key, (Serializable) value);

        } else if (value instanceof Bundle) {

            intent.putExtra(key, (Bundle) value);

        } else {

            LogUtil.log("ToolLocalBroadcast", "initIntentParams() -> 转换类型不支持！");
        }
    }

    public static void sendBroadcast(Context context, Intent intent, byte type) {

        // With a null context the broadcast is silently dropped.
        if (context == null) {

            return;
        }

        if (type == TYPE_LOCAL) {

            LocalBroadcastManager.getInstance(context).sendBroadcast(intent);

        } else {

            context.sendBroadcast(intent);
        }
    }

    public static Intent initIntent(String actionName, byte type) {

        Intent intent = new Intent(actionName);

        // Local intents are limited to this app's package; default-type intents get no package
        // restriction.
        if (type == TYPE_LOCAL) {

            intent.setPackage(ToolAppExt.getAppContext().getApplicationContext().getPackageName());
        }

        return intent;
    }

}
