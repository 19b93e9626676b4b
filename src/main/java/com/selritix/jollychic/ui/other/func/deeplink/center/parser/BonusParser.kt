/*
 * Parses the bonus module into MyBonusViewParam, whose position comes from the coupontype query
 * parameter.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import android.text.TextUtils

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.account.bonus.model.MyBonusViewParam

@DeepLinkParser(module = "bonus",
        landingPath = "/app/ui/account/bonus/ActivityMyBonus")
class BonusParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val stType = uri.getQueryParameter("coupontype")
        // A missing or empty coupontype gives position 0 without calling ConvertUtils, while
        // coupontype=2 gives 2; what non-numeric text becomes is left to ConvertUtils.toInt.
        val position = if (TextUtils.isEmpty(stType)) 0 else ConvertUtils.toInt(stType)

        return MyBonusViewParam(position)
    }

}
