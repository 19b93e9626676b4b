// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.UUID;

/** OpenUDID: a random id made once per install and kept in private preferences. */
public final class OpenUdidProvider {

    private static final String PREFS = "openudid_prefs";
    private static final String KEY = "openudid";
    private static volatile String openUdid;

    private OpenUdidProvider() {
    }

    public static boolean isAvailable() {
        return true;
    }

    public static boolean isPrepared() {
        return openUdid != null;
    }

    public static synchronized void prepare(Context context) {
        if (openUdid != null) {
            return;
        }
        SharedPreferences prefs = context.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        String id = prefs.getString(KEY, null);
        if (id == null) {
            id = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(KEY, id).apply();
        }
        openUdid = id;
    }

    public static String getOpenUdid() {
        return openUdid;
    }
}
