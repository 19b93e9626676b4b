/*
 * Tracks where the user came from as a pipe-separated source string and reports it to Countly. The
 * string's second field names a media type, which sets a priority and an expiry. init resolves the
 * saved source and reports it as an exposure, falling back to the direct source when the saved one
 * is missing or expired, then reports the last clicked source. onPause and onResume bracket time
 * in the background, so a gap over 30 seconds starts a new session with a direct click.
 * onSourceReceived re-syncs the saved source, replaces it when the incoming media's priority is
 * equal or higher, and reports the incoming string as a click.
 */
package com.selritix.jollychic.base.common.analytics.countly;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.selritix.jollychic.base.common.analytics.model.BiMediaSourceModel;
import com.selritix.jollychic.base.common.analytics.model.BiSrcMediaModel;
import com.selritix.jollychic.base.common.config.user.UserConfig;

import java.util.HashMap;

/**
 * 用户来源管理类
 */

public class BiMediaSourceManager {

    /**
     * Set by onPause and cleared to 0 by onResume; 0 means no pending background period, so
     * isSessionExpired returns false.
     */
    private static long lastBackgroundTime;
    /**
     * Last string passed to reportSource and recorded as an exposure; updateSource compares
     * incoming sources against it.
     */
    private static String currentSource;
    /**
     * Last string recorded as a click; sendCurrentSource re-sends it, or sends the direct source
     * while it is still empty.
     */
    private static String lastSourceString;
    /**
     * Lowercase media key to model, built lazily by getMediaSourceMap.
     */
    private static HashMap<String, BiSrcMediaModel> mediaSourceMap;

    /**
     * refreshUserSource runs first so currentSource is set before any click is recorded; on a
     * first run lastSourceString is empty, so a direct click is sent.
     */
    public static void init() {
        refreshUserSource();
        sendCurrentSource();
    }

    public static void onResume() {
        // Paused more than 30 seconds ago counts as a new visit: new session id plus a direct
        // click.
        if (isSessionExpired(lastBackgroundTime)) {
            //重启Session
            CountlyManager.getInstance().updateSessionId();
            //若 session 时间已过期，则设置渠道为 direct来源，并重建 session
            reportCurrentSource("(direct)|None|(unknown)|(not set)|(not set)|");
        }

        //同步最新的用户来源
        syncSource();
        // Cleared so a second onResume without an onPause in between does not expire the session
        // again.
        lastBackgroundTime = 0;
    }

    public static void onPause() {
        lastBackgroundTime = System.currentTimeMillis();
    }

    public static void onSourceReceived(String incomingSource) {
        if (!TextUtils.isEmpty(incomingSource)) {
            // Syncing first makes currentSource reflect the saved source, with an expired one
            // already reset to direct, before the priority comparison.
            syncSource();
            updateSource(incomingSource);
            // The click is reported even when the incoming source lost the priority check and was
            // not saved.
            reportCurrentSource(incomingSource);
        }
    }

    private static boolean isSessionExpired(long lastBackgroundTime) {
        if (lastBackgroundTime == 0) {
            return false;
        }
        // Strictly greater than 30000 ms: paused at t and resumed at t+30000 is not expired,
        // t+30001 is.
        return (System.currentTimeMillis() - lastBackgroundTime) > 30000L;
    }

    private static void sendCurrentSource() {
        String sourceString = TextUtils.isEmpty(lastSourceString) ?
                "(direct)|None|(unknown)|(not set)|(not set)|" : lastSourceString;
        reportCurrentSource(sourceString);
    }

    private static void refreshUserSource() {
        // resolveSource may itself call reportSource during a fallback, so in that path the direct
        // exposure is recorded by resetToDirectSource and again here.
        reportSource(resolveSource(UserConfig.getInstance().getBiSrc()));
    }

    private static void syncSource() {
        refreshUserSource();
    }

    /**
     * 已保存的来源为空或已过期时回退为 direct 来源
     */
    private static String resolveSource(String savedSource) {
        if (TextUtils.isEmpty(savedSource)) {
            return resetToDirectSource();
        }
        return isSourceExpired(savedSource) ? resetToDirectSource() : savedSource;
    }

    private static String resetToDirectSource() {
        reportSource("(direct)|None|(unknown)|(not set)|(not set)|");
        // currentSource now holds the direct string just set by reportSource; saving also stamps
        // the current time.
        saveSource(currentSource);
        return currentSource;
    }

    private static boolean isSourceExpired(String source) {
        BiSrcMediaModel model = getMediaModel(source);
        // Media "none" never expires. Other media expire once the time since the saved timestamp
        // reaches the model's expiry. Example: display saved 8 days ago with a 604800000 ms (7
        // day) expiry is expired.
        return !"none".equalsIgnoreCase(model.getMedia()) && System.currentTimeMillis()
                - UserConfig.getInstance().getBiSrcTime() >= model.getExpiryTime();
    }

