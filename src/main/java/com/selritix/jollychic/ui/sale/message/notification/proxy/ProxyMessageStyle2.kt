/*
 * Shows a push message bean with messageStyle 2 as a row with time, title, content and a strip of
 * up to three goods images. The adapter routes items through isForViewType, then through
 * onCreateViewHolder and onBindViewHolder, which cast and forward to inflateViewHolder and
 * bindViewHolder. The image strip is rebuilt from scratch on every bind, so a reused holder never
 * keeps images from its previous bean.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.adapter.proxy.SimpleAdapterProxy
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.message.MessageImageFactory
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean

/**
 * Message style proxy 2(Product style).
 */
class ProxyMessageStyle2(private val context: Context) : SimpleAdapterProxy<Any, RecyclerView.ViewHolder>() {

    private val helper: DateFormatter = DateFormatter()

    override fun onBindViewHolder(data: Any?, position: Int, holder: RecyclerView.ViewHolder) {
        // The casts assume only beans accepted by isForViewType and holders from
        // onCreateViewHolder arrive here; anything else throws ClassCastException.
        bindViewHolder(data as PushMessageBean?, position, holder as ViewHolder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(viewGroup)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val obj = items[position]
        // Only style 2 beans match; other items are left for the sibling proxies.
        return obj is PushMessageBean && obj.messageStyle == 2
    }


    fun inflateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_style2, parent, false)
        return ViewHolder(view)
    }

    fun bindViewHolder(bean: PushMessageBean?, position: Int, holder: ViewHolder) {

        // A null bean skips binding and leaves the holder's previous text and images. Otherwise
        // the title colour is set on every bind, with #333333 passed to the parser as the
        // fallback.
        if (bean != null) {
            //message time
            holder.tvMessageTime!!.text = helper.formatSmart(ConvertUtils.toLong(bean.addTime))
            //message title
            holder.tvMessageTitle!!.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageTitle!!.text = bean.title
            //message content
            holder.tvMessageContent!!.text = bean.content
            //add goods images
            addGoodsImages(holder.llGoodsList!!, bean.imgUrls, context)
        }
    }

    private fun addGoodsImages(layout: LinearLayout, list: ArrayList<String>, context: Context) {
        // Old image views are removed first, so both the empty case and a new list start from an
        // empty strip.
        layout.removeAllViews()
        //image url empty
        if (list.isNullOrEmpty()) {
            // Hiding here is what undoes a strip shown for an earlier bean on this holder.
            layout.visibility = View.GONE
            return
        }
        //factory
        val factory = MessageImageFactory()
        //at most three images
        for (s in list.take(3)) {
            // take(3) caps the entries checked, not the images added. Empty strings are skipped
            // without pulling in later entries, so ["", a, b, c] adds only a and b.
            if (!TextUtils.isEmpty(s)) {
                val iv = factory.createImageView(s, context)
                layout.addView(iv)
            }
        }
        ViewUtils.show(layout)
    }


    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_message_time)
        @JvmField
        var tvMessageTime: TextView? = null
        @BindView(R.id.tv_message_title)
        @JvmField
        var tvMessageTitle: TextView? = null
        @BindView(R.id.tv_message_content)
        @JvmField
        var tvMessageContent: TextView? = null
        @BindView(R.id.ll_goods_img_list)
        @JvmField
        var llGoodsList: LinearLayout? = null

        init {
            ButterKnife.bind(this, itemView)
        }

    }

}
