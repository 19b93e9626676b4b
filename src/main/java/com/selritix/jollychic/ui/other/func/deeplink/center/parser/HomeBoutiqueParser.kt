/*
 * Handles the "boutique" deep-link module. It stores the link's "spm" query value as the current
 * key in the shared DataCache, then returns an empty DefaultParamsModel, and the annotation gives
 * no landing path.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.params.DefaultParamsModel
import com.selritix.jollychic.common.cart.DataCache
import com.selritix.jollychic.ui.other.func.deeplink.BusinessDeepLinkUri

@DeepLinkParser(
    module = "boutique",
    landingPath = ""
)
class HomeBoutiqueParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        val dataCache = DataCache.getInstance()
        // The key is written on every parse, even when the link carries no "spm" value; what gets
        // stored in that case depends on queryValueFromDeepLink.
        dataCache.setCurrentKey(BusinessDeepLinkUri.queryValueFromDeepLink(uri, "spm"))
        return DefaultParamsModel()
    }

}
