/*
 * Sends the payment module to the cashier screen, building CashierViewParams from the orderid
 * query parameter alone.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams

@DeepLinkParser(module = "payment",
        landingPath = "/app/ui/pay/cashier/ActivityCashier")
class CashierParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        // If the link has no orderid this is null, and the null goes to the Builder.
        val id = uri.getQueryParameter("orderid")
        return CashierViewParams.Builder(id).build()
    }

}
