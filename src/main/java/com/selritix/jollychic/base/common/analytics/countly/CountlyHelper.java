package com.selritix.jollychic.base.common.analytics.countly;

/**
 * Countly's view of the app going to the foreground and back: each visit in the foreground is a
 * session of its own, so coming back starts a new session id.
 */
public final class CountlyHelper {

    private static boolean inBackground;

    private CountlyHelper() {
    }

    public static synchronized void onAppForeground() {
        if (inBackground) {
            CountlyManager.getInstance().updateSessionId();
            inBackground = false;
        }
    }

    public static synchronized void onAppBackground() {
        inBackground = true;
    }
}
