/*
 * Shows the normal seckill row. It returns at once when seckillInfo is null; otherwise it routes
 * clicks on the front area to the fragment and shows the seckill price.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.view.View

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel

/**
 * 普通秒杀
 */
internal class NormalSecondKillHolder constructor(fragment: FragmentAnalyticsBase<*, *, *>,
                                         itemView: View
): GoodsDetailThemeHolder(fragment, itemView) {

    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
        val info = promotionModel.seckillInfo ?: return
        ViewUtils.bindClickListener(fragment, itemView.findViewById(R.id.rl_second_front))
        // The currency here comes from the seckill info itself, not from the outer promotion
        // model.
        val price = PriceManager.getInstance().getShowPriceWithSymbol(info.currency, info.seckillPrice)
        ViewUtils.setText(itemView.findViewById(R.id.tv_sec_kill_price), price)
    }
}
