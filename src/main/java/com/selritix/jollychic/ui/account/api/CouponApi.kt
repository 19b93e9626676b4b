/*
 * Builds coupon requests for claiming coupons, exchanging codes and saving promotion coupons. Each
 * resolves its path through AppHost.app2 and chains its fields through add. Without a JvmName
 * annotation, Java callers reach these functions through the default CouponApiKt class.
 */
package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean
import com.selritix.jollychic.ui.account.bonus.entity.NewCouponRemoteBean
import com.selritix.jollychic.ui.account.checkout.model.StayCouponRemoteBean

/*
 * Describe: 优惠券
 */

fun receiveCouponList(couponIdSec: String)
        : Request<DefaultRemoteBean> {
    // couponType is fixed at 1 for every call; only couponIdSec varies.
    return Request(AppHost.app2("/coupon/receiveCouponList.do"), DefaultRemoteBean::class.java)
            .add("couponType", 1)
            .add("couponIdSec", couponIdSec)
}

fun exchangeToCoupon(couponCode: String, type: Int)
        : Request<NewCouponRemoteBean> {
    return Request(AppHost.app2("/promote/exchangeToCoupon.do"), NewCouponRemoteBean::class.java)
            .add("type", type)
            .add("couponCode", couponCode)
}

fun getCoupon(promoteSn: String, selectIndex: Int)
        : Request<ReceiveCouponBean> {
    // selectIndex is sent under the name seq, not as a field of its own.
    return Request(AppHost.app2("/coupon/getCoupon.do"), ReceiveCouponBean::class.java)
            .add("promoteSn", promoteSn)
            .add("seq", selectIndex)
}

fun receiveCheckoutCoupon(promoteSn: String)
        : Request<StayCouponRemoteBean> {
    return Request(AppHost.app2("/coupon/receiveCheckoutCoupon.do"), StayCouponRemoteBean::class.java)
            .add("promoteSn", promoteSn)
}


fun receiveDialogCoupon(promotionSn: String)
        : Request<DefaultRemoteBean> {
    // The user ID is read from the UserSecurityManager singleton when the request is built, not
    // when it is sent, so a later login or logout does not change the value already added.
    return Request(AppHost.app2("/coupon/receiveDialogCoupon.do"), DefaultRemoteBean::class.java)
            .add("userId", UserSecurityManager.getInstance().userId)
            .add("promotionSn", promotionSn)
}

fun saveAddressCoupon(promotionSn: String)
        : Request<DefaultRemoteBean> {
    // Handles the user ID the same way as receiveDialogCoupon, but against the address-coupon
    // endpoint.
    return Request(AppHost.app2("/coupon/saveAddressCoupon.do"), DefaultRemoteBean::class.java)
            .add("userId", UserSecurityManager.getInstance().userId)
            .add("promotionSn", promotionSn)
}
