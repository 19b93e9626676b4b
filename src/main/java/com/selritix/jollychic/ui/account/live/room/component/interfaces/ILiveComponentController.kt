/*
 * Gives live-room components a shared lifecycle: attach stores the room id, the analytics sink and
 * the socket manager, and detach clears the socket manager and the analytics sink again.
 * registerLiveEvent subscribes to the bus channel named by liveEventAction and passes each model
 * to onReceiveLiveEvent. Clicks go through a fast-click filter before they reach onViewClick.
 */
package com.selritix.jollychic.ui.account.live.room.component.interfaces

import android.view.View
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import com.selritix.android.libs.data.bus.LiveDataBus
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.base.manager.FastClickEventVManager
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel

interface ILiveComponentController : View.OnClickListener, ILiveCountlySend, ILiveMessageSend {

    var liveServerHelper: LiveSocketManager?

    var isLiveStatus: Boolean

    val liveEventAction: String

    /**
     * The observer is bound to owner, so delivery of LiveRoomEventModel items to
     * onReceiveLiveEvent follows that owner's lifecycle.
     */
    fun registerLiveEvent(owner: LifecycleOwner) {
        val observer = Observer<LiveRoomEventModel> { model ->
            onReceiveLiveEvent(model)
        }
        LiveDataBus.getInstance()
                .getChannel(liveEventAction, LiveRoomEventModel::class.java)
                .observe(owner, observer)
    }

    fun attach(roomId: Int, webSocketManager: LiveSocketManager, analytics: IEventAnalytics) {
        registerRoomIdAndAnalytics(roomId, analytics)
        liveServerHelper = webSocketManager
    }

    fun onReceiveLiveEvent(model: LiveRoomEventModel)

    /**
     * Repeated taps judged too fast are dropped. Only the other taps reach onViewClick, which does
     * nothing unless it is overridden.
     */
    override fun onClick(v: View) {
        //ignore fast click
        if (!FastClickEventVManager.getInstance().isFastClick(v)) {
            onViewClick(v)
        }
    }

    fun onViewClick(v: View) {
        //nothing
    }

    fun detach() {
        liveServerHelper = null
        unregisterAnalytics()
    }
}
