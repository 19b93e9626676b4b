/*
 * Parses "order" links for the order detail activity by passing the link's id value from
 * getDeepLinkIdVal straight to OrderDetailViewParams.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(
        module = "order",
        landingPath = "/app/ui/account/order/detail/ActivityOrderDetail"
)
class OrderDetailParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): BaseViewParamsModel {
        // Unlike OrderTrackingParser, there is no fallback here to an "orderid" query parameter
        // when the id value is empty.
        return OrderDetailViewParams(BusinessDeepLinkUri.getDeepLinkIdVal(uri))
    }
}
