/*
 * Builds WebViewParams for fixed informational pages and for order-related pages. Each method
 * picks a URL, a localized title and, for some pages, a screen name or view code. The policy pages
 * pass their URL through BusinessWeb.setLoadURL. The notice URL is assembled here from the
 * language, channel, app type, country, currency and app version singletons. The order pages take
 * a constant URL and add the order id directly.
 */
package com.selritix.jollychic.ui.other.func.webview.simple;

import android.content.Context;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.currency.ExchangeRateManager;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.net.http.AppHost;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.NetUrls;
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb;

/**
 * <pre>
 *     desc   : 显示view的帮助类，用来获取WebViewParams
 * </pre>
 */
public class WebView4DisplayVHelper {

    /**
     * H5 host plus a page path; evaluated once when the class loads, so later changes to
     * AppHost.mHostH5Server are not seen.
     */
    private final static String URL_NOTICE_DETAIL = AppHost.mHostH5Server + "/noticeDetail20170116.html";
    private final static String URL_PHOTO_EXAMPLE = AppHost.mHostH5Server + "/photoExample20170613.html";

    /**
     * 获取term condition params
     */
    public WebViewParams getTermConditionModel(Context context) {
        // The Builder takes the final URL; the title and screen name are optional extras.
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, NetUrls.URL_TERM_CONDITION))
                .setTitle(context.getString(R.string.term_and_conditions))
                .setScreenName("TermsCondition")
                .build();
    }

    /**
     * 获取return policy params
     */
    public WebViewParams getReturnPolicyModel(Context context) {
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, NetUrls.URL_RETURN_POLICY))
                .setTitle(context.getString(R.string.return_policy))
                .setScreenName("ReturnPolicy")
                .build();
    }

    /**
     * 获取repair policy params
     */
    public WebViewParams getRepairPolicyModel(Context context) {
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, NetUrls.URL_REPAIR_POLICY))
                .setTitle(context.getString(R.string.repair_policy))
                .setScreenName("RepairPolicy")
                .build();
    }

    /**
     * 获取privacy policy params
     */
    public WebViewParams getPrivacyPolicyModel(Context context) {
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, NetUrls.URL_PRIVACY_POLICY))
                .setTitle(context.getString(R.string.privacy_policy))
                .setScreenName("PrivacyPolicy")
                .build();
    }

    /**
     * 获取about notification params
     */
    public WebViewParams getAboutNotificationModel(Context context) {
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, NetUrls.URL_ABOUT_NOTIFICATION))
                .setTitle(context.getString(R.string.about_notifications))
                .setScreenName("About Notification")
                .build();
    }

    /**
     * 获取notice params
     */
    public WebViewParams getNoticeModel(Context context) {
        // Gives e.g.
        // noticeDetail20170116.html?loading=1&lang=<id>&channel=<c>&appTypeId=<n>&countryCode=<cc>&currency=<cur>&appVersion=<v>;
        // the values are not URL-encoded, and appTypeId is cast to int so no decimal part appears.
        String stringBuilder = URL_NOTICE_DETAIL + "?" +
                "loading=1" +
                "&lang=" + LanguageManager.getInstance().getAppLanguageID() +
                "&channel=" + ToolAppExt.getEnvHome().getChannel() +
                "&appTypeId=" + (int) ToolAppExt.getEnvHome().getAppTypeId() +
                "&countryCode=" + ServerConfigPrefs.getInstance().getCountryCode() +
                "&currency=" + ExchangeRateManager.getInstance().getCurrentCurrency() +
                "&appVersion=" + AppUtils.getVersionName(context);

        return new WebViewParams.Builder(stringBuilder)
                .setTitle(context.getString(R.string.notice))
                .setScreenName("Notice")
                .build();
    }

    /**
     * 获取photo example params
     */
    public WebViewParams getPhotoExampleModel(Context context, int reasonId) {
        // No "?" or "&" is inserted here; "loading=1&reasonId=<id>" follows setLoadURL's result
        // directly, e.g. reasonId 3 ends the URL with "loading=1&reasonId=3".
        String stringBuilder = BusinessWeb.setLoadURL(context, URL_PHOTO_EXAMPLE) + "loading=1" +
                "&reasonId=" + reasonId;
        return new WebViewParams.Builder(stringBuilder)
                .setTitle(context.getString(R.string.photo_example))
                .setScreenName("order refund example image")
                .build();
    }

    /**
     * 获取jolly pay agreement params
     */
    public WebViewParams getBrivaNorAgreementModel(Context context, String url) {
        // The agreement URL comes from the caller and only passes through setLoadURL.
        return new WebViewParams.Builder(BusinessWeb.setLoadURL(context, url))
                .setTitle(context.getString(R.string.bind_credit_card_agreement_title))
                .setScreenName("bindCreditCard")
                .build();
    }

    /**
     * 获取group order detail params
     */
    public WebViewParams getGroupOrderDetailParams(Context context, String orderId) {
        // The order id is appended after "&" without encoding and without setLoadURL; view code
        // 2300 is set instead of a screen name.
        String url = NetUrls.URL_GROUP_ORDER_DETAIL + "&orderId=" + orderId;
        return new WebViewParams.Builder(url)
                .setTitle(context.getString(R.string.order_detail_title))
                .setViewCode(2300)
                .build();
    }

    /**
     * 获取跳转invoice的view params
     */
    public WebViewParams getViewParams4Invoice(Context context, String orderId) {
        // Builds "<invoice url>?loading=1&orderId=<id>&orderType=1" with no setLoadURL and no
        // screen name.
        String url = NetUrls.URL_ORDER_INVOICE + "?loading=1&orderId=" + orderId + "&orderType=1";
        return new WebViewParams.Builder(url)
                .setTitle(context.getString(R.string.order_detail_invoice_title))
                .build();
    }

}
