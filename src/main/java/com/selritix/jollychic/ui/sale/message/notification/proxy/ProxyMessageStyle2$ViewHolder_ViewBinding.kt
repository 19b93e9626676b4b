/*
 * Fills the four view fields of a ProxyMessageStyle2.ViewHolder, including the goods image row,
 * from its item view, and nulls them again on unbind. unbind clears its own target before the
 * fields, so calling it twice throws instead of touching the holder.
 */
package com.selritix.jollychic.ui.sale.message.notification.proxy

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.selritix.jollychic.R

/**
 * View binding for [ProxyMessageStyle2.ViewHolder].
 */
class `ProxyMessageStyle2$ViewHolder_ViewBinding` @UiThread
constructor(target: ProxyMessageStyle2.ViewHolder, source: View) : Unbinder {
    private var target: ProxyMessageStyle2.ViewHolder? = null

    init {
        this.target = target

        target.tvMessageTime = Utils.findRequiredViewAsType(source, R.id.tv_message_time, "field 'tvMessageTime'", TextView::class.java)
        target.tvMessageTitle = Utils.findRequiredViewAsType(source, R.id.tv_message_title, "field 'tvMessageTitle'", TextView::class.java)
        target.tvMessageContent = Utils.findRequiredViewAsType(source, R.id.tv_message_content, "field 'tvMessageContent'", TextView::class.java)
        // The field llGoodsList is looked up under the id ll_goods_img_list. As with every lookup
        // here, a missing or wrongly typed view throws.
        target.llGoodsList = Utils.findRequiredViewAsType(source, R.id.ll_goods_img_list, "field 'llGoodsList'", LinearLayout::class.java)
    }

    override fun unbind() {
        val target = this.target ?: throw IllegalStateException("Bindings already cleared.")
        this.target = null

        target.tvMessageTime = null
        target.tvMessageTitle = null
        target.tvMessageContent = null
        target.llGoodsList = null
    }
}
