/*
 * Opens the new group buy container for the groupbuy module, filling GroupContainerNewViewParam's
 * groupId and tabPos from the groupid and tab query parameters.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.groupbuy.container.model.GroupContainerNewViewParam

@DeepLinkParser(module = "groupbuy",
        landingPath = "/app/ui/sale/groupbuy/container/ActivityGroupBuyContainerNew")
class GroupBuyParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {
        return GroupContainerNewViewParam().apply {
            // Both values go to ConvertUtils.toInt with no emptiness check, unlike BonusParser, so
            // absent values are handled by that method.
            groupId = ConvertUtils.toInt(uri.getQueryParameter("groupid"))
            tabPos = ConvertUtils.toInt(uri.getQueryParameter("tab"))
        }
    }

}
