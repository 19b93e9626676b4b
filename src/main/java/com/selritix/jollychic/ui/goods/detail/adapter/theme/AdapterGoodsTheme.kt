/*
 * Drives the single-row theme section of the goods detail list on top of BaseAdapterGoodsDetail.
 * getThemeType on the model picks the view type, and createThemeHolder turns that type into a
 * GoodsDetailThemeHolder. Both bind paths end in bindThemeHolder, which always reads dataList[0].
 * A flash-time-over listener set beforehand is passed to the holder on each bind. The
 * loadMoreEnabled flag clears the holder's ticker on one bind only.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail
import com.selritix.jollychic.ui.goods.detail.adapter.GoodsDetailStatusDispatcher
import com.selritix.jollychic.ui.goods.detail.adapter.IGoodsDetailAdapterStatus
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import com.selritix.jollychic.ui.sale.tetris.base.IFlashTimeOverListener

/**
 *
 * 바겐세일활동 Adapter
 */
class AdapterGoodsTheme(fragment: FragmentAnalyticsBase<*,*,*>,
                        entity: PromotionAndEndorsementModel?,
                        itemType: Int) :
    BaseAdapterGoodsDetail<BaseViewHolder, PromotionAndEndorsementModel>(fragment, entity, itemType) {

    /**
     * Read only inside bindThemeHolder, so a listener set after binding reaches the holder only
     * when it is bound again.
     */
    private var flashTimeOverListener: IFlashTimeOverListener? = null

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindThemeHolder(holder as GoodsDetailThemeHolder, position)
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createThemeHolder(group, viewType)
    }

    /**
     * The base bindHolder hook and RecyclerView's onBindViewHolder both lead to the same theme
     * bind.
     */
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindThemeHolder(holder as GoodsDetailThemeHolder, position)
    }

    fun setFlashTimeOverListener(listener: IFlashTimeOverListener?) {
        flashTimeOverListener = listener
    }

    override fun getItemCount(): Int {
        // Always one row: the whole theme section is a single holder, bound from dataList[0] whatever
        // the position.
        return 1
    }

    override fun getItemViewType(position: Int): Int {
        // An empty or missing list gives view type 10000, and so does a null model at the
        // position.
        if (!CollectionUtil.isNotEmpty(dataList)) {
            return 10000
        }

        val model = dataList[position] as PromotionAndEndorsementModel? ?: return 10000

        return getThemeType(model)
    }

    /**
     * 테마ViewHolder
     */

    fun createThemeHolder(parent: ViewGroup, viewType: Int): GoodsDetailThemeHolder {
        return createHolder(analyticsFragment, inflater, parent, viewType)
    }

    fun bindThemeHolder(holder: GoodsDetailThemeHolder, position: Int) {
        // Calls the base bindHolder rather than the override above, so it does not loop back into
        // this method.
        super.bindHolder(holder, position)

        // The dispatcher is built from the first holder bound and kept for every later bind.
        if (statusDispatcher == null) {
            statusDispatcher = GoodsDetailStatusDispatcher(holder as IGoodsDetailAdapterStatus)
        }

        // With no data the holder gets neither the listener nor a promotion.
        if (!CollectionUtil.isNotEmpty(dataList)) return

        holder.setTimeOverListener(flashTimeOverListener)

        // Works as a one-shot flag: the ticker is cleared and the flag is reset, so later binds
        // leave the ticker running.
        if (loadMoreEnabled) {
            holder.clearTicker()
            loadMoreEnabled = false
        }

        // The second argument is the view type for the position, not the position itself.
        holder.bindPromotion(dataList[0] as PromotionAndEndorsementModel, getItemViewType(position))
    }
}
