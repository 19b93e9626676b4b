/*
 * Builds the addresses of the app's H5 pages by appending query parameters to a base URL. Some
 * values come from app-wide singletons (version, channel, language, country code, user session)
 * and the rest from the caller. No method keeps state of its own. Only the user token is
 * URL-encoded, so other values are expected to be URL-safe already. getMaintenanceDetail is the
 * one method that wraps its URL in WebViewParams, with a localized title.
 */
package com.selritix.jollychic.ui.other.func.webview;

import android.content.Context;

import com.selritix.android.libs.common.tool.AppUtils;
import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.R;
import com.selritix.jollychic.base.base.webview.model.WebViewParams;
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.base.manager.language.LanguageManager;
import com.selritix.jollychic.base.manager.token.UserSecurityManager;
import com.selritix.jollychic.base.tool.ToolAppExt;
import com.selritix.jollychic.data.net.NetUrls;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * 功能描述：业务相关的url拼接辅助类
 */
public class BusinessWeb {

    /**
     * Always writes '?' after mUrl, so mUrl must not already carry a query. The result has the
     * form base?appVersion=V&terminalType=T&lang=L&channel=C&appTypeId=N&appChannel=C, where
     * channel and appChannel both come from getChannel().
     */
    public static String setLoadURL(Context context,String mUrl) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(mUrl);
        urlBuilder.append("?");
        urlBuilder.append("appVersion=").append(AppUtils.getVersionName(context)).append("&");
        urlBuilder.append("terminalType=").append(ToolAppExt.getEnvHome().getTerminalType()).append("&");
        urlBuilder.append("lang=").append(LanguageManager.getInstance().getAppLanguageID()).append("&");
        urlBuilder.append("channel=").append(ToolAppExt.getEnvHome().getChannel()).append("&");
        // The value is cast to int before appending, so it is written as a whole number and any
        // fractional part is dropped.
        urlBuilder.append("appTypeId=").append((int) ToolAppExt.getEnvHome().getAppTypeId()).append("&");
        urlBuilder.append("appChannel=").append(ToolAppExt.getEnvHome().getChannel());
        return urlBuilder.toString();
    }


    /**
     * Package-private. It yields base?countryCode=XX&loading=1, using the country code stored in
     * ServerConfigPrefs.
     */
    static String setLoadURL4HelpCenter(String urlAddress) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(urlAddress);
        urlBuilder.append("?");
        urlBuilder.append("countryCode=").append(ServerConfigPrefs.getInstance().getCountryCode());
        urlBuilder.append("&loading=1");
        return urlBuilder.toString();
    }

    /**
     * 拼接refundDetail详情页url
     */
    public static String setLoadURL4RefundDetail(String orderId, String returnId, String urlAddress) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(urlAddress);
        urlBuilder.append("?");
        urlBuilder.append("loading=1&");
        // returnId is appended before orderId even though orderId comes first in the signature.
        // For orderId 12 and returnId 7, with no video URL configured, the result is
        // base?loading=1&returnId=7&orderId=12&rb=4.
        urlBuilder.append("returnId=").append(returnId).append("&");
        urlBuilder.append("orderId=").append(orderId);
        //rb参数：退货类型的id，配置了退货视频地址时取6，否则取4
        urlBuilder.append("&rb=").append(StringUtils.isNotEmpty(ServerConfigPrefs.getInstance().getReturnVideoUrl()) ? "6" : "4");
        return urlBuilder.toString();
    }

    /**
     * 拼接repairDetail详情页URL
     */
    public static String setLoadURL4RepairDetail(String returnId, int serviceType, String urlAddress) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(urlAddress);
        urlBuilder.append("?");
        urlBuilder.append("loading=1&");
        urlBuilder.append("returnId=").append(serviceType).append("&");
        urlBuilder.append("orderId=").append(returnId);
        return urlBuilder.toString();
    }

    /**
     * 拼接运输跟踪详情页Url
     */
    public static String setLoadURL4ShippingTrack(String orderId) {
        try {
            StringBuilder urlBuilder = new StringBuilder();
            urlBuilder.append(NetUrls.SHIPPING_TRACK_URL);
            urlBuilder.append("?");
            urlBuilder.append("userId=").append(UserSecurityManager.getInstance().getUserId()).append("&");
            // Only the token goes through URLEncoder, so reserved characters in it such as '+',
            // '&' or '=' become percent escapes instead of splitting the query. userId and orderId
            // are appended raw.
            urlBuilder.append("userToken=").append(URLEncoder.encode(UserSecurityManager.getInstance().getUserToken(), "UTF-8")).append("&");
            urlBuilder.append("orderId=").append(orderId).append("&");
            urlBuilder.append("loading=1");
            return urlBuilder.toString();
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return NetUrls.SHIPPING_TRACK_URL;
        }
    }

    /**
     * 拼接CODConfirmationH5的url
     */
    public static String setLoadURL4CODConfirmation(int mActType, String mSourceName, String mOrderCode, int mSourceOrderId) {
        StringBuilder urlBuilder = new StringBuilder();
        // mActType picks the parameter set. 0 sends orderId, sourceOrderId and sourceName, and 1
        // leaves out orderId. For example, type 1 with source "app" and id 55 gives
        // base?loading=1&sourceOrderId=55&sourceName=app.
        if (mActType == 0) {
            urlBuilder.append(NetUrls.COD_CONFIRMATION_URL);
            urlBuilder.append("?loading=1&");
            urlBuilder.append("orderId=").append(mOrderCode).append("&");
            urlBuilder.append("sourceOrderId=").append(mSourceOrderId).append("&");
            urlBuilder.append("sourceName=").append(mSourceName);
            return urlBuilder.toString();
        } else if (mActType == 1) {
            urlBuilder.append(NetUrls.COD_CONFIRMATION_URL);
            urlBuilder.append("?loading=1&");
            urlBuilder.append("sourceOrderId=").append(mSourceOrderId).append("&");
            urlBuilder.append("sourceName=").append(mSourceName);
            return urlBuilder.toString();
        }
        // Any mActType other than 0 or 1 falls through to here, so the caller gets an empty string
        // instead of a URL.
        return "";
    }

    /**
     * 获取 在线订单退款H5的url
     */
    public static String getLoadUrl4OnlineOrderRefund(String orderId) {
        // Adds only orderId with '?', and no loading flag, e.g. base?orderId=9.
        return NetUrls.ONLINE_ORDER_REFUND_URL + "?orderId=" + orderId;
    }

    /**
     * 获取 查看退款状态H5的url
     */
    public static String getLoadUrl4OrderRefundStatus(String orderId) {
        // Joins with '&' rather than '?', so orderId is added onto whatever query
        // ORDER_REFUND_STATUS_URL already holds.
        return NetUrls.ORDER_REFUND_STATUS_URL + "&orderId=" + orderId;
    }

    /**
     * 获取 退款账户添加H5的url
     */
    public static String getLoadUrl4AddRefundAccount(int addType) {
        // addType is written under the key optType; for example, 2 gives base?loading=1&optType=2.
        return NetUrls.ADD_REFUND_ACCOUNT_URL + "?loading=1&" + "optType=" + addType;
    }

    /**
     * Also joins with '&', which extends the query already in MAINTENANCE_DETAIL_URL. context is
     * used only to look up the maintenance_detail title string.
     */
    public static WebViewParams getMaintenanceDetail(Context context, String recId) {
        StringBuilder urlBuilder = new StringBuilder();
        urlBuilder.append(NetUrls.MAINTENANCE_DETAIL_URL);
        urlBuilder.append("&");
        urlBuilder.append("repairRecId=");
        urlBuilder.append(recId);
        urlBuilder.append("&loading=1");
        return new WebViewParams.Builder(urlBuilder.toString())
                .setTitle(context.getString(R.string.maintenance_detail))
                .build();
    }

}
