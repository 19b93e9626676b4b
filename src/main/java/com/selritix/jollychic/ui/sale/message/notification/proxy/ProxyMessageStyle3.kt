/*
 * Shows a push message bean with messageStyle 3 as a row with time, title, content and one image.
 * The adapter picks this proxy through isForViewType, then calls onCreateViewHolder and
 * onBindViewHolder, which cast and forward to inflateViewHolder and bindViewHolder. All binding
 * happens in bindViewHolder, which loads the image through GlideLoader from the bean's first URL.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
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

/**
 * Message style proxy 3(image style).
 */
class ProxyMessageStyle3(private val context: Context) : SimpleAdapterProxy<Any, RecyclerView.ViewHolder>() {

    private val helper: DateFormatter = DateFormatter()

    override fun onBindViewHolder(data: Any?, position: Int, holder: RecyclerView.ViewHolder) {
        // The casts rely on the caller passing only beans this proxy accepted and holders it
        // created; a mismatch throws ClassCastException.
        bindViewHolder(data as PushMessageBean?, position, holder as ViewHolder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(viewGroup)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val obj = items[position]
        // Only style 3 beans match; any other value or a non-bean item is left to other proxies.
        return obj is PushMessageBean && obj.messageStyle == 3
    }


    fun inflateViewHolder(parent: ViewGroup): ViewHolder {
        // The row is inflated with attachToRoot false, so the parent supplies only layout params
        // and the RecyclerView attaches the view itself.
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_style3, parent, false)
        return ViewHolder(view)
    }

    fun bindViewHolder(bean: PushMessageBean?, position: Int, holder: ViewHolder) {

        // A null bean changes nothing. Otherwise the image is loaded only when the first URL is
        // present; a null list, an empty list or an empty first entry leaves ivImg untouched.
        if (bean != null) {
            //message time
            holder.tvMessageTime!!.text = helper.formatSmart(ConvertUtils.toLong(bean.addTime))
            //message title
            holder.tvMessageTitle!!.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageTitle!!.text = bean.title
            //message content
            holder.tvMessageContent!!.text = bean.content

            //img url
            val imgUrls = bean.imgUrls

            //url is not empty
            if (imgUrls != null && imgUrls.isNotEmpty() && !TextUtils.isEmpty(imgUrls[0])) {
                //load image
                GlideLoader.getInstance()
                        .load(imgUrls[0])
                        .context(context)
                        .placeholder(PlaceHolderFactory.create(context))
                        .into(holder.ivImg!!)
            }
        }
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
        @BindView(R.id.iv_img)
        @JvmField
        var ivImg: ImageView? = null

        init {
            // ButterKnife.bind locates this holder's binding class and runs it, filling the four
            // fields above before bindViewHolder dereferences them with !!.
            ButterKnife.bind(this, itemView)
        }

    }

}
