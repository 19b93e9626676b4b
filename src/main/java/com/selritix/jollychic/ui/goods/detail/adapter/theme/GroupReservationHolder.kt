/*
 * Shows the group-buy reservation row of the goods detail theme area. When the model carries group
 * info, it formats the group price, sets up clicks on the left and right areas, tags both areas
 * for tracking, passes the right area and group info to the navigator, and starts the countdown.
 * When groupInfo is null nothing is bound, so a recycled view keeps its earlier content.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.view.View

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel

/**
 * 拼团预约
 */
internal class GroupReservationHolder constructor(fragment: FragmentAnalyticsBase<*, *, *>,
                                                  itemView: View
): GoodsDetailThemeHolder(fragment, itemView) {

    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
        promotionModel.groupInfo?.also {
            //价格
            val price = PriceManager.getInstance().getShowPriceWithSymbol(promotionModel.currency, it.groupPrice)
            // The price is formatted with the outer model's currency, not with a currency taken
            // from the group info.
            ViewUtils.setText(itemView.findViewById(R.id.tv_group_price), price)
            //点击
            ViewUtils.bindClickListener(fragment, itemView.findViewById(R.id.ll_group_right), itemView.findViewById(R.id.cl_group_reservation_left))
            //打点
            ViewUtils.setTagWithKey(itemView.findViewById(R.id.ll_group_right), R.id.key_item_tag, it)
            // The right area carries the whole group info object under the item tag key, while the
            // left area only carries the fixed item type 103.
            ViewUtils.setTagWithKey(itemView.findViewById(R.id.cl_group_reservation_left), R.id.key_item_type, 103)
            GoodsDetailNavigator.bindGroupInfo(fragment.getActivityCtx(), itemView.findViewById(R.id.ll_group_right), it)
            //倒计时
            setTicker(it.countDown, itemView.findViewById(R.id.tvt_group_start_in))
        }
    }
}
