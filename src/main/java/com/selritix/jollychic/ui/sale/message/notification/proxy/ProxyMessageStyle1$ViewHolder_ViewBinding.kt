/*
 * Fills the six view fields of a ProxyMessageStyle1.ViewHolder from its item view, and nulls them
 * again on unbind. The constructor looks up each id under source and stores the typed view in the
 * matching holder field. unbind drops its own target reference first and then nulls those same
 * fields.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.selritix.jollychic.R

/**
 * View binding for [ProxyMessageStyle1.ViewHolder].
 */
class `ProxyMessageStyle1$ViewHolder_ViewBinding` @UiThread
constructor(target: ProxyMessageStyle1.ViewHolder, source: View) : Unbinder {
    private var target: ProxyMessageStyle1.ViewHolder? = null

    init {
        this.target = target

        // Each lookup throws an exception naming the quoted field if the id is missing under
        // source or the view found there is not of the requested type.
        target.rlBanner = Utils.findRequiredViewAsType(source, R.id.rl_banner, "field 'rlBanner'", RelativeLayout::class.java)
        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView::class.java)
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView::class.java)
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView::class.java)
        target.ivBannerImg = Utils.findRequiredViewAsType(source, R.id.iv_banner_img, "field 'ivBannerImg'", ImageView::class.java)
        target.tvAdEnd = Utils.findRequiredViewAsType(source, R.id.tv_ad_end, "field 'tvAdEnd'", TextView::class.java)
    }

    override fun unbind() {
        // A null target means unbind already ran, because the reference is cleared before the
        // views, so a second call ends here.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.rlBanner = null
        target.tvMessageTime = null
        target.tvMessageTitle = null
        target.tvMessageContent = null
        target.ivBannerImg = null
        target.tvAdEnd = null
    }
}
