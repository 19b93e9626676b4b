// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;

/** Install referrer kept in private preferences until Countly has recorded it. */
public final class ReferrerReceiver {

    private static final String PREFS = "CountlyReferrer";
    private static final String KEY = "referrer";

    private ReferrerReceiver() {
    }

    public static String getReferrer(Context context) {
        return context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getString(KEY, null);
    }

    public static void deleteReferrer(Context context) {
        context.getSharedPreferences(PREFS, Context.MODE_PRIVATE).edit().remove(KEY).apply();
    }
}
