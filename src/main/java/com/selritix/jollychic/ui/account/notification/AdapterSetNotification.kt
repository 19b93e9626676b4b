/*
 * Renders a flat list of push settings, showing items with a parent as sub rows and all other
 * items as top-level rows. getItemViewType returns 0 for items without a parent and 1 for items
 * with one. onCreateViewHolder and onBindViewHolder both use that number to pick a layout and
 * holder, and unknown types fall back to the top-level row. Both bind methods set the title and
 * check the switch only when switchFlag is 1. They also store the position in the switch's tag and
 * attach the click listener passed to the constructor.
 */
package com.selritix.jollychic.ui.account.notification

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.widget.SwitchCompat
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.notification.model.PushSettingsModel

class AdapterSetNotification(context: Context, list: List<PushSettingsModel>,
        private val mOnClickListener: View.OnClickListener)
            : AdapterRecyclerBase<BaseViewHolder, PushSettingsModel>(context, list) {

    /**
     * Example: a model with a parent set yields 1, so its row uses item_list_notification_sub.
     */
    override fun getItemViewType(position: Int): Int {
        val model = list[position]
        return if (model.parent != null) 1 else 0
    }

    /**
     * Reports 0 whenever CollectionUtil.isEmpty holds for the list.
     */
    override fun getItemCount(): Int {
        return if (CollectionUtil.isEmpty(list)) 0 else list.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {
            0 -> {
                val view = layoutInflater.inflate(R.layout.item_list_notification, parent, false)
                PushParentViewHolder(view)
            }
            1 -> {
                val view = layoutInflater.inflate(R.layout.item_list_notification_sub, parent, false)
                PushSubViewHolder(view)
            }
            else -> {
                val view = layoutInflater.inflate(R.layout.item_list_notification, parent, false)
                PushParentViewHolder(view)
            }
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The cast matches the holder built in onCreateViewHolder because both steps derive the
        // type from getItemViewType for the same item.
        when (getItemViewType(position)) {
            0 -> bindParentHolder(holder as PushParentViewHolder, position)
            1 -> bindSubHolder(holder as PushSubViewHolder, position)
            else -> bindParentHolder(holder as PushParentViewHolder, position)
        }
    }

    private fun bindParentHolder(holder: PushParentViewHolder, position: Int) {
        val item = list[position]
        if (item != null) {
            holder.tvName.text = item.title
            holder.scNotification.isChecked = item.switchFlag == 1
            // The tag is rewritten on every bind because a recycled holder can show a different
            // position, so a click handler can map the switch to the current row.
            holder.scNotification.tag = position

            // Each holder attaches the listener only once and keeps it through recycling; the tag
            // supplies the current position.
            if (!holder.scNotification.hasOnClickListeners()) {
                holder.scNotification.setOnClickListener(mOnClickListener)
            }
        }
    }

    /**
     * Binds the same fields as bindParentHolder, but on the sub-row layout.
     */
    private fun bindSubHolder(holder: PushSubViewHolder, position: Int) {
        val item = list[position]
        if (item != null) {
            holder.tvName.text = item.title
            holder.scNotification.isChecked = item.switchFlag == 1
            holder.scNotification.tag = position

            if (!holder.scNotification.hasOnClickListeners()) {
                holder.scNotification.setOnClickListener(mOnClickListener)
            }
        }
    }

    /**
     * ButterKnife binds the views in init, so the lateinit fields are set before any bind method
     * reads them.
     */
    inner class PushParentViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.sc_item_notification) lateinit var scNotification : SwitchCompat
        @BindView(R.id.tv_item_notification_name) lateinit var tvName : TextView

        init {
            ButterKnife.bind(this, itemView)
        }

    }

    /**
     * ButterKnife binds this holder with the same view ids as the top-level holder, so the sub
     * layout must contain both ids.
     */
    inner class PushSubViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.sc_item_notification) lateinit var scNotification : SwitchCompat
        @BindView(R.id.tv_item_notification_name) lateinit var tvName : TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

}
