// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

/** Would send the store's report requests to the Countly server; here they stay in the store. */
public class RequestQueue2 {

    private final SessionStore store;

    public RequestQueue2(SessionStore store) {
        this.store = store;
    }
}
