/*
 * Builds the header that sits above a review list and fills it from a ReviewListBean: a
 * star-average panel or a size-evaluation panel, followed by a row of clickable tag chips. The
 * constructor inflates item_review_head, binds the views with ButterKnife and registers the
 * activity as the click target of llTagMore, so bindData, selectTag and toggleExpanded can only be
 * used after construction. bindData rebuilds the chips and selects the first one. selectTag and
 * toggleExpanded then restyle those same chips. The expanded flag and the two-row cap maxLines are
 * the only state shared between calls.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.content.Context
import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.account.review.model.ReviewListBean
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel
import com.selritix.jollychic.ui.goods.detail.AdapterReviewSizeEvaluation
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine

class ReviewHead(activityReview: ActivityAnalyticsBase<*, *, *>) {

    /**
     * Root of the inflated header; initView assigns it during construction, so it is set once the
     * constructor returns.
     */
    lateinit var view: View

    @BindView(R.id.ll_review_total_avg)
    lateinit var llReviewAvg: LinearLayout
    @BindView(R.id.tv_review_avg)
    internal lateinit var tvAvg: TextView
    @BindView(R.id.pb_star_avg)
    internal lateinit var pbStarAvg: ProgressBar
    @BindView(R.id.cl_review_size)
    internal lateinit var clReviewSize: RelativeLayout
    @BindView(R.id.tv_size_review_avg)
    internal lateinit var tvSizeReviewAvg: TextView
    @BindView(R.id.rb_size_review_avg)
    internal lateinit var pbSizeReviewAvg: ProgressBar
    @BindView(R.id.rv_size_option)
    internal lateinit var rvSizeOption: RecyclerView
    @BindView(R.id.ll_review_tag)
    internal lateinit var llTag: LinearLayoutForAutoNewLine
    @BindView(R.id.ll_tag_more)
    internal lateinit var llTagMore: LinearLayout
    @BindView(R.id.iv_tag_arrow)
    internal lateinit var ivTagArrow: ImageView
    @BindView(R.id.tv_more_tag)
    internal lateinit var tvMoreTag: TextView
    /**
     * Starts false, meaning collapsed; only toggleExpanded flips it, after it has applied the
     * opposite state.
     */
    private var expanded: Boolean = false
    /**
     * Row cap for the collapsed tag area, used both by the pre-draw check and by toggleExpanded.
     */
    private val maxLines = 2
    private val activity: ActivityAnalyticsBase<*, *, *>
    private val context: Context

    /**
     * Inflation and binding must come before bindClickListener, because llTagMore is a lateinit
     * field filled by ButterKnife.
     */
    init {
        this.activity = activityReview
        this.context = activity.getActivityCtx()
        initView()
        bindClickListener()
    }

    private fun initView() {
        // Inflated with no parent and attachToRoot false, so the layout root itself is returned.
        view = LayoutInflater.from(activity).inflate(R.layout.item_review_head, null, false)
        ButterKnife.bind(this, view)
    }

    private fun bindClickListener() {
        ViewUtils.bindClickListener(activity, llTagMore)
    }

    /**
     * A non-empty sizeOptionList selects the size panel, otherwise the average panel is shown;
     * both paths end in bindAvg, so the percentage is always filled.
     */
    fun bindData(model: ReviewListBean) {
        if (CollectionUtil.isNotEmpty(model.sizeOptionList)) {
            showSizeReview(model)
        } else {
            showAvgView(model)
        }
        addTagViews(model.tagList)
    }

    /**
     * Restyles every TextView child by comparing its string tag with checkedId. For example, with
     * chips tagged "3" and "7" and checkedId "7", only the second gets the selected look.
     * Non-TextView children are skipped.
     */
    fun selectTag(checkedId: String) {
        if (llTag.childCount > 0) {
            val count = llTag.childCount
            for (i in 0 until count) {
                val childAt = llTag.getChildAt(i)
                if (childAt is TextView) {
                    val id = childAt.getTag() as String
                    setTagSelected(childAt, TextUtils.equals(checkedId, id))
                }
            }
        }
    }

    /**
     * Collapsing passes maxLines to setLines, while expanding passes 0; the label and arrow are
     * swapped to match before the flag flips.
     */
    fun toggleExpanded() {
        if (expanded) {
            ViewUtils.setTextRes(tvMoreTag, R.string.more)
            ivTagArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_expand_down))
            llTag.setLines(maxLines)
            llTag.requestLayout()
        } else {
            ViewUtils.setTextRes(tvMoreTag, R.string.review_pack_up)
            ivTagArrow.setImageDrawable(ContextCompat.getDrawable(activity, R.drawable.ic_expand_up))
            llTag.setLines(0)
            llTag.requestLayout()
        }
        expanded = !expanded
    }

    /**
     * With an empty list nothing is removed or added, so chips from an earlier bind stay on
     * screen.
     */
    private fun addTagViews(list: List<ReviewTagModel>) {
        if (CollectionUtil.getSize(list) > 0) {
            llTag.removeAllViews()
            // Once laid out, limit the tags to maxLines rows and show the "more" toggle if they overflow
            llTag.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    // Row estimate: for example, a measured height of 150 minus 6 gives 144; a
                    // first-chip height of 40 plus 8 gives 48; 144 / 48 = 3 rows, which exceeds 2,
                    // so the cap is applied and "more" is shown. The division is integer, so
                    // partial rows are dropped.
                    val containerHeight = llTag.getMeasuredHeight() - llTag.pMarginBottom
                    val itemHeight = llTag.getChildAt(0).measuredHeight + llTag.itemMargBottom
                    val totalRowCount = containerHeight / itemHeight
                    if (totalRowCount > maxLines) {
                        llTag.setLines(maxLines)
                        llTag.requestLayout()
                        ViewUtils.show(llTagMore)
                    } else {
                        ViewUtils.hide(llTagMore)
                    }
                    // The listener is removed on its first run, so the row check happens once per
                    // addTagViews call.
                    llTag.getViewTreeObserver().removeOnPreDrawListener(this)
                    // Returning false cancels the current drawing pass, so the frame is drawn
                    // again after requestLayout applies the cap.
                    return false
                }
            })
            val size = list.size
            var i = 0
            while (i < size) {
                val tagView = createTagView(list[i])
                // Only the first chip starts selected; selectTag moves the selection later.
                if (i == 0) {
                    setTagSelected(tagView, true)
                }
                llTag.addView(tagView)
                i++
            }
        }
    }

    /**
     * Every chip gets the same view id R.id.review_tag and the activity as its click listener. The
     * chip's string tag holds the model id that selectTag compares. Each chip is one line, 32dp
     * high and ellipsized at the end.
     */
    private fun createTagView(model: ReviewTagModel): TextView {
        val textView = TextView(activity)
        ViewUtils.setText(textView, activity.getString(R.string.review_tag, model.name, model.num.toString()))
        textView.setId(R.id.review_tag)
        textView.setTag(model.getId().toString())
        textView.setOnClickListener(activity)
        textView.setTextColor(ContextCompat.getColor(activity, R.color.grey_font2))
        textView.setTextSize(12f)
        textView.setPadding(DensityUtil.dp2px(activity, 12f), 0, DensityUtil.dp2px(activity, 12f), 0)
        textView.setHeight(DensityUtil.dp2px(context, 32f))
        textView.setGravity(Gravity.CENTER)
        textView.setEllipsize(TextUtils.TruncateAt.END)
        textView.setMaxLines(1)
        textView.setBackground(ContextCompat.getDrawable(activity, R.drawable.bg_filter_suggest_normal))
        return textView
    }

    /**
     * Uses the same normal background and grey_font2 colour as createTagView, so deselecting a
     * chip returns it to its initial look.
     */
    private fun setTagSelected(view: TextView, selected: Boolean) {
        view.setBackground(ContextCompat.getDrawable(activity, if (selected) R.drawable.bg_filter_suggest_select else R.drawable.bg_filter_suggest_normal))
        view.setTextColor(ContextCompat.getColor(activity, if (selected) R.color.white else R.color.grey_font2))
    }

    /**
     * Shows the average panel and hides the size panel, the mirror image of showSizeReview.
     */
    private fun showAvgView(bean: ReviewListBean) {
        ViewUtils.show(llReviewAvg)
        ViewUtils.hide(clReviewSize)
        bindAvg(bean, tvAvg, pbStarAvg)
    }

    /**
     * The progress bar receives avg converted with toInt, while the text shows avg as it is.
     */
    private fun bindAvg(bean: ReviewListBean, tv: TextView, pb: ProgressBar) {
        val avg = bean.avg
        pb.setProgress(avg.toInt())
        // The language setting decides where the percent sign goes.
        val isRToL = LanguageManager.getInstance().isLanguageNeedRTL()
        // Right-to-left languages put the percent sign first and keep the number left-to-right
        ViewUtils.setText(tv, if (isRToL) "%\u202d$avg\u202c" else "$avg%")
    }

    /**
     * A new adapter and layout manager are set on every call, so rebinding replaces the previous
     * size list instead of appending to it.
     */
    private fun showSizeReview(bean: ReviewListBean) {
        ViewUtils.show(clReviewSize)
        ViewUtils.hide(llReviewAvg)
        val adapterReviewSizeEvaluation = AdapterReviewSizeEvaluation(activity, bean.sizeOptionList)
        rvSizeOption.setLayoutManager(ExceptionLinearLayoutManager(activity, "ReviewHead"))
        rvSizeOption.setAdapter(adapterReviewSizeEvaluation)
        bindAvg(bean, tvSizeReviewAvg, pbSizeReviewAvg)
    }
}
