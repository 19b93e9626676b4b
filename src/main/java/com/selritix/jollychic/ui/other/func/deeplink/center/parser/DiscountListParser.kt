/*
 * Opens the coupon container for the discountlist module, passing the promotesn query parameter
 * into CouponGoodsViewParams through setPromoteSn; a link without promotesn passes null.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams

@DeepLinkParser(module = "discountlist",
        landingPath = "/app/ui/account/bonus/ActivityCouponContainer")
class DiscountListParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val promoteSn = uri.getQueryParameter("promotesn")

        return CouponGoodsViewParams().apply {
            setPromoteSn(promoteSn)
        }
    }

}
