// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;

/** Events recorded and not yet handed on, in memory. */
public class EventStore {

    private final List<String> events = new ArrayList<>();

    public EventStore(Context context) {
    }

    synchronized void add(String eventJson) {
        events.add(eventJson);
    }

    synchronized int size() {
        return events.size();
    }

    /** Takes all events out, oldest first. */
    synchronized List<String> removeAll() {
        List<String> taken = new ArrayList<>(events);
        events.clear();
        return taken;
    }
}
