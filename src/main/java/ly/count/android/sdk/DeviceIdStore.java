/*
 * Caches device identifiers and an existing-user flag in a private SharedPreferences file, through
 * one lazily created shared instance. The OpenUDID is looked up in memory first, then in
 * preferences, then from the provider. If the provider has nothing yet, a placeholder is returned
 * at once while a background thread retries and stores the result. The first Context passed in
 * opens the preferences, and that handle is reused afterwards.
 */
package ly.count.android.sdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.concurrent.TimeUnit;

public class DeviceIdStore {

    private static DeviceIdStore instance;

    private DeviceIdStore() {
    }

    /**
     * Synchronized so that concurrent first calls cannot create two instances.
     */
    public static synchronized DeviceIdStore getInstance() {
        if (instance == null) {
            instance = new DeviceIdStore();
        }
        return instance;
    }

    /**
     * Returns the stored value, or the enum name ADVERTISING_ID when nothing is stored or the
     * preferences are unavailable.
     */
    public String getAdvertisingId(Context context) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs != null) {
            return prefs.getString(KEY_ADVERTISING_ID, DeviceIdentity.DeviceIdType.ADVERTISING_ID.name());
        }
        return DeviceIdentity.DeviceIdType.ADVERTISING_ID.name();
    }

    /**
     * A null or empty id is ignored, so a stored value is never blanked; apply writes
     * asynchronously.
     */
    public void setAdvertisingId(Context context, String id) {
        SharedPreferences prefs = getPrefs(context);
        if (prefs != null && !TextUtils.isEmpty(id)) {
            prefs.edit().putString(KEY_ADVERTISING_ID, id).apply();
        }
    }

    /**
     * False until markOldUser has run for this preferences file.
     */
    public boolean isOldUser(Context context) {
        return getPrefs(context).getBoolean(KEY_IS_OLD_USER, false);
    }

    public void markOldUser(Context context) {
        getPrefs(context).edit().putBoolean(KEY_IS_OLD_USER, true).apply();
    }

    /**
     * Opened once with the first context and kept; later contexts are ignored. Mode 0 is
     * MODE_PRIVATE.
     */
    private synchronized SharedPreferences getPrefs(Context context) {
        if (prefs == null) {
            prefs = context.getSharedPreferences("countly_custom_sp.dat", 0);
        }
        return prefs;
    }

    public void initOpenUdid(Context context) {
        if (OpenUdidProvider.isAvailable() && !OpenUdidProvider.isPrepared()) {
            OpenUdidProvider.prepare(context);
        }
    }

    /**
     * Example: with no cached or stored value and an empty provider result, this returns
     * "DeviceId" and starts the retry thread. That thread writes the field as well as the
     * preferences, so later calls may return the real id.
     */
    public synchronized String getOpenUdid(Context context) {

        if (!TextUtils.isEmpty(openUdid)) {
            return openUdid;
        }

        openUdid = getPrefs(context).getString(KEY_OPEN_UDID, null);
        if (!TextUtils.isEmpty(openUdid)) {
            DebugLog.logDebug("getOpenUDID() -> get mOpenUDID from SP -> " + openUdid);
            return openUdid;
        }

        openUdid = readOpenUdid(context);
        if (TextUtils.isEmpty(openUdid)) {
            //后台循环查询5次,每两秒一次
            trySaveOpenUdid(context);
            // The placeholder is kept only in memory here; persisting is left to the retry thread.
            openUdid = "DeviceId";
            DebugLog.logDebug("getOpenUDID() -> get mOpenUDID from reflact, but it's empty! set to default  -> " + openUdid);
        } else {
            saveOpenUdid(context, openUdid);
            DebugLog.logDebug("getOpenUDID() -> get mOpenUDID from reflact\uff0cget it\uff01-> " + openUdid);
        }
        return openUdid;
    }

    /**
     * Makes up to five attempts two seconds apart, about ten seconds in all. The first non-empty
     * id is saved and the loop stops; after a fifth empty result the placeholder is saved, so the
     * next launch reads it from preferences and does not retry. Any exception, including an
     * interrupt, ends the loop without saving.
     */
    private void trySaveOpenUdid(final Context context) {
        Thread thread = new Thread(new Runnable() {
            @Override
            public void run() {
                final int tryCount = 5;
                for (int i = 0; i < tryCount; i++) {
                    try {
                        TimeUnit.SECONDS.sleep(2);
                        String openUdid = readOpenUdid(context);
                        if (!TextUtils.isEmpty(openUdid)) {
                            saveOpenUdid(context, openUdid);
                            DebugLog.logDebug("trySaveOpenUDID() -> try " + i + " get it\uff01set mOpenUDID -> " + DeviceIdStore.this.openUdid);
                            break;
                        } else if (i >= tryCount - 1) {
                            saveOpenUdid(context, "DeviceId");
                            DebugLog.logDebug("trySaveOpenUDID() -> can not get mOpenUDID, set to default -> " + DeviceIdStore.this.openUdid);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        thread.start();
    }

    /**
     * Returns null when the provider is unavailable, and prepares the provider on demand before
     * reading.
     */
    private String readOpenUdid(Context context) {
        String openUdid = null;
        if (OpenUdidProvider.isAvailable()) {
            if (!OpenUdidProvider.isPrepared()) {
                OpenUdidProvider.prepare(context);
            }
            openUdid = OpenUdidProvider.getOpenUdid();
        }
        return openUdid;
    }

    /**
     * Updates the in-memory value and the preferences together, so both lookups agree.
     */
    private void saveOpenUdid(Context context, String value) {
        openUdid = value;
        getPrefs(context).edit().putString(KEY_OPEN_UDID, openUdid).apply();
    }

    private String openUdid;
    private SharedPreferences prefs;
    private final static String KEY_OPEN_UDID = "open_udid";
    private final static String KEY_ADVERTISING_ID = "advertising_id";
    private final static String KEY_IS_OLD_USER = "is_old_user";

}
