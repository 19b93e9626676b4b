/*
 * Maps a superdeals deep link to SecKillViewParams, using the groupcode query parameter as the
 * code and the goodsid parameter, converted with ConvertUtils.toInt, as the goods id.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.seckill.model.SecKillViewParams

@DeepLinkParser(
    module = "superdeals",
    landingPath = "/app/ui/sale/seckill/ActivitySecKill"
)
class SecKillParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        // A missing groupcode gives null from getQueryParameter, and that null is passed to
        // setCode unchanged.
        val code = uri.getQueryParameter("groupcode")
        val params = SecKillViewParams()
        params.setCode(code)
        params.setGoodsId(ConvertUtils.toInt(uri.getQueryParameter("goodsid")))
        return params
    }
}
