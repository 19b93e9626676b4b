/*
 * Stateless helpers for parsing and reading deep-link Uris, shared by the deep-link routing code.
 * createUri turns a string into a Uri and, for links carrying an af_deeplink query value, rewrites
 * every '?' after the first into '&' so later query lookups see all parameters. For links whose
 * authority is "webview" or "edtion", the parameters travel encoded inside the first path segment.
 * queryValueFromDeepLink decodes that segment with UrlBase64Utils and reads the key from the
 * result; for any other authority it reads the Uri's own query. The remaining predicates classify
 * an authority and id value as an outside link or as a home-container tab.
 */
package com.selritix.jollychic.ui.other.func.deeplink

import android.net.Uri
import android.text.TextUtils

import com.selritix.android.libs.common.tool.UrlBase64Utils
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.android.libs.common.tool.CollectionUtil

/**
 * Helpers for the app's deep links, called from Java and Kotlin as BusinessDeepLinkUri.xxx.
 */
object BusinessDeepLinkUri {

    /**
     * 链接中有两个 ? 时,解析后Uri.getQueryParameter无法获取到参数值,AF链接需要将多余的 ? 替换掉.
     */
    @JvmStatic
    fun createUri(deepLinkStr: String?): Uri? {
        // Null or empty input yields null, so callers can treat a null result as "no link".
        return if (TextUtils.isEmpty(deepLinkStr)) {
            null
        } else {
            val uri = Uri.parse(deepLinkStr)
            if (uri != null) {
                if (isAfDeepLink(uri)) {
                    // If re-parsing the rewritten string throws, the original Uri is kept, so an
                    // AF link never turns into null here.
                    return formatUri4Af(uri) ?: uri
                }
            }
            uri
        }
    }

    @JvmStatic
    fun isAfDeepLink(deepLinkUri: Uri): Boolean {
        // A link counts as AF only when af_deeplink is present with a non-empty value; a bare
        // "af_deeplink=" does not qualify.
        return !TextUtils.isEmpty(deepLinkUri.getQueryParameter("af_deeplink"))
    }

    /**
     * Works on the whole link text, so the rewrite covers the path, query and fragment alike.
     */
    private fun formatUri4Af(deepLink: Uri): Uri? {
        val strBuf = StringBuffer(deepLink.toString())
        replaceQuestionMark(strBuf)
        return try {
            Uri.parse(strBuf.toString())
        } catch (e: Exception) {
            LogUtil.catchException("BusinessDeepLinkUri", "formatUri4Af", e)
            null
        }
    }

    /**
     * 解密由id属性值传过来的参数
     */
    @JvmStatic
    fun decryptedAndDecodeParams(idVal: String?): String? {
        // Starts as an empty string, so an empty input or a decode that throws returns "" rather
        // than null, despite the nullable return type.
        var decodeParams = ""
        if (!TextUtils.isEmpty(idVal)) {
            try {
                decodeParams = UrlBase64Utils.base64Decode(idVal)
            } catch (e: Exception) {
                LogUtil.catchException("BusinessDeepLinkUri", "decryptedAndDecodeParams", e)
            }
        }
        return decodeParams
    }

    /**
     * Gets the first path segment of a deep link.
     *
     * @param deepLink deep link
     * @return the first path segment of a deep link
     */
    @JvmStatic
    fun getDeepLinkIdVal(deepLink: Uri?): String {
        // "0" is returned both for a null Uri and for a Uri with no path segments, so callers
        // cannot tell those two cases apart.
        var deepLinkIdVal = "0"
        if (deepLink != null) {
            val pathSegmentList = deepLink.pathSegments
            if (CollectionUtil.isNotEmpty(pathSegmentList)) {
                deepLinkIdVal = pathSegmentList[0]
            }
        }
        return deepLinkIdVal
    }

    @JvmStatic
    fun queryValueFromDeepLink(sourceDeepLink: Uri?, queryKey: String): String? {
        var value: String? = null
        try {
            if (sourceDeepLink != null) {
                // For webview/edtion links the encoded first path segment is decoded into a
                // URL-like string, and the key is then looked up in that string's query.
                if (isHttpDeepLink(sourceDeepLink.authority)) {
                    /*
                     * 解密代码块中的参数
                     */
                    val decodeParams = decryptedAndDecodeParams(getDeepLinkIdVal(sourceDeepLink))
                    /*
                     * 获取queryKey参数的值
                     */
                    value = getQueryByKey(decodeParams, queryKey)
                } else {
                    // Any other authority is read directly from the link's own query string.
                    value = sourceDeepLink.getQueryParameter(queryKey)
                }
            }
        } catch (e: Exception) {
            LogUtil.catchException("BusinessDeepLinkUri", "queryValueFromDeepLink", e)
        }
        // Null when the Uri is null, when a plain link lacks the key, or when any step throws; a
        // webview/edtion link missing the key gives "" from getQueryByKey.
        return value
    }

    @JvmStatic
    fun getQueryByKey(url: String?, key: String): String {
        return if (!url.isNullOrEmpty() && !TextUtils.isEmpty(key)) {
            // The decoded text is parsed as a Uri, so the key must appear in its query part; a
            // missing key maps to "" rather than null.
            Uri.parse(url).getQueryParameter(key) ?: ""
        } else ""
    }

    private fun replaceQuestionMark(linkSb: StringBuffer) {
        // Counts '?' characters from left to right and replaces all but the first with '&'. For
        // example, "a?x=1?y=2?z=3" becomes "a?x=1&y=2&z=3". The index is moved one past each match
        // so the search always advances.
        var linkIindex = 0
        var replaceIndex = 0
        while (linkSb.indexOf("?", linkIindex).also { linkIindex = it } != -1) {
            replaceIndex++
            if (replaceIndex > 1) {
                linkSb.replace(linkIindex, linkIindex + 1, "&")
            }
            linkIindex++
        }
    }

    @JvmStatic
    fun isHttpDeepLink(moduleStr: String?): Boolean {
        // The authority must be exactly "webview" or "edtion" (spelled as the code has it),
        // ignoring case; null gives false.
        return moduleStr != null
               && ("webview".equals(moduleStr, ignoreCase = true)
                   || "edtion".equals(moduleStr, ignoreCase = true))
    }

    @JvmStatic
    fun isOutLink(moduleVal: String, idVal: String): Boolean {
        // Both the module and the id must match, each ignoring case; a javascriptbridge link with
        // any other id is not an outside link.
        return "javascriptbridge".equals(moduleVal, ignoreCase = true)
               && "outlink".equals(idVal, ignoreCase = true)
    }

    //module是否是当前容器的Fragment
    @JvmStatic
    fun isFragmentInHomeContainer(module: String): Boolean {
        // Matching ignores case, so "Home" and "CART" also count as home-container tabs.
        return module.equals("account", ignoreCase = true)
               || module.equals("home", ignoreCase = true)
               || module.equals("categories", ignoreCase = true)
               || module.equals("boutique", ignoreCase = true)
               || module.equals("cart", ignoreCase = true)
    }
}
