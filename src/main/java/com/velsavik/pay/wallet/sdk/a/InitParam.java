/*
 * Wallet launch parameters that extend InitRequest with language, country, device, locale, route
 * and currency fields. fastjson leaves these fields out of serialization; they are used instead by
 * buildQueryString, session routing and BaseActivity's locale.
 */
package com.velsavik.pay.wallet.sdk.a;

import com.alibaba.fastjson.annotation.JSONField;
import com.velsavik.pay.wallet.binding.InitRequest;
import com.velsavik.pay.wallet.binding.WalletSession;

import java.util.Locale;

public class InitParam extends InitRequest {
    @JSONField(serialize = false)
    private String language = "en";
    @JSONField(serialize = false)
    private String country = "SA";
    @JSONField(serialize = false)
    private String device = "A";
    @JSONField(serialize = false)
    private Locale locale = Locale.US;
    @JSONField(serialize = false)
    private int routeId = 0;
    @JSONField(serialize = false)
    private String currency = "USD";

    public Locale getLocale() {
        return locale;
    }

    /**
     * Also overwrites country with the locale's country code and reduces language to "ar" or "en".
     * For example, fr_FR gives country FR and language en.
     */
    public void setLocale(Locale locale) {
        this.locale = locale;
        this.country = locale.getCountry();
        this.language = "ar".equals(locale.getLanguage()) ? "ar" : "en";
    }

    public String buildQueryString() {
        // language fills both the local and language parameters, and the version is fixed.
        return String.format("currency=%s&local=%s&language=%s&country=%s&device=%s&version=%s", currency, language, language, country, device, "2.6.0");
    }


    /**
     * Writes straight to the WalletSession singleton instead of to this object.
     */
    public void setBuildIndex(int envType) {
        WalletSession.getInstance().envType = envType;
    }

    public int getRouteId() {
        return routeId;
    }

    public void setRouteId(int routeId) {
        this.routeId = routeId;
    }

    public String getCountry() {
        return country;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getDevice() {
        return device;
    }

    public void setDevice(String device) {
        this.device = device;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }
}
