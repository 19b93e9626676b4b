// Stand-in for Google Analytics for Android (play-services-analytics), which no registry serves:
// hands out trackers that keep their hits in memory and never call the network.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private final Logger logger = new Logger();
    private boolean dryRun;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) {
            instance = new GoogleAnalytics();
        }
        return instance;
    }

    /** A tracker configured by the app's tracker XML (its id is kept, the file is not read). */
    public Tracker newTracker(int configResId) {
        return new Tracker(configResId);
    }

    public Logger getLogger() {
        return logger;
    }

    public void setDryRun(boolean dryRun) {
        this.dryRun = dryRun;
    }
}
