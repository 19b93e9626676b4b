// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

/** Requests left over from an earlier run; none are kept here, so there is nothing to flush. */
public final class PendingSender {

    private PendingSender() {
    }

    public static void flush() {
    }
}
