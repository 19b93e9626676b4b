/*
 * Routes deep links arriving from outside the app, from push messages and from inside the app
 * through one analysis pipeline. Each entry point turns its input into a Uri and wraps it in a
 * DeepLinkModel whose isAppInnerParser flag is true only for in-app links; in this file that flag
 * is read only when the spm value is set. The pipeline then checks that the view is active and
 * resolves a Context. An outside link opens the browser and stops there. Any other link first
 * records the cps code, the spm value and off-site tracking, then either switches a home-container
 * tab or finds a parser through DeepLinkCenter and navigates to its landing path. Only the outside
 * entry also updates the BI media source and commits the bind-time-zone flag.
 */
package com.selritix.jollychic.ui.other.func.deeplink

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.TextUtils

import com.selritix.android.libs.common.tool.UrlBase64Utils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.activity.ActivityLifecycleBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogLifecycleBase
import com.selritix.jollychic.base.base.fragment.FragmentLifecycleBase
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.analytics.countly.BiMediaSourceManager
import com.selritix.jollychic.base.common.analytics.countly.CountlyManager
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.domain.executor.UseCaseExecutor
import com.selritix.jollychic.common.factory.UseCaseFactory
import com.selritix.jollychic.domain.cache.RecordDeepLinkUseCase
import com.selritix.jollychic.ui.other.func.deeplink.center.DeepLinkCenter
import com.selritix.jollychic.ui.other.func.deeplink.center.parser.JCDeepLinkParser
import com.selritix.jollychic.ui.other.func.deeplink.entity.DeepLinkModel
import com.selritix.jollychic.ui.other.func.helper.CpsCodeManager
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.createUri
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.decryptedAndDecodeParams
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.getDeepLinkIdVal
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.getQueryByKey
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.isAfDeepLink
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.isFragmentInHomeContainer
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.isHttpDeepLink
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.isOutLink
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri.queryValueFromDeepLink

import java.util.HashMap

object DeepLinkManager {

    @JvmStatic
    fun processDeepLink4Outer(baseView: IBaseView<*, *, *>, deepLink: Any) {
        // Only a Uri or a String is accepted; any other type leaves deepLinkUri null, and the call
        // does nothing.
        val deepLinkUri: Uri? = if (deepLink is Uri) {
            deepLink
        } else if (deepLink is String) {
            createUri(deepLink)
        } else {
            null
        }
        if (deepLinkUri != null) {
            // The BI source is updated before the link is analysed. The bind-time-zone flag is
            // committed for every parsed link, whether or not the analysis went on to navigate.
            changeBiAccessAppSource(deepLinkUri)
            analysisDeepLink4Outer(baseView, deepLinkUri)
            UserConfig.getInstance().setBindTimeZone(true).commit()
        }
    }

    @JvmStatic
    fun processDeepLink4GCM(baseView: IBaseView<*, *, *>, deepLink: String) {
        // Push links skip the BI source update and the time-zone flag, and are analysed with
        // isAppInnerParser false, like outside links.
        if (TextUtils.isEmpty(deepLink)) {
            return
        }
        val deepLinkUri = createUri(deepLink) ?: return
        analysisDeepLink4GCM(baseView, deepLinkUri)
    }

    @JvmStatic
    fun processDeepLink4AppInner(baseView: IBaseView<*, *, *>, deepLink: String) {
        if (TextUtils.isEmpty(deepLink)) {
            return
        }
        val deepLinkUri = createUri(deepLink) ?: return
        // Hands the parsed Uri to the private overload, which analyses it with isAppInnerParser
        // set to true.
        processDeepLink4AppInner(baseView, deepLinkUri)
    }

    private fun processDeepLink4AppInner(baseView: IBaseView<*, *, *>, deepLinkUri: Uri) {
        analysisDeepLink(baseView, deepLinkUri, true)
    }

