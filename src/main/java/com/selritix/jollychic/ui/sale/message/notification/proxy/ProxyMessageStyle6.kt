/*
 * Renders list rows for PushMessageBean items with messageStyle 6 as an order card showing time,
 * coloured title, first image, goods name and content text. isForViewType selects the rows,
 * onCreateViewHolder inflates item_message_style6 with ButterKnife-bound views, and
 * onBindViewHolder fills them. Goods name comes from notificationOrder, while the order text
 * reuses the bean's content.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.adapter.proxy.SimpleAdapterProxy
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

//region 扩展 - style6(订单类型)
internal class ProxyMessageStyle6(private val context: Context) :
        SimpleAdapterProxy<PushMessageBean, ProxyMessageStyle6.ViewHolder>() {

    private val priceHelper: DateFormatter = DateFormatter()

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        // The cast is reached only after the is check succeeds, and only style 6 matches.
        return items[position] is PushMessageBean && (items[position] as PushMessageBean).messageStyle == 6
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Inflated with parent for layout params but not attached, because the list attaches rows.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_message_style6, parent, false)
        return ViewHolder(itemView)
    }

    override fun onBindViewHolder(bean: PushMessageBean?, @Suppress("UNUSED_PARAMETER") position: Int, holder: ViewHolder) {
        if (bean != null) {
            holder.tvMessageTime.text = priceHelper.formatSmart(ConvertUtils.toLong(bean.addTime))
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageTitle.text = bean.title

            // takeIf yields null when the list is empty or its first URL is null or "", so apply
            // and the image load are skipped.
            bean.imgUrls.takeIf { it.isNotEmpty() && !TextUtils.isEmpty(it[0]) }?.apply {
                GlideLoader.create().load(this[0])
                        .with(context)
                        .placeholder(PlaceHolderFactory.create(context))
                        .into(holder.ivImg)
            }

            // If notificationOrder is null, the safe call passes null and the TextView shows no
            // text.
            holder.tvGoodsName.text = bean.notificationOrder?.goodsName
            // The order line comes from the bean's own content, not from notificationOrder.
            holder.tvOrderText.text = bean.content
        }
    }

    /**
     * Each lateinit view is filled by ButterKnife in init; reading one before that bind would
     * throw.
     */
    internal inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.iv_img)
        lateinit var ivImg: ImageView
        @BindView(R.id.tv_message_time)
        lateinit var tvMessageTime: TextView
        @BindView(R.id.tv_message_title)
        lateinit var tvMessageTitle: TextView
        @BindView(R.id.tv_goods_name)
        lateinit var tvGoodsName: TextView
        @BindView(R.id.tv_order_text)
        lateinit var tvOrderText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
//endregion
