/*
 * Maps "loginregister" links to the login activity with a new LoginViewParam. Nothing is read from
 * the URI, so any query parameters on the link are dropped.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.LoginViewParam

@DeepLinkParser(
    module = "loginregister",
    landingPath = "/app/account/login/ActivityLogin"
)
class LoginParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return LoginViewParam()
    }

}
