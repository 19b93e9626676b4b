/*
 * Theme holder whose bind does nothing, so the section's views keep whatever the layout shows.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.view.View
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel

/**
 * Default empty theme holder
 */
class EmptyThemeHolder(fragment: FragmentAnalyticsBase<*,*,*>, itemView: View):
        GoodsDetailThemeHolder(fragment, itemView) {

    /**
     * Leaves every view untouched, whatever the model holds.
     */
    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
    }

}
