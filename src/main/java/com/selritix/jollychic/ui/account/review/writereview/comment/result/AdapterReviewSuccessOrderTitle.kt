/*
 * Supplies the order-title row of the review-success list. It inflates the title layout and hands
 * the title string to the base adapter as its data.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.content.Context
import android.view.View
import android.view.ViewGroup

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

internal class AdapterReviewSuccessOrderTitle(ctx: Context, title: String) : AdapterBase4DA<AdapterReviewSuccessOrderTitle.ViewHolder, String>(ctx, title) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_recycler_review_success_order_title,
                parent, false)
        return ViewHolder(view)
    }

    /**
     * The holder binds no views, so this class writes nothing into the inflated layout itself.
     */
    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView)
}
