/*
 * Builds FlashCategoryViewParams for the flash category screen from the tabid query parameter;
 * parse narrows its return type to that class.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams

@DeepLinkParser(module = "flashcategory",
        landingPath = "/app/ui/sale/flashsale/category/ActivityFlashCategory")
class FlashCategoryParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): FlashCategoryViewParams {
        // A missing tabid becomes an empty string rather than null.
        val tabId = uri.getQueryParameter("tabid") ?: ""

        return FlashCategoryViewParams(tabId)
    }

}
