/*
 * Binds flash-sale goods to rows of the category list. Each row is a FlashSaleGoodsHolder inflated
 * from listitem_flash_goods and given the owning fragment. onBindViewHolder hands off to
 * bindGoodsHolder, which runs the base bind and fills the holder. It then sets a white background,
 * attaches an SPM value and registers exposure tracking. Both the SPM value and the tracking read
 * state from the fragment: its viewParams tab id and its viewTraceModel root SPM.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.list

import android.graphics.Color
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.sale.flashsale.FlashSaleGoodsHolder
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryViewParams
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean

class AdapterFlashCategoryList(val fragment: FragmentFlashCategoryList, list: List<GoodsFlashSaleBean>) : AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsFlashSaleBean>(fragment.activityCtx, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder builds nothing but FlashSaleGoodsHolder,
        // whatever the viewType. Adding another holder type here would throw ClassCastException.
        bindGoodsHolder(holder as FlashSaleGoodsHolder, position)
    }

    fun createGoodsHolder(parent: ViewGroup, viewType: Int): FlashSaleGoodsHolder {
        return FlashSaleGoodsHolder(
                layoutInflater.inflate(R.layout.listitem_flash_goods, parent, false),
                fragment
        )
    }

    fun bindGoodsHolder(holder: FlashSaleGoodsHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        val goods = list[position]
        // A null entry returns before any holder setup, so a recycled holder keeps the content it
        // showed before.
        if (goods == null) {
            return
        }

        holder.setDisplayType(1)
        holder.bindGoods(goods, position)
        holder.itemView.setBackgroundColor(Color.WHITE)
        holder.setSpm(buildSpmItemValue(position))
        trackExposure(position, goods, holder.itemView)
    }

    private fun buildSpmItemValue(position: Int): String {
        val params =  fragment.viewParams
        // Throws if the fragment's viewParams is not FlashCategoryViewParams. For example, tabId 3
        // at position 5 gives the parts "PFCategory", "CAT-T3" and "L5".
        return BusinessSpm.createSpmItemValue("PFCategory", "CAT-T${(params as FlashCategoryViewParams).tabId}", "L$position")
    }

    private fun trackExposure(position: Int, goods: GoodsFlashSaleBean, view: View) {
        // The lambda captures this bind's position and goods, so the exposure data matches the row
        // as it was last bound.
        BusinessAnalytics.setExposureData4View(this@AdapterFlashCategoryList, position, view) { trackData ->
            trackData["pos"] = position
            trackData["gid"] = goods.goodsId
            trackData["alt"] = goods.trackCode
            trackData["spm"] = fragment.viewTraceModel.rootSpm
        }
    }

}
