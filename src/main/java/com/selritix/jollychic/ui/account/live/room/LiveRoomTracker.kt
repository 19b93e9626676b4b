/*
 * Holds the current room id for analytics and sends live-room events through a caller-supplied
 * IViewAnalytics, tagging each event with that id under the "lbl" key. The id is set from view
 * params by updateRoomId or directly by changeRoomId, so one of them must run before events are
 * sent. The class also offers an extension that runs an action on each component controller in a
 * nullable list.
 */
package com.selritix.jollychic.ui.account.live.room

import com.selritix.jollychic.base.common.analytics.IViewAnalytics
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveMessageSend
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams

/**
 * description：直播间埋点上报及组件遍历辅助类
 */
internal class LiveRoomTracker : ILiveMessageSend {
    /**
     * Nullable because updateRoomId can copy a null room id from the broadcast model.
     */
    var roomId: Int? = 0
        private set
    override var isCheckedUser: Boolean = false

    fun updateRoomId(viewParams: LiveRoomViewParams) {
        this.roomId = if (viewParams.roomIdFromDeepLink > 0) {
            viewParams.roomIdFromDeepLink
        } else {
            val roomId = viewParams.broadcastInfoModel?.roomId
            roomId
        }
    }

    fun changeRoomId(roomId: Int) {
        this.roomId = roomId
    }

    fun sendRoomEvent(event: String, analytics: IViewAnalytics) {
        // Here a null id is reported as 0, while the click events below send roomId.toString().
        analytics.sendEvent(event, "lbl", roomId ?: 0)
    }

    fun sendGoodsClick(analytics: IViewAnalytics, goodsLab: String, goodsId: Int) {
        analytics.sendEvent("live_goods_click", arrayOf("lbl", "gid", "gl"),
                arrayOf(roomId.toString(), goodsId.toString(), goodsLab))
    }

    fun sendFollowClick(analytics: IViewAnalytics, res: Int) {
        analytics.sendEvent("live_follow_click", arrayOf("lbl", "res"),
                arrayOf(roomId.toString(), res.toString()))
    }

    fun shouldTrace(viewParams: LiveRoomViewParams, viewTraceModel: ViewTraceModel): Boolean {
        // Returns true only for deep-link entries whose previous view code is neither 20131 nor
        // 20130.
        return viewParams.roomIdFromDeepLink != 0
                && viewTraceModel.previousViewCode != 20131
                && viewTraceModel.previousViewCode != 20130
    }

    /**
     * Runs the action with each controller as its receiver. It returns null when the list is null
     * and Unit otherwise.
     */
    inline fun ArrayList<ILiveComponentController>?.forEachComponent(action: ILiveComponentController.() -> Unit): Unit? {
        return this?.forEach { action.invoke(it) }
    }
}
