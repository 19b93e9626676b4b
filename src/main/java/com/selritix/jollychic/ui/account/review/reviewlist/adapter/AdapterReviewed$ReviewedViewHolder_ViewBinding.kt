/*
 * Finds the eleven views of a reviewed goods row, including a nested RecyclerView and a
 * ProgressBar rating, and assigns them to the holder during construction. unbind then clears the
 * binding's holder reference once; the holder's fields keep their views.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.adapter

import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.UiThread
import androidx.recyclerview.widget.RecyclerView

import butterknife.Unbinder
import butterknife.internal.Utils

import com.selritix.jollychic.R

/**
 * Binds a reviewed goods row (item_reviewed_list) to its holder.
 */
class `AdapterReviewed$ReviewedViewHolder_ViewBinding` @UiThread constructor(target: AdapterReviewed.ReviewedViewHolder, source: View) : Unbinder {

    private var target: AdapterReviewed.ReviewedViewHolder? = target

    init {
        // Every lookup here is required. A missing id, or a view of another class, throws during
        // construction and names the field from the description string.
        target.ivAvatar = Utils.findRequiredViewAsType(source, R.id.iv_avatar, "field 'ivAvatar'", ImageView::class.java)
        target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_username, "field 'tvUserName'", TextView::class.java)
        target.ivGoods = Utils.findRequiredViewAsType(source, R.id.iv_goods_img, "field 'ivGoods'", ImageView::class.java)
        target.tvGoodsName = Utils.findRequiredViewAsType(source, R.id.tv_goods_name, "field 'tvGoodsName'", TextView::class.java)
        target.tvSku = Utils.findRequiredViewAsType(source, R.id.tv_sku, "field 'tvSku'", TextView::class.java)
        // rv_comment_img must be a RecyclerView in the layout for this typed lookup to succeed.
        target.rvCommentImg = Utils.findRequiredViewAsType(source, R.id.rv_comment_img, "field 'rvCommentImg'", RecyclerView::class.java)
        target.tvCommentContent = Utils.findRequiredViewAsType(source, R.id.tv_comment_content, "field 'tvCommentContent'", TextView::class.java)
        target.tvCommentTime = Utils.findRequiredViewAsType(source, R.id.tv_comment_time, "field 'tvCommentTime'", TextView::class.java)
        target.pbReview = Utils.findRequiredViewAsType(source, R.id.pb_review, "field 'pbReview'", ProgressBar::class.java)
        target.tvReply = Utils.findRequiredViewAsType(source, R.id.tv_reply, "field 'tvReply'", TextView::class.java)
        // rlGoods is bound as a RelativeLayout, so changing that container's class in the layout
        // breaks this type-checked lookup.
        target.rlGoods = Utils.findRequiredViewAsType(source, R.id.rl_goods, "field 'rlGoods'", RelativeLayout::class.java)
    }

    override fun unbind() {
        // A second unbind throws IllegalStateException.
        checkNotNull(target) { "Bindings already cleared." }
        target = null
    }
}
