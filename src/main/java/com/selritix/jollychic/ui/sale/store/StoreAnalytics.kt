/*
 * Sends store-page tracking events through an optional analytics sink, each built from parallel
 * key and value arrays in matching order. The store id given at construction is attached to every
 * event, and when the sink is null each call does nothing.
 */
package com.selritix.jollychic.ui.sale.store

import com.selritix.jollychic.base.common.analytics.IViewAnalytics

//店铺相关业务的埋点工具类
internal class StoreAnalytics(private val analytics: IViewAnalytics?, private val storeId: Int) {

    fun shareResult(result: String) {
        analytics?.sendEvent("share_result",
                arrayOf("lbl", "res", "shid", "tab"),
                arrayOf("facebook", result, "$storeId", "6")
        )
    }

    fun shareClick() {
        analytics?.sendEvent("share_click",
                arrayOf("shid", "lcm", "tab"),
                arrayOf("$storeId", "", "6")
        )
    }

    fun storeBackClick() {
        analytics?.sendEvent("store_back_click",
                arrayOf("stid"),
                arrayOf("$storeId"))
    }

    fun storePageClick(tabCode: String) {
        analytics?.sendEvent("store_page_click",
                arrayOf("pnm", "stid"),
                arrayOf(tabCode, "$storeId"))
    }

    /**
     * A like is sent as "1" and an unlike as "0" under the "lbl" key.
     */
    fun storeLikeClick(isLike: Boolean) {
        val value = if (isLike) "1" else "0"
        analytics?.sendEvent("store_like_click",
                arrayOf("lbl", "stid"),
                arrayOf(value, "$storeId"))
    }

    /**
     * The third key depends on showMsg, "msg" when true and "sou" otherwise, but msg is the value
     * in both cases.
     */
    fun storeCouponGetClick(couponId: String, resultCode: Int, msg: String, showMsg: Boolean) {
        analytics?.sendEvent("store_coupon_get_click",
                arrayOf("lbl", "res", if (showMsg) "msg" else "sou"),
                arrayOf(couponId, "$resultCode", msg))
    }

    companion object

}
