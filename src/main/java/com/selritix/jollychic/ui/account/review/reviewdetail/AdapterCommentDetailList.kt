/*
 * Renders a review detail list where position 0 is a caller-supplied header view and every later
 * position shows one comment: author, star rating, avatar, date, tags, text fields, an image grid,
 * an official reply and a praise button. getItemViewType and onCreateViewHolder split the header
 * from comment rows, and bindCommentDetail shifts the adapter position down by one to index the
 * list. The single click listener passed in is shared by praise buttons and, through
 * AdapterCommentImage, by every image. Views carry tags (a CommentPraiseModel, or the comment's
 * list index) so that listener can tell which comment was clicked.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import android.annotation.SuppressLint
import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.ui.account.review.model.commentdetail.BusinessComment
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentItemInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentPraiseModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.widget.LinearLayoutForAutoNewLine
import com.selritix.jollychic.ui.widget.decoration.GridSpacingItemDecoration

import java.util.Date
import java.util.Locale

@SuppressLint("InflateParams")
internal class AdapterCommentDetailList(context: Context,
                                        list: List<CommentItemInfoModel?>,
                                        private val onClickListener: View.OnClickListener): AdapterRecyclerBase<BaseViewHolder, CommentItemInfoModel?>(context, list) {

    /**
     * Must be set through setHeaderView before the list is first laid out, because
     * onCreateViewHolder dereferences it with !! for the header row.
     */
    private var headerView: View? = null
    /**
     * Created once and reused by every row; bindImages removes both from a recycled image grid
     * before adding the one it needs, so decorations never stack up.
     */
    private var twoColumnDecoration: RecyclerView.ItemDecoration
    private var threeColumnDecoration: RecyclerView.ItemDecoration

    init {
        // The span count matches the column count that bindImages gives its GridLayoutManager, and
        // both spacing values are 8dp converted to pixels.
        twoColumnDecoration = GridSpacingItemDecoration(2,
                DensityUtil.dpToPx(this.context, 8f),
                DensityUtil.dpToPx(context, 8f))
        threeColumnDecoration = GridSpacingItemDecoration(3,
                DensityUtil.dpToPx(this.context, 8f),
                DensityUtil.dpToPx(context, 8f))
    }

    /**
     * The base binding runs first for every row; the header then returns without any model
     * binding.
     */
    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        when (getItemViewType(position)) {

            // the header view is shown as it was given
            ITEM_TYPE_HEADER -> return

            else -> bindCommentDetail(holder as CommentDetailViewHolder, position)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return when (viewType) {

            // The header holder wraps the very View given to setHeaderView rather than inflating a
            // new one.
            ITEM_TYPE_HEADER -> BaseViewHolder(headerView!!)

            else -> CommentDetailViewHolder(layoutInflater.inflate(R.layout.item_comment_detail, parent, false))
        }
    }

    /**
     * Only position 0 is the header; every other position takes the base class's type and becomes
     * a CommentDetailViewHolder.
     */
    override fun getItemViewType(position: Int): Int {
        return if (position == FIRST_POSITION) ITEM_TYPE_HEADER else super.getItemViewType(position)
    }

    /**
     * One extra row for the header: 5 comments give 6 items.
     */
    override fun getItemCount(): Int {
        return CollectionUtil.size(list) + 1
    }

    private fun bindCommentDetail(holder: CommentDetailViewHolder, position: Int) {
        // the first position is taken by the header
        val realPosition = position - 1

        // Position 0 would give realPosition -1, so this guard keeps list[-1] from ever being
        // read; null list entries are skipped below.
        if (realPosition < FIRST_POSITION) {
            return
        }

        val model = list[realPosition] ?: return
        val commentInfo = model.commentInfo

        //fill view
        ViewUtils.setText(holder.tvUserName, commentInfo.alias)
        // Maps the star count to a percentage of five: 4 stars give 4 / 5 * 100 = 80.
        holder.pbReviewStar.progress = (commentInfo.star / 5f * 100).toInt()
        loadAvatar(commentInfo, holder)
        bindDate(commentInfo, holder)
        bindTags(holder.llTag, model.tagList)
        bindOptionalText(holder.tvReview, commentInfo.content)
        bindOptionalText(holder.tvSize, commentInfo.userSizeStr)
        bindOptionalText(holder.tvSku, commentInfo.goodsAttrStr)
        // The list index, not the adapter position, is passed on, so the image tags point straight
        // into list.
        bindImages(holder, realPosition, model.imgList)
        bindReply(holder, commentInfo)
        bindPraise(holder.tvPraise, commentInfo)
    }

    private fun bindReply(holder: CommentDetailViewHolder, model: CommentInfoModel) {
        // Visibility follows replyMsg, but the formatted text is set either way, so the view
        // always holds text for the current comment.
        holder.tvReply.visibility = if (!TextUtils.isEmpty(model.replyMsg)) View.VISIBLE else View.GONE
        ViewUtils.setText(holder.tvReply, context.getString(R.string.review_official_reply, model.replyMsg))
    }

    /**
     * Visibility and text are both reset on every bind, so a recycled row never keeps a field from
     * a previous comment.
     */
    private fun bindOptionalText(tv: TextView, text: String?) {
        tv.visibility = if (!TextUtils.isEmpty(text)) View.VISIBLE else View.GONE
        ViewUtils.setText(tv, text)
    }

    private fun bindPraise(tvPraise: TextView, model: CommentInfoModel) {
        ViewUtils.bindClickListener(onClickListener, tvPraise)
        // The tag holds the comment id, like state and like count for the shared listener to read;
        // changePraiseView then draws that same state on the button.
        ViewUtils.setTagWithKey(tvPraise, R.id.key_item_model, CommentPraiseModel(model.commentId, model.isLike, model.likeCount))
        BusinessComment.changePraiseView(context, tvPraise, model.isLike, model.likeCount)
    }

    private fun loadAvatar(model: CommentInfoModel, holder: CommentDetailViewHolder) {
        // The avatar URL is built from the comment's avatar and the server-configured picSuffix4;
        // the default account icon shows while loading.
        GlideLoader.getInstance()
                .load(BusinessUtils.buildImageUrl(model.avatar, ServerConfig.getInstance().picSuffix4))
                .with(context).placeholder(R.drawable.ic_my_account_header_icon)
                .into(holder.ivUserPhoto)
    }

    private fun bindDate(model: CommentInfoModel, holder: CommentDetailViewHolder) {
        val formatter = DateFormatter()

        when {
            // addTime is compared as a Long and multiplied by 1000 into milliseconds, e.g.
            // 1,000,000,000 s becomes 1,000,000,000,000 ms; zero or negative hides the date. The
            // pattern comes from DateFormatter and is applied with Locale.US.
            model.addTime > 0L -> {
                holder.tvDate.visibility = View.VISIBLE
                // addTime is given in seconds
                ViewUtils.setText(holder.tvDate, formatter.formatDateWithLocale(
                    Date(model.addTime * 1000), formatter.datePattern, Locale.US)
                )
            }

            else -> holder.tvDate.visibility = View.GONE
        }
    }

    private fun bindImages(holder: CommentDetailViewHolder, index: Int, images: List<String>?) {
        if (!images.isNullOrEmpty()) {
            holder.rvReviewImg.visibility = View.VISIBLE
            holder.rvReviewImg.removeItemDecoration(twoColumnDecoration)
            holder.rvReviewImg.removeItemDecoration(threeColumnDecoration)

            // One image gets a single column with no decoration, two get two columns, and three or
            // more get three, matching the square sizes AdapterCommentImage computes for the same
            // counts.
            when (CollectionUtil.size(images)) {
                1 -> holder.rvReviewImg.layoutManager = GridLayoutManager(holder.rvReviewImg.context, 1)

                2 -> {
                    holder.rvReviewImg.layoutManager = GridLayoutManager(holder.rvReviewImg.context, 2)
                    holder.rvReviewImg.addItemDecoration(twoColumnDecoration)
                }

                else -> {
                    holder.rvReviewImg.layoutManager = GridLayoutManager(holder.rvReviewImg.context, 3)
                    holder.rvReviewImg.addItemDecoration(threeColumnDecoration)
                }
            }

            // A new image adapter is built on every bind, carrying the shared listener and this
            // comment's list index.
            holder.rvReviewImg.adapter = AdapterCommentImage(holder.rvReviewImg.context, images, onClickListener, index)

        } else {
            // Dropping the adapter clears images left over from the comment this recycled row
            // showed before.
            holder.rvReviewImg.adapter = null
            holder.rvReviewImg.visibility = View.GONE
        }
    }

    private fun bindTags(llTag: LinearLayoutForAutoNewLine, tags: List<String>?) {
        if (!tags.isNullOrEmpty()) {
            llTag.visibility = View.VISIBLE
            // Tags from a previous comment are cleared before the new ones are added.
            llTag.removeAllViews()

            tags.forEach {
                addTag(llTag, it)
            }

        } else {
            llTag.visibility = View.GONE
        }
    }

    private fun addTag(llTag: LinearLayoutForAutoNewLine, tagName: String?) {
        // Inflated without a parent, so the XML root's layout_ attributes are not applied; this is
        // the call the class-level InflateParams suppression covers.
        val tag = LayoutInflater.from(context).inflate(R.layout.view_goods_detail_comment_tag, null) as TextView
        ViewUtils.setText(tag, tagName)
        llTag.addView(tag)
    }

    fun setHeaderView(header: View?) {
        headerView = header
    }

    /**
     * ButterKnife fills every lateinit field by view id in init, so all of them are set before any
     * bind method reads them.
     */
    inner class CommentDetailViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.tv_user_name) lateinit var tvUserName: TextView
        @BindView(R.id.pb_comment_rating) lateinit var pbReviewStar: ProgressBar
        @BindView(R.id.tv_review_date) lateinit var tvDate: TextView
        @BindView(R.id.tv_comment_content) lateinit var tvReview: TextView
        @BindView(R.id.tv_comment_reply) lateinit var tvReply: TextView
        @BindView(R.id.rv_review_img) lateinit var rvReviewImg: RecyclerView
        @BindView(R.id.iv_user_photo) lateinit var ivUserPhoto: ImageView
        @BindView(R.id.tv_comment_user_size) lateinit var tvSize: TextView
        @BindView(R.id.tv_comment_sku) lateinit var tvSku: TextView
        @BindView(R.id.ll_comment_tag) lateinit var llTag: LinearLayoutForAutoNewLine
        @BindView(R.id.tv_comment_praise) lateinit var tvPraise: TextView

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        private const val ITEM_TYPE_HEADER = 1
        private const val FIRST_POSITION = 0
    }
}
