/*
 * Builds the single help-rule request, which sends type as its only field and parses the reply
 * into HelpRuleRemoteBean; Java sees it as HelpApi.getHelpRule.
 */
@file:JvmName("HelpApi")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.checkout.HelpRuleRemoteBean

/*
 * Describe: 帮助
 */

fun getHelpRule(type: Int)
        : Request<HelpRuleRemoteBean> {
    return Request(AppHost.app2("/help/getHelpRule.do"), HelpRuleRemoteBean::class.java)
            .add("type", type)
}
