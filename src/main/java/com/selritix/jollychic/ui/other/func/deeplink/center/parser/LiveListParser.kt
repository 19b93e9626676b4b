/*
 * Maps "livelist" links to the live list activity with an empty DefaultParamsModel; nothing is
 * read from the URI.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(
        module = "livelist",
        landingPath = "/app/ui/account/live/list/ActivityLiveList"
)
class LiveListParser : JCDeepLinkParser() {
    /**
     * The override narrows its return type to DefaultParamsModel, which Kotlin allows for a
     * subtype of BaseViewParamsModel.
     */
    override fun parse(uri: Uri): DefaultParamsModel {
        return DefaultParamsModel()
    }
}
