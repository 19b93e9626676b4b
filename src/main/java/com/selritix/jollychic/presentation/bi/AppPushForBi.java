/*
 * Reports the status of a received push message, either arrived or clicked, through two channels.
 * Both send methods gather the same 14 fields from the push entity, the device registration id,
 * the cookie id, the session id and the current time. sendBi4AppPush sends them as a protocol
 * request with the shared JollyChicService listeners, and sendCountlyEvent sends them as a Countly
 * event. Both use getLandingPageContent to describe the order or goods the push points to. Each
 * returns without sending if the application instance or the entity is null.
 */
package com.selritix.jollychic.presentation.bi;

import android.text.TextUtils;

import com.selritix.jollychic.ApplicationMain;
import com.selritix.jollychic.common.manager.CookieManager;
import com.selritix.jollychic.common.service.JollyChicService;
import com.selritix.jollychic.common.tool.ToolsEncrypt;
import com.selritix.jollychic.data.entity.serial.gcm.BaseGcmReciverEntity;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverGoodsDetail;
import com.selritix.jollychic.data.entity.serial.gcm.GcmReciverOrderDetail;
import com.selritix.jollychic.data.net.volley.protocol.ProtocolCommon;
import com.selritix.jollychic.presentation.bi.countly.CountlyManager;
import com.selritix.jollychic.presentation.bi.lc.LittleCubePv;
import com.selritix.jollychic.presentation.business.BusinessGcm;

/*********************************************************************************************
 * Reports app push message status to BI and Countly.
********************************************************************************************/
public class AppPushForBi {

    /**
     * message_status
     * 2:arrived status
     * 3:click status
     */
    public static final byte PUSH_MSG_STATUS_ARRIVED = 2;
    public static final byte PUSH_MSG_STATUS_CLICK = 3;


    /**
     * messageStatus is meant to be one of the PUSH_MSG_STATUS constants; it is sent as its decimal
     * string.
     */
    public static void sendBi4AppPush(BaseGcmReciverEntity entity, int messageStatus) {
        // The application instance is needed as the context for reading the registration id, so
        // nothing is sent without it.
        if (ApplicationMain.instance == null  || entity == null) {
            return;
        }
        String unique_id = entity.getId();
        // This value is sent under the "message_id" key, because keys and values are matched by
        // position.
        String deviceId = BusinessGcm.getLocalRegId(ApplicationMain.instance);
        String cookie_id = CookieManager.getInstance().getCookieId();
        String session_id = LittleCubePv.getSessionId();
        String host = "android";
        int type = entity.getMainType();
        String campaign = entity.getSubType();
        String title = entity.getShowText();
        String status = messageStatus + "";
        String landing_page_type = entity.getGotoType() + "";
        String landing_page_content = getLandingPageContent(entity);
        // Whole seconds, truncated: for example, 1234567 ms becomes "1234".
        String create_time = System.currentTimeMillis() / 1000 + "";
        String blaze = entity.getBlaze();
        // A missing deep link becomes an empty string, so an empty value is URL-encoded instead of
        // null.
        String deepLink = entity.getDeepLink() == null ? "" : entity.getDeepLink();

        /** instance key arr. */
        String[] keyArr = ProtocolCommon.getParamsKeyArr(
                "unique_id", "message_id", "cookie_id",
                "session_id", "host", "type",
                "campaign", "title", "status",
                "landing_page_type", "landing_page_content", "create_time",
                "blaze", "deep_link");

        /** instance value arr. */
        Object[] valueArr = ProtocolCommon.getParamsValueArr(
                unique_id, deviceId, cookie_id,
                session_id, host, type,
                campaign, title, status,
                landing_page_type, landing_page_content, create_time,
                blaze, ToolsEncrypt.urlEncode(deepLink));

        // keyArr and valueArr must stay in the same order and have the same length, or values end
        // up under the wrong keys.
        ProtocolCommon.sendBi4AppPush(
                JollyChicService.listener,
                JollyChicService.errorListener,
                keyArr, valueArr);
    }


    /**
     * Collects the same fields as sendBi4AppPush but sends them as a Countly
     * "messagepush_postback" event in the "GCM" category.
     */
    public static void sendCountlyEvent(BaseGcmReciverEntity entity, int messageStatus) {
        if (ApplicationMain.instance == null  || entity == null) {
            return;
        }
        String unique_id = entity.getId();
        String deviceId = BusinessGcm.getLocalRegId(ApplicationMain.instance);
        String cookie_id = CookieManager.getInstance().getCookieId();
        String session_id = LittleCubePv.getSessionId();
        String host = "android";
        int type = entity.getMainType();
        String campaign = entity.getSubType();
        String title = entity.getShowText();
        String status = messageStatus + "";
        String landing_page_type = entity.getGotoType() + "";
        String landing_page_content = getLandingPageContent(entity);
        String create_time = System.currentTimeMillis() / 1000 + "";
        String blaze = entity.getBlaze();
        String deepLink = entity.getDeepLink() == null ? "" : entity.getDeepLink();

        /** instance key arr. */
        String[] keyArr = new String[]{
                "unique_id", "message_id", "cookie_id",
                "session_id", "host", "type",
                "campaign", "title", "status",
                "landing_page_type", "landing_page_content", "create_time",
                "blaze", "deep_link"};

            // A String array, so the int type is turned into text here, unlike the Object array
            // used for BI.
            String[] valueArr = new String[]{
                    unique_id, deviceId, cookie_id,
                    session_id, host, type + "",
                    campaign, title, status,
                    landing_page_type, landing_page_content, create_time,
                    blaze, ToolsEncrypt.urlEncode(deepLink)};

        CountlyManager.getInstance().sendEvent(
                "messagepush_postback",
                "GCM",
                keyArr, valueArr);
    }


    /**
     * Returns "orderId:N" for an order push and "goodsId:N" for a goods push, for example
     * "goodsId:15". A non-positive id, any other entity type or null gives "".
     */
    public static String getLandingPageContent(BaseGcmReciverEntity entity){
        StringBuilder stringBuilder = new StringBuilder();
        if (entity instanceof GcmReciverOrderDetail) {
            GcmReciverOrderDetail order = ((GcmReciverOrderDetail) entity);
            if (order.getOrderId() > 0) {
                stringBuilder.append("orderId:" + order.getOrderId());
            }
        }

        if (entity instanceof GcmReciverGoodsDetail) {
            GcmReciverGoodsDetail goods = ((GcmReciverGoodsDetail) entity);
            if (goods.getGoodsId() > 0) {
                // A "|" separator is added only when an order part has already been written.
                stringBuilder.append(TextUtils.isEmpty(stringBuilder.toString()) ? "" : "|")
                        .append("goodsId:" + goods.getGoodsId());
            }
        }
        return stringBuilder.toString();
    }

}
