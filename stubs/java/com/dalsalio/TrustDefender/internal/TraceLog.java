// Stand-in for the TrustDefender profiling SDK's internal trace logger (the SDK is not served).
package com.dalsalio.TrustDefender.internal;

import android.util.Log;

/** Debug logging under a per-class tag. */
public final class TraceLog {

    private static final String PREFIX = "TD/";

    private TraceLog() {
    }

    public static String tagFor(Class<?> cls) {
        return PREFIX + cls.getSimpleName();
    }

    public static void log(String tag, String message) {
        Log.d(tag, message);
    }
}
