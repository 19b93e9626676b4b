// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

/** Whether an advertising id service can be asked; there is none here. */
public final class AdvertisingSupport {

    private AdvertisingSupport() {
    }

    public static boolean isSupported() {
        return false;
    }
}
