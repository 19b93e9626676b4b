/*
 * Parses "orderlist" links for the order list activity. The "index" query parameter becomes one
 * int that sets the list index and, through OrderPageHelper.mapOrderStatus, the order type.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.order.OrderPageHelper
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams

@DeepLinkParser(
        module = "orderlist",
        landingPath = "/app/ui/account/order/list/ActivityMyOrder"
)
class OrderListParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): BaseViewParamsModel {
        val orderIndexQuery = uri.getQueryParameter("index")
        val orderIndex = ConvertUtils.toInt(orderIndexQuery)
        // Because a single int feeds both the builder and mapOrderStatus, the index and the order
        // type are always derived from the same value.
        return OrderListViewParams.Builder(orderIndex)
                .setOrderType(OrderPageHelper.mapOrderStatus(orderIndex)).build()
    }
}
