// Stand-in for AppsFlyer 4.x's AppsFlyerLib (com.appsflyer:af-android-sdk 4.x, which no registry
// serves): keeps its settings, listeners and tracked events in memory and never calls the network,
// so no conversion data ever arrives.
package com.appsflyer;

import android.app.Activity;
import android.app.Application;
import android.content.Context;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AppsFlyerLib {
    private static final AppsFlyerLib instance = new AppsFlyerLib();

    private final List<AppsFlyerConversionListener> listeners = new ArrayList<>();
    private final List<Map<String, Object>> events = new ArrayList<>();
    private String devKey;
    private String customerUserId;
    private String uninstallToken;
    private boolean debugLog;
    private boolean tracking;

    public static AppsFlyerLib getInstance() {
        return instance;
    }

    public synchronized AppsFlyerLib init(String key, AppsFlyerConversionListener listener, Context context) {
        devKey = key;
        if (listener != null) listeners.add(listener);
        return this;
    }

    public synchronized void registerConversionListener(Context context, AppsFlyerConversionListener listener) {
        if (listener != null && !listeners.contains(listener)) listeners.add(listener);
    }

    public synchronized void startTracking(Application application, String key) {
        if (key != null) devKey = key;
        tracking = true;
    }

    public synchronized void setCustomerUserId(String id) {
        customerUserId = id;
    }

    public synchronized void setDebugLog(boolean enabled) {
        debugLog = enabled;
    }

    public synchronized void updateServerUninstallToken(Context context, String token) {
        uninstallToken = token;
    }

    /** Deep link data comes from attribution, which this stand-in never receives. */
    public void sendDeepLinkData(Activity activity) {
    }

    /** Kept as the event values plus, under "af_event_name", the name. */
    public synchronized void trackEvent(Context context, String eventName, Map<String, Object> eventValues) {
        Map<String, Object> event = eventValues == null ? new HashMap<>() : new HashMap<>(eventValues);
        event.put("af_event_name", eventName);
        events.add(event);
    }

    /** The events tracked so far, oldest first. */
    public synchronized List<Map<String, Object>> getTrackedEvents() {
        return Collections.unmodifiableList(new ArrayList<>(events));
    }
}
