/*
 * Implements the ButterKnife Unbinder for AdapterOrderList.AdvertViewHolder. The constructor looks
 * up both advert views in the item view and stores them on the holder, and unbind clears them
 * again.
 */
package com.selritix.jollychic.ui.account.order.list.adapter

import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.annotation.UiThread
import butterknife.Unbinder
import butterknife.internal.Utils
import com.selritix.jollychic.R

/**
 * 订单广告位viewHolder的视图绑定
 */
class `AdapterOrderList$AdvertViewHolder_ViewBinding`: Unbinder {

    private var target: AdapterOrderList.AdvertViewHolder? = null


    @UiThread
    constructor(holder: AdapterOrderList.AdvertViewHolder, view: View) {
        this.target = holder
        // Each lookup requires the id to be present with the given type; the quoted field name is
        // used in the error.
        holder.llAdvert = Utils.findRequiredViewAsType(view, R.id.ll_order_list_ad, "field 'llAdvert'", LinearLayout::class.java)
        holder.ivAdvert = Utils.findRequiredViewAsType(view, R.id.iv_order_list_ad, "field 'ivAdvert'", ImageView::class.java)
    }

    override fun unbind() {
        // A second unbind finds target already cleared and throws instead of clearing twice.
        val holder = target ?: throw IllegalStateException("Bindings already cleared.")

        this.target = null
        holder.llAdvert = null
        holder.ivAdvert = null
    }
}
