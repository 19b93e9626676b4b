/*
 * Builds two request objects for bonus data on the AppHost.app2 host. Neither takes parameters,
 * and both expect an AllBonusListBean reply. JvmName lets Java callers reach them as
 * BonusRequests.
 */
@file:JvmName("BonusRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.bonus.AllBonusListBean

fun getAllVirtualCoupons(): Request<AllBonusListBean> {
    val uri = AppHost.app2("/user/getAllVirtualCoupons.do")
    return Request(uri, AllBonusListBean::class.java)
}

fun getAllBonus(): Request<AllBonusListBean> {
    val uri = AppHost.app2("/user/getAllBonusNew.do")
    return Request(uri, AllBonusListBean::class.java)
}
