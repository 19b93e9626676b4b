/*
 * Stores the row's iv_review_image ImageView on the holder when the binding is built, and throws
 * if the layout lacks it or it is another view type. unbind may run only once, because the second
 * call throws.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a review photo (item_review_image) to its holder.
 */
class `AdapterReviewImage$ReviewImageViewHolder_ViewBinding` @UiThread constructor(target: AdapterReviewImage.ReviewImageViewHolder, source: View) : Unbinder {

    /**
     * Cleared by unbind, so null means the binding is already unbound.
     */
    private var target: AdapterReviewImage.ReviewImageViewHolder? = target

    init {
        target.ivReviewImage = Utils.findRequiredViewAsType(source, R.id.iv_review_image, "field 'ivReviewImage'", ImageView::class.java)
    }

    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
