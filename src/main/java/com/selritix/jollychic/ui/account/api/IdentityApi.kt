/*
 * Reads and saves identity details for a high-value order; both endpoints sit under the address
 * path even though they are keyed by order.
 */
package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.account.identity.entity.EditHighValueParams
import com.selritix.jollychic.ui.account.identity.entity.EditHignValueBean
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoBean

/*
 * Describe:高价值订单身份信息接口
 */

/**
 * 高价值订单获取身份信息
 */
fun getHighValueInfo(orderId: Int)
        : Request<IdentityInfoBean> {
    // orderId is the only field, so the details are looked up per order.
    return Request(AppHost.app2("/address/getHighValueInfo.do"), IdentityInfoBean::class.java)
            .add("orderId", orderId)
}

/**
 * 保存高价值订单信息
 */
fun editHighValueInfo(editHighValueParams: EditHighValueParams)
        : Request<EditHignValueBean> {
    return Request(AppHost.app2("/address/editHighValueInfo.do"), editHighValueParams, EditHignValueBean::class.java)
}
