/*
 * Gathers push-notification helpers: an in-memory badge counter mirrored to the launcher icon,
 * packing and unpacking of visitor message data carried in an Intent, deep-link routing, opening
 * system notification settings, and postback tracking. createVisitorBundle stores a type byte and
 * a Serializable. handleVisitorIntent reads them back from the intent's nested bundle. It sends
 * type 1 GCM entities through openDeepLink and type 2 strings to DeepLinkManager. After
 * clearVisitorBundle removes both keys, a later handleVisitorIntent on the same intent reads type
 * 0 and returns early.
 */
package com.selritix.jollychic.ui.account.notification

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.text.TextUtils

import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.FragmentActivity

import com.alibaba.fastjson.JSONObject
import com.selritix.android.libs.common.tool.UrlBase64Utils
import com.selritix.jollychic.ApplicationMain
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager
import com.selritix.jollychic.base.common.analytics.countly.ToolCountly
import com.selritix.jollychic.base.common.analytics.ga.HitSender
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.CookieManager
import com.selritix.jollychic.base.tool.ToolBadgeNumber
import com.selritix.jollychic.data.entity.account.notification.gcm.BaseGcmReciverEntity
import com.selritix.jollychic.data.entity.account.notification.gcm.GcmDeepLinkEntity
import com.selritix.jollychic.ui.other.func.deeplink.DeepLinkManager

import java.io.Serializable

/**
 * 通知系统帮助类
 */
object NotificationHelper {

    /**
     * app 图标上显示的推送数字,重启app后将重新计算
     */
    private var badgeCount = 0

    @JvmStatic
    fun incrementBadge() {
        // The count lives only in this object, so it starts from zero in each new process; each
        // call pushes the new total to the icon, so three notifications show 3.
        badgeCount++
        ToolBadgeNumber.setBadgeCount(badgeCount)
    }

    @JvmStatic
    fun resetBadge() {
        badgeCount = 0
        // Zero is pushed to the icon as well, so the icon clears along with the field.
        ToolBadgeNumber.setBadgeCount(badgeCount)
    }

    /**
     * 创建一个来自访客的bundle, 用于保存消息数据及其类型
     */
    @JvmStatic
    fun createVisitorBundle(dataType: Byte, data: Serializable?): Bundle? {
        // Type 0 is the value handleVisitorIntent treats as no data, so the two sides agree. The
        // caller must put the returned bundle into the intent under the extra name
        // key_received_data_from_visitor_bundle for it to be found.
        if (dataType == 0.toByte() || data == null) {
            return null
        }
        val bundle = Bundle()
        bundle.putByte("key_received_data_from_visitor_bundle_data_type", dataType)
        bundle.putSerializable("key_received_data_from_visitor_bundle_data", data)
        return bundle
    }

    /**
     * 处理来自访客的消息数据, 没有可用页面时只记录打开事件
     */
    @JvmStatic
    fun handleVisitorIntent(view: IBaseView<*,*,*>?, intent: Intent) {
        // The empty fallback lets a missing extra reach the type check below, where it reads 0 and
        // ends the method.
        val bundle = intent.getBundleExtra("key_received_data_from_visitor_bundle") ?: Bundle()
        val dataType = bundle.getByte("key_received_data_from_visitor_bundle_data_type", 0.toByte())
        if (dataType == 0.toByte()) {
            return
        }
        val data = bundle.getSerializable("key_received_data_from_visitor_bundle_data")
        if (data == null) {
            return
        }
        // Without a view or its params nothing can be opened, so only an analytics event is sent,
        // with view possibly null.
        if (view == null || view.getViewParams() == null) {
            trackDeepLinkOpen(view, data)
            return
        }
        when {
            // Type 1 with an entity takes the GCM path, and type 2 with a String goes to
            // processDeepLink4Outer. Any other pairing, such as type 1 carrying a String, does
            // nothing.
            dataType == 1.toByte() && data is BaseGcmReciverEntity -> handleGcmEntity(view, data)
            isStringDeepLinkType(dataType, data) -> DeepLinkManager.processDeepLink4Outer(view, data)
        }
    }

    //跟踪打开 deeplink
    private fun trackDeepLinkOpen(view: IBaseView<*,*,*>?, data: Serializable) {
        // The label follows the data's runtime class, not the stored type byte.
        var dataType = "Unknown"
        if (data is BaseGcmReciverEntity) {
            dataType = "Notification"
        } else if (data is String) {
            dataType = "Deeplink"
        }

        HitSender.sendEvent("Test", "DPLINK_OPEN", "tag: ${view?.tagClassName ?: ""}, type: $dataType, data: $data")
    }

    @JvmStatic
    fun clearVisitorBundle(intent: Intent?) {
        // Only the two keys are removed and the nested bundle stays, so hasVisitorBundle still
        // returns true afterwards.
        val bundle = intent?.getBundleExtra("key_received_data_from_visitor_bundle") ?: return
        bundle.remove("key_received_data_from_visitor_bundle_data_type")
        bundle.remove("key_received_data_from_visitor_bundle_data")
    }

