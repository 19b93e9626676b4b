/*
 * Finds the size name and size value text views in the row and assigns them to the holder during
 * construction. It throws if either id is missing or is not a TextView.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.view.View
import android.widget.TextView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a user size row (item_recycler_review_user_size) to its holder.
 */
class `AdapterWriteReviewUserSize$ViewHolder_ViewBinding` @UiThread constructor(target: AdapterWriteReviewUserSize.ViewHolder, source: View) : Unbinder {

    private var target: AdapterWriteReviewUserSize.ViewHolder? = target

    init {
        target.tvSizeName = Utils.findRequiredViewAsType(source, R.id.tv_item_review_user_size_name, "field 'tvSizeName'", TextView::class.java)
        target.tvSizeValue = Utils.findRequiredViewAsType(source, R.id.tv_item_review_user_size_value, "field 'tvSizeValue'", TextView::class.java)
    }

    /**
     * Clears the holder reference; calling unbind again throws.
     */
    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
