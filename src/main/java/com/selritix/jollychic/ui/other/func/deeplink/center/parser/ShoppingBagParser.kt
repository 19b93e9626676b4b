/*
 * Handles the bag deep link by ignoring the URI entirely and returning a new CartViewParams, so
 * every bag link produces the same empty params.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.cart.shoppingbag.entity.CartViewParams

@DeepLinkParser(
    module = "bag",
    landingPath = "/app/ui/account/cart/shoppingbag/ActivityShoppingBagContainer"
)
class ShoppingBagParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return CartViewParams()
    }
}
