/*
 * Builds one goods item's review block as a white vertical LinearLayout holding, in order, a
 * rating row, an optional size-tag row, a text editor and an optional user-size grid. Both size
 * rows are built only when goodsInfoModel.isNeedShowUserSize is set, and the grid also needs a
 * non-null userSizeList. Every child item gets itemIndex as its position. The rating item's
 * callback drives visibility: a rating above zero shows the editor and the size rows, and zero
 * hides them.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.review.model.ReviewUserSizeInfoModel
import com.selritix.jollychic.ui.account.review.model.write.ReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.model.write.ReviewSizeTagModel
import com.selritix.jollychic.ui.account.review.writereview.comment.ActivityWriteReviewNew
import com.selritix.jollychic.ui.account.review.writereview.comment.IProcessProgress

class ReviewCommentItemView(
    private val baseView: ActivityWriteReviewNew, val itemIndex: Int,
    val goodsInfoModel: ReviewGoodsInfoModel, private val sizeTagList: List<ReviewSizeTagModel>,
    private val userSizeList: List<ReviewUserSizeInfoModel>?, photoTipText: String,
    private val amountProgress: IProcessProgress?,
) {

    val rootLayout: LinearLayout = LinearLayout(baseView)
    var sizeTagItem: ReviewSizeTagViewItem? = null
        private set
    var userSizeItem: ReviewUserSizeViewItem? = null
        private set
    /**
     * The callback reads sizeTagItem and userSizeItem when it runs, so it only covers size rows
     * that buildViews has already created.
     */
    val ratingItem: RatingViewItem = RatingViewItem(baseView, goodsInfoModel, amountProgress) { currentRating ->
        updateItemVisibility(
            currentRating,
        )
    }
    val editItem: ReviewEditViewItem = ReviewEditViewItem(
        baseView, photoTipText, goodsInfoModel, amountProgress
    ).apply {
        position = itemIndex
    }

    init {
        ratingItem.position = itemIndex
        // buildViews adds the children in display order, so the order of its calls sets the
        // on-screen order of the rows.
        buildViews()
    }


    private fun buildViews() {
        rootLayout.setOrientation(LinearLayout.VERTICAL)
        rootLayout.setBackgroundColor(
            ContextCompat.getColor(baseView, R.color.m_base_c_ffffff)
        )
        rootLayout.addView(
            ratingItem.getContentView(),
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ),
        )
        // Placed between the rating row and the editor so the size tags appear above the text box.
        addSizeTagView()
        rootLayout.addView(
            editItem.rootView,
            ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT,
            ),
        )
        addUserSizeView()
    }

    private fun addSizeTagView() {
        // When this flag is false, both sizeTagItem and userSizeItem stay null.
        if (goodsInfoModel.isNeedShowUserSize) {
            val sizeTagItem = ReviewSizeTagViewItem(
                baseView, sizeTagList,
                goodsInfoModel.cashBackLabelPos, amountProgress
            )
            rootLayout.addView(
                sizeTagItem.contentView,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                ),
            )
            sizeTagItem.position = itemIndex
            this.sizeTagItem = sizeTagItem
        }
    }

    private fun addUserSizeView() {
        if (goodsInfoModel.isNeedShowUserSize) {
            // With a null userSizeList the grid is skipped and userSizeItem stays null, which
            // updateItemVisibility handles with a safe call.
            if (userSizeList != null) {
                val userSizeItem = ReviewUserSizeViewItem(baseView, userSizeList)
                rootLayout.addView(
                    userSizeItem.contentView,
                    ViewGroup.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT,
                    ),
                )
                userSizeItem.position = itemIndex
                this.userSizeItem = userSizeItem
            }
        }
    }

    private fun updateItemVisibility(currentRating: Float) {
        // Example: a rating of 3.0 gives View.VISIBLE and 0.0 gives View.GONE. The rating row
        // itself is not in this list, so it stays shown.
        ViewUtils.setVisibility(
            if (currentRating > 0) View.VISIBLE else View.GONE,
            userSizeItem?.contentView, editItem.rootView, sizeTagItem?.contentView,
        )
    }
}
