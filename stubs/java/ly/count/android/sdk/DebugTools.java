// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;

/** Developer tools of the SDK; off in this build. */
public final class DebugTools {

    private DebugTools() {
    }

    public static boolean isEnabled() {
        return false;
    }

    public static void init(Context context, String serverUrl, String appKey, String deviceId,
                            DeviceIdentity.DeviceIdType idMode) {
        DebugLog.logDebug("DebugTools.init() -> " + serverUrl + ", idMode:" + idMode);
    }
}
