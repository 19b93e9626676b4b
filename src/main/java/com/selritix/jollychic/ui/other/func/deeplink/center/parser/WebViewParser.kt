/*
 * Converts a webview deep link into WebViewParams. The value from
 * BusinessDeepLinkUri.getDeepLinkIdVal is passed through decryptedAndDecodeParams, and the
 * resulting string becomes the page URL.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(
    module = "webview",
    landingPath = "/app/ui/other/func/webview/ActivityWebView"
)
class WebViewParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val paramStr = BusinessDeepLinkUri.getDeepLinkIdVal(uri)
        val decodedUrl = BusinessDeepLinkUri.decryptedAndDecodeParams(paramStr)

        // title and tracecode are read from that processed URL through getQueryByKey, not from the
        // incoming URI, so they must be query parameters of the embedded address.
        val title = BusinessDeepLinkUri.getQueryByKey(decodedUrl, "title")
        val tracecode = BusinessDeepLinkUri.getQueryByKey(decodedUrl, "tracecode")

        return WebViewParams.Builder(decodedUrl)
            .setTraceCode(tracecode)
            .setTitle(title)
            .build()
    }
}
