// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import java.util.Locale;

/** Deep link the app was opened with, and the locale set for the reports. */
public final class DeepLinkState {

    public static volatile String link;
    public static volatile Locale locale;

    private DeepLinkState() {
    }
}
