/*
 * During construction, finds the option name and option value text views in the row view and
 * stores them on the holder. Both ids are required, so a layout that lacks either one throws at
 * that point.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a review option row (item_review_options) to its holder.
 */
class `AdapterReviewDetailOption$ReviewSizeViewHolder_ViewBinding` @UiThread constructor(target: AdapterReviewDetailOption.ReviewSizeViewHolder, source: View) : Unbinder {

    private var target: AdapterReviewDetailOption.ReviewSizeViewHolder? = target

    init {
        target.tvReviewOptionName = Utils.findRequiredViewAsType(source, R.id.tv_review_option_name, "field 'tvReviewOptionName'", TextView::class.java)
        target.tvReviewOptionValue = Utils.findRequiredViewAsType(source, R.id.tv_review_option_value, "field 'tvReviewOptionValue'", TextView::class.java)
    }

    /**
     * Drops only this binding's reference to the holder, after checking it was not already
     * dropped. The holder's two text fields stay set.
     */
    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
