/*
 * Static senders for Google Analytics hits: screen views, non-fatal exceptions, events and
 * timings. Each builds its hit with HitBuilders and sends it through the tracker from
 * TrackerManager. When that tracker is null, the hit is dropped without an error.
 */
package com.selritix.jollychic.base.common.analytics.ga;

import com.google.android.gms.analytics.HitBuilders;
import com.google.android.gms.analytics.Tracker;

import java.util.Map;

/**
 * <pre>
 *     desc   : 埋点发送类
 * </pre>
 */
public class HitSender {

    /**
     * 只发送Screen hit
     */
    public static void sendScreenView(String screenName) {
        Tracker tracker = TrackerManager.getInstance().getTracker();
        if (tracker != null) {
            // The screen name stays set on the shared tracker for later hits.
            tracker.setScreenName(screenName);
            tracker.send(new HitBuilders.ScreenViewBuilder().build());
        }
    }

    public static synchronized void sendException(String exceptionDescription) {
        HitBuilders.ExceptionBuilder builder = new HitBuilders.ExceptionBuilder();
        builder.setDescription(exceptionDescription);
        // Exceptions are always reported as non-fatal.
        builder.setFatal(false);
        sendExceptionHit(builder);
    }

    private static void sendExceptionHit(HitBuilders.ExceptionBuilder builder) {
        Tracker tracker = TrackerManager.getInstance().getTracker();
        if (tracker != null && builder != null) {
            tracker.send(builder.build());
        }
    }

    public static void sendEvent(String category, String action, String label) {
        HitBuilders.EventBuilder builder = new HitBuilders.EventBuilder();
        builder.setCategory(category);
        builder.setAction(action);
        // A null label is left out of the hit instead of being sent as null.
        if (label != null) {
            builder.setLabel(label);
        }
        sendEventHit(builder);
    }

    public static void sendEventHit(HitBuilders.EventBuilder builder) {
        if (builder != null) {
            sendMap(builder.build());
        }
    }

    /**
     * 发送耗时统计
     */
    public static void sendTiming(String category, long intervalInMilliseconds, String name,
                                  String label) {
        HitBuilders.TimingBuilder builder = new HitBuilders.TimingBuilder();
        // The interval in milliseconds becomes the timing value and name becomes its variable.
        builder.setCategory(category).setValue(intervalInMilliseconds)
               .setVariable(name).setLabel(label);
        sendMap(builder.build());
    }

    public static void sendMap(Map<String, String> params) {
        // The tracker is looked up for each hit, so hits go through as soon as TrackerManager
        // manages to build one.
        Tracker tracker = TrackerManager.getInstance().getTracker();
        if (tracker != null && params != null) {
            tracker.send(params);
        }
    }

}
