/*
 * Process-wide holder for the Countly SDK setup and the custom parameters attached to its data.
 * The lazily created singleton sets debug mode, locale, server URL and view tracking in its
 * constructor. It then pushes the common params (language, tid, cookie id, session id) through
 * setCustomParams. The record methods forward events to Countly, and some run a new-user check
 * first. recordExposure and recordClick only replace custom params and record no event. A session
 * id is generated on first use and reused until updateSessionId forces a new one.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import android.app.Activity;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.base.base.application.ApplicationBase;
import com.selritix.jollychic.base.manager.CookieManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.tool.ToolAppExt;

import java.util.HashMap;
import java.util.Map;

import ly.count.android.sdk.DeviceIdStore;

/**
 * <pre>
 *     desc   : Countly 分析工具管理类
 * </pre>
 */
public class CountlyManager {

    /**
     * Set from DeviceIdStore.isOldUser; while it is false, ensureNewUserChecked queries the store
     * again on each call.
     */
    private boolean newUser;
    private String sessionId;

    /**
     * Holder idiom: the instance, and with it the SDK setup, is created on the first getInstance
     * call, and class initialisation makes that happen once.
     */
    private static class InstanceHolder {
        private static final CountlyManager instance = new CountlyManager();
    }

    private CountlyManager() {
        // ApplicationBase must be initialised with a system config before the first getInstance,
        // because the SDK is configured here.
        String serverUrl = ApplicationBase.getInstance().getSystemConfig().getHostHome().getCountlyUrl();
        boolean debugMode = ToolAppExt.getEnvHome().isDebug();
        ly.count.android.sdk.Countly.sharedInstance().setDebugMode(debugMode);
        ly.count.android.sdk.Countly.setLocale(LanguageManager.getInstance().getPhoneLocale());
        ly.count.android.sdk.Countly.sharedInstance().init(ApplicationBase.getInstance(), serverUrl, "YOUR_COUNTLY_APP_KEY");
        ly.count.android.sdk.Countly.sharedInstance().setViewTracking(true);

        final int initCapacity = 6;
        // An empty map is passed so that only the common params are pushed at startup.
        addCommonParams(new HashMap<String, String>(initCapacity));
    }

    public static CountlyManager getInstance() {
        return InstanceHolder.instance;
    }

    /**
     * Forwards to the SDK's activity-created hook; the method is static, so calling it does not
     * create the manager.
     */
    public static void onStart(Activity activity) {
        ly.count.android.sdk.Countly.onActivityCreated(activity);
    }

    public synchronized void recordEvent(@NonNull String eventCode, Map<String, String> segments) {
        ensureNewUserChecked();
        // countNow is false here; recordEventWithFlag lets the caller pass true.
        ly.count.android.sdk.Countly.sharedInstance().recordEvent(eventCode, segments, false);
    }

    public synchronized void recordEventUnsynced(@NonNull String eventCode, Map<String, String> segments) {
        ensureNewUserChecked();
        ly.count.android.sdk.Countly.sharedInstance().recordEvent(eventCode, segments, false);
    }

    public synchronized void recordSumEvent(String eventCode, long sum, Map<String, String> segments) {
        ly.count.android.sdk.Countly.sharedInstance().recordEvent(eventCode, segments, false);
    }

    public synchronized void recordSumEventUnsynced(String eventCode, long sum, Map<String, String> segments) {
        ly.count.android.sdk.Countly.sharedInstance().recordEvent(eventCode, segments, false);
    }

    public synchronized void recordEventWithFlag(String eventCode, Map<String, String> segments, boolean countNow) {
        ensureNewUserChecked();
        ly.count.android.sdk.Countly.sharedInstance().recordEvent(eventCode, segments, countNow);
    }

    /**
     * 设定曝光（Impression）参数
     */
    public synchronized void recordExposure(String eventName, String id, String recommendType) {
        final int initCapacity = 8;
        Map<String, String> customParams = new HashMap<>(initCapacity);
        // Exposure keys carry an r prefix (rmdi, rsrc, rcam) and click keys do not (mdi, src,
        // cam). Both sets are merged with the common params and pushed as custom params, not as an
        // event.
        customParams.put("rmdi", eventName);
        customParams.put("rsrc", id);
        customParams.put("rcam", recommendType);

        addCommonParams(customParams);
    }

    /**
     * 设定点击（Click）参数
     */
    public synchronized void recordClick(String eventName, String id, String recommendType) {
        final int initCapacity = 8;
        Map<String, String> customParams = new HashMap<>(initCapacity);
        customParams.put("mdi", eventName);
        customParams.put("src", id);
        customParams.put("cam", recommendType);

        addCommonParams(customParams);
    }

    /**
     * 添加公用参数后交给 Countly
     */
    private void addCommonParams(@NonNull Map<String, String> customParams) {
        customParams.put("lang", LanguageManager.getInstance().getAppLanguageName());
        customParams.put("tid", ToolAppExt.getEnvHome().getTid());
        customParams.put("kid", CookieManager.getInstance().getCookieId());
        // false keeps the current session id and creates one only when none exists yet.
        customParams.put("sid2", resolveSessionId(false));

        ly.count.android.sdk.Countly.sharedInstance().setCustomParams(customParams);
    }

    private void ensureNewUserChecked() {
        if (!this.newUser) {
            // When the store reports an old user, new is sent as "0" and later calls skip the
            // check. Otherwise new is sent as "1" and the device is marked through markOldUser.
            this.newUser = DeviceIdStore.getInstance().isOldUser(ApplicationBase.getInstance());
            final int initCapacity = 1;
            Map<String, String> customParams = new HashMap<>(initCapacity);
            customParams.put("new", newUser ? "0" : "1");
            ly.count.android.sdk.Countly.sharedInstance().setCustomParams(customParams);

            if (!newUser) {
                DeviceIdStore.getInstance().markOldUser(ApplicationBase.getInstance());
            }
        }
    }

    /**
     * 重新生成 session id 并设定到公用参数中
     */
    public synchronized void updateSessionId() {
        final int initCapacity = 4;
        Map<String, String> customParams = new HashMap<>(initCapacity);
        // true always replaces the id, so only sid2 changes here; the other common params stay as
        // last set.
        customParams.put("sid2", resolveSessionId(true));
        ly.count.android.sdk.Countly.sharedInstance().setCustomParams(customParams);
    }

    /**
     * Not synchronized itself, but resolveSessionId is, so the lazy creation and the reads are
     * serialised.
     */
    public String getSessionId() {
        return resolveSessionId(false);
    }

    @NonNull
    private synchronized String resolveSessionId(boolean forceCreation) {
        if (this.sessionId == null || forceCreation) {
            // A UUID with its dashes removed, so 32 hex characters instead of 36.
            this.sessionId = AppUtils.generateUuid().replace("-", "");
        }
        return this.sessionId;
    }

}
