package com.selritix.jollychic.presentation.bi.countly;

import java.util.HashMap;
import java.util.Map;

/**
 * The Countly events of the older screens: each event carries the page it happened on
 * ("screen") and its own segments, and is recorded through the app's
 * {@link com.selritix.jollychic.base.common.analytics.countly.CountlyManager}.
 */
public final class CountlyManager {

    private static final CountlyManager INSTANCE = new CountlyManager();

    /** Segment key of the page an event happened on. */
    static final String KEY_SCREEN = "screen";

    private final Map<String, String> publicParams = new HashMap<>();
    private String viewPageName;

    private CountlyManager() {
    }

    public static CountlyManager getInstance() {
        return INSTANCE;
    }

    public void sendEvent(String eventName, String screenName) {
        sendEvent(eventName, screenName, new HashMap<>());
    }

    public void sendEvent(String eventName, String screenName, String key, String value) {
        Map<String, String> segments = new HashMap<>();
        segments.put(key, value);
        sendEvent(eventName, screenName, segments);
    }

    /** keys[i] is sent with values[i]; extra keys or values are left out. */
    public void sendEvent(String eventName, String screenName, String[] keys, String[] values) {
        Map<String, String> segments = new HashMap<>();
        if (keys != null && values != null) {
            for (int i = 0; i < Math.min(keys.length, values.length); i++) {
                segments.put(keys[i], values[i]);
            }
        }
        sendEvent(eventName, screenName, segments);
    }

    public void sendEvent(String eventName, String screenName, Map<String, String> segments) {
        Map<String, String> all = new HashMap<>(publicParams);
        if (segments != null) {
            all.putAll(segments);
        }
        all.put(KEY_SCREEN, screenName);
        com.selritix.jollychic.base.common.analytics.countly.CountlyManager.getInstance().recordEvent(eventName, all);
    }

    /** The page name of the H5 page on show, sent with its events. */
    public void sendViewPageName(String pageName) {
        viewPageName = pageName;
        publicParams.put(KEY_SCREEN, pageName);
    }

    public String getViewPageName() {
        return viewPageName;
    }

    /** Where the user came from, replacing what was set before. */
    public void setCountlyPublicCoverParams(String media, String source, String campaign) {
        publicParams.put("media", media);
        publicParams.put("source", source);
        publicParams.put("campaign", campaign);
    }

    /** Where the user came from, set only where nothing is set yet. */
    public void setCountlyPublicRealParams(String media, String source, String campaign) {
        publicParams.putIfAbsent("media", media);
        publicParams.putIfAbsent("source", source);
        publicParams.putIfAbsent("campaign", campaign);
    }
}
