/*
 * Produces SimilarGoodsViewParam for the similargoods link from a goods id string and a trace
 * value, each with a fallback.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import android.text.TextUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.similar.model.SimilarGoodsViewParam

@DeepLinkParser(
    module = "similargoods",
    landingPath = "/app/ui/sale/similar/ActivitySimilarGoods"
)
class SimilarGoodsParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        var goodsIds = uri.getQueryParameter("goodsids")
        // goodsids is preferred. When it is null or empty, the singular goodsid parameter is used
        // instead, and that may itself be null.
        if (TextUtils.isEmpty(goodsIds)) goodsIds = uri.getQueryParameter("goodsid")
        var trace = uri.getQueryParameter("trace")
        // A link without trace, or with an empty trace=, gets pushservice as its trace.
        if (TextUtils.isEmpty(trace)) trace = "pushservice"
        return SimilarGoodsViewParam(trace, goodsIds)
    }
}
