/*
 * Parses "orderreview" links into OrderReviewViewParams that carry the "orderid" query value. The
 * annotation leaves landingPath empty, and getLandPath4Special supplies the target activity
 * instead.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.profile.isNewReviewEnabled
import com.selritix.jollychic.ui.account.review.model.OrderReviewViewParams

@DeepLinkParser(
        module = "orderreview",
        landingPath = ""
)
class OrderWriteReviewParser : JCDeepLinkParser() {
    override fun parse(uri: Uri): BaseViewParamsModel {
        var orderId = uri.getQueryParameter("orderid")
        //如果id为空，默认赋值为0
        orderId = if (StringUtils.isEmpty(orderId)) "0" else orderId

        // By this point orderId is either the link's non-empty value or "0", never null.
        return OrderReviewViewParams(orderId)
    }

    /**
     * The path is chosen on each call from isNewReviewEnabled(), so the new or old write-review
     * activity follows the flag's value at that moment.
     */
    override fun getLandPath4Special(): String {
        return if (isNewReviewEnabled())
            "/app/ui/account/review/writereview/comment/ActivityWriteReviewNew"
        else
            "/app/ui/account/review/writereview/ActivityOrderReviewGoods"
    }
}
