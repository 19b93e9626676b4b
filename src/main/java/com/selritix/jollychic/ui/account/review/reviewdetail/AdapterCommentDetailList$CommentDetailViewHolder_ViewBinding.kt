/*
 * Looks up eleven views of a review row in the given row view by id and assigns them to the
 * holder's fields during construction. The holder can therefore be used as soon as this
 * constructor returns. unbind only clears the binding's own reference to the holder; the holder's
 * fields keep their views.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine

/**
 * Binds a review row of the goods review list (item_comment_detail) to its holder.
 */
internal class `AdapterCommentDetailList$CommentDetailViewHolder_ViewBinding` @UiThread constructor(
    target: AdapterCommentDetailList.CommentDetailViewHolder, source: View) : Unbinder {

    /**
     * Nullable so that unbind can clear it. It is non-null from construction until the first
     * unbind.
     */
    private var target: AdapterCommentDetailList.CommentDetailViewHolder? = target

    init {
        // findRequiredViewAsType throws if the id is missing from the row layout or the view has
        // another type, and it names the field from the description string. A layout change that
        // drops or retypes any of these ids fails here, when the holder is created.
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView::class.java)
        // The star rating is bound as a ProgressBar, so pb_comment_rating in the layout must be a
        // ProgressBar or a subclass of it.
        target.pbReviewStar = Utils.findRequiredViewAsType(source, R.id.pb_comment_rating, "field 'pbReviewStar'", ProgressBar::class.java)
        target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_review_date, "field 'tvDate'", TextView::class.java)
        target.tvReview = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvReview'", TextView::class.java)
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_comment_reply, "field 'tvReply'", TextView::class.java)
        target.rvReviewImg = Utils.findRequiredViewAsType(source, R.id.rv_review_img, "field 'rvReviewImg'", RecyclerView::class.java)
        target.ivUserPhoto = Utils.findRequiredViewAsType(source, R.id.iv_user_photo, "field 'ivUserPhoto'", ImageView::class.java)
        target.tvSize = Utils.findRequiredViewAsType(source, R.id.tv_comment_user_size, "field 'tvSize'", TextView::class.java)
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_comment_sku, "field 'tvSku'", TextView::class.java)
        target.llTag = Utils.findRequiredViewAsType(source, R.id.ll_comment_tag, "field 'llTag'", LinearLayoutForAutoNewLine::class.java)
        target.tvPraise = Utils.findRequiredViewAsType(source, R.id.tv_comment_praise, "field 'tvPraise'", TextView::class.java)
    }

    override fun unbind() {
        // A second unbind throws IllegalStateException with this message instead of passing
        // silently.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
