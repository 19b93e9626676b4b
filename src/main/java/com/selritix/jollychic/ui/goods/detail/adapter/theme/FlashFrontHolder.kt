/*
 * Binds the flash-sale "before start" block: a tag icon, a tip text, a remind control and a
 * countdown. It proceeds only when joinHours is valid. Otherwise it shows the divider line and
 * leaves the rest unbound. A non-empty deep link adds a ">" suffix and makes the whole block
 * clickable through the fragment.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.text.TextUtils
import android.view.View
import androidx.core.content.ContextCompat
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import kotlinx.android.synthetic.main.layout_goods_detail_flash_front.*

/**
 * 플래시구매가 시작하기전 UI
 */
class FlashFrontHolder(fragment: FragmentAnalyticsBase<*,*,*>, itemView: View):
        GoodsDetailThemeHolder(fragment, itemView) {

    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
        val flashSaleInfoModel = promotionModel.flashSaleInfo ?: return
        // For example, joinHours of 0 or 25 fails the check, so only the divider becomes visible.
        if (!isJoinHoursValid(flashSaleInfoModel.joinHours)) {
            v_goods_detail_info_line.visibility = View.VISIBLE
            return
        }

        v_goods_detail_info_line.visibility = View.GONE

        iv_mark.setImageDrawable(ContextCompat.getDrawable(fragment.activityCtx,
                R.drawable.ic_goods_detail_flash_tag))

        val canJump = !TextUtils.isEmpty(flashSaleInfoModel.deepLink)

        val desc: String = fragment.activityCtx.getString(R.string.goods_detail_flash_before_tips)

        val tagText = if (canJump) {
            formatWithDirection(desc, ">")
        } else {
            desc
        }

        ViewUtils.setText(tv_theme_front_des, tagText)

        // GoodsDetailNavigator fills in the remind control from the flash-sale info.
        GoodsDetailNavigator.bindFlashSaleInfo(fragment.context, ll_remind, flashSaleInfoModel)

        // The remind control is always clickable, unlike the block below, which depends on the
        // deep link.
        ll_remind.setOnClickListener(fragment)

        cl_flash_front.setOnClickListener(if (canJump) fragment else null)

        // The countdown value drives the ticker text and the separate day value and label views.
        setTicker(flashSaleInfoModel.countdown, tvt_theme_front_time,
                tv_theme_front_time_day_value, tv_theme_front_time_day_string)
    }

    // The range is inclusive, so 1 and 24 both pass.
    private fun isJoinHoursValid(joinHours: Int): Boolean {
        return joinHours in 1..24
    }
}
