/*
 * Binds the flash-sale "ended" label. The label text and its click target depend on whether the
 * flash-sale info carries a deep link.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.text.TextUtils
import android.view.View
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import kotlinx.android.synthetic.main.layout_goods_detail_flash_end.*

/**
 * 플래시구매가 끝났을 때 UI
 */
class FlashEndHolder(fragment: FragmentAnalyticsBase<*,*,*>, itemView: View):
        GoodsDetailThemeHolder(fragment, itemView) {

    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
        // Without flash-sale info the views keep their previous state.
        val flashSaleInfoModel = promotionModel.flashSaleInfo ?: return

        // For example, a null or empty deepLink means plain text with no " >>" suffix and no click
        // handling.
        val canJump = !TextUtils.isEmpty(flashSaleInfoModel.deepLink)

        val tagText = if (canJump) {
            val father = fragment.activityCtx.getString(R.string.flash_sale)
            formatWithDirection(father, " >>")
        } else {
            fragment.activityCtx.getString(R.string.flash_sale)
        }

        ViewUtils.setText(tv_flash_end, tagText)

        // Passing null clears a listener left over from an earlier bind that did have a deep link.
        rl_flash_end.setOnClickListener(if (canJump) fragment else null)
    }
}
