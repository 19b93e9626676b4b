/*
 * Maps "mywallet" links to the wallet activity with an empty DefaultParamsModel. Nothing is read
 * from the URI, so any query parameters on the link are dropped.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(
    module = "mywallet",
    landingPath = "/app/ui/account/profile/wallet/ActivityMyWallet"
)
class MyWalletParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
