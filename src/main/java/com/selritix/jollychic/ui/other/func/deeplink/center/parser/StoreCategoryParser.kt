/*
 * Builds the store goods list params for a storecategory link. The store id comes first from the
 * value BusinessDeepLinkUri.getDeepLinkIdVal extracts; if that converts to zero, the storeid query
 * parameter is used instead.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri
import com.selritix.jollychic.ui.sale.store.category.model.StoreGoodsListViewParam

/**
 * 店铺商品列表
 */
@DeepLinkParser(
    module = "storecategory",
    landingPath = "/app/ui/sale/store/category/ActivityStoreGoodsList"
)
class StoreCategoryParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        var storeId = ConvertUtils.toInt(BusinessDeepLinkUri.getDeepLinkIdVal(uri))
        if (storeId == 0) {
            storeId = ConvertUtils.toInt(uri.getQueryParameter("storeid"))
        }
        val title = uri.getQueryParameter("title")
        // catid stays a string here, and title is passed to the builder as the category name.
        val catId = uri.getQueryParameter("catid")

        return StoreGoodsListViewParam.Builder(storeId)
            .setCatName(title).setCatId(catId).build()
    }
}
