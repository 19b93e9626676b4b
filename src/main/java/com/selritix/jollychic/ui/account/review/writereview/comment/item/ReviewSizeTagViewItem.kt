/*
 * Shows a wrapping row of single-choice size tags and reports selection changes to an optional
 * progress tracker at labelPos. Each tag TextView stores its index under key_item_position and its
 * on/off flag in its plain tag. Clicks pass the base class's fast-click filter into onTagClick,
 * which first resets the previous selection and then toggles the tapped tag, adding or removing
 * progress. selectedValueId maps the current index to a valueId.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.flexbox.FlexboxLayout
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.review.model.write.ReviewSizeTagModel
import com.selritix.jollychic.ui.account.review.writereview.comment.IProcessProgress

class ReviewSizeTagViewItem(
    private val ctx: Context, private val sizeList: List<ReviewSizeTagModel>,
    private val labelPos: Int, private val amountProgress: IProcessProgress?
) : BaseReviewViewItem() {

    val contentView: View = LayoutInflater.from(ctx).inflate(
        R.layout.layout_write_review_size, null, false
    )
    private val flexLayout: FlexboxLayout = contentView.findViewById(R.id.fl_write_review_size)
    private var selectedPos = 0

    init {
        addTags()
        // -1 means no tag is selected, and selectedValueId then returns null.
        selectedPos = -1
    }

    /**
     * Get the user size id of the select option.
     *
     * @return *null* if no option has been selected; otherwise, the user size id
     * */
    val selectedValueId: Int?
        get() = if (selectedPos == -1) null else sizeList[selectedPos].valueId

    override fun onViewClick(view: View) {
        if (view.id == R.id.tv_item_write_review_label) {
            onTagClick(view)
        }
    }

    /***
     * Show all user sizes.
     */
    private fun addTags() {
        for (i in sizeList.indices) {
            val params = FlexboxLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, DensityUtil.dp2px(ctx, 28f)
            )
            params.marginEnd = DensityUtil.dp2px(ctx, 10f)
            flexLayout.addView(createTagView(i, sizeList[i]), params)
        }
    }

    private fun createTagView(position: Int, sizeTag: ReviewSizeTagModel) =
        (LayoutInflater.from(ctx)
            .inflate(R.layout.item_recycler_write_review_label, null, false) as TextView).apply {
            text = sizeTag.valueName
            setOnClickListener(this@ReviewSizeTagViewItem)
            tag = false
            setTag(R.id.key_item_position, position)
        }

    private fun onTagClick(view: View) {
        if (view !is TextView) {
            return
        }
        // A missing position tag falls back to index 0.
        val position = view.getTag(R.id.key_item_position) as? Int ?: 0
        // Example: tag 1 is selected and tag 2 is tapped. Tag 1 turns grey, its flag is cleared
        // and progress is reduced. Tag 2 is highlighted, progress is added, and selectedPos
        // becomes 2. Tapping tag 2 again greys it, reduces progress once and sets selectedPos to
        // -1.
        resetSelection(position)
        val isSelectOn = view.tag as? Boolean ?: false
        if (isSelectOn) {
            amountProgress?.reduceProgress(labelPos)
        } else {
            view.setBackgroundColor(ContextCompat.getColor(ctx, R.color.m_base_global_theme))
            view.setTextColor(ContextCompat.getColor(ctx, R.color.m_base_c_ffffff))
            amountProgress?.addProgress(labelPos)
        }
        // The same index toggles back to unselected, and a different index becomes the new
        // selection.
        selectedPos = if (selectedPos == position) -1 else position
        view.tag = !isSelectOn
    }

    private fun resetSelection(position: Int) {
        if (selectedPos >= 0) {
            val itemView = flexLayout.getChildAt(selectedPos)
            if (itemView is TextView) {
                itemView.setBackgroundResource(R.drawable.bg_grey_stroke)
                itemView.setTextColor(ContextCompat.getColor(ctx, R.color.m_base_c_666666))
            }
            if (selectedPos != position) {
                // The flag is cleared only when moving to another tag. For the same tag,
                // onTagClick flips the flag itself.
                itemView.tag = false
                amountProgress?.reduceProgress(labelPos)
            }
        }
    }
}
