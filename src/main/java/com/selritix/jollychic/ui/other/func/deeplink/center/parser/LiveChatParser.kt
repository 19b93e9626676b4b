/*
 * Parses "livechat" links for the live-chat web view. It decrypts and decodes the link's id value
 * into a parameter string, takes the page title from that string, and builds WebViewParams from
 * the whole string.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import android.text.TextUtils

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(
        module = "livechat",
        landingPath = "/app/ui/other/func/webview/livechat/ActivityWebView4LiveChat"
)
class LiveChatParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): BaseViewParamsModel {
        val parameterValue = BusinessDeepLinkUri.decryptedAndDecodeParams(BusinessDeepLinkUri.getDeepLinkIdVal(uri))

        var title = BusinessDeepLinkUri.getQueryByKey(parameterValue, "title")
        // TextUtils.isEmpty treats both null and "" as empty, so a missing or blank "title" falls
        // back to the app's live_chat string resource.
        if (TextUtils.isEmpty(title)) {
            title = ToolAppExt.getAppContext().resources.getString(R.string.live_chat)
        }

        // The full decoded parameter string, not only the title, is passed to the builder.
        return WebViewParams.Builder(parameterValue).setTitle(title).build()
    }
}
