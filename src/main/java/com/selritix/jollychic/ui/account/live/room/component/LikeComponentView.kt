/*
 * Shows the room's like count and sends a like when tapped. The count on screen changes only when
 * a like event arrives, not on the tap itself. Sending needs isLiveStatus true and
 * liveServerHelper set, and neither is set by this class.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.other.func.business.BusinessUtils

/**
 * The room's likes: a tap while the show is live sends a like over the socket; the room's "like"
 * events carry the count shown.
 */
class LikeComponentView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0)
    : AppCompatTextView(context, attrs, defStyleAttr), ILiveComponentController {

    init {
        setOnClickListener(this)
    }

    override val liveEventAction: String
        get() = "like"

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        // Each event replaces the text with the formatted count, so the latest event wins.
        text = BusinessUtils.formatCount(model.likeCount)
    }

    override fun onViewClick(v: View) {
        if (isLiveStatus) {
            // With no liveServerHelper set, the tap sends nothing.
            liveServerHelper?.send(getUserOperationEvent("like"))
        }
    }

    override var roomId: Int = 0
    override var liveServerHelper: LiveSocketManager? = null
    override var isLiveStatus: Boolean = false
    override var isCheckedUser: Boolean = false
    override var analytic: IEventAnalytics? = null
}
