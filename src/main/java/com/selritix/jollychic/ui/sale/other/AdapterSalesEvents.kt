/*
 * Recycler adapter that shows promotion goods in grid cells built by GoodsListViewHolderFactory,
 * binding each item as a GoodsGeneralModel and registering it for exposure tracking. The mode
 * passed to setDisplayMode is applied as the image ratio on each bind.
 */
package com.selritix.jollychic.ui.sale.other

import android.view.ViewGroup
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsModel

/**
 * 优惠活动商品适配器
 */
internal class AdapterSalesEvents(activity: ActivityAnalyticsBase<*, *, *>, list: List<PromoteGoodsModel>) :
    AdapterRecyclerBase<GoodsGridListViewHolder, PromoteGoodsModel>(activity, list) {

    private val hostActivity: ActivityAnalyticsBase<*, *, *> = activity

    /**
     * Read only when a row is bound; setDisplayMode triggers no refresh, so rows already on screen
     * keep their old ratio until they are rebound.
     */
    private var displayMode: Int = 0

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): GoodsGridListViewHolder {
        return GoodsListViewHolderFactory.createGridViewHolder(parent, hostActivity)
    }

    override fun onBindViewHolder(holder: GoodsGridListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.setImageRatio(displayMode)
        // Each list item must be a GoodsGeneralModel at runtime; any other PromoteGoodsModel makes
        // this cast throw ClassCastException.
        val goodsModel = list[position] as GoodsGeneralModel
        holder.bind(goodsModel, position)
        holder.setExposureData(this, position, goodsModel)
    }

    fun setDisplayMode(displayMode: Int) {
        this.displayMode = displayMode
    }
}
