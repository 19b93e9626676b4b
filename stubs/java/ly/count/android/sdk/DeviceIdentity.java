// Stand-in for part of the Countly analytics SDK that the tree's Countly does not hold (the
// SDK's own classes are not served under these names). Analytics stay on the device: nothing is sent.
package ly.count.android.sdk;

import android.content.Context;

/**
 * The device id reports carry: one the app gives, or one read by mode (OpenUDID or advertising
 * id) through DeviceIdStore.
 */
public class DeviceIdentity {

    public enum DeviceIdType {
        DEVELOPER_SUPPLIED,
        OPEN_UDID,
        ADVERTISING_ID
    }

    private String id;
    private final DeviceIdType type;

    public DeviceIdentity(String id) {
        this.id = id;
        this.type = DeviceIdType.DEVELOPER_SUPPLIED;
    }

    public DeviceIdentity(DeviceIdType type) {
        this.type = type;
    }

    /** Reads the id for the mode when none was given. */
    public void init(Context context, EventStore store, boolean raiseExceptions) {
        if (id != null) {
            return;
        }
        if (type == DeviceIdType.OPEN_UDID) {
            id = DeviceIdStore.getInstance().getOpenUdid(context);
        } else if (type == DeviceIdType.ADVERTISING_ID) {
            id = DeviceIdStore.getInstance().getAdvertisingId(context);
        }
    }

    public String getId() {
        return id;
    }

    public DeviceIdType getType() {
        return type;
    }

    /**
     * A given id must equal the stored one; without one, an id read by mode always matches, as it
     * is read again on each start.
     */
    public static boolean matches(String deviceId, DeviceIdType type, String storedId) {
        if (deviceId != null) {
            return deviceId.equals(storedId);
        }
        return type != null && type != DeviceIdType.DEVELOPER_SUPPLIED || storedId == null;
    }
}
