/*
 * Renders list rows for PushMessageBean items with messageStyle 5 as a text-only announcement
 * showing time, coloured title and content. isForViewType selects the rows, onCreateViewHolder
 * inflates item_message_style5 with ButterKnife-bound views, and onBindViewHolder copies four bean
 * fields into them.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.adapter.proxy.SimpleAdapterProxy
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean

//region 扩展 - style5(公告类型)
internal class ProxyMessageStyle5(private val context: Context) :
        SimpleAdapterProxy<PushMessageBean, ProxyMessageStyle5.ViewHolder>() {

    private val priceHelper: DateFormatter = DateFormatter()

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // Returns true only for a PushMessageBean with messageStyle equal to 5; the is check runs
        // before the cast.
        return items[position] is PushMessageBean && (items[position] as PushMessageBean).messageStyle == 5
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // attachToRoot is false so the list can attach the inflated row itself.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_message_style5, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(bean: PushMessageBean?, @Suppress("UNUSED_PARAMETER") position: Int, holder: ViewHolder) {
        // With a null bean nothing is written.
        if (bean != null) {
            holder.tvMessageTime.text = priceHelper.formatSmart(ConvertUtils.toLong(bean.addTime))
            // "#333333" is passed as the default colour alongside the bean's titleColor.
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageTitle.text = bean.title
            // Unlike styles 4 and 6, this row has no image or goods views, so content is the only
            // body text.
            holder.tvMessageContent.text = bean.content
        }
    }

    internal inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_message_time)
        lateinit var tvMessageTime: TextView
        @BindView(R.id.tv_message_title)
        lateinit var tvMessageTitle: TextView
        @BindView(R.id.tv_message_content)
        lateinit var tvMessageContent: TextView

        /**
         * Binding in init ensures the lateinit fields are set before onBindViewHolder reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
//endregion