    /**
     * 从别的渠道进入时，工作流程如下：
     * 1、先判断是否是外链：javascriptbridge类型且id值是outlink，如果是外链，直接跳到外部浏览器
     * 2、再者是需要保存cps_code，也就是连接是否有fb_cps=code格式，有的话保存起来
     * 3、最后，分析deepLink时，需要设置一个spm值
     */
    private fun analysisDeepLink4Outer(baseView: IBaseView<*, *, *>, deepLinkUri: Uri) {
        analysisDeepLink(baseView, deepLinkUri, false)
    }

    /**
     * GCM deep link对应的参数
     */
    private fun analysisDeepLink4GCM(baseView: IBaseView<*, *, *>, deepLinkUri: Uri) {
        // Builds the model directly with the flag false, which matches what analysisDeepLink4Outer
        // passes.
        analysisDeepLink(DeepLinkModel(baseView, deepLinkUri, false))
    }

    private fun analysisDeepLink(
            baseView: IBaseView<*, *, *>,
            deepLinkUri: Uri,
            isAppInnerParser: Boolean,
    ) {
        analysisDeepLink(DeepLinkModel(baseView, deepLinkUri, isAppInnerParser))
    }

    private fun analysisDeepLink(deepLinkModel: DeepLinkModel) {
        val baseView = deepLinkModel.baseView
        // Because of short-circuit evaluation, baseView has been checked for null before isActive
        // is read. An inactive view drops the link with no further work.
        if (isDeepLinkModelExceptionally(deepLinkModel) || !baseView!!.isActive) {
            return
        }
        val deepLinkUri = deepLinkModel.deepLinkUri
        val authority = deepLinkUri!!.authority
        val idVal = getDeepLinkIdVal(deepLinkUri)
        // A view that is neither an activity nor a fragment is cast to
        // FragmentDialogLifecycleBase, so any other IBaseView type makes this cast throw.
        val ctx = if (baseView is ActivityLifecycleBase) {
            baseView
        } else if (baseView is FragmentLifecycleBase) {
            baseView.context
        } else {
            (baseView as FragmentDialogLifecycleBase).context
        }
        if (authority.isNullOrEmpty() || ctx == null) {
            return
        }
        // Outside links are handled before the tracking steps, so cps, spm and off-site records
        // are never written for them.
        if (isOutLink(authority, idVal)) {
            startBrowser(ctx, deepLinkUri)
            return
        }
        // These three steps run for every other link, including home-container tabs, before any
        // navigation.
        saveCpsCode(deepLinkUri)
        setSpmValue(deepLinkModel)
        sendOffSiteLink2Net(deepLinkUri)
        // Home-container tabs return early, so they skip the parser and the AF event.
        if (isFragmentInHomeContainer(authority)) {
            HomeRouteHelper.jumpToPath(baseView, getHomeContainerPath(authority))
            return
        }
        //解析调用
        parserDeepLink(baseView, deepLinkUri)
        //发送AF deep link Event
        sendAfDeepLinkEvent(deepLinkUri)
    }

    private fun parserDeepLink(baseView: IBaseView<*, *, *>, deepLinkUri: Uri) {
        // The landing path comes from the parser's special path if that is non-empty. Otherwise it
        // comes from the DeepLinkParser annotation's landingPath on the parser class. If both are
        // empty, nothing happens.
        val deepLinkParser: JCDeepLinkParser = DeepLinkCenter().findParser(deepLinkUri)
        var landPath4Special = deepLinkParser.getLandPath4Special()
        if (TextUtils.isEmpty(landPath4Special)) {
            val clz = deepLinkParser.javaClass
            if (clz.isAnnotationPresent(DeepLinkParser::class.java)) {
                val deepLinkAnno = clz.getAnnotation(DeepLinkParser::class.java)
                landPath4Special = if (deepLinkAnno != null) {
                    val landPath = deepLinkAnno.landingPath
                    landPath ?: ""
                } else {
                    ""
                }
            }
        }
        if (TextUtils.isEmpty(landPath4Special)) {
            return
        }
        // The link is parsed only after a landing path is known. Null params lead to navigation
        // without arguments.
        val routerParams = deepLinkParser.parse(deepLinkUri)
        if (routerParams != null) {
            baseView.navi.go(landPath4Special, routerParams)
        } else {
            baseView.navi.go(landPath4Special)
        }
    }

