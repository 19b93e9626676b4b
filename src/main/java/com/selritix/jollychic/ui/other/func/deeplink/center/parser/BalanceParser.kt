/*
 * Handles the balance module, landing on the reload card screen; parse ignores the URI and returns
 * an empty DefaultParamsModel, so query parameters on these links have no effect.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(module = "balance",
        landingPath = "/app/ui/account/other/reload/ActivityReloadCard")
class BalanceParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
