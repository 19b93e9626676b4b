/*
 * Inflates the logistic rating layout with no parent and binds its ScaleRatingBar, so the caller
 * attaches rootView itself and works with the rating through rbRating.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar

class LogisticViewItem(context: Context) {

    @BindView(R.id.rb_review_logistic_rating_rate) internal lateinit var rbRating: ScaleRatingBar

    val rootView: View

    init {
        rootView = LayoutInflater.from(context).inflate(R.layout.layout_write_review_logistic, null, false)
        ButterKnife.bind(this, rootView)
    }

}
