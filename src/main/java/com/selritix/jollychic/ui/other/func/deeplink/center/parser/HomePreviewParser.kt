/*
 * Parses "homepreview" links for the home preview activity by turning the "editionid" query
 * parameter into an int edition id on a NativeEdtionParamsModel.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel

@DeepLinkParser(
    module = "homepreview",
    landingPath = "/app/ui/sale/home/preview/ActivityHomePreview"
)
class HomePreviewParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        // Android's getQueryParameter returns null when "editionid" is absent, and that null is
        // handed to ConvertUtils.toInt unchanged.
        val edtionId = uri.getQueryParameter("editionid")

        return NativeEdtionParamsModel.Builder(ConvertUtils.toInt(edtionId)).build()
    }

}
