/*
 * Lazily created singleton that holds the Google Analytics tracker. The tracker is built from the
 * XML config, with advertising id collection turned on and the logger level set from the log
 * setting. If building it throws, initFailed stops getTracker from trying again.
 */
package com.selritix.jollychic.base.common.analytics.ga;

import androidx.annotation.Nullable;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Tracker;
import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.jollychic.base.R;
import com.selritix.jollychic.base.tool.ToolAppExt;

/**
 * <pre>
 *     desc   : 埋点跟踪器管理类
 * </pre>
 */
public class TrackerManager {

    private static TrackerManager instance;

    private Tracker tracker;

    private boolean initFailed;

    private TrackerManager() {
        // First attempt; createTracker stores its result in the field itself.
        createTracker();
    }

    public static synchronized TrackerManager getInstance() {
        if (instance == null) {
            instance = new TrackerManager();
        }
        return instance;
    }

    @Nullable
    public synchronized Tracker getTracker() {
        // Retries only while the tracker is still null and no earlier attempt has thrown.
        if (tracker == null && !initFailed) {
            tracker = createTracker();
        }
        return tracker;
    }

    @Nullable
    private Tracker createTracker() {
        try {
            tracker = GoogleAnalytics.getInstance(ToolAppExt.getAppContext()).newTracker(R.xml.m_base_global_tracker);
            tracker.enableAdvertisingIdCollection(true);
            boolean debug = ToolAppExt.getEnvHome().isLogEnabled();
            if (debug) {
                GoogleAnalytics.getInstance(ToolAppExt.getAppContext()).getLogger().setLogLevel(3);
            } else {
                GoogleAnalytics.getInstance(ToolAppExt.getAppContext()).getLogger().setLogLevel(0);
            }
        } catch (Exception e) {
            // Set once and never reset, so after a failure getTracker never attempts a rebuild for
            // the rest of the process.
            initFailed = true;
            LogUtil.logException(TrackerManager.class, e);
        }
        return tracker;
    }

}
