/*
 * Builds one request on AppHost.app2 to follow a store. The storeId argument is added under the
 * key storeIdStr, and optType is passed through unchecked.
 */
@file:JvmName("StoreRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request

fun followStore(storeId: String, optType: Int): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/store/followStore.do")
    return Request(uri, DefaultRemoteBean::class.java)
            .add("storeIdStr", storeId)
            .add("optType", optType)
}
