/*
 * Shows a push message bean with messageStyle 1 as a list row with a banner image, time, title,
 * content and an ad-ended label. The adapter asks isForViewType which items this proxy claims,
 * then calls onCreateViewHolder and onBindViewHolder, which cast and forward to inflateViewHolder
 * and bindViewHolder. Binding fills the texts and passes the banner and ad state to two helpers.
 * Each helper sets both the shown and the hidden state, so a reused holder keeps nothing from its
 * previous bean.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.adapter.proxy.SimpleAdapterProxy
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.sale.message.notification.entity.PushMessageBean
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

/**
 * Message style proxy 1(banner style).
 */
class ProxyMessageStyle1(private val context: Context) : SimpleAdapterProxy<Any, RecyclerView.ViewHolder>() {

    private val helper: DateFormatter = DateFormatter()

    override fun onBindViewHolder(data: Any?, position: Int, holder: RecyclerView.ViewHolder) {
        // Both casts assume the caller passes only rows this proxy accepted in isForViewType and
        // holders made by onCreateViewHolder; anything else throws ClassCastException.
        bindViewHolder(data as PushMessageBean?, position, holder as ViewHolder)
    }

    override fun onCreateViewHolder(viewGroup: ViewGroup): RecyclerView.ViewHolder {
        return inflateViewHolder(viewGroup)
    }

    override fun isForViewType(items: List<Any>, position: Int): Boolean {
        val obj = items[position]
        // Only style 1 beans match; the sibling proxies take 2 and 3, so a non-bean item or any
        // other style is claimed by none of these three.
        return obj is PushMessageBean && obj.messageStyle == 1
    }


    fun inflateViewHolder(parent: ViewGroup): ViewHolder {
        val view = LayoutInflater.from(context).inflate(R.layout.item_message_style1, parent, false)
        return ViewHolder(view)
    }

    fun bindViewHolder(bean: PushMessageBean?, position: Int, holder: ViewHolder) {

        // A null bean leaves every view as it was after the holder's previous bind.
        if (bean != null) {

            loadBannerImage(holder, bean)
            //message time
            holder.tvMessageTime!!.text = helper.formatSmart(ConvertUtils.toLong(bean.addTime))
            //message title
            holder.tvMessageTitle!!.text = bean.title
            //message content
            holder.tvMessageContent!!.text = bean.content
            //ad status
            bindAdvertiseStatus(holder, bean)
        }
    }

    /**
     * Status 0 marks an ended ad: the label is shown and both texts are greyed. A null
     * notificationAdvertise or any other status takes the else branch.
     */
    private fun bindAdvertiseStatus(holder: ViewHolder, bean: PushMessageBean) {

        val advertiseBean = bean.notificationAdvertise

        //ad ended
        if (advertiseBean != null && advertiseBean.status == 0) {
            holder.tvAdEnd!!.visibility = View.VISIBLE
            holder.tvMessageTitle!!.setTextColor(ContextCompat.getColor(context, R.color.grey_separator))
            holder.tvMessageContent!!.setTextColor(ContextCompat.getColor(context, R.color.grey_separator))
        } else {
            //ad is active or not ad
            holder.tvAdEnd!!.visibility = View.GONE
            // The title colour comes from the bean, with #333333 passed to the parser as the
            // fallback; setting both colours here undoes the grey of an ended ad bound earlier to
            // this holder.
            holder.tvMessageTitle!!.setTextColor(ToolViewExt.parseColorHasDefault(bean.titleColor, "#333333"))
            holder.tvMessageContent!!.setTextColor(ContextCompat.getColor(context, R.color.grey_font1))
        }
    }

    /**
     * Only the first URL is used. A null list, an empty list or an empty first entry hides both
     * the image and its container and returns before loading; a present URL loads the image and
     * shows both.
     */
    private fun loadBannerImage(holder: ViewHolder, bean: PushMessageBean) {
        //img url
        val imgUrls = bean.imgUrls

        //url is empty
        if (imgUrls == null || imgUrls.isEmpty() || TextUtils.isEmpty(imgUrls[0])) {
            ViewUtils.hide(holder.ivBannerImg!!,
                    holder.rlBanner!!)
            return
        }
        //url is not empty
        //load image
        GlideLoader.getInstance()
                .load(imgUrls[0])
                .context(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(holder.ivBannerImg!!)
        //display image
        ViewUtils.show(holder.ivBannerImg!!,
                holder.rlBanner!!)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.rl_banner)
        @JvmField
        var rlBanner: RelativeLayout? = null
        @BindView(R.id.tv_message_time)
        @JvmField
        var tvMessageTime: TextView? = null
        @BindView(R.id.tv_message_title)
        @JvmField
        var tvMessageTitle: TextView? = null
        @BindView(R.id.tv_message_content)
        @JvmField
        var tvMessageContent: TextView? = null
        @BindView(R.id.iv_banner_img)
        @JvmField
        var ivBannerImg: ImageView? = null
        @BindView(R.id.tv_ad_end)
        @JvmField
        var tvAdEnd: TextView? = null

        init {
            // ButterKnife.bind finds this holder's binding class and runs it, which fills the
            // fields above before bindViewHolder dereferences them with !!. The returned Unbinder
            // is not kept.
            ButterKnife.bind(this, itemView)
        }

    }

}
