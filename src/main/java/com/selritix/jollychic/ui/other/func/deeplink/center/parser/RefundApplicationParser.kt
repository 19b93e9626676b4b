/*
 * Parses "returnapplication" links for refund step one by building RefundStepOneParamsModel from
 * the "orderid" and "returnRecId" query parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepOneParamsModel

@DeepLinkParser(
    module = "returnapplication",
    landingPath = "/app/ui/account/order/aftersale/refund/ActivityRefundStepOne"
)
class RefundApplicationParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val orderId = uri.getQueryParameter("orderid")
        val recId = uri.getQueryParameter("returnRecId")

        // orderid is passed as the raw, possibly null string, while returnRecId is converted to an
        // int. The third argument is fixed at 0 for every link.
        return RefundStepOneParamsModel(orderId, ConvertUtils.toInt(recId), 0)
    }

}
