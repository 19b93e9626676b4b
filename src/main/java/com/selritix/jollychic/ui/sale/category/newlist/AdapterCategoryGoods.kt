/*
 * Adapts a list of goods models to a RecyclerView for a category listing. View holders come from
 * the shared factory, and both bind entry points go through bindGoodsItem. The setters store the
 * spacing, category id and spm that binding reads, so they take effect only on items bound after
 * they are called.
 */
package com.selritix.jollychic.ui.sale.category.newlist

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.BaseGoodsListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory

class AdapterCategoryGoods(
    ctx: Context,
    list: List<GoodsGeneralModel>,
    private val clickListener: View.OnClickListener,
    private val hideGoodsTitle: Boolean = false

) : AdapterBase4DA<BaseViewHolder, GoodsGeneralModel>(ctx, list) {

    private val context: Context = ctx
    /**
     * Read only when a holder is created, because viewType is ignored. Holders that already exist
     * keep their layout, so set this before the list first lays out.
     */
    var displayType: Int = 0
    private var gridSpacing: Int = 0
    private var categoryId: Int = 0
    private var spm = ""

    override fun onCreateViewHolder(viewGroup: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsViewHolder(viewGroup, viewType)
    }

    /**
     * The cast holds because every holder comes from createGoodsViewHolder.
     */
    override fun bindHolder(holder: BaseViewHolder?, position: Int) {
        bindGoodsItem(holder as BaseGoodsListViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindGoodsItem(holder as BaseGoodsListViewHolder, position)
    }

    fun createGoodsViewHolder(parent: ViewGroup, viewType: Int): BaseGoodsListViewHolder {
        return GoodsListViewHolderFactory.createViewHolder(parent, clickListener, displayType, hideGoodsTitle)
    }

    fun bindGoodsItem(holder: BaseGoodsListViewHolder, position: Int) {
        // Base binding runs first, even for a null item, before the early return below.
        super.bindHolder(holder, position)

        if (holder is GoodsGridListViewHolder) {
            holder.setImageRatio(gridSpacing)
        }

        val goodsModel = dataList[position]
        // A null entry gets only base binding and the grid ratio, with no goods data or spm tags.
        if (goodsModel == null) {
            return
        }

        holder.bind(goodsModel, position)
        val strategyData = goodsModel
        // Attach the current spm to the exposure data of this item
        holder.setExposureDataWithCallback(goodsModel, position, strategyData) { map -> map.put("spm", spm) }

        // The category is tagged as C plus its id, so id 12 gives C12 and an unset id gives C0.
        BusinessSpm.setSpmItemValue2View(holder.itemView, BusinessSpm.createSpmItemValue("CATLIST", "C$categoryId", ""))
    }

    fun setGridSpacing(spacing: Int) {
        this.gridSpacing = spacing
    }

    fun setCategoryId(id: Int) {
        this.categoryId = id
    }

    fun setSpm(spm: String) {
        this.spm = spm
    }
}
