/*
 * Turns a brand deep link into CategoryGoodsViewParams for the brand goods screen. The brand id
 * comes from the link's id value read by BusinessDeepLinkUri, while title, tracecode and catids
 * come straight from the query string.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsViewParams

@DeepLinkParser(module = "brand",
        landingPath = "/app/ui/sale/category/brand/ActivityBrandGoods")
class BrandGoodsParser : JCDeepLinkParser()  {

    override fun parse(uri: Uri): BaseViewParamsModel {

        val brandId = ConvertUtils.toInt(BusinessDeepLinkUri.getDeepLinkIdVal(uri))
        val title = uri.getQueryParameter("title")
        // Any of these query parameters that is absent is null, and that null is handed to the
        // builder unchanged.
        val traceCode = uri.getQueryParameter("tracecode")
        val catids = uri.getQueryParameter("catids")

        // The builder's category id is 0 here, because the page is keyed by brand;
        // setBrandPage(true) marks it as such, and the title fills the category name field.
        return CategoryGoodsViewParams.Builder(0)
                .setBrandId(brandId)
                .setCategoryName(title)
                .setCatIds(catids)
                .setTraceCode(traceCode)
                .setBrandPage(true)
                .build()
    }

}
