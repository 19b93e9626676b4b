/*
 * Builds requests for live rooms and their coupons and goods. The first four functions resolve
 * their paths through AppHost.live, while receiveCoupon and getSimpleGoodsList use AppHost.app2,
 * so this file spans two hosts. Each function adds its arguments as named fields with chained add
 * calls. The key strings are passed exactly as written here.
 */
@file:JvmName("LiveRoomRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.goods.detail.ReceiveCouponBean
import com.selritix.jollychic.ui.account.live.list.entity.LiveListRemoteBean
import com.selritix.jollychic.ui.account.live.list.entity.LiveStatusBean
import com.selritix.jollychic.ui.account.live.room.entity.bean.LastBroadcastRemoteBean
import com.selritix.jollychic.ui.account.live.room.entity.bean.SimpleGoodsListRemoteBean

/**
 * followStatus is the only field. No room is named, unlike the three room calls below, which each
 * add a roomId.
 */
fun getRoomInfo(followStatus: Int): Request<LiveListRemoteBean> {
    val uri = AppHost.live("/chat/room/info")
    return Request(uri, LiveListRemoteBean::class.java)
            .add("followStatus", followStatus)
}

/**
 * Adds both fields on one request: followStatus first, then roomId.
 */
fun followLiveRoom(followStatus: Int, roomId: Int): Request<DefaultRemoteBean> {
    val uri = AppHost.live("/chat/room/follow")
    return Request(uri, DefaultRemoteBean::class.java)
            .add("followStatus", followStatus)
            .add("roomId", roomId)
}

fun checkLiveStatus(roomId: Int): Request<LiveStatusBean> {
    val uri = AppHost.live("/chat/room/checkLive")
    return Request(uri, LiveStatusBean::class.java)
            .add("roomId", roomId)
}

fun getLastBroadcast(roomId: Int): Request<LastBroadcastRemoteBean> {
    val uri = AppHost.live("/chat/room/lastBroadcast")
    return Request(uri, LastBroadcastRemoteBean::class.java)
            .add("roomId", roomId)
}

/**
 * Although it sits with the live-room calls, this one goes to the AppHost.app2 coupon path and
 * adds promoteSn as a string field.
 */
fun receiveCoupon(promoteSn: String): Request<ReceiveCouponBean> {
    val uri = AppHost.app2("/coupon/getCoupon.do")
    return Request(uri, ReceiveCouponBean::class.java)
            .add("promoteSn", promoteSn)
}

/**
 * The parameter and the field key are both spelled edtionId, which matches the edtion path
 * segment.
 */
fun getSimpleGoodsList(edtionId: Int): Request<SimpleGoodsListRemoteBean> {
    val uri = AppHost.app2("/edtion/getSimpleGoodsList.do")
    return Request(uri, SimpleGoodsListRemoteBean::class.java)
            .add("edtionId", edtionId)
}
