/*
 * Handles the changepassword module, landing on the change password screen; parse ignores the URI
 * and returns an empty DefaultParamsModel with no parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel

@DeepLinkParser(module = "changepassword",
        landingPath = "/app/ui/account/profile/password/ActivityChangePassword")
class ChangePasswordParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return DefaultParamsModel()
    }

}
