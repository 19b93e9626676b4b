/*
 * Answers the support deep link with a new DefaultParamsModel and reads nothing from the URI, so
 * any query parameters on a support link are dropped.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(
    module = "support",
    landingPath = "/app/ui/account/support/ActivitySupport"
)
class SupportParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel = DefaultParamsModel()
}
