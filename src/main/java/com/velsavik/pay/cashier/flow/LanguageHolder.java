package com.velsavik.pay.cashier.flow;

import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.text.TextUtils;

import java.util.Locale;

/**
 * Language of the cashier: the locale the host gave BrivaNorSDK (kept in CashierSession), or the
 * language named in the order.
 */
public class LanguageHolder {

    /**
     * Language of the cashier locale, e.g. "en" or "ar".
     */
    public static String getLanguage() {
        Locale locale = CashierSession.getInstance().locale;
        return locale == null ? Locale.getDefault().getLanguage() : locale.getLanguage();
    }

    /**
     * The order's language when bizContent named one, else the cashier locale's language.
     */
    public static String getLanguageCode() {
        String language = CashierSession.getInstance().orderInfo.getLanguage();
        return TextUtils.isEmpty(language) ? getLanguage() : language;
    }

    /**
     * Puts the locale into the resources of the given context.
     */
    public static void applyLocale(Context context, Locale locale) {
        if (context == null || locale == null) {
            return;
        }
        Resources resources = context.getResources();
        Configuration configuration = resources.getConfiguration();
        configuration.setLocale(locale);
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
    }
}
