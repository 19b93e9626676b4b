/*
 * Shows a grid of recommended goods with one header row above it, and the header shows an
 * empty-history notice with a shopping button. Position 0 is the header (view type 1) and every
 * later position is a goods cell (view type 2). onCreateViewHolder and onBindViewHolder pass their
 * work to createItemViewHolder and bindItemViewHolder. For goods rows these map the adapter
 * position back to a list index, bind the model, set an SPM value and register exposure tracking.
 * The single click listener serves both the header button and the goods cells.
 */
package com.selritix.jollychic.ui.account.history

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessAnalytics
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsGridListViewHolder
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListViewHolderFactory

class AdapterRecommend(
    context: Context,
    list: List<GoodsGeneralModel>,
    private var imageShowType: Int,
    private val clickListener: View.OnClickListener
) : AdapterRecyclerBase<RecyclerView.ViewHolder, GoodsGeneralModel>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createItemViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(viewHolder: RecyclerView.ViewHolder, position: Int) {
        bindItemViewHolder(viewHolder as BaseViewHolder, position)
    }

    override fun getItemCount(): Int {
        // The extra row is the header, so an empty list still gives one row, the empty-history
        // notice.
        return list.size + 1
    }

    override fun getItemViewType(position: Int): Int {
        // For example, with three goods, positions 0..3 get types 1, 2, 2, 2.
        return if (position == 0) 1 else 2
    }

    fun createItemViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        var holder: BaseViewHolder? = null
        // Any type other than 1 builds a goods grid cell, so only the header type inflates the
        // no-history layout.
        if (viewType != 1) {
            holder = GoodsListViewHolderFactory.createGridViewHolder(parent, clickListener)
        } else {
            val view = layoutInflater.inflate(R.layout.layout_no_history_header, parent, false)
            holder = WishGoodsHeadViewHolder(view)
        }
        return holder
    }

    fun bindItemViewHolder(viewHolder: BaseViewHolder, position: Int) {
        // Base binding runs before any type-specific work for both kinds of row.
        super.onBindViewHolder(viewHolder, position)
        if (getItemViewType(position) == 1) {
            (viewHolder as WishGoodsHeadViewHolder).setupEmptyView(clickListener)
        } else {
            val holder = viewHolder as GoodsGridListViewHolder
            // The image ratio is set on every bind, so a recycled holder always takes the current
            // imageShowType.
            holder.setImageRatio(imageShowType)

            //bind data
            val posReal = adjustPosition(position)
            // Example: adapter position 3 reads list index 2, and that index is passed to bind and
            // used as the SPM label "L2".
            val goodsModel = list.get(posReal)
            // A null model or a goodsId of 0 leaves the recycled cell unbound, with no SPM and no
            // exposure tracking.
            if (goodsModel == null || goodsModel.goodsId == 0) {
                return
            }
            holder.bind(goodsModel, posReal)
            holder.setSpm(BusinessSpm.createSpmItemValue("HIST", "REC", "L$posReal"))
            // The raw adapter position goes in here, and trackExposure applies adjustPosition
            // again so its reported pos and SPM match the bound index.
            trackExposure(position, goodsModel, viewHolder.itemView)
        }
    }

    fun getItem(position: Int): GoodsGeneralModel? {
        // Returns null when the list is null or empty or has position or fewer elements; otherwise
        // returns the element at that index.
        return if (list == null || list.isEmpty() || list.size <= position) null else list[position]
    }

    private fun trackExposure(position: Int, goodsModel: GoodsGeneralModel, itemView: View) {
        // The consumer fills the map that BusinessAnalytics supplies for this view with the goods
        // id, list index, tracking code, formatted price range and the same SPM value set on the
        // holder.
        BusinessAnalytics.setExposureData4View(this, position, itemView, Consumer2<MutableMap<String, Any>> { stringObjectMap ->
            stringObjectMap.apply {
                put("gid", goodsModel.goodsId)
                put("pos", adjustPosition(position))
                put("lcm", goodsModel.biTrackingCode)
                put(
                    "prc",
                    BusinessUtils.formatPriceRange(goodsModel.shopPrice, goodsModel.promotePrice)
                )
                put("spm", BusinessSpm.createSpmItemValue("HIST", "REC", "L${adjustPosition(position)}"))
            }
        })
    }

    // Position 0 is the header row, so goods rows are shifted by one in the list
    private fun adjustPosition(position: Int): Int {
        // Examples: 0 maps to 0, 1 maps to 0 and 5 maps to 4.
        return if (position != 0) position - 1 else position
    }

    /**
     * The header holder binds emptyView from the inflated no-history layout when it is
     * constructed.
     */
    class WishGoodsHeadViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.emtpy_view_history)
        lateinit var emptyView: GlobalEmptyView

        init {
            ButterKnife.bind(this, itemView)
        }

        fun setupEmptyView(clickListener: View.OnClickListener) {
            emptyView.run {
                setSubTips(R.string.history_login_no_data)
                setButtonTips(R.string.go_shopping)
                // The listener is attached only once, so binding a recycled header again keeps the
                // existing handler.
                if (!emptyButton.hasOnClickListeners()) {
                    emptyButton.setOnClickListener(clickListener)
                }
            }
        }
    }
}
