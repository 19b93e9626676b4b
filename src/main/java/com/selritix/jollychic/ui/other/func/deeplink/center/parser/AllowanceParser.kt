/*
 * Handles the allowancelist module, landing on the allowance screen; parse ignores the URI and
 * returns an empty DefaultParamsModel, so query parameters on these links have no effect.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(module = "allowancelist",
        landingPath = "/app/ui/account/profile/allowance/ActivityAllowance")
class AllowanceParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
