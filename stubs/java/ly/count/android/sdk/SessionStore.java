// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;

/**
 * Session state and the report requests built from it (begin, update, end, events), which are
 * logged in debug mode instead of being sent.
 */
public class SessionStore {

    private String serverUrl;
    private String appKey;
    private EventStore eventStore;
    private DeviceIdentity deviceIdentity;
    private Context context;
    private String referrer;
    private String customParams = "";

    public synchronized void setServerUrl(String serverUrl) {
        this.serverUrl = serverUrl;
    }

    public synchronized String getServerUrl() {
        return serverUrl;
    }

    public synchronized void setAppKey(String appKey) {
        this.appKey = appKey;
    }

    public synchronized String getAppKey() {
        return appKey;
    }

    public synchronized void setEventStore(EventStore eventStore) {
        this.eventStore = eventStore;
    }

    public synchronized void setDeviceIdentity(DeviceIdentity deviceIdentity) {
        this.deviceIdentity = deviceIdentity;
    }

    public synchronized String getDeviceId() {
        return deviceIdentity == null ? null : deviceIdentity.getId();
    }

    public synchronized void setContext(Context context) {
        this.context = context;
    }

    /** Sent once with the next session begin. */
    public synchronized void setReferrer(String referrer) {
        this.referrer = referrer;
    }

    public synchronized void setCustomParams(String customParams) {
        this.customParams = customParams == null ? "" : customParams;
    }

    public synchronized void beginSession() {
        String data = "begin_session=1";
        if (referrer != null) {
            data += "&referrer=" + referrer;
            referrer = null;
        }
        queue(data);
    }

    public synchronized void updateSession(int duration) {
        if (duration > 0) {
            queue("session_duration=" + duration);
        }
    }

    public synchronized void endSession(int duration) {
        queue("end_session=1" + (duration > 0 ? "&session_duration=" + duration : ""));
    }

    public synchronized void sendEvents(String events) {
        queue("events=" + events);
    }

    private void queue(String data) {
        String request = "app_key=" + appKey + "&device_id=" + getDeviceId()
                + "&timestamp=" + Countly.getCurrentTimestamp() + "&" + data + customParams;
        DebugLog.logDebug("Countly report: " + request);
    }
}
