/*
 * Shows live-room chat messages as the ILiveComponentController for events whose action is
 * "message". Each event with a non-null, non-empty message is inserted at index 0 of the adapter's
 * list, and the view scrolls to that position. The adapter is attached lazily on the first event,
 * and any other adapter type makes events a no-op.
 */
package com.selritix.jollychic.ui.account.live.room.component

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.selritix.jollychic.base.common.analytics.IEventAnalytics
import com.selritix.jollychic.ui.account.live.room.socket.LiveSocketManager
import com.selritix.jollychic.ui.account.live.room.adapter.AdapterMessageList
import com.selritix.jollychic.ui.account.live.room.component.interfaces.ILiveComponentController
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel

class MessageComponentView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr), ILiveComponentController {

    companion object {
        private const val MSG_ITEMS_LIMIT = 5
        private const val MSG_LIMIT = 200
    }

    override var isCheckedUser: Boolean = false
    override var liveServerHelper: LiveSocketManager? = null
    override var isLiveStatus: Boolean = false
    override var roomId: Int = 0
    override var analytic: IEventAnalytics? = null

    private val adapterMsgList by lazy {
        AdapterMessageList(context, mutableListOf())
    }

    init {
        // reverseLayout is true, so position 0, the newest message, is drawn at the bottom like a
        // chat.
        layoutManager = LinearLayoutManager(context, VERTICAL, true)
    }

    override val liveEventAction: String
        get() = "message"

    override fun onReceiveLiveEvent(model: LiveRoomEventModel) {
        if (adapter == null) {
            adapter = adapterMsgList
        }

        val messageAdapter = adapter as? AdapterMessageList ?: return
        val message = model.message ?: ""
        if (message.isEmpty()) {
            return
        }
        messageAdapter.list.add(0, model)
        // Once the list grows past MSG_LIMIT, only the newest MSG_ITEMS_LIMIT messages are kept
        if (messageAdapter.list.size > MSG_LIMIT) {
            // Example: at 201 items the list is replaced by its first 5 entries, the 5 newest, so
            // a full notifyDataSetChanged is needed instead of an insert notification.
            messageAdapter.list = limitMessages(messageAdapter.list)
            messageAdapter.notifyDataSetChanged()
        } else {
            messageAdapter.notifyItemInserted(0)
        }

        scrollToPosition(0)
    }

    // Returns a new list holding the first MSG_ITEMS_LIMIT entries, or the same list unchanged
    // when it has at most that many.
    private fun limitMessages(source: MutableList<LiveRoomEventModel>) : MutableList<LiveRoomEventModel> {
        if (source.size > MSG_ITEMS_LIMIT) {
            val newList = mutableListOf<LiveRoomEventModel>()
            (0 until MSG_ITEMS_LIMIT).forEach { i ->
                newList.add(source[i])
            }
            return newList
        }

        return source
    }
}
