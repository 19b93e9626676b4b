/*
 * Builds the single header row of the review-success list. It inflates the header layout, writes
 * the amount tip into one text view and attaches one shared click listener to the two navigation
 * text views. The tip is given to the base adapter as its data and is also kept as a field, and
 * binding reads the field.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder

class AdapterReviewSuccessHeader(ctx: Context, private val amountTip: String, private
                                 val clickListener: View.OnClickListener)
    : AdapterBase4DA<AdapterReviewSuccessHeader.ViewHolder, String>(ctx, amountTip) {

    override fun onCreateViewHolder(parent: ViewGroup, i: Int): ViewHolder {
        val view = inflater.inflate(R.layout.item_recycler_review_success_header,
                parent, false)
        return ViewHolder(view)
    }

    /**
     * The base binding runs first. The tip text then comes from the constructor field, so every
     * position shows the same text.
     */
    override fun bindHolder(holder: ViewHolder, i: Int) {
        super.bindHolder(holder, i)

        holder.tvAmountTotal.text = amountTip

        // Both views get the same listener, so the listener has to tell them apart by the view it
        // receives.
        ViewUtils.bindClickListener(clickListener, holder.tvGo2Home, holder.tvGo2NextReview)
    }

    inner class ViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_review_success_tip_amount)
        lateinit var tvAmountTotal: TextView
        @BindView(R.id.tv_review_success_tip_go_home)
        lateinit var tvGo2Home: TextView
        @BindView(R.id.tv_review_success_tip_next_review)
        lateinit var tvGo2NextReview: TextView

        /**
         * Binding in init sets the lateinit fields before any bindHolder call reads them.
         */
        init {
            ButterKnife.bind(this, itemView)
        }
    }
}
