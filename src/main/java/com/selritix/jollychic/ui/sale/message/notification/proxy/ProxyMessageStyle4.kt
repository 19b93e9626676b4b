/*
 * Renders list rows for PushMessageBean items with messageStyle 4 as a promotion card showing
 * time, coloured title, goods name, first image, price and cut-price text. isForViewType picks the
 * rows, onCreateViewHolder inflates item_message_style4 and binds views through ButterKnife, and
 * onBindViewHolder fills the holder from the bean. Goods fields come from notificationMessage and
 * are set only when it is non-null.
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
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

//region 扩展 - style4(促销类型)
internal class ProxyMessageStyle4(private val context: Context) :
        SimpleAdapterProxy<PushMessageBean, ProxyMessageStyle4.ViewHolder>() {

    /**
     * One instance per proxy, reused by every bind to format addTime with formatSmart.
     */
    private val priceHelper: DateFormatter = DateFormatter()

    /**
     * The cast cannot fail because && evaluates the is check first; any other type or style
     * returns false, so another proxy handles that row.
     */
    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        return items[position] is PushMessageBean && (items[position] as PushMessageBean).messageStyle == 4
    }

    override fun onCreateViewHolder(parent: ViewGroup): ViewHolder {
        // Passing parent supplies layout params, while attachToRoot false leaves attaching the row
        // to the list.
        val itemView = LayoutInflater.from(context).inflate(R.layout.item_message_style4, parent, false)
        return ViewHolder(itemView)
    }

    /**
     * A null bean leaves the holder unchanged.
     */
    override fun onBindViewHolder(bean: PushMessageBean?, @Suppress("UNUSED_PARAMETER") position: Int, holder: ViewHolder) {
        if (bean != null) {
            holder.tvMessageTime.text = priceHelper.formatSmart(ConvertUtils.toLong(bean.addTime))
            // "#333333" is the default colour handed to parseColorHasDefault together with
            // titleColor.
            holder.tvMessageTitle.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageTitle.text = bean.title

            val notificationMessage = bean.notificationMessage
            if (notificationMessage != null) {

                // The lambda captures the smart-cast non-null notificationMessage and is run once,
                // right below.
                val bindGoods = {
                    holder.tvGoodsName.text = notificationMessage.goodsName
                    if (bean.imgUrls.isNotEmpty() && !TextUtils.isEmpty(bean.imgUrls[0])) {
                        GlideLoader.create().load(bean.imgUrls[0])
                                .with(context)
                                .placeholder(PlaceHolderFactory.create(context))
                                .into(holder.ivImg)
                    }

                    WishListHelper.setPriceText(context, notificationMessage.oldPrice, notificationMessage.discountPrice
                            , holder.tvPrice, notificationMessage.currency)
                    holder.tvOffText.text = notificationMessage.cutPrice
                }
                bindGoods()
            }
        }
    }

    /**
     * ButterKnife fills every lateinit view in init, before any bind can read them.
     */
    internal inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_message_time)
        lateinit var tvMessageTime: TextView
        @BindView(R.id.tv_message_title)
        lateinit var tvMessageTitle: TextView
        @BindView(R.id.iv_img)
        lateinit var ivImg: ImageView
        @BindView(R.id.tv_goods_name)
        lateinit var tvGoodsName: TextView
        @BindView(R.id.tv_price)
        lateinit var tvPrice: TextView
        @BindView(R.id.tv_off_text)
        lateinit var tvOffText: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
//endregion
