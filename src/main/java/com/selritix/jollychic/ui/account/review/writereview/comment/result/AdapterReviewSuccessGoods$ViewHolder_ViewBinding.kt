/*
 * Assigns the row's goods image, goods name and review text views to the holder during
 * construction. Each lookup is required and type-checked, so a missing or retyped id throws when
 * the holder is created.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a goods row still to review (item_recycler_review_success_tip_goods) to its holder.
 */
class `AdapterReviewSuccessGoods$ViewHolder_ViewBinding` @UiThread constructor(target: AdapterReviewSuccessGoods.ViewHolder, source: View) : Unbinder {

    private var target: AdapterReviewSuccessGoods.ViewHolder? = target

    init {
        target.ivImg = Utils.findRequiredViewAsType(source, R.id.iv_item_review_success_goods_img, "field 'ivImg'", ImageView::class.java)
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_item_review_success_goods_name, "field 'tvName'", TextView::class.java)
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_item_review_success_review, "field 'tvReview'", TextView::class.java)
    }

    /**
     * Checks the binding is still live, then drops the holder reference, so a second call throws.
     */
    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
