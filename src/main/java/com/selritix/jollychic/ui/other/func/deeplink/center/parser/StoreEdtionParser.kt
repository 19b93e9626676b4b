/*
 * Creates StoreEdtionViewParam for a storeedtion link from a store id, an edition id and a title.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri
import com.selritix.jollychic.ui.sale.store.edtion.model.StoreEdtionViewParam

/**
 * 店铺专题
 */
@DeepLinkParser(
    module = "storeedtion",
    landingPath = "/app/ui/sale/store/edtion/ActivityStoreEdtion"
)
class StoreEdtionParser: JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        var storeId = ConvertUtils.toInt(BusinessDeepLinkUri.getDeepLinkIdVal(uri))
        // A zero from the getDeepLinkIdVal value is treated as absent, so the storeid query
        // parameter is consulted. For example, if the first conversion gives 0 and
        // ConvertUtils.toInt turns storeid=25 into 25, the store id becomes 25.
        if (storeId == 0) {
            storeId = ConvertUtils.toInt(uri.getQueryParameter("storeid"))
        }
        val title = uri.getQueryParameter("title")
        val edtionId = ConvertUtils.toInt(uri.getQueryParameter("edtionid"))
        return StoreEdtionViewParam(storeId, edtionId, title)
    }
}
