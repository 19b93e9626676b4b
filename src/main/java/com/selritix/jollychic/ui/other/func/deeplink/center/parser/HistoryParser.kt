/*
 * Handles the history module, landing on the browsing history screen; parse ignores the URI and
 * returns an empty DefaultParamsModel, so query parameters have no effect.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(module = "history",
        landingPath = "/app/ui/account/history/ActivityHistory")
class HistoryParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
