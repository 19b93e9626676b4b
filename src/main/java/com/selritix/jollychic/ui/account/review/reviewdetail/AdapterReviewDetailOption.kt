/*
 * Shows review option entries as rows, each with a key name and a value name. onCreateViewHolder
 * inflates item_review_options into a ReviewSizeViewHolder, whose two TextViews are bound by
 * ButterKnife when it is built. onBindViewHolder casts the holder back and fills both texts from
 * the list entry at that position.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.review.model.ReviewOptionResultModel

class AdapterReviewDetailOption(context: Context, list: List<*>) : AdapterRecyclerBase<RecyclerView.ViewHolder, Any?>(context, list) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createReviewSizeViewHolder(parent, viewType)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder ignores viewType and always builds a
        // ReviewSizeViewHolder.
        bindReviewSizeViewHolder(holder as ReviewSizeViewHolder, position)
    }

    fun createReviewSizeViewHolder(parent: ViewGroup, viewType: Int): ReviewSizeViewHolder {
        val rootView = layoutInflater.inflate(R.layout.item_review_options, parent, false)
        return ReviewSizeViewHolder(rootView)
    }

    inner class ReviewSizeViewHolder(itemView: View) : BaseViewHolder(itemView) {

        @BindView(R.id.tv_review_option_name)
        lateinit var tvReviewOptionName: TextView
        @BindView(R.id.tv_review_option_value)
        lateinit var tvReviewOptionValue: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    fun bindReviewSizeViewHolder(holder: ReviewSizeViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The list is typed List<*>, so every entry must be a ReviewOptionResultModel or null; any
        // other type fails this cast.
        val item: ReviewOptionResultModel? = list[position] as ReviewOptionResultModel?
        if (item != null) {
            ViewUtils.setText(holder.tvReviewOptionName, item.keyName)
            ViewUtils.setText(holder.tvReviewOptionValue, item.valueName)
        }
    }
}
