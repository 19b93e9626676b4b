/*
 * Builds order requests on AppHost.app2: one edits order user info from a free-form map, and the
 * other pages through return orders.
 */
@file:JvmName("OrderRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity.OrderReturnListBean

import java.util.HashMap

/**
 * The map is handed straight to Request. This function adds no keys of its own and checks none of
 * the keys or value types.
 */
fun editOrderUserInfo(paramsMap: HashMap<String, Any>): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/order/editOrderUserInfo.do")
    return Request(uri, paramsMap, DefaultRemoteBean::class.java)
}

/**
 * pageNum is added unchanged, and nothing here sets which number counts as the first page.
 */
fun getReturnOrderList(pageNum: Int): Request<OrderReturnListBean> {
    val uri = AppHost.app2("/orderReturn/getReturnOrderList.do")
    return Request(uri, OrderReturnListBean::class.java)
        .add("pageNum", pageNum)
}
