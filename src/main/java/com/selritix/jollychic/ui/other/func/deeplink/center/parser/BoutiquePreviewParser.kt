/*
 * Opens the native edition screen for the boutiquepreview module using fixed values, with no data
 * taken from the URI.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.tetris.model.viewparams.NativeEdtionParamsModel

@DeepLinkParser(module = "boutiquepreview",
        landingPath = "/app/ui/sale/tetris/ActivityNativeEdtion")
class BoutiquePreviewParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {

        // Edition id -2, view type 0 and the title Deals are constants, so every link of this
        // module gets identical parameters.
        return NativeEdtionParamsModel.Builder(-2)
                .setEdtionVType(0)
                .setEditionTitle("Deals")
                .build()
    }

}
