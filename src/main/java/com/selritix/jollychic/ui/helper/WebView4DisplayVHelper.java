/*
 * Builds the settings a web-view screen needs for each fixed page of the app: title, address,
 * analytics screen name and page code. Each public getter writes all four into the one model held
 * by the helper and returns that same object, so a second call on the same helper overwrites what
 * the first caller received. Most addresses get app version, terminal type and language appended
 * by setLoadUrl. The notice page uses its own host address and query, and the shipping-track
 * address carries the signed-in user's id and token from SettingsManager.
 */
package com.selritix.jollychic.ui.helper;

import android.content.Context;

import com.selritix.jollychic.R;
import com.selritix.jollychic.common.config.SettingsManager;
import com.selritix.jollychic.common.config.UserConfig;
import com.selritix.jollychic.common.tool.ToolApp;
import com.selritix.jollychic.data.net.AppHost;
import com.selritix.jollychic.data.net.Urls;
import com.selritix.jollychic.presentation.model.normal.Jump2WebViewDisplayModel;
import com.ll.lib.log.ToolLog;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * webView跳转model helper类
 */
public class WebView4DisplayVHelper {

    private static final String TAG = "Jollychic:" + WebView4DisplayVHelper.class.getSimpleName();
    /**
     * Built from the H5 host once, when the class is first loaded.
     */
    private static final String URL_NOTICE_DETAIL = AppHost.mHostH5Server + "/noticeDetail20170116.html";
    /**
     * Appended as the number 1 in each terminalType query value.
     */
    private static final byte VALUE_TERMINAL_TYPE = 1;//终端，安卓：1
    /**
     * Created once per helper and reused by every getter.
     */
    private Jump2WebViewDisplayModel model;

    public WebView4DisplayVHelper() {
        model = new Jump2WebViewDisplayModel();
    }

    /*********************************************  public method  *************************************************/

    public Jump2WebViewDisplayModel getShippingTrackModel(Context context, int orderId) {
        model.setTitle(context.getString(R.string.my_order_track_order));
        model.setUrl(getShippingTrackUrl(context, orderId));
        model.setTagGAScreenName("ShippingTrack");
        model.setPageCode((short) 7);
        return model;
    }

    public Jump2WebViewDisplayModel getTermConditionModel(Context context) {
        model.setTitle(context.getString(R.string.text_title_term_and_condition));
        model.setUrl(setLoadUrl(context, Urls.URL_TERM_AND_CONDITION));
        model.setTagGAScreenName("TermsCondition");
        model.setPageCode((short) 8);
        return model;
    }

    public Jump2WebViewDisplayModel getReturnPolicyModel(Context context) {
        model.setTitle(context.getString(R.string.text_title_return_policy));
        model.setUrl(setLoadUrl(context, Urls.URL_RETURN_POLICY));
        model.setTagGAScreenName("ReturnPolicy");
        model.setPageCode((short) 6);
        return model;
    }

    public Jump2WebViewDisplayModel getPrivacyPolicyModel(Context context) {
        model.setTitle(context.getString(R.string.text_title_privacy_policy));
        model.setUrl(setLoadUrl(context, Urls.URL_PRIVACY_POLICY));
        model.setTagGAScreenName("PrivacyPolicy");
        model.setPageCode((short) 5);
        return model;
    }

    public Jump2WebViewDisplayModel getContactUsModel(Context context) {
        model.setTitle(context.getString(R.string.text_title_contact_us));
        model.setUrl(setLoadUrl(context, Urls.URL_CONTACT_US));
        model.setTagGAScreenName("ContactsUs");
        model.setPageCode((short) 2);
        return model;
    }

    public Jump2WebViewDisplayModel getAboutNotificationModel(Context context) {
        model.setTitle(context.getString(R.string.notification_about));
        model.setUrl(setLoadUrl(context, Urls.URL_MESSAGE_ALERT));
        model.setTagGAScreenName("About Notification");
        model.setPageCode((short) 3);
        return model;
    }

    public Jump2WebViewDisplayModel getNoticeModel(Context context) {
        model.setTitle(context.getString(R.string.my_order_notice));
        model.setPageCode((short) 78);
        model.setTagGAScreenName("Notice");
        // Sends only loading and lang here, with no version or terminal type.
        model.setUrl(URL_NOTICE_DETAIL + "?loading=1&lang=" + UserConfig.getInstance(context).getAppLanguageID());
        return model;
    }

    /*********************************************  private method  *************************************************/
    private String setLoadUrl(Context context, String url) {
        // Appends a query string, so the address passed in must not already have one. For example,
        // version name 2.3 and language id 1 give url + "?appVersion=2.3&terminalType=1&lang=1".
        return url + "?appVersion=" + ToolApp.getCurrentVerName(context)
                + "&terminalType=" + VALUE_TERMINAL_TYPE
                + "&lang=" + UserConfig.getInstance(context).getAppLanguageID();
    }

    private String getShippingTrackUrl(Context context, int orderId) {
        SettingsManager settingMgr = SettingsManager.getSettingsManager(context);
        StringBuilder url = new StringBuilder();
        try {
            // The pairs follow the base address directly, with no separator added here. The token
            // is percent-encoded as UTF-8, while the user id and order id are appended as they
            // are; order 42 ends the address with "&orderId=42".
            url.append(Urls.URL_ORDER_SHIPPING_TRACK).append("userId=").append(settingMgr.getUserId())
                    .append("&userToken=").append(URLEncoder.encode(settingMgr.getUserToken(), "UTF-8"))
                    .append("&orderId=").append(orderId);
        } catch (UnsupportedEncodingException e) {
            ToolLog.v(TAG, "==initVariable() -> UnsupportedEncodingException");
        }

        return url.toString();
    }

}
