/*
 * Holder for the free-gift theme whose bind leaves every view as the layout defines it.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.view.View
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel

/**
 * 무료 증정 UI
 */
class FreeGiftHolder(fragment: FragmentAnalyticsBase<*,*,*>, itemView: View):
        GoodsDetailThemeHolder(fragment, itemView) {

    /**
     * Ignores the model entirely; nothing is read or set.
     */
    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
    }

}
