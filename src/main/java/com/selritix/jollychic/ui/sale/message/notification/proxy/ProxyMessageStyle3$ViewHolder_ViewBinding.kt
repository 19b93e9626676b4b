/*
 * Fills the four view fields of a ProxyMessageStyle3.ViewHolder from its item view and nulls them
 * on unbind. unbind clears its own target first, so a second call throws.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.selritix.jollychic.R

/**
 * View binding for [ProxyMessageStyle3.ViewHolder].
 */
class `ProxyMessageStyle3$ViewHolder_ViewBinding` @UiThread
constructor(target: ProxyMessageStyle3.ViewHolder, source: View) : Unbinder {
    private var target: ProxyMessageStyle3.ViewHolder? = null

    init {
        this.target = target

        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView::class.java)
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView::class.java)
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView::class.java)
        // Each lookup throws with the quoted field name if the id is missing under source or holds
        // a view of another type.
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_img, "field 'ivImg'", ImageView::class.java)
    }

    override fun unbind() {
        // Reaching this throw means unbind has already run for this binding.
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvMessageTime = null
        target.tvMessageTitle = null
        target.tvMessageContent = null
        target.ivImg = null
    }
}
