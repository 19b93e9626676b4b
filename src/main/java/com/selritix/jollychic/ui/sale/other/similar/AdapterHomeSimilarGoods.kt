/*
 * Adapts a list of general goods models to grid cells for the similar goods screen. Every view
 * type gets a grid view holder from the shared factory, wired to the click listener passed in.
 * Binding fills the cell and then registers it for exposure data.
 */
package com.selritix.jollychic.ui.sale.other.similar

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory

class AdapterHomeSimilarGoods(ctx: Context, goodsList: List<GoodsGeneralModel>, private val clickListener: View.OnClickListener)
    : AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsGeneralModel>(ctx, goodsList) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGridViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder only ever creates grid view holders.
        bindGridViewHolder(holder as GoodsGridListViewHolder, position)
    }

    private fun createGridViewHolder(parent: ViewGroup, viewType: Int): GoodsGridListViewHolder {
        return GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener)
    }

    private fun bindGridViewHolder(holder: GoodsGridListViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.bind(list!![position], position)
        holder.setExposureData(this, position, list!![position])
    }

    /**
     * Builds the item's SPM value from P2rec, an empty middle part and L plus the position, for
     * example L3 at position 3.
     */
    override fun createSpmItemValue(position: Int): String {
        return BusinessSpm.createSpmItemValue("P2rec", ""
            , "L${position}")
    }
}
