// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.List;
import java.util.Map;

/** Turns recorded events into JSON and hands them out as one JSON array. */
public class EventSender {

    private final EventStore store;

    public EventSender(EventStore store) {
        this.store = store;
    }

    public void recordEvent(String key, Map<String, String> segmentation, int count, double sum, double dur) {
        JSONObject event = new JSONObject();
        try {
            event.put("key", key);
            event.put("count", count);
            event.put("sum", sum);
            event.put("dur", dur);
            event.put("timestamp", Countly.getCurrentTimestamp());
            event.put("hour", Countly.getCurrentHour());
            event.put("dow", Countly.getDayOfWeek());
            if (segmentation != null) {
                event.put("segmentation", new JSONObject(segmentation));
            }
        } catch (JSONException e) {
            DebugLog.logDebug("recordEvent() -> " + e.getMessage());
            return;
        }
        store.add(event.toString());
    }

    public int eventCount() {
        return store.size();
    }

    /** All pending events as a JSON array; the store is emptied. */
    public String takeEvents() {
        List<String> events = store.removeAll();
        StringBuilder array = new StringBuilder("[");
        for (int i = 0; i < events.size(); i++) {
            if (i > 0) {
                array.append(',');
            }
            array.append(events.get(i));
        }
        return array.append(']').toString();
    }
}
