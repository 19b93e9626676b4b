/*
 * Writes messages at warning level under the Countly tag only while the shared client is in debug
 * mode, and formats string maps for such messages.
 */
package ly.count.android.sdk;

import android.util.Log;

import java.util.Map;

public class DebugLog {

    private static String TAG = "Countly";

    public static void logDebug(String string) {
        if (Countly.sharedInstance().isDebugMode() && string != null) {
            Log.w(TAG, string);
        }
    }

    /**
     * Returns null for a null map; otherwise {a=1} becomes "[a=1, ]", with a trailing separator.
     */
    public static String mapToString(Map<String,String> metrics) {
        StringBuilder builder;

        if(metrics != null) {
            builder = new StringBuilder("[");
            for(String k : metrics.keySet()) {
                builder.append(k).append("=").append(metrics.get(k)).append(", ");
            }
            builder.append("]");

            return builder.toString();
        }
        return null;
    }
}
