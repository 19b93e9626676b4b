/*
 * Converts a category deep link into CategoryGoodsViewParams for the category container. The
 * category id is read by BusinessDeepLinkUri from the link's id value and used as the builder's
 * id, while title, tracecode and goodsid come from query parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams

@DeepLinkParser(module = "category",
        landingPath = "/app/ui/sale/category/newlist/ActivityCategoryContainer")
class CategoryParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val categoryId = ConvertUtils.toInt(BusinessDeepLinkUri.getDeepLinkIdVal(uri))
        val title = uri.getQueryParameter("title")
        val traceCode = uri.getQueryParameter("tracecode")
        // Unlike BrandGoodsParser, this parser carries a goodsid converted by ConvertUtils and
        // sets no brand id or brand-page flag.
        val goodsId = ConvertUtils.toInt(uri.getQueryParameter("goodsid"))

        return CategoryGoodsViewParams.Builder(categoryId)
                .setCategoryName(title)
                .setTraceCode(traceCode)
                .setGoodsId(goodsId)
                .build()
    }

}
