/*
 * Parses "nativeedition" links for the native edition activity by building a
 * NativeEdtionParamsModel from the "editionid" and "title" query parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel

@DeepLinkParser(
    module = "nativeedition",
    landingPath = "/app/ui/sale/tetris/ActivityNativeEdtion"
)
class NativeEdtionParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val editionIdQuery = uri.getQueryParameter("editionid")
        val editionTitleQuery = uri.getQueryParameter("title")

        // This uses the same builder as HomePreviewParser but also sets VType 1 and the edition
        // title. The title stays null when the link has no "title" parameter.
        return NativeEdtionParamsModel.Builder(ConvertUtils.toInt(editionIdQuery))
            .setEdtionVType(1)
            .setEditionTitle(editionTitleQuery)
            .build()
    }

}
