/*
 * Stores the photo image view and its delete icon on the holder as soon as the binding is built.
 * Both ids are required ImageViews, so a layout missing either one throws then.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.view.View
import android.widget.ImageView

import androidx.annotation.UiThread

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a write-review photo cell (item_recycler_write_review_photo) to its holder.
 */
class `AdapterWriteReviewPhoto$PhotoViewHolder_ViewBinding` @UiThread constructor(target: AdapterWriteReviewPhoto.PhotoViewHolder, source: View) : Unbinder {

    private var target: AdapterWriteReviewPhoto.PhotoViewHolder? = target

    init {
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_item_write_review_photo, "field 'ivPhoto'", ImageView::class.java)
        target.ivDel = Utils.findRequiredViewAsType(source, R.id.iv_item_write_review_photo_del, "field 'ivDel'", ImageView::class.java)
    }

    /**
     * May run only once. Only this binding's reference is cleared; the holder keeps both views.
     */
    override fun unbind() {
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
