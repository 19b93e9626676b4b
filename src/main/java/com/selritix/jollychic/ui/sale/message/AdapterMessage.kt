/*
 * Puts one head row before the ad rows. The item count is the ad list size plus one, position 0 is
 * the head, and position n shows ad n-1. The head row is rebuilt from headMessages each time it is
 * bound. setHeadMessages only assigns the list, so the new boxes appear on the next bind of row 0.
 */
package com.selritix.jollychic.ui.sale.message

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertBean
import com.selritix.jollychic.ui.sale.message.entity.MessageUnReadBean

/**
 * The message centre's list: the first row holds one entry per message box (its name, latest
 * title and unread count), each tagged with its box for the page's click listener; the news feed
 * ads follow, one row each.
 */
class AdapterMessage(
        private val activity: ActivityMessage,
        list: List<HomeAdvertBean>?
) : AdapterRecyclerBase<RecyclerView.ViewHolder, HomeAdvertBean>(activity, list) {

    companion object {
        private const val TYPE_HEAD = 0
        private const val TYPE_AD = 1
    }

    /**
     * Never null, because setHeadMessages maps null to an empty list. An empty list leaves the
     * head row with no box rows.
     */
    private var headMessages: List<MessageUnReadBean> = emptyList()

    fun setHeadMessages(headMessages: List<MessageUnReadBean>?) {
        this.headMessages = headMessages ?: emptyList()
    }

    /**
     * The extra item is the head row, so an empty ad list still yields one row.
     */
    override fun getItemCount(): Int = list.size + 1

    override fun getItemViewType(position: Int): Int = if (position == 0) TYPE_HEAD else TYPE_AD

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val layout = if (viewType == TYPE_HEAD) R.layout.item_list_message_head else R.layout.item_list_message_ad
        return BaseViewHolder(layoutInflater.inflate(layout, parent, false))
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        if (position == 0) {
            // This cast requires the head layout's root view to be a LinearLayout.
            bindHead(holder.itemView as LinearLayout)
        } else {
            // Position 1 maps to list[0]. A null ad skips binding for that row.
            val ad = list[position - 1] ?: return
            GlideLoader.getInstance().load(ad.imgUrl).with(activity)
                    .into(holder.itemView.findViewById<ImageView>(R.id.iv_message_ad))
            holder.itemView.findViewById<TextView>(R.id.tv_message_ad_title).text = ad.title
        }
    }

    private fun bindHead(container: LinearLayout) {
        // Clearing first keeps repeated binds of row 0 from stacking duplicate box rows.
        container.removeAllViews()
        for (message in headMessages) {
            val row = layoutInflater.inflate(R.layout.item_list_message_box, container, false)
            row.findViewById<TextView>(R.id.tv_message_box_name).text = message.typeName
            row.findViewById<TextView>(R.id.tv_message_box_recent).text = message.recentMessageTitle
            val count = row.findViewById<TextView>(R.id.tv_message_box_count)
            count.text = message.countNum.toString()
            // The badge shows only positive counts. For example, 3 shows "3", while 0 hides the
            // badge.
            count.visibility = if (message.countNum > 0) View.VISIBLE else View.GONE
            val title = row.findViewById<View>(R.id.rl_title_container)
            // The tagged message lets the activity's click handler tell which box was tapped.
            title.tag = message
            title.setOnClickListener(activity)
            container.addView(row)
        }
    }
}
