/*
 * Builds request descriptions for miscellaneous app endpoints, each pairing an AppHost.app2 path
 * with the bean class given for its response. Parameters are attached through Request.add, either
 * directly or as a chain whose result is returned. Nothing here sends a request: callers receive
 * the Request and decide when and how to run it.
 */
@file:JvmName("OtherApi")

package com.selritix.jollychic.ui.other.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.other.ShowMemberBean
import com.selritix.jollychic.data.entity.other.LiveChatLinkBean
import com.selritix.jollychic.data.entity.other.config.ServerPropertiesBean
import com.selritix.jollychic.ui.account.other.model.RemindOpenLbsModel
import com.selritix.jollychic.ui.other.func.deeplink.entity.DeepLinkBean
import com.selritix.jollychic.ui.sale.home.entity.HomeBottomSuspendBean
import com.selritix.jollychic.ui.sale.other.entity.PreGiftGoodsListBean
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs

/**
 * Description of api other.
 */

fun getShowMember(): Request<ShowMemberBean?> {
    return Request(AppHost.app2("/other/showMember.do"), ShowMemberBean::class.java)
}

/**
 * The request always targets the same endpoint; storeId is attached only when it is neither null
 * nor empty, so a missing store id yields a parameterless request.
 */
fun getLiveChatGroupInfo(storeId: String?): Request<LiveChatLinkBean?> {
    val request = Request(AppHost.app2("/other/getLiveChatGroupInfo.do"), LiveChatLinkBean::class.java)
    if (!storeId.isNullOrEmpty()) {
        request.add("storeId", storeId)
    }
    return request
}

/**
 * 获取服务器属性.
 */
fun getProperties(isNewUser: Int, isNewVersionOpen: Int): Request<ServerPropertiesBean?> {
    // Both flags are passed as Ints exactly as the caller gives them; no range is checked here.
    return Request(
            AppHost.app2("/other/getProperties.do"),
            ServerPropertiesBean::class.java
    )
            .add("isNewUser", isNewUser)
            .add("isNewVersionOpen", isNewVersionOpen)
}

fun getRemindOpenLbs(): Request<RemindOpenLbsModel?> {
    return Request(AppHost.app2("/lbs/isRemindOpenLbs.do"), RemindOpenLbsModel::class.java)
}

/**
 * 获取新用户礼物列表
 */
fun getPreGiftGoodsList(): Request<PreGiftGoodsListBean?> {
    return Request(AppHost.app2("/userGift/newUser/getPreGiftGoodsList.do"), PreGiftGoodsListBean::class.java)
}

/**
 * isSupportSubWarehouse is read from ServerConfigPrefs at the moment the request is built, so a
 * later change to that setting only affects requests built afterwards.
 */
fun getHomeBottomSuspend(): Request<HomeBottomSuspendBean?> {
    return Request(AppHost.app2("/suspension/discounted.do"), HomeBottomSuspendBean::class.java)
            .add("isSupportSubWarehouse", ServerConfigPrefs.getInstance().subWarehouseSupport)
}

/**
 * The link to convert is sent under the key "mUrl" unchanged; an empty url is not rejected here.
 */
fun generateDeepLink(url: String): Request<DeepLinkBean?> {
    return Request(AppHost.app2("/other/generateDeepLink.do"), DeepLinkBean::class.java)
            .add("mUrl", url)
}
