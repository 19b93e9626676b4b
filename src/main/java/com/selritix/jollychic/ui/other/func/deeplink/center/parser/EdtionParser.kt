/*
 * Opens a web view for the edtion module. Here the link's id value is an encoded parameter string,
 * not a number. BusinessDeepLinkUri decrypts and decodes it, and the result becomes the web view's
 * source, the same text in which title and tracecode are looked up.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(module = "edtion",
        landingPath = "/app/ui/other/func/webview/ActivityWebView")
class EdtionParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val deepLinkIdVal = BusinessDeepLinkUri.getDeepLinkIdVal(uri)

        // This step must come first, since title and tracecode are read from the decoded text
        // rather than from the outer URI's query.
        val decryptedAndDecodeParams = BusinessDeepLinkUri.decryptedAndDecodeParams(deepLinkIdVal)
        val title = BusinessDeepLinkUri.getQueryByKey(decryptedAndDecodeParams, "title")
        val traceCode = BusinessDeepLinkUri.getQueryByKey(decryptedAndDecodeParams, "tracecode")

        return WebViewParams.Builder(decryptedAndDecodeParams)
                .setTraceCode(traceCode)
                .setTitle(title)
                .build()
    }

}
