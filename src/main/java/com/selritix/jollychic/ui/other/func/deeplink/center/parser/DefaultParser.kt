/*
 * Fallback parser that DeepLinkCenter returns when no other parser fits. It lands on the ad
 * updater reminder screen and carries only the tracecode query parameter, which is null when the
 * link has none.
 */
package com.selritix.jollychic.ui.other.func.deeplink.center.parser

import android.net.Uri

import com.selritix.android.libs.deeplink.annotation.DeepLinkParser
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.ui.sale.other.model.AdUpdaterReminderViewParam

@DeepLinkParser(module = "default",
        landingPath = "/app/ui/sale/other/ActivityAdUpdaterReminder")
class DefaultParser : JCDeepLinkParser() {

    override fun parse(uri: Uri): BaseViewParamsModel {

        return AdUpdaterReminderViewParam(uri.getQueryParameter("tracecode"))
    }

}
