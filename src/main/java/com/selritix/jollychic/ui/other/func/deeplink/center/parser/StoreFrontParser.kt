/*
 * Maps a storefront link to a StoreFrontViewParam built from storeid, goodsid and tabCode, with
 * the store type fixed at 1.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.store.model.StoreFrontViewParam

@DeepLinkParser(
    module = "storefront",
    landingPath = "/app/ui/sale/store/ActivityStoreFront"
)
class StoreFrontParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val storeId = ConvertUtils.toInt(uri.getQueryParameter("storeid"))
        val goodsId = ConvertUtils.toInt(uri.getQueryParameter("goodsid"))
        val tabCode = uri.getQueryParameter("tabCode")

        // StorePreviewParser builds this same type for the same landing path with store type 0, so
        // this value separates the two links.
        return StoreFrontViewParam.Builder(storeId)
            .setStoreType(1).setTabCode(tabCode)
            .setGoodsId(goodsId).build()
    }
}
