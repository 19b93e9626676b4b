/*
 * Reports whether the device has a connected active network and what kind it is. Both methods ask
 * the ConnectivityManager through getActiveNetwork, which returns null for a null context or a
 * missing service, so callers then see "not connected" or "NONE" instead of a failure.
 */
package com.selritix.jollychic.common.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/**
 * Network state of the older screens.
 */
public final class ToolNetWork {

    private ToolNetWork() {
    }

    public static boolean isNetConnected(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        return info != null && info.isConnected();
    }

    /** The active network's type name (e.g. "WIFI", "MOBILE"), or "NONE". */
    public static String getNetType(Context context) {
        NetworkInfo info = getActiveNetwork(context);
        // A network that exists but is still connecting also gives "NONE", which matches
        // isNetConnected returning false.
        return info == null || !info.isConnected() ? "NONE" : info.getTypeName();
    }

    private static NetworkInfo getActiveNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }
}
