/*
 * Holds the room id and an optional analytics sink. sendEvent tags each event with the room id and
 * does nothing while the sink is null, as it is after unregisterAnalytics.
 */
package com.selritix.jollychic.ui.account.live.room.component.interfaces

import com.selritix.jollychic.base.common.analytics.IEventAnalytics

interface ILiveCountlySend {

    var analytic: IEventAnalytics?

    var roomId: Int

    fun registerRoomIdAndAnalytics(roomId: Int, analytic: IEventAnalytics) {
        this.roomId = roomId
        this.analytic = analytic
    }

    fun unregisterAnalytics() {
        analytic = null
    }

    fun sendEvent(eventName: String) {
        analytic?.sendEvent(eventName, "lbl", roomId)
    }
}
