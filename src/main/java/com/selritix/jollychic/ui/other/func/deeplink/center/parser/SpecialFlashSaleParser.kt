/*
 * Converts a specialflash deep link into SpecialFlashViewParam. title and tracecode stay strings,
 * while groupid and goodsid go through ConvertUtils.toInt.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.SpecialFlashViewParam

@DeepLinkParser(
    module = "specialflash",
    landingPath = "/app/ui/sale/flashsale/specialsale/ActivitySpecialFlash"
)
class SpecialFlashSaleParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val title = uri.getQueryParameter("title")
        val groupId = ConvertUtils.toInt(uri.getQueryParameter("groupid"))
        val goodsId = ConvertUtils.toInt(uri.getQueryParameter("goodsid"))
        val traceCode = uri.getQueryParameter("tracecode")

        // The constructor takes only the title, group id and trace code, so the goods id is
        // applied afterwards with setGoodsId.
        val param = SpecialFlashViewParam(title, groupId, traceCode)
        param.setGoodsId(goodsId)
        return param
    }
}