    private fun isDeepLinkModelExceptionally(deepLinkModel: DeepLinkModel): Boolean {
        return deepLinkModel.baseView == null
               || deepLinkModel.deepLinkUri == null
    }

    private fun setSpmValue(deepLinkModel: DeepLinkModel) {
        val baseView = deepLinkModel.baseView
        if (baseView != null
            && baseView.viewTraceModel != null
            && deepLinkModel.deepLinkUri != null) {
            // For a webview/edtion link, spm is read from the decoded path segment rather than
            // from the query.
            val spmVal = queryValueFromDeepLink(deepLinkModel.deepLinkUri, "spm")
            val viewTraceModel = deepLinkModel.baseView!!.viewTraceModel
            // In-app links: with spm_s equal to "1" and a non-empty spm, the value becomes
            // nonhereditarySpm; otherwise a non-empty spm becomes itemSpm. For example,
            // "?spm=a.b&spm_s=1" sets nonhereditarySpm to "a.b".
            if (deepLinkModel.isAppInnerParser) {
                if ("1" == queryValueFromDeepLink(deepLinkModel.deepLinkUri, "spm_s")
                    && !TextUtils.isEmpty(spmVal)) {
                    //spm非继承，设置该模块下的spm值
                    viewTraceModel.nonhereditarySpm = spmVal
                } else if (!TextUtils.isEmpty(spmVal)) {
                    //spm继承，设置别处传递过来的spm值
                    viewTraceModel.itemSpm = spmVal
                }
            } else {
                // Outside and push links always overwrite nonhereditarySpm, even with null when
                // the link has no spm.
                viewTraceModel.nonhereditarySpm = spmVal
            }
        }
    }

    /**
     * Change the BI access app source from the deep link's ad param.
     *
     * @param uri deep link uri
     */
    @JvmStatic
    fun changeBiAccessAppSource(uri: Uri) {
        // A null or empty ad parameter leaves the BI media source untouched.
        val adParam = getAdParam(uri)
        if (adParam.isNullOrEmpty()) {
            return
        }
        BiMediaSourceManager.onSourceReceived(adParam)
    }

    private fun getAdParam(uri: Uri?): String? {
        if (uri == null) {
            return null
        }
        var zyAfParam = ""
        // zy_af_cv takes priority and is URL-decoded. Without it, zy_cv is read either from the
        // decoded path segment of a webview/edtion link or from the plain query, where it is
        // URL-decoded.
        val zyAfParamEncode = uri.getQueryParameter("zy_af_cv")
        try {
            if (!TextUtils.isEmpty(zyAfParamEncode)) {
                zyAfParam = UrlBase64Utils.urlDecode(zyAfParamEncode)
            } else {
                zyAfParam = if (isHttpDeepLink(uri.authority)) {
                    val httpDeepLinkUrl = decryptedAndDecodeParams(
                        getDeepLinkIdVal(uri)
                    )
                    getQueryByKey(httpDeepLinkUrl, "zy_cv")
                } else {
                    UrlBase64Utils.urlDecode(uri.getQueryParameter("zy_cv"))
                }
            }
        } catch (e: Exception) {
            // Any decoding failure is reported as null, which the caller treats the same as no ad
            // parameter.
            return null
        }
        return zyAfParam
    }

    private fun saveCpsCode(deepLinkUri: Uri?) {
        if (deepLinkUri != null) {
            // Only a null value skips the save, so a webview/edtion link without fb_cps passes on
            // the "" that getQueryByKey returns.
            val cpsCode = queryValueFromDeepLink(deepLinkUri, "fb_cps")
            if (cpsCode != null) {
                CpsCodeManager().saveCpsCode(cpsCode)
            }
        }
    }

