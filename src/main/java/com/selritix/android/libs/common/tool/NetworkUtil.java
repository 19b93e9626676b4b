/*
 * Answers questions about the device's current default network by asking the ConnectivityManager
 * for its active NetworkInfo and testing its connection state, type and subtype. Every public
 * check goes through activeNetwork, so a null context, a missing or unexpected service, or no
 * active network all give false rather than an exception.
 */
package com.selritix.android.libs.common.tool;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import androidx.annotation.Nullable;

/**
 * 网络工具类
 * <p>
 * State of the active network. A null context or a missing service counts as no network.
 */
public final class NetworkUtil {

    private NetworkUtil() {
    }

    @Nullable
    private static NetworkInfo activeNetwork(@Nullable Context context) {
        if (context == null) {
            return null;
        }
        // Looks up the service on the application context when there is one, and otherwise on the
        // given context.
        Object service = context.getApplicationContext() != null
                ? context.getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE)
                : context.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A null service, or anything other than a ConnectivityManager, counts as no network.
        if (!(service instanceof ConnectivityManager)) {
            return null;
        }
        return ((ConnectivityManager) service).getActiveNetworkInfo();
    }

    public static boolean isNetworkAvailable(@Nullable Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected();
    }

    public static boolean isNetworkConnected(@Nullable Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnected(@Nullable Context context) {
        return isNetworkAvailable(context);
    }

    public static boolean isConnectedOrConnecting(@Nullable Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnectedOrConnecting();
    }

    /**
     * True for an active Wi-Fi network even while it is still connecting; isWifiConnected adds the
     * connected test.
     */
    public static boolean isWifi(@Nullable Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    public static boolean isWifiConnected(@Nullable Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }

    /**
     * Only a connected mobile network whose subtype is LTE counts; Wi-Fi and other mobile subtypes
     * give false.
     */
    public static boolean is4G(@Nullable Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected()
                && info.getType() == ConnectivityManager.TYPE_MOBILE
                && info.getSubtype() == TelephonyManager.NETWORK_TYPE_LTE;
    }
}
