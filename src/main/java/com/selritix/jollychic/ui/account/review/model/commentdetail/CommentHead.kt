/*
 * Builds the header of a review list: it inflates a layout, binds its views, shows the average
 * rating in either a plain block or a size-evaluation block, and lays out clickable filter tags.
 * The activity passed in serves as the Context for every view and resource and as the click
 * listener for the more button and each tag. A caller constructs it, which inflates, binds and
 * wires clicks, then attaches `view` and calls showHeadContent with a CommentListRemoteBean. Later
 * clicks call changeTag to move the highlight and showOrHideTag to fold or unfold the tags. The
 * fold state lives in isHideAllTag and in the line limit set on llTag.
 */
package com.selritix.jollychic.ui.account.review.model.commentdetail

import android.annotation.SuppressLint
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
import com.selritix.jollychic.ui.goods.detail.AdapterReviewSizeEvaluation
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine

/**
 * The activity is cast to Context and to View.OnClickListener, so it must implement that listener
 * or the cast throws ClassCastException.
 */
class CommentHead (private val activityReview: ActivityAnalyticsBase<*, *, *>) {

    companion object {
        /**
         * Tag rows kept while folded; more than this many measured rows makes the more button
         * appear.
         */
        private const val TAG_MAX_LINE = 3
    }

    @BindView(R.id.ll_review_total_avg)
    lateinit var llReviewAvg: LinearLayout

    @BindView(R.id.ll_tag_more)
    lateinit var llTagMore: LinearLayout

    @BindView(R.id.tv_review_avg)
    lateinit var tvAvg: TextView

    @BindView(R.id.ll_review_tag)
    lateinit var llTag: LinearLayoutForAutoNewLine
    @BindView(R.id.tv_more_tag)
    lateinit var tvMoreTag: TextView
    @BindView(R.id.iv_tag_arrow)
    lateinit var ivTagArrow: ImageView
    @BindView(R.id.pb_star_avg)
    lateinit var pbStarAvg: ProgressBar
    @BindView(R.id.rv_size_option)
    lateinit var rvSizeOption: RecyclerView
    @BindView(R.id.rb_size_review_avg)
    lateinit var pbSizeReviewAvg: ProgressBar
    @BindView(R.id.tv_size_review_avg)
    lateinit var tvSizeReviewAvg: TextView
    @BindView(R.id.cl_review_size)
    lateinit var clReviewSize: RelativeLayout

    /**
     * Starts false; each showOrHideTag call flips it, so it picks which branch the next call runs.
     */
    private var isHideAllTag = false
    var view: View? = null
    private val activityContent: Context = activityReview.activityCtx

    /**
     * initView must run first, because initListener reads the bound llTagMore, and a lateinit
     * field throws if it is read before binding.
     */
    init {
        initView()
        initListener()
    }

    @SuppressLint("InflateParams")
    private fun initView() {
        // Inflated with no parent, so the caller reads `view` and attaches it.
        val view = LayoutInflater.from(activityReview as Context).inflate(R.layout.item_review_head, null, false)
        view?.let {
            ButterKnife.bind(this, it)
        }
        this.view = view
    }

    private fun initListener() {
        val listener = activityReview  as View.OnClickListener
        ViewUtils.bindClickListener(listener, llTagMore)
    }

    fun showHeadContent(model: CommentListRemoteBean) {
        // A non-empty sizeOptionList selects the size block and otherwise the plain block is used.
        // Each block hides the other, and the tags are rebuilt in both cases.
        if(CollectionUtil.isNotEmpty(model.sizeOptionList)) {
            //显示尺码选择
            showSizeOptionContent(model)
        } else {
            showNormalContent(model)
        }
        //标签处理
        val tagList = model.tagList
        addTag(tagList)
    }

    private fun showNormalContent(model: CommentListRemoteBean) {
        ViewUtils.show(llReviewAvg)
        ViewUtils.hide(clReviewSize)
        //总体评价
        val avg = model.commentAvg
        showAvg(avg, tvAvg, pbStarAvg)
    }

    private fun showAvg(avg: Double, tvAvg: TextView, pbAvg: ProgressBar) {
        // The bar takes the truncated value, so 87.6 sets progress 87 while the text still reads
        // 87.6%. In right-to-left languages the percent sign goes first, and the number is wrapped
        // in a left-to-right override and its pop so its digits keep their order.
        pbAvg.progress = avg.toInt()
        ViewUtils.setText(tvAvg, if (LanguageManager.getInstance().isLanguageNeedRTL())
            "%\u202d$avg\u202c" else "$avg%")
    }

    private fun showSizeOptionContent(model: CommentListRemoteBean) {
        //显示尺码评价选项
        val adapterReviewSizeEvaluation = AdapterReviewSizeEvaluation(activityReview as Context, model.sizeOptionList)
        rvSizeOption.layoutManager = ExceptionLinearLayoutManager(activityReview as Context, "ReviewHead")
        rvSizeOption.adapter = adapterReviewSizeEvaluation
        //隐藏综合评价
        ViewUtils.show(clReviewSize)
        ViewUtils.hide(llReviewAvg)
        //显示综合评价star
        val avg = model.commentAvg
        showAvg(avg, tvSizeReviewAvg, pbSizeReviewAvg)
    }

