/*
 * Maps the "categories" deep-link module to an empty DefaultParamsModel. The URI is never read,
 * and the annotation's landingPath is left empty, so this class names no activity.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(
    module = "categories",
    landingPath = ""
)
class HomeCategoriesParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
