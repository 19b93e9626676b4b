/*
 * Builds a PhoneParamModel for the entercode deep link from three query parameters:
 * countryPhoneCode, phonenum and optType, with the last one converted to an Int.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel

@DeepLinkParser(
    module = "entercode",
    landingPath = "/app/ui/account/login/password/set/ActivitySetPhonePassword"
)
class SetPasswordParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        // getQueryParameter matches keys case-sensitively, so optType and countryPhoneCode must
        // keep this camel case while phonenum stays lower case.
        val optType = uri.getQueryParameter("optType")
        val countryPhoneCode = uri.getQueryParameter("countryPhoneCode")
        val phoneNum = uri.getQueryParameter("phonenum")
        return PhoneParamModel(countryPhoneCode, phoneNum, ConvertUtils.toInt(optType))
    }
}
