/*
 * Assigns the row's single iv_image view to the holder's ivImage during construction, and lets
 * unbind drop the holder reference once. A missing id, or one that is not an ImageView, throws
 * while the holder is built.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a review photo (item_comment_image) to its holder.
 */
class `AdapterCommentImage$CommentImageViewHolder_ViewBinding` @UiThread constructor(
    target: AdapterCommentImage.CommentImageViewHolder, source: View) : Unbinder {

    private var target: AdapterCommentImage.CommentImageViewHolder? = target

    init {
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView::class.java)
    }

    override fun unbind() {
        // Calling unbind a second time throws.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