    /**
     * 这个只处理站外进来Deep Link
     */
    private fun sendOffSiteLink2Net(deepLinkUri: Uri?) {
        if (deepLinkUri == null) {
            return
        }
        // Off-site tracking happens only when link_source equals "1", ignoring case. The whole
        // link string is then handed to RecordDeepLinkUseCase on UseCaseExecutor, with a task id
        // derived from this class.
        val linkSource = queryValueFromDeepLink(deepLinkUri, "link_source")
        //是Offsite Hadata
        if (linkSource != null && "1".equals(linkSource, ignoreCase = true)) {
            UseCaseExecutor.getInstance().execute(
                    RecordDeepLinkUseCase(
                        UseCaseFactory.createTask(UseCaseFactory.getUniqueId(javaClass))),
                    RecordDeepLinkUseCase.DeepLinkRequestValues(deepLinkUri.toString()))
        }
    }

    private fun startBrowser(ctx: Context, uri: Uri) {
        val paramsList = uri.pathSegments
        if (paramsList.size < 2) {
            return
        }
        //解密出需要跳转到外部链接
        val outlinkUrl = decryptedAndDecodeParams(paramsList[1])
        if (TextUtils.isEmpty(outlinkUrl)) {
            return
        }
        val outlinkUri = Uri.parse(outlinkUrl)
        val scheme = outlinkUri.scheme
        // Only http and https targets are opened, ignoring case; any other scheme or a scheme-less
        // target is dropped without notice.
        if (!"http".equals(scheme, ignoreCase = true) && !"https".equals(scheme, ignoreCase = true)) {
            return
        }
        //跳转外部浏览器
        val intent = Intent()
        intent.action = Intent.ACTION_VIEW
        intent.addCategory(Intent.CATEGORY_BROWSABLE)
        intent.data = outlinkUri
        // The intent is started with whatever Context was resolved, which may be an activity or a
        // fragment's context.
        ctx.startActivity(intent)
    }

    //Fragment在HomeContainer中
    private fun getHomeContainerPath(module: String): String {
        // Uses exact-case matching, so an authority accepted case-insensitively, such as "Cart",
        // falls through to the default route, as "home" does.
        val path: String
        when (module) {
            "categories" -> {
                path = "/app/ui/sale/homecategory/FragmentHomeCategories"
            }
            "cart" -> {
                path = "/app/ui/account/cart/shoppingbag/FragmentShoppingBag"
            }
            "account" -> {
                path = "/app/ui/account/profile/FragmentMyAccount"
            }
            "boutique" -> {
                // A mainWinShow value of 4 sends boutique links to the theme-sale fragment; any
                // other value sends them to the boutique fragment.
                val LiveGroup = ServerConfigPrefs.getInstance().mainWinShow
                path = if (LiveGroup == 4) {
                    //LiveGroup兼容
                    "/app/ui/sale/flashsale/themesale/FragmentHomeThemeSale"
                } else {
                    "/app/ui/sale/boutique/FragmentBoutique"
                }
            }
            else -> {
                path = HomeRouteHelper.getRoutePath()
            }
        }
        return path
    }

    private fun sendAfDeepLinkEvent(deepLinkUri: Uri) {
        // The event is recorded only for AF links; they reach here only when a parser handled
        // them, not when they were tab switches or outside links.
        if (!isAfDeepLink(deepLinkUri)) {
            return
        }
        val eventMap: MutableMap<String, String?> = HashMap()
        val lbl = deepLinkUri.toString()
        // The full link text, including any '?' rewritten to '&' by createUri, is recorded under
        // "lbl" for the "af_jump" event.
        eventMap["lbl"] = lbl
        CountlyManager.getInstance().recordEventWithFlag("af_jump", eventMap, false)
    }
}
