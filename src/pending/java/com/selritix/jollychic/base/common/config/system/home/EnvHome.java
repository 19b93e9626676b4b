package com.selritix.jollychic.base.common.config.system.home;

import androidx.annotation.NonNull;

import com.selritix.android.libs.common.tool.LogUtil;
import com.selritix.android.libs.common.tool.StringUtils;

/**
 * Description:environment domain config
 */

public class EnvHome {

    /**
     * Every setter returns this, so an environment can be built in one chain of calls.
     */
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
     * Starts enabled; only setEnabled(false) turns it off, and isDisabled is just its negation.
     */
    private boolean enabled = true;
    private String currencyClassName;
    private Class currencyClass;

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
     * Resolved lazily and cached under the instance lock. An empty class name falls back to the
     * built-in currency class. On failure the error is logged and null is returned, and the next
     * call tries again because the cache is still null.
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

    /**
     * Has no effect once getCurrencyClass has cached a class.
     */
    public EnvHome setCurrencyClassName(@NonNull String currencyClassName) {
        this.currencyClassName = currencyClassName;
        return this;
    }
}
