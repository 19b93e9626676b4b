/*
 * Shows a festival tag image for a promotion. The URL comes from the inherited getLabelImageUrl. A
 * non-empty URL makes the tag visible and loads it through GlideLoader into a custom target. If
 * that load fails, the target hides the tag and shows the divider line instead.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.theme

import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import com.bumptech.glide.request.target.DrawableImageViewTarget
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.ui.goods.detail.model.PromotionAndEndorsementModel
import kotlinx.android.synthetic.main.layout_goods_detail_festival.*

/**
 * 促销活动loading
 */
class FestivalHolder(fragment: FragmentAnalyticsBase<*,*,*>, itemView: View):
        GoodsDetailThemeHolder(fragment, itemView) {

    override fun bindPromotion(promotionModel: PromotionAndEndorsementModel, position: Int) {
        val imageUrl = getLabelImageUrl(promotionModel)
        // A null or empty URL hides the tag and starts no load.
        if (!TextUtils.isEmpty(imageUrl)) {
            iv_festival_tag.visibility = View.VISIBLE
            // The non-null assertion holds because the emptiness check above has already ruled out
            // null.
            GlideLoader.getInstance()
                    .load(imageUrl!!)
                    .with(fragment)
                    .into(FestivalTagTarget(iv_festival_tag, this, imageUrl))
        } else {
            iv_festival_tag.visibility = View.GONE
        }
    }

    // Keeps a reference to the holder so a failed load can reach its synthetic views.
    class FestivalTagTarget(view: ImageView, private val holder: FestivalHolder,
                            private val url: String) : DrawableImageViewTarget(view) {

        override fun onLoadFailed(errorDrawable: Drawable?) {
            // The tag is hidden and the divider shown before the base failure handling runs.
            ViewUtils.hide(holder.iv_festival_tag)
            ViewUtils.show(holder.v_goods_detail_info_line)
            super.onLoadFailed(errorDrawable)
        }

    }
}
