/*
 * Handles the account module and returns an empty DefaultParamsModel; its annotation names no
 * landing path, unlike every other parser here.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(module = "account",
        landingPath = "")
class HomeAccountParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