    private static void updateSource(String incomingSource) {
        if (hasHigherPriority(incomingSource, currentSource)) {
            reportSource(incomingSource);
            saveSource(incomingSource);
        }
    }

    private static boolean hasHigherPriority(String incomingSource, String currentSource) {
        BiSrcMediaModel incoming = getMediaModel(incomingSource);
        BiSrcMediaModel current = getMediaModel(currentSource);
        // Uses >=, so ties replace. Email (2) replaces social (2), while none (1) never replaces
        // display (5).
        return incoming.getPriority() >= current.getPriority();
    }

    private static void saveSource(String incomingSource) {
        UserConfig.getInstance().setBiSrc(incomingSource)
                .setBiSrcTime(System.currentTimeMillis())
                .commit();
    }

    @NonNull
    private static BiSrcMediaModel getMediaModel(String sourceString) {
        if (TextUtils.isEmpty(sourceString)) {
            return getNoneModel();
        }
        // Lowercasing makes "(direct)|None|..." look up key "none"; the second field is the media
        // key.
        String[] sourceArray = sourceString.toLowerCase().split("\\|");
        if (sourceArray.length < 2 || TextUtils.isEmpty(sourceArray[1])) {
            return getNoneModel();
        }
        BiSrcMediaModel model = getMediaSourceMap().get(sourceArray[1]);
        // Unknown media fall back to the none model: priority 1 and never expiring.
        if (model == null) {
            model = getNoneModel();
        }
        return model;
    }

    @NonNull
    private static BiSrcMediaModel getNoneModel() {
        return getMediaSourceMap().get("none");
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel> getMediaSourceMap() {
        // Rebuilt when null or empty; otherwise the same map is reused.
        if (mediaSourceMap == null || mediaSourceMap.isEmpty()) {
            mediaSourceMap = buildMediaModelMap();
        }
        return mediaSourceMap;
    }

    @NonNull
    private static HashMap<String, BiSrcMediaModel> buildMediaModelMap() {
        // Each model takes a media key, a priority where higher wins, and an expiry in ms.
        // 604800000 is 7 days, 7776000000 is 90 days and 1296000000 is 15 days.
        BiSrcMediaModel display = new BiSrcMediaModel("display",
                (byte) 5, 604800000L);
        BiSrcMediaModel cpi = new BiSrcMediaModel("cpi",
                (byte) 4, 7776000000L);
        BiSrcMediaModel referral = new BiSrcMediaModel("referral",
                (byte) 3, 604800000L);
        BiSrcMediaModel social = new BiSrcMediaModel("social",
                (byte) 2, 604800000L);
        BiSrcMediaModel email = new BiSrcMediaModel("email",
                (byte) 2, 604800000L);
        BiSrcMediaModel affiliate = new BiSrcMediaModel("affiliate",
                (byte) 2, 1296000000L);
        BiSrcMediaModel none = new BiSrcMediaModel("none",
                (byte) 1, Long.MAX_VALUE);

        HashMap<String, BiSrcMediaModel> map = new HashMap<>(6);
        map.put(display.getMedia(), display);
        map.put(cpi.getMedia(), cpi);
        map.put(referral.getMedia(), referral);
        map.put(social.getMedia(), social);
        map.put(email.getMedia(), email);
        map.put(affiliate.getMedia(), affiliate);
        map.put(none.getMedia(), none);
        return map;
    }

    private static void reportSource(String currentSource) {
        // Besides recording the exposure, this is the only place currentSource changes.
        BiMediaSourceManager.currentSource = currentSource;
        BiMediaSourceModel model = parseMediaSource(currentSource);
        CountlyManager.getInstance().recordExposure(model.getMedia(), model.getSource(), model.getCampaign());
    }

    private static void reportCurrentSource(String lastSourceString) {
        BiMediaSourceManager.lastSourceString = lastSourceString;
        BiMediaSourceModel model = parseMediaSource(lastSourceString);
        CountlyManager.getInstance().recordClick(model.getMedia(), model.getSource(), model.getCampaign());
    }

    /**
     * 来源字符串以 "|" 分隔，不足三段时按 direct 来源处理
     */
    @NonNull
    private static BiMediaSourceModel parseMediaSource(String source) {
        // The direct string is used when fewer than three fields are present; for example, "a|b"
        // splits into 2 parts. Only the first three fields are passed on.
        String[] parts = (TextUtils.isEmpty(source) || source.split("\\|").length < 3
                ? "(direct)|None|(unknown)|(not set)|(not set)|" : source).split("\\|");
        return new BiMediaSourceModel(parts[0], parts[1], parts[2]);
    }
}
