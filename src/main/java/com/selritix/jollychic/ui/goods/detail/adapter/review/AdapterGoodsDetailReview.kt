/*
 * Renders a product page's review section as one list row, reading only the first element of
 * dataList. It shows a review count header, an average score bar with a percentage, tag chips and
 * a horizontal list of reviews. Both bind entry points lead to bindReviewHolder, which switches to
 * a disabled "no review" state when the data is missing or the total is zero. While a holder is
 * attached, the owning FragmentGoodsDetail keeps it as a scroll navigator, so it can scroll to
 * this section.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.review

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.manager.language.LanguageManager
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentTagModel
import com.selritix.jollychic.ui.account.review.model.goodsdetail.GoodsDetailCommentRemoteBean
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail
import com.selritix.jollychic.ui.goods.detail.helper.listener.IScrollNavigator
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration

/**
 * 商品详情页“评论”模块
 */
class AdapterGoodsDetailReview(
        fragment: FragmentAnalyticsBase<*, *, *>,
        commentRemoteBean: GoodsDetailCommentRemoteBean?,
        itemType: Int
): BaseAdapterGoodsDetail<BaseViewHolder, GoodsDetailCommentRemoteBean>(fragment, commentRemoteBean, itemType) {

    /**
     * Both bind paths cast to GoodsDetailReviewViewHolder, which holds because
     * createReviewViewHolder is the only place this adapter builds holders.
     */
    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindReviewHolder(holder as GoodsDetailReviewViewHolder, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindReviewHolder(holder as GoodsDetailReviewViewHolder, position)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createReviewViewHolder(parent, viewType)
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) {
        registerNavigator(holder as GoodsDetailReviewViewHolder)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) {
        unregisterNavigator(holder as GoodsDetailReviewViewHolder)
    }

    /**
     * The second argument receives the viewType from onCreateViewHolder and is not used, so every
     * holder inflates the same layout.
     */
    fun createReviewViewHolder(parent: ViewGroup, position: Int): GoodsDetailReviewViewHolder {
        val itemView = inflater.inflate(R.layout.item_goods_detail_review, parent, false)
        return GoodsDetailReviewViewHolder(itemView)
    }

    fun bindReviewHolder(holder: GoodsDetailReviewViewHolder, position: Int) {
        // The base binding runs first, and the review-specific state is applied on top of it.
        super.bindHolder(holder, position)
        // An empty dataList and a null first element both lead to the no-review state.
        if (!CollectionUtil.isNotEmpty(dataList) || dataList[0] == null) {
            bindNoReview(holder)
            return
        }
        holder.rlComment.setOnClickListener(clickListener)
        val bean = dataList[0] as GoodsDetailCommentRemoteBean
        val commentList = bean.commentList
        // A total above zero with an empty commentList, such as 12 and [], still shows the count
        // and enables the row, but hides the average, the stars and the list.
        if (bean.commentTotalNum > 0) {
            holder.ivCommentPic.visibility = View.VISIBLE
            // This row must be re-enabled here because an earlier bindNoReview on this recycled
            // holder may have disabled it.
            holder.rlComment.isEnabled = true
            ViewUtils.setText(holder.tvReviewText, context.getString(R.string.review_count, bean.commentTotalNum.toString()))
            if (CollectionUtil.size(commentList) > 0) {
                bindCommentAverage(holder, bean)
                holder.bindTags(bean.tagList)
                holder.bindReviewList(commentList)
            } else {
                ViewUtils.hide(
                        holder.tvReviewAvg,
                        holder.pbStarAvg,
                        holder.rvReview
                )
            }
        } else {
            bindNoReview(holder)
        }
    }

    private fun bindCommentAverage(holder: GoodsDetailReviewViewHolder, bean: GoodsDetailCommentRemoteBean) {
        ViewUtils.show(
                holder.tvReviewAvg,
                holder.pbStarAvg
        )
        val commentAvg = bean.commentAvg
        // The progress keeps only the integer part, so an average of 87.6 gives progress 87, while
        // the text shows 87.6%.
        holder.pbStarAvg.progress = commentAvg.toInt()
        val languageManager = LanguageManager.getInstance()
        // For RTL languages, U+202D (left-to-right override) and U+202C (pop directional
        // formatting) wrap the number so its digits and decimal point keep left-to-right order.
        // The percent sign goes after the closing mark.
        val avgText = if (languageManager.isLanguageNeedRTL) "\u202D$commentAvg\u202C%" else "$commentAvg%"
        ViewUtils.setText(holder.tvReviewAvg, avgText)
    }

    private fun bindNoReview(holder: GoodsDetailReviewViewHolder) {
        // Disabling the row stops taps from reaching clickListener, even though the listener stays
        // attached.
        holder.rlComment.isEnabled = false
        ViewUtils.setText(holder.tvReviewText, context.getString(R.string.review_no_review))
        ViewUtils.hide(
                holder.tvReviewAvg,
                holder.pbStarAvg,
                holder.ivCommentPic,
                holder.rvReview
        )
    }

    fun registerNavigator(holder: GoodsDetailReviewViewHolder) {
        // analyticsFragment must be a FragmentGoodsDetail. The holder is registered as a scroll target
        // only while attached and is removed on detach.
        super.onViewAttachedToWindow(holder)
        (analyticsFragment as FragmentGoodsDetail).addScrollNavigator(holder)
    }

    fun unregisterNavigator(holder: GoodsDetailReviewViewHolder) {
        // This mirrors registerNavigator: the base detach handling runs, and then the holder is
        // removed from the fragment's navigators.
        super.onViewDetachedFromWindow(holder)
        (analyticsFragment as FragmentGoodsDetail).removeScrollNavigator(holder)
    }

    /**
     * There is always exactly one row, so the section is present even when there is no data and it
     * shows the no-review state.
     */
    override fun getItemCount(): Int {
        return 1
    }

    inner class GoodsDetailReviewViewHolder(itemView: View): BaseViewHolder(itemView), IScrollNavigator {

        /**
         * The nested adapter is kept across binds, so later binds reuse it and do not pass in the
         * new review list unless loadMoreEnabled has cleared it.
         */
        private var reviewItemAdapter: AdapterGoodsDetailReviewItem?
        @BindView(R.id.rl_comment)
        lateinit var rlComment: RelativeLayout
        @BindView(R.id.tv_review_text)
        lateinit var tvReviewText: TextView
        @BindView(R.id.iv_comment)
        lateinit var ivCommentPic: ImageView
        @BindView(R.id.pb_star_avg)
        lateinit var pbStarAvg: ProgressBar
        @BindView(R.id.tv_review_avg)
        lateinit var tvReviewAvg: TextView
        @BindView(R.id.rv_goods_review)
        lateinit var rvReview: RecyclerView
        @BindView(R.id.ll_review_tag)
        lateinit var llTag: LinearLayoutForAutoNewLine

        init {
            reviewItemAdapter = null
            ButterKnife.bind(this, itemView)
            // The nested list cannot take focus, which inside an outer scrolling list can
            // otherwise make the parent jump to it.
            rvReview.isFocusable = false
            rvReview.isFocusableInTouchMode = false
            // 6dp is converted to pixels and passed as both spacing values of the decoration.
            val space = DensityUtil.dpToPx(context, 6f)
            rvReview.addItemDecoration(SlideOutSideDataItemDecoration(context, space, space))
        }

        fun bindTags(list: List<CommentTagModel>?) {
            // CollectionUtil.size handles null here. The later null check on list only gives
            // Kotlin a non-null type for the loop.
            if (CollectionUtil.size(list) > 0) {
                // analyticsFragment must implement View.OnClickListener, or this cast throws.
                llTag.setOnClickListener(analyticsFragment as View.OnClickListener)
                // Old chips are cleared first, so binding the holder again does not duplicate
                // tags.
                llTag.removeAllViews()
                llTag.visibility = View.VISIBLE
                if (list != null) {
                    for (model in list) {
                        addTagView(model)
                    }
                }
            } else {
                llTag.visibility = View.GONE
            }
        }

        private fun addTagView(model: CommentTagModel) {
            // Inflating with a null root means the tag's own root layout attributes are not
            // applied, and llTag.addView supplies the default layout params.
            val tagView = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_comment_tag, null) as TextView
            // A null tagNum becomes an empty string in the formatted tag text.
            ViewUtils.setText(tagView, context.getString(R.string.review_tag, model.tagName, model.tagNum ?: ""))
            llTag.addView(tagView)
        }

        fun bindReviewList(reviewList: List<CommentInfoModel>) {
            // When loadMoreEnabled is set, the cached adapter is dropped so a fresh one is built
            // from the current list below. The flag is then cleared.
            if (loadMoreEnabled) {
                reviewItemAdapter = null
                loadMoreEnabled = false
            }
            rvReview.visibility = View.VISIBLE
            // The layout manager and the adapter are assigned only when a new adapter is created.
            if (reviewItemAdapter == null) {
                reviewItemAdapter = AdapterGoodsDetailReviewItem(context, reviewList, clickListener, analyticsFragment)
                rvReview.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                rvReview.adapter = reviewItemAdapter
            }
        }

        override fun getViewTop(): Int {
            // This is the section's top offset within its parent, which the fragment's scroll
            // navigation reads.
            return containerView.top
        }

        override fun getViewPosition(): Int {
            // The navigator position is a fixed 1, whatever this row's adapter position is.
            return 1
        }
    }
}
