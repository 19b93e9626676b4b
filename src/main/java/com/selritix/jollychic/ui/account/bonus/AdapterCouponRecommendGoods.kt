/*
 * Shows recommended goods as grid cells on the coupon screen. onCreateViewHolder gets each cell
 * from GoodsListViewHolderFactory with the shared click listener. Both bind paths go to
 * bindGoodsViewHolder. That method runs the base bind and applies sourceType as the image ratio
 * and "COUPON.REC" as the spm tag. It binds the model and exposure data only for non-null items.
 */
package com.selritix.jollychic.ui.account.bonus

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory

/**
 * Desc: 优惠券推荐商品适配器
 */
internal class AdapterCouponRecommendGoods(iBaseView: IBaseView<*, *, *>, list: List<GoodsGeneralModel?>,
                                           private val onClickListener: View.OnClickListener): AdapterBase4DA<BaseViewHolder, GoodsGeneralModel?>(
        iBaseView.activityCtx, list) {

    /**
     * Read on each bind, so a change affects only cells bound afterwards.
     */
    var sourceType = 0

    override fun bindHolder(viewHolder: BaseViewHolder, position: Int) {
        bindGoodsViewHolder(viewHolder as GoodsGridListViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindGoodsViewHolder(holder as GoodsGridListViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createGoodsViewHolder(parent, viewType)
    }

    fun createGoodsViewHolder(parent: ViewGroup, viewType: Int): GoodsGridListViewHolder {
        // viewType is ignored, so every row becomes a grid cell.
        return GoodsListViewHolderFactory.createGridViewHolder(parent, onClickListener)
    }

    fun bindGoodsViewHolder(holder: GoodsGridListViewHolder, position: Int) {
        // Must be super, since this class's bindHolder calls back into this method.
        super.bindHolder(holder, position)

        holder.setImageRatio(sourceType)
        holder.setSpm("COUPON.REC")

        val goodsGeneralModel = dataList[position]
        // A null entry still keeps its cell with the ratio and spm set, but it gets no goods data
        // and no exposure data.
        if (goodsGeneralModel != null) {
            holder.bind(goodsGeneralModel, position)
            holder.setExposureData(holder, position, goodsGeneralModel)
        }
    }
}
