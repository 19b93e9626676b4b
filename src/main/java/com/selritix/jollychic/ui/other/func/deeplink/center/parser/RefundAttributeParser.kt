/*
 * Parses "refundattribute" links for refund step two by building RefundStepTwoViewParams from the
 * "orderid", "returnRecId" and "addProofImg" query parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepTwoViewParams

@DeepLinkParser(
    module = "refundattribute",
    landingPath = "/app/ui/account/order/aftersale/refund/ActivityRefundStepTwo"
)
class RefundAttributeParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val orderId = uri.getQueryParameter("orderid")
        val recId = uri.getQueryParameter("returnRecId")
        val addProofImg = uri.getQueryParameter("addProofImg")

        // orderid stays a raw, possibly null string, while returnRecId and addProofImg each go
        // through ConvertUtils.toInt. So addProofImg is read as a number, for example
        // addProofImg=1.
        return RefundStepTwoViewParams(
            orderId,
            ConvertUtils.toInt(recId),
            ConvertUtils.toInt(addProofImg)
        )
    }

}
