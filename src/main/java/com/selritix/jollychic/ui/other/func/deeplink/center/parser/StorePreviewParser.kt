/*
 * Handles the storepreview link by building StoreFrontViewParam from storeid and tabCode with
 * store type 0. Unlike StoreFrontParser, it reads no goodsid, though both share the same landing
 * activity.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.store.model.StoreFrontViewParam

@DeepLinkParser(
    module = "storepreview",
    landingPath = "/app/ui/sale/store/ActivityStoreFront"
)
class StorePreviewParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val storeId = ConvertUtils.toInt(uri.getQueryParameter("storeid"))
        // The tabCode key is camel case, unlike the lower-case storeid key.
        val tabCode = uri.getQueryParameter("tabCode")

        return StoreFrontViewParam.Builder(storeId)
            .setStoreType(0).setTabCode(tabCode).build()
    }
}
