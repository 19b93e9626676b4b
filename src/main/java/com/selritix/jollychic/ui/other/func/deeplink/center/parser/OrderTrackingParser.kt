/*
 * Parses "logistics" links into params for the general web view activity. It resolves an order id
 * and hands it, with the app context, to OrderPageHelper.buildTrackingParams, which builds the
 * result.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.tool.ToolAppExt
import com.selritix.jollychic.ui.account.order.OrderPageHelper
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(
        module = "logistics",
        landingPath = "/app/ui/other/func/webview/ActivityWebView"
)
class OrderTrackingParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): BaseViewParamsModel {
        val orderId = BusinessDeepLinkUri.getDeepLinkIdVal(uri)
        // The link's id value wins when it is non-empty; otherwise the "orderid" query parameter
        // is used, and that may be null. For example, an empty id value plus orderid=123 yields
        // "123".
        val needOrderId = if (StringUtils.isNotEmpty(orderId)) orderId else uri.getQueryParameter("orderid")
        return OrderPageHelper.buildTrackingParams(ToolAppExt.getAppContext(), needOrderId)
    }
}
