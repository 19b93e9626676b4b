/*
 * Holds one environment's settings: hosts, URL scheme, app name and type, build switches such as
 * debug, logging and crash reports, and the identity values sent with requests. Every setter
 * stores its argument and returns this, so a whole configuration can be built in one chained
 * expression. Most getters return the stored value unchanged. A few derive their result instead:
 * isRelease and isDebugEnv from the type byte, the URL prefix from the scheme, and the currency
 * class, which is loaded by name the first time it is asked for and then cached.
 */
package com.selritix.jollychic.base.common.config.system.home;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;

/**
 * Description:environment domain config
 */

public class EnvHome {

    private String appName;
    private byte type;
    private String host;
    private String path;
    private String scheme;
    private String apiHost;
    private String webHost;
    private String cdnHost;
    private String imageHost;
    private boolean secure;

    /**
     * A new instance starts enabled, so isDisabled is false until setEnabled(false) is called.
     */
    private boolean enabled = true;
    private String currencyClassName;
    /**
     * Cached result of getCurrencyClass; it stays null until a class loads successfully.
     */
    private Class currencyClass;

    /**
     * Build settings the app hands over at start: debug build, log output, crash reports, the
     * default view params check, the identity sent with every request (terminal type, app type
     * id, channel), the font, the analytics tracking id, the AppsFlyer key and Volley's debug log.
     */
    private boolean debug;
    private boolean logEnabled;
    /**
     * Crash reports start on, while every other boolean switch in this block starts false until it
     * is set.
     */
    private boolean crashReportEnabled = true;
    private boolean defaultParamsEnabled;
    private String terminalType;
    private byte appTypeId;
    private String channel;
    private String fontPath;
    private String tid;
    private String appsFlyerKey;
    private boolean volleySetting;

    public String getAppName() {
        return appName;
    }

    public EnvHome setAppName(@NonNull String appName) {
        this.appName = appName;
        return this;
    }

    public boolean isDisabled() {
        return !isEnabled();
    }

    public boolean isEnabled() {
        return enabled;
    }

    public EnvHome setEnabled(boolean enabled) {
        this.enabled = enabled;
        return this;
    }

    public byte getType() {
        return type;
    }

    public EnvHome setType(byte type) {
        this.type = type;
        return this;
    }

    public String getHost() {
        return host;
    }

    public EnvHome setHost(@NonNull String host) {
        this.host = host;
        return this;
    }

    public String getPath() {
        return path;
    }

    public EnvHome setPath(@NonNull String path) {
        this.path = path;
        return this;
    }

    public String getUrlPrefix() {
        return scheme + "://";
    }

    /**
     * The prefix of the app's own links (scheme://), e.g. "scheme://home" opens the home tab.
     */
    public String getBaseUrl() {
        return getUrlPrefix();
    }

    /**
     * The app's web home (the web host, with its scheme).
     */
    public String getHomeUrl() {
        // Returns the same field as getWebHost.
        return webHost;
    }

    public EnvHome setScheme(@NonNull String scheme) {
        this.scheme = scheme;
        return this;
    }

    public String getApiHost() {
        return apiHost;
    }

    public EnvHome setApiHost(@NonNull String apiHost) {
        this.apiHost = apiHost;
        return this;
    }

    public String getWebHost() {
        return webHost;
    }

    public EnvHome setWebHost(@NonNull String webHost) {
        this.webHost = webHost;
        return this;
    }

    public EnvHome setCdnHost(@NonNull String cdnHost) {
        this.cdnHost = cdnHost;
        return this;
    }

    public EnvHome setImageHost(@NonNull String imageHost) {
        this.imageHost = imageHost;
        return this;
    }

    public String getImageHost() {
        return imageHost;
    }

    public EnvHome setSecure(boolean secure) {
        this.secure = secure;
        return this;
    }

    /**
     * Type 4 is the production environment; 1 (local), 2 (sandbox) and 3 (beta) are test ones.
     */
    public boolean isRelease() {
        // Only the exact value 4 counts, so the unset default 0, or any other byte, is not a
        // release.
        return type == 4;
    }

    public boolean isDebug() {
        return debug;
    }

    public EnvHome setDebug(boolean debug) {
        this.debug = debug;
        return this;
    }

    /**
     * A test environment (not production).
     */
    public boolean isDebugEnv() {
        // This is derived from the type byte, not from the flag set by setDebug. A debug build can
        // therefore run against a type 4 environment and still report false here.
        return !isRelease();
    }

    public boolean isLogEnabled() {
        return logEnabled;
    }

    public EnvHome setLogEnabled(boolean logEnabled) {
        this.logEnabled = logEnabled;
        return this;
    }

    public boolean isCrashReportEnabled() {
        return crashReportEnabled;
    }

    public EnvHome setCrashReportEnabled(boolean crashReportEnabled) {
        this.crashReportEnabled = crashReportEnabled;
        return this;
    }

    public boolean isDefaultParamsEnabled() {
        return defaultParamsEnabled;
    }

    public EnvHome setDefaultParamsEnabled(boolean defaultParamsEnabled) {
        this.defaultParamsEnabled = defaultParamsEnabled;
        return this;
    }

    public String getTerminalType() {
        return terminalType;
    }

    public EnvHome setTerminalType(@NonNull String terminalType) {
        this.terminalType = terminalType;
        return this;
    }

    public byte getAppTypeId() {
        return appTypeId;
    }

    public EnvHome setAppTypeId(byte appTypeId) {
        this.appTypeId = appTypeId;
        return this;
    }

    public String getChannel() {
        return channel;
    }

    /**
     * The channel the app was published on, sent as appChannel.
     */
    public String getAppChannel() {
        // Reads the same field as getChannel; both names return the value given to setChannel.
        return channel;
    }

    public EnvHome setChannel(@NonNull String channel) {
        this.channel = channel;
        return this;
    }

    public String getFontPath() {
        return fontPath;
    }

    public EnvHome setFontPath(String fontPath) {
        this.fontPath = fontPath;
        return this;
    }

    public String getTid() {
        return tid;
    }

    public EnvHome setTid(String tid) {
        this.tid = tid;
        return this;
    }

    public String getAppsFlyerKey() {
        return appsFlyerKey;
    }

    public EnvHome setAppsFlyerKey(String appsFlyerKey) {
        this.appsFlyerKey = appsFlyerKey;
        return this;
    }

    public boolean getVolleySetting() {
        return volleySetting;
    }

    public EnvHome setVolleySetting(boolean volleySetting) {
        this.volleySetting = volleySetting;
        return this;
    }

    /**
     * Synchronized so that concurrent first calls do not both resolve the class. When
     * StringUtils.isEmpty reports no class name set, a fixed default name is loaded instead. Any
     * exception is logged under "AutoCurrencyCls" and null is returned; the cache stays null, so
     * the next call tries again. Once a class is cached, later calls to setCurrencyClassName no
     * longer change the result.
     */
    public synchronized Class getCurrencyClass() {
        if (currencyClass == null) {
            try {
                currencyClass = Class.forName(StringUtils.isEmpty(currencyClassName)
                        ? "com.selritix.libs.currency.business.BusinessCurrency" : currencyClassName);
            } catch (Exception e) {
                LogUtil.log("AutoCurrencyCls", e.getMessage());
            }
        }

        return currencyClass;
    }

    public EnvHome setCurrencyClassName(@NonNull String currencyClassName) {
        this.currencyClassName = currencyClassName;
        return this;
    }
}
