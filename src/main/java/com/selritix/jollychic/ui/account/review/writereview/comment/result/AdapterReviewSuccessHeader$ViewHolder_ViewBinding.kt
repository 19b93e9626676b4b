/*
 * Binds the header's amount text and its two action text views to the holder during construction.
 * All three ids must exist as TextViews, or construction throws.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds the review success header (item_recycler_review_success_header) to its holder.
 */
class `AdapterReviewSuccessHeader$ViewHolder_ViewBinding` @UiThread constructor(target: AdapterReviewSuccessHeader.ViewHolder, source: View) : Unbinder {

    private var target: AdapterReviewSuccessHeader.ViewHolder? = target

    init {
        // All three views are bound as TextViews, so replacing any of them in the layout with a
        // non-TextView widget requires changing this class too.
        target.tvAmountTotal = Utils.findRequiredViewAsType(source, R.id.tv_review_success_tip_amount, "field 'tvAmountTotal'", TextView::class.java)
        target.tvGo2Home = Utils.findRequiredViewAsType(source, R.id.tv_review_success_tip_go_home, "field 'tvGo2Home'", TextView::class.java)
        target.tvGo2NextReview = Utils.findRequiredViewAsType(source, R.id.tv_review_success_tip_next_review, "field 'tvGo2NextReview'", TextView::class.java)
    }

    /**
     * Throws if the binding was already cleared; otherwise it drops only the holder reference.
     */
    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
