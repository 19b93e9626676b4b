/*
 * Sends the two update-prompt analytics events and opens a store page for this app, choosing the
 * store from the current environment's webHost value. openAppStore settles the package name,
 * preferring the server-configured one over the running app's own, then routes to one store
 * branch. Each branch builds an explicit intent; when the store cannot be started it falls back to
 * opening appUpdateUrl, or shows an error toast if that URL is empty. The class keeps no state, so
 * a fresh instance per call works.
 */
package com.selritix.jollychic.ui.other.setting.about

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.text.TextUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.common.analytics.countly.CountlySenderManager
import com.selritix.jollychic.base.common.analytics.ga.HitSender
import com.selritix.jollychic.base.common.analytics.model.EventTraceModel
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.base.widget.CustomToast

class AppUpdater {

    /**
     * 监测到版本更新显示时触发
     */
    fun trackImpression() {
        CountlySenderManager.getInstance().sendEventTrace(buildImpressionEvent())
    }

    /**
     * 版本更新点击时触发
     */
    fun trackClick(useCene: Boolean) {
        CountlySenderManager.getInstance().sendEventTrace(buildClickEvent(useCene))
    }

    private fun buildImpressionEvent(): EventTraceModel {
        val view: ViewTraceModel = ViewTraceModel()
        view.viewName = "Home"
        val event: EventTraceModel = EventTraceModel("update_impression", view)
        return event
    }

    private fun buildClickEvent(useCene: Boolean): EventTraceModel {
        val view = ViewTraceModel()
        view.viewName = "Home"
        val event: EventTraceModel = EventTraceModel("update_click", view)
        val segments: MutableMap<String, String> = HashMap<String, String>()
        // Segment values are strings, so the flag is sent as "1" or "0"; trackClick(true) yields
        // segments {lbl=1}.
        segments["lbl"] = if (useCene) "1" else "0"
        event.segments = segments
        return event
    }


    /**
     * 打开应用商店
     */
    fun openAppStore(ctx: Context, appUpdateUrl: String) {
        // webHost doubles as the store selector; a null value or any value not matched in the when
        // below opens nothing and shows no message.
        val envHome = ToolAppExt.getEnvHome()
        val storeName: String? = envHome.webHost
        val serverConfig = ServerConfigPrefs.getInstance()
        var appPackageName = serverConfig.androidPackageName
        // An empty server-configured package name falls back to the installed app's own package,
        // so the store link still carries an id.
        if (TextUtils.isEmpty(appPackageName)) {
            appPackageName = ctx.getPackageName()
        }
        // Matching is exact and case-sensitive, so "googleplay" would fall through and do nothing.
        when (storeName) {
            "GooglePlay" -> openGooglePlay(ctx, appPackageName, appUpdateUrl)
            "Huawei" -> openHuaweiMarket(ctx, appPackageName, appUpdateUrl)
            "Xiaomi" -> openXiaomiMarket(ctx, appPackageName, appUpdateUrl)
            "SamsungStore" -> openSamsungStore(ctx, appPackageName, appUpdateUrl)
        }
    }

    private fun openXiaomiMarket(context: Context, appPackageName: String, appUpdateUrl: String) {
        try {
            // Restricting the view intent to one store package means a missing store makes
            // startActivity throw ActivityNotFoundException, which the catch turns into the URL
            // fallback.
            val uri = Uri.parse("market://details?id=" + appPackageName)
            val intent = Intent("android.intent.action.VIEW")
            intent.data = uri
            intent.setPackage("com.xiaomi.market")
            // FLAG_ACTIVITY_NEW_TASK lets the launch work when ctx is not an Activity.
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            //打开应用市场失败，打开URL跳转
            openUrlFallback(context, appUpdateUrl)
        }
    }

    private fun openSamsungStore(context: Context, appPackageName: String, appUpdateUrl: String) {
        try {
            val uri = Uri.parse("http://www.samsungapps.com/appquery/appDetail.as?appId=" + appPackageName)
            val intent = Intent()
            // Targets one activity by class name rather than by action, so a missing store app or
            // activity throws and sends the user to the fallback URL.
            intent.setClassName("com.sec.android.app.samsungapps", "com.sec.android.app.samsungapps.Main")
            intent.data = uri
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            //打开应用市场失败，打开URL跳转
            openUrlFallback(context, appUpdateUrl)
        }
    }

    private fun openHuaweiMarket(context: Context, appPackageName: String, appUpdateUrl: String) {
        try {
            val uri = Uri.parse("market://details?id=" + appPackageName)
            val intent = Intent("android.intent.action.VIEW")
            intent.data = uri
            intent.setPackage("com.huawei.appmarket")
            intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
            context.startActivity(intent)
        } catch (e: Exception) {
            openUrlFallback(context, appUpdateUrl)
        }
    }

    /**
     * 打开URL
     */
    private fun openUrlFallback(context: Context?, url: String) {
        // A blank url, as ActivityAbout passes, ends here with the error toast instead of a
        // launch.
        if (context != null && !TextUtils.isEmpty(url)) {
            // The trim drops leading and trailing spaces and control characters (every char up to
            // ' ') before parsing.
            val uri = Uri.parse(url.trim { it <= ' ' })
            // No package is set, so whichever app handles the URI scheme may open it.
            context.startActivity(Intent("android.intent.action.VIEW", uri))
        } else {
            CustomToast.showToast(R.string.about_update_error)
        }
    }

    private fun openGooglePlay(context: Context, appPackageName: String, appUpdateUrl: String) {
        // A device without a launchable store app goes straight to the URL fallback, and no
        // analytics hit is sent on that path.
        if (getGooglePlayIntent(context) != null) {
            try {
                val uri = Uri.parse("market://details?id=" + appPackageName)
                val intent = Intent("android.intent.action.VIEW", uri)
                intent.setPackage("com.android.vending")
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                context.startActivity(intent)
            } catch (e: Exception) {
                //打开应用市场失败，打开URL跳转
                HitSender.sendEvent("Test", "EX", "open GooglePlay Market exception")
                openUrlFallback(context, appUpdateUrl)
            }
        } else {
            //没有安装应用市场，打开url跳转
            openUrlFallback(context, appUpdateUrl)
        }
    }

    /**
     * Returns null when the context is null or the package has no launchable activity; only used
     * as a presence test.
     */
    private fun getGooglePlayIntent(context: Context?): Intent? {
        val packageManager: PackageManager? = context?.packageManager
        return packageManager?.getLaunchIntentForPackage("com.android.vending")
    }

}