    fun changeTag(checkedId: String) {
        if (llTag.childCount > 0) {
            var v: View?
            var text: TextView
            var id: String
            var need: Boolean
            // A TextView child gets the selected style only when its tag string, set from tagId in
            // createTagView, equals checkedId; the others are reset to the normal style, and
            // non-TextView children are skipped.
            for (i in 0 until llTag.childCount) {
                v = llTag.getChildAt(i)
                if (v !is TextView) {
                    continue
                }
                text = v
                id = text.tag as String
                //保存着id
                need = TextUtils.equals(checkedId, id)
                changeTagStyle(v, need)
            }
        }
    }

    fun showOrHideTag() {
        // When the flag is true, the TAG_MAX_LINE limit and the more label come back. When it is
        // false, setLines gets 0 instead and the label and arrow switch to the pack-up look.
        if (isHideAllTag) {
            ViewUtils.setText(tvMoreTag, R.string.more)
            ivTagArrow.setImageDrawable(ContextCompat.getDrawable(activityReview as Context, R.drawable.ic_expand_down))
            llTag.setLines(TAG_MAX_LINE)
        } else {
            ViewUtils.setText(tvMoreTag, R.string.review_pack_up)
            ivTagArrow.setImageDrawable(ContextCompat.getDrawable(activityReview as Context, R.drawable.ic_expand_up))
            llTag.setLines(0)
        }
        // Needed so that llTag measures again under the new line setting.
        llTag.requestLayout()
        isHideAllTag = !isHideAllTag
    }

    /**
     * 是否显示全部按钮
     * @param totalHeight 所有tag的高度
     * @return true:总行数大于maxLine行
     */
    private fun isShowTagMoreView(totalHeight: Int): Boolean {
        // For example, with a measured height of 200px, pMarginBottom 8, a child height of 40 and
        // itemMargBottom 8, the result is (200 - 8) / 48 = 4 rows. Since 4 > 3, the more button is
        // shown.
        val tagHeight = totalHeight - llTag.pMarginBottom
        // Child 0 exists here because this method is only reached from addTag after at least one
        // tag was added. Every tag gets the same 28dp height, so one child's height stands for all
        // rows.
        val child = llTag.getChildAt(0)
        val rows = tagHeight / (child.measuredHeight + llTag.itemMargBottom)
        return rows > TAG_MAX_LINE
    }

    /**
     * 添加标签
     */
    private fun addTag(tagList: List<CommentTagModel>) {
        // An empty list leaves the existing tags and the more button as they were.
        if (CollectionUtil.getSize(tagList) > 0) {
            // Cleared first so that repeated showHeadContent calls don't append duplicate tags.
            llTag.removeAllViews()
            val ma = tagList.size
            for (i in 0 until ma) {
                val tag = createTagView(tagList[i])
                // The first tag starts highlighted, with the same style that changeTag applies.
                if (i == 0) {
                    changeTagStyle(tag, true)
                }
                llTag.addView(tag)
            }
            // The check waits for the pre-draw pass, because llTag's measuredHeight is only valid
            // after layout.
            llTag.viewTreeObserver.addOnPreDrawListener(object : ViewTreeObserver.OnPreDrawListener {
                override fun onPreDraw(): Boolean {
                    if (isShowTagMoreView(llTag.measuredHeight)) {
                        llTag.setLines(TAG_MAX_LINE)
                        llTag.requestLayout()
                        ViewUtils.show(llTagMore)
                    } else {
                        ViewUtils.hide(llTagMore)
                    }
                    // Removing itself makes the check run once per addTag. Returning false cancels
                    // this draw, so the next frame uses the new line limit and button visibility.
                    llTag.viewTreeObserver.removeOnPreDrawListener(this)
                    return false
                }
            })
        }
    }

    /**
     * 创建标签界面
     */
    private fun createTagView(tagModel: CommentTagModel): TextView {
        val tagView = TextView(activityReview as Context)
        if (tagModel.tagName != null) {
            // A null tagName leaves the text unset. An empty tagNum shows the name alone;
            // otherwise the name and number go through the review_tag format string.
            ViewUtils.setText(tagView, if (TextUtils.isEmpty(tagModel.tagNum)) {
                tagModel.tagName
            } else {
                activityReview.getString(R.string.review_tag, tagModel.tagName, tagModel.tagNum)
            })
        }
        // Every tag shares the review_tag id and the activity's click listener, and the tag string
        // carries the tagId that changeTag compares.
        tagView.id = R.id.review_tag
        tagView.tag = tagModel.tagId.toString()
        tagView.setOnClickListener(activityReview as View.OnClickListener)
        tagView.setTextColor(ContextCompat.getColor(activityReview as Context, R.color.grey_font2))
        tagView.textSize = 11f
        tagView.setPadding(DensityUtil.dp2px(activityReview as Context, 6f), 0, DensityUtil.dp2px(activityReview as Context, 6f), 0)
        tagView.height = DensityUtil.dp2px(activityContent, 28f)
        tagView.gravity = Gravity.CENTER
        tagView.ellipsize = TextUtils.TruncateAt.END
        tagView.maxLines = 1
        tagView.background = ContextCompat.getDrawable(activityReview as Context, R.drawable.bg_filter_suggest_normal)
        return tagView
    }

    /**
     * 修改标签样式
     */
    private fun changeTagStyle(textView: TextView, isChecked: Boolean) {
        // Selected tags get the select background with white text; the others get the normal
        // background with grey_font2 text.
        textView.background = ContextCompat.getDrawable(activityReview as Context, if (isChecked)
            R.drawable.bg_filter_suggest_select else R.drawable.bg_filter_suggest_normal)
        textView.setTextColor(ContextCompat
            .getColor(activityReview as Context, if (isChecked) R.color.white else R.color.grey_font2))
    }
}
