/*
 * Routes the entermobile module to the change-mobile screen, building ChangeMobileViewParams
 * without reading the URI.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams

@DeepLinkParser(module = "entermobile",
        landingPath = "/app/ui/account/profile/myinfo/phone/ActivityChangeMobile")
class BindMobileParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val model = ChangeMobileViewParams()
        // This flag is the only value changed from the defaults, so this screen opens in its
        // bind-phone mode for every such link.
        model.isBindPhone = true

        return model
    }

}
