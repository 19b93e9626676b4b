/*
 * Builds the requests for push-token registration and the message box, all on AppHost.app2. Token
 * bind, token unbind and the push list take prepared params objects. The unread-count and read-all
 * calls add mainType and registerId themselves. Those two calls take the same pair of arguments,
 * so a caller that reads and then clears one message type passes the same values to both.
 */
@file:JvmName("NotificationRequests")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.profile.HasNewMessageBean
import com.selritix.jollychic.ui.account.notification.model.BindFcmTokenParams
import com.selritix.jollychic.ui.account.notification.model.UnBindFcmTokenParams
import com.selritix.jollychic.ui.sale.message.entity.HeadMessageListBean
import com.selritix.jollychic.ui.sale.message.notification.entity.GetPushMessageListParams
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageListBean

fun bindFcmToken(params: BindFcmTokenParams): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/sendmsg/registerId.do")
    return Request(uri, params, DefaultRemoteBean::class.java)
}

/**
 * Takes UnBindFcmTokenParams, a different type from the one bindFcmToken takes, and targets the
 * /sendmsg/cancel.do path.
 */
fun unbindFcmToken(params: UnBindFcmTokenParams): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/sendmsg/cancel.do")
    return Request(uri, params, DefaultRemoteBean::class.java)
}

/**
 * Takes no arguments, unlike the unread-count and read-all calls, which name a mainType and a
 * registerId.
 */
fun getHasNewMessage(): Request<HasNewMessageBean> {
    val uri = AppHost.app2("/msgbox/getHasNewMessage.do")
    return Request(uri, HasNewMessageBean::class.java)
}

fun getUnreadMessageNum(mainType: Int, registerId: String): Request<HeadMessageListBean> {
    val uri = AppHost.app2("/msgbox/getUnreadMessageNum.do")
    return Request(uri, HeadMessageListBean::class.java)
            .add("mainType", mainType)
            .add("registerId", registerId)
}

fun getPushMessageList(requestParams: GetPushMessageListParams):Request<PushMessageListBean>{
    val uri = AppHost.app2("/msgbox/getPushMessageList.do")
    return Request(uri, requestParams, PushMessageListBean::class.java)
}

/**
 * Adds the same two fields in the same order as getUnreadMessageNum, but the reply type is
 * DefaultRemoteBean instead of HeadMessageListBean.
 */
fun setAllMessagesRead(mainType: Int, registerId: String): Request<DefaultRemoteBean> {
    val uri = AppHost.app2("/msgbox/setAllMsgHaveRead.do")
    return Request(uri, DefaultRemoteBean::class.java)
            .add("mainType", mainType)
            .add("registerId", registerId)
}
