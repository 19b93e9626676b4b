/*
 * Shows a goods recommendation list under a single title row. Position 0 is view type 3 and
 * inflates the title layout. Every later position is view type 4 and gets a grid goods holder from
 * GoodsListViewHolderFactory. Adapter positions run one ahead of dataList, so toDataPosition maps
 * back when binding, and getItemCount adds the title slot only when there is data. The layout type
 * stored through setItemLayoutType is read at bind time to set each goods image's ratio.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.adapter

import android.content.Context
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory

class AdapterReviewRecommend(
    mContext: Context,
    list: List<GoodsGeneralModel>,
    mOnClickListener: View.OnClickListener
) : AdapterBase4DA<BaseViewHolder, GoodsGeneralModel>(mContext, list) {

    private val context = mContext
    private val onClickListener = mOnClickListener
    /**
     * Read on every bind of a goods row; stays 0 until setItemLayoutType is called.
     */
    private var itemLayoutType = 0

    fun createItemHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        // Dispatches on the view type produced by getItemViewType, not on a position: type 3 gives
        // the title holder and any other type gives a goods holder.
        return if (isTitlePosition(viewType)) {
            TitleHolder(inflater.inflate(R.layout.item_list_account_goods_title, parent, false))
        } else {
            GoodsListViewHolderFactory.createGridViewHolder(parent, onClickListener)
        }
    }

    override fun getItemCount(): Int {
        // A null or empty list shows nothing, not even the title; otherwise one slot is added to
        // the base count for the title row.
        return if (dataList.isNullOrEmpty()) {
            0
        } else {
            super.getItemCount() + 1
        }
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        super.bindHolder(holder, position)

        // view type 4: goods grid item
        if (holder.itemViewType == 4) {
            // Relies on the factory's grid holder being a GoodsGridListViewHolder.
            val holderTemp = holder as GoodsGridListViewHolder

            // Position 1 reads dataList[0], position 2 reads dataList[1]; a null entry returns
            // early and leaves the recycled holder's old content in place.
            val goodsModel = dataList[toDataPosition(position)] ?: return

            holderTemp.setImageRatio(itemLayoutType)
            holderTemp.bind(goodsModel, position)
            holderTemp.setExposureData(holderTemp, position, goodsModel)
        }
    }

    /**
     * Only holders bound after this call pick up the new value.
     */
    fun setItemLayoutType(itemLayoutType: Int) {
        this.itemLayoutType = itemLayoutType
    }

    fun toDataPosition(position: Int): Int {
        return position - 1
    }

    // view type 3: title row
    fun isTitlePosition(position: Int): Boolean {
        return position == 3
    }

    override fun getItemViewType(position: Int): Int {
        return if (position == 0)
            3
        else
            4
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindHolder(holder as BaseViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemHolder(parent, viewType)
    }

    inner class TitleHolder constructor(itemView: View) : BaseViewHolder(itemView) {

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object
}
