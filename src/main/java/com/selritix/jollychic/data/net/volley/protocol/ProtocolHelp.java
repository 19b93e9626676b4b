/*
 * Builds requests and page addresses for the help and settings area. One method posts a feedback
 * map, and the others append query strings to a caller-supplied URL. The query values are read
 * from app version info, UserConfig, SettingsManager and ExchangeRateManager each time a method is
 * called.
 */
package com.selritix.jollychic.data.net.volley.protocol;

import android.content.Context;

import com.android.volley.Response;
import com.android.volley.request.base.Request;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.entity.server.FeedBackEntity;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.data.net.volley.protocol.base.ProtocolBase;

import java.util.HashMap;

public class ProtocolHelp extends ProtocolBase{

    /**
     * Upload feedback info
     */
    public static Request<String> sendRequestUploadFeedbackInfoNew(int systemVersion, String mobileDevice,
                                                                   String msgContent, int feedbackType,
                                                                   String contactInfo, Response.JListener<String> listener,
                                                                   Response.ErrorListener errorListener) {
        // The two int arguments become decimal text by concatenation, and the three string
        // arguments go in as given; HashMap accepts null values. feedbackType is sent under the
        // key "type".
        HashMap<String, String> customMap = new HashMap<>();
        customMap.put("systemVersion", "" + systemVersion);
        customMap.put("mobileDevice", mobileDevice);
        customMap.put("msgContent", msgContent);
        customMap.put("type", "" + feedbackType);
        customMap.put("contactInfo", contactInfo);
        return sendJsonByPost4FastJson(Urls.URL_UPLOAD_FEEDBACK_INFO, listener,
                errorListener, FeedBackEntity.class, customMap);
    }

    /**
     * Append app version, terminal type and language to the url
     */
    public static String setLoadURL(Context context, String httpUrl) {
        // The query starts with "?", so httpUrl must not already carry a query string. For
        // example, "help" becomes "help?appVersion=<version name>&terminalType=1&lang=<language
        // id>", with terminalType always 1.
        return  httpUrl + "?appVersion=" + ToolApp.getCurrentVerName(context)
                + "&terminalType=1&lang=" + UserConfig.getInstance(context).getAppLanguageID();
    }

    /**
     * 设置,delivery的参数比较多
     */
    public static String setLoadURL4Delivery(Context context, String httpUrl) {
        // Adds userId and the current currency to the base set, giving five parameters in the
        // order appVersion, terminalType, userId, lang, currency.
        return  httpUrl + "?appVersion=" + ToolApp.getCurrentVerName(context)
                + "&terminalType=1&userId=" + SettingsManager.getSettingsManager(context).getUserId()
                + "&lang=" + UserConfig.getInstance(context).getAppLanguageID()
                + "&currency=" + ExchangeRateManager.getInstance().getCurrentCurrency();
    }

    public static String setLoadURL4Notification(Context context, String httpUrl) {
        // Only the language id is appended, again starting a new query with "?".
        return httpUrl + "?lang=" + UserConfig.getInstance(context).getAppLanguageID();
    }

    public static String setLoadURL4HelpCenter(Context context, String httpUrl) {
        // Only the stored country code is sent, under "countryCode".
        return  httpUrl
                + "?countryCode=" + SettingsManager.getSettingsManager(context).getCountryCode();
    }
}
