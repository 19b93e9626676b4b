/*
 * Builds GoodsDetailViewParams for the goods detail screen. The goods id is the link's id value,
 * read by BusinessDeepLinkUri and converted by ConvertUtils. Every other field comes from a query
 * parameter, and most numeric ones default to 0 when absent or empty.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import android.text.TextUtils

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(module = "goods",
        landingPath = "/app/ui/goods/detail/ActivityGoodsDetailContainer")
class GoodsDetailParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val goodsId = ConvertUtils.toInt(BusinessDeepLinkUri.getDeepLinkIdVal(uri))     //商品id
        // The tracecode parameter is stored as the lc id.
        val lcId = uri.getQueryParameter("tracecode")
        // Each numeric parameter is read twice, once for the emptiness test and once for
        // conversion; sourceType=3 gives 3, and a missing one gives 0.
        val sourceType: Int = if (TextUtils.isEmpty(uri.getQueryParameter("sourceType"))) 0
        else ConvertUtils.toInt(uri.getQueryParameter("sourceType"))
        val sourceId: Int = if (TextUtils.isEmpty(uri.getQueryParameter("sourceId"))) 0
        else ConvertUtils.toInt(uri.getQueryParameter("sourceId"))
        // Only a value that converts to exactly 1 turns fast delivery on; 0, 2 or a missing value
        // all leave it off.
        val fast: Int = if (TextUtils.isEmpty(uri.getQueryParameter("showfastdelivery"))) 0
        else ConvertUtils.toInt(uri.getQueryParameter("showfastdelivery"))
        val goodsType: Int = if (TextUtils.isEmpty(uri.getQueryParameter("goodstype"))) 0
        else ConvertUtils.toInt(uri.getQueryParameter("goodstype"))
        // goodssource feeds the tracing code, which is separate from tracecode, since tracecode
        // already went to the lc id.
        val tracingCode = uri.getQueryParameter("goodssource")
        val seckillCode = uri.getQueryParameter("seckillcode")
        return GoodsDetailViewParams.Builder(goodsId)
                .setLcId(lcId)
                .setSourceType(sourceType)
                .setSourceId(sourceId)
                .setTracingCode(tracingCode)
                .isFast(fast == 1)
                .setType(goodsType).setSeckillCode(seckillCode)
                .setModuleId(ConvertUtils.toInt(uri.getQueryParameter("moduleId")))
                .build()
    }

}
