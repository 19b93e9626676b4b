// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

/** Base of the SDK's optional feature modules; the app registers none. */
public abstract class Module {
}