    @JvmStatic
    fun hasVisitorBundle(context: Context?, intent: Intent?): Boolean {
        // Only checks that the nested bundle is present, not whether it still holds data; context
        // is only null-checked.
        return context != null && intent != null
                && intent.getBundleExtra("key_received_data_from_visitor_bundle") != null
    }

    //处理 gcm 推送的消息
    private fun handleGcmEntity(view: IBaseView<*,*,*>?, entity: BaseGcmReciverEntity?) {
        if (view == null || entity == null || TextUtils.isEmpty(entity.deepLink)) {
            return
        }
        openDeepLink(view, entity.deepLink)
    }

    @JvmStatic
    fun openDeepLink(baseView: IBaseView<*,*,*>, deepLinkString: String) {
        // This is a substring test: any string containing "any" or "login" is parsed as JSON, and
        // all others go to DeepLinkManager unchanged. For {"login":"a","any":"b"}, "a" is routed,
        // because login is checked first.
        if (deepLinkString.contains("any") || deepLinkString.contains("login")) {
            try {
                val entity = JSONObject.parseObject<GcmDeepLinkEntity>(deepLinkString, GcmDeepLinkEntity::class.java)
                if (entity.login != null) {
                    DeepLinkManager.processDeepLink4GCM(baseView, entity.login)
                } else if (entity.any != null) {
                    DeepLinkManager.processDeepLink4GCM(baseView, entity.any)
                }
            } catch (e: Exception) {
                // Parse errors are printed and swallowed, so nothing is routed.
                e.printStackTrace()
            }

            // The method returns even when neither field was set, so the raw string is never
            // routed on this path.
            return
        }
        DeepLinkManager.processDeepLink4GCM(baseView, deepLinkString)
    }

    private fun isStringDeepLinkType(dataType: Byte, data: Serializable): Boolean {
        return dataType == 2.toByte() && data is String
    }


    /**
     * 系统设置中是否允许本应用显示通知
     */
    @JvmStatic
    fun areNotificationsEnabled2(context: Context): Boolean {
        return NotificationManagerCompat.from(context).areNotificationsEnabled()
    }

    @JvmStatic
    fun openNotificationSettings(activity: FragmentActivity) {
        try {
            // On Android O (API 26) and later, the app's notification settings screen is opened by
            // its action and package extra. Older versions open the app details screen instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val i = Intent()
                i.action = "android.settings.APP_NOTIFICATION_SETTINGS"
                i.putExtra(Settings.EXTRA_APP_PACKAGE, ApplicationMain.getInstance().packageName)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(i)
            } else {
                val uri = Uri.parse("package:" + ApplicationMain.getInstance().packageName)
                val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, uri)
                i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                activity.startActivity(i)
            }
        } catch (e: Exception) {
            // startActivity throws ActivityNotFoundException when no screen handles the intent;
            // that exception is caught and printed here.
            e.printStackTrace()
        }

    }

    @JvmStatic
    fun trackMessagePostback(entity: BaseGcmReciverEntity?, status: Int) {
        if (entity == null) {
            return
        }
        // Keys and values are paired by index, so both arrays must keep the same order and length;
        // for example, index 8 "status" receives status.
        val keyArray = arrayOf<String>("unique_id", "message_id", "cookie_id", "session_id", "host", "type", "campaign", "title", "status", "landing_page_type", "landing_page_content", "create_time", "blaze", "deep_link")
        val valueArray = arrayOfNulls<String>(keyArray.size)
        valueArray[0] = entity.id
        // message_id carries the saved FCM token, while unique_id carries entity.id.
        valueArray[1] = UserConfig.getInstance().fcmToken
        valueArray[2] = CookieManager.getInstance().cookieId
        valueArray[3] = CountlyManager.getInstance().sessionId
        valueArray[4] = "android"
        valueArray[5] = entity.mainType.toString()
        valueArray[6] = entity.subType
        valueArray[7] = entity.showText
        valueArray[8] = "" + status.toString()
        // landing_page_type and landing_page_content are always sent empty.
        valueArray[9] = ""
        valueArray[10] = ""
        // Converts milliseconds to whole seconds by integer division, so 12,345,678 ms becomes
        // 12345.
        valueArray[11] = "" + (System.currentTimeMillis() / 1000).toString()
        valueArray[12] = entity.blaze
        // The deep link passes through UrlBase64Utils.urlEncode before it is sent.
        valueArray[13] = UrlBase64Utils.urlEncode(entity.deepLink)
        val map = ToolCountly.createParamsMap(keyArray, valueArray)
        CountlySenderManager.getInstance().sendCustomEvent("messagepush_postback", map, true)
    }
}
