package com.selritix.jollychic.ui.account.live.room.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.live.room.entity.model.LiveRoomEventModel

/**
 * The live room's chat lines (MessageComponentView): each message with its sender's name in front
 * when the message has one. The list is handed out as is, so the caller inserts, trims and
 * notifies.
 */
class AdapterMessageList(context: Context, var list: MutableList<LiveRoomEventModel>) :
        RecyclerView.Adapter<AdapterMessageList.MessageHolder>() {

    private val inflater = LayoutInflater.from(context)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): MessageHolder {
        return MessageHolder(inflater.inflate(R.layout.item_live_message, parent, false))
    }

    override fun onBindViewHolder(holder: MessageHolder, position: Int) {
        val model = list[position]
        holder.tvMessage.text = if (model.name.isNullOrEmpty()) model.message else model.name + ": " + model.message
    }

    override fun getItemCount(): Int = list.size

    class MessageHolder(view: View) : RecyclerView.ViewHolder(view) {
        val tvMessage: TextView = view.findViewById(R.id.tv_message)
    }
}
