/*
 * Shows a product's reviews as horizontal cards in a RecyclerView and adds a trailing "more" card
 * once the list holds at least PAGE_MAX reviews. getItemCount adds the extra slot, getItemViewType
 * marks the last position of that larger count as TYPE_MORE, and onCreateViewHolder and
 * onBindViewHolder branch on that type to build and fill a review holder or a "more" holder.
 * Review cards and the "more" card share the one click listener given to the constructor. Review
 * cards carry their comment id and position as view tags so the listener can tell which review was
 * tapped.
 */
package com.selritix.jollychic.ui.goods.detail.adapter.review

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import butterknife.BindView
import butterknife.ButterKnife
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.base.fragment.FragmentAnalyticsBase
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentInfoModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

class AdapterGoodsDetailReviewItem(
    context: Context,
    list: List<CommentInfoModel>,
    mOnClickListener: View.OnClickListener,
    mFragment: FragmentAnalyticsBase<*, *, *>
) : AdapterRecyclerBase<BaseViewHolder, CommentInfoModel?>(context, list) {

    /**
     * Assigned in the init block at the end of the class, from the constructor argument, and bound
     * to both kinds of card.
     */
    private val clickListener: View.OnClickListener
    private val fragment: FragmentAnalyticsBase<*, *, *>

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        val holder: BaseViewHolder
        if (viewType == TYPE_MORE) {
            val view = layoutInflater.inflate(R.layout.view_goods_detail_review_item_more, parent, false)
            holder = ViewMoreHolder(view)
        } else {
            val view = layoutInflater.inflate(R.layout.view_goods_detail_review_item, parent, false)
            holder = GoodsReviewHolder(view)
        }
        return holder
    }

    // A full page gets one extra trailing item for the "more" entry
    override fun getItemCount(): Int {
        // With 5 or more reviews the count is size plus 1, so 5 reviews give 6 items. With 3
        // reviews the count comes from the base adapter.
        return if (CollectionUtil.getSize<CommentInfoModel?>(getList()) >= PAGE_MAX) {
            CollectionUtil.getSize<CommentInfoModel?>(getList()) + 1
        } else {
            super.getItemCount()
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only a count of at least PAGE_MAX + 1 can include the "more" slot, so the last position
        // is TYPE_MORE just then. With 6 items, position 5 is TYPE_MORE and positions 0 to 4 go to
        // the base adapter.
        return  if (itemCount >= PAGE_MAX + 1 && position == itemCount - 1) {
            TYPE_MORE
        } else {
            super.getItemViewType(position)
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The type is worked out again here so each holder is cast to the class that
        // onCreateViewHolder built for that same type.
        if (getItemViewType(position) == TYPE_MORE) {
            bindMoreItem(holder as ViewMoreHolder)
        } else {
            bindReviewItem(holder as GoodsReviewHolder, position)
        }
    }

    private fun bindReviewItem(holder: GoodsReviewHolder, position: Int) {
        // A null entry returns early, and the holder is then left as it was.
        val model = getList()[position] ?: return
        val view = holder.clReview

        // The listener reads these tags to find the tapped review's id and its position in the
        // list.
        ViewUtils.setTagWithKey(view, R.id.key_item_id, model.getCommentId())
        ViewUtils.setTagWithKey(view, R.id.key_item_position, position)
        ViewUtils.bindClickListener(clickListener, view)

        ViewUtils.setText(holder.tvUserName, model.getAlias())
        ViewUtils.setText(holder.tvReview, model.getContent())

        GlideLoader.getInstance().load(
            BusinessUtils.buildImageUrl(
                model.getAvatar(),
                ServerConfig.getInstance().getPicSuffix4()
            )
        )
            .withFragment(fragment)
            .defaultImage(R.drawable.ic_my_account_header_icon)
            .into(holder.ivUserPhoto)

        // The rating out of STAR_DEFAULT becomes a percentage, so 4 stars gives 4 / 5 * 100 = 80.
        holder.pbReviewStar.progress = (model.getStar()/ STAR_DEFAULT * 100).toInt()

        ViewUtils.setText(holder.tvReviewSku, model.getGoodsAttrStr())

        bindReviewImages(holder, model)

    }

    private fun bindMoreItem(holder: ViewMoreHolder) {
        // The same listener as the review cards, so it has to tell this card apart by its view.
        holder.clViewMore.setOnClickListener(clickListener)
    }

    private fun bindReviewImages(holder: GoodsReviewHolder, model: CommentInfoModel) {
        val imgList = model.getImgList()
        if (CollectionUtil.isNotEmpty(imgList)) {
            ViewUtils.show(holder.ivReviewImage)
            // The count label appears only when there are two or more images. For example, 3
            // images format the string resource with "3".
            if (CollectionUtil.getSize(imgList) > 1) {
                ViewUtils.setText(
                    holder.tvImageNum,
                    context.getString(
                        R.string.goods_detail_review_image_num,
                        CollectionUtil.getSize(imgList).toString()
                    )
                )
                ViewUtils.show(holder.tvImageNum)
            } else {
                ViewUtils.hide(holder.tvImageNum)
            }
            val serverConfig = ServerConfig.getInstance()
            // Only the first image is loaded. Its URL is the image entry, an underscore, and the
            // server's picture suffix, then it is converted to WebP before loading.
            val url = "${imgList[0]}_${serverConfig.getPicSuffix3()}"

            GlideLoader.getInstance().load(ToolViewExt.changeUrlToWebP(url))
                .withContext(context)
                .placeholder(PlaceHolderFactory.create(context))
                .into(holder.ivReviewImage)
        } else {
            // Both views are hidden so a recycled holder does not keep showing an earlier review's
            // image or count.
            ViewUtils.hide(holder.ivReviewImage, holder.tvImageNum)
        }
    }

    inner class GoodsReviewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.cl_review_item)
        lateinit var clReview: ConstraintLayout
        @BindView(R.id.iv_user_photo)
        lateinit var ivUserPhoto: ImageView
        @BindView(R.id.tv_user_name)
        lateinit var tvUserName: TextView
        @BindView(R.id.pb_review_rating)
        lateinit var pbReviewStar: ProgressBar
        @BindView(R.id.iv_review_image)
        lateinit var ivReviewImage: ImageView
        @BindView(R.id.tv_review)
        lateinit var tvReview: TextView
        @BindView(R.id.tv_review_sku)
        lateinit var tvReviewSku: TextView
        @BindView(R.id.tv_review_img_num)
        lateinit var tvImageNum: TextView

        init {
            ButterKnife.bind(this, itemView)
            // itemCount is read while the holder is being built. A single review stretches to full
            // width. Otherwise a card is the screen width / 1.16 wide and 0.45 of that high, so a
            // 1080 px screen gives about 931 x 419 px.
            if (PAGE_MIN == itemCount) {
                clReview.layoutParams.width = ConstraintLayout.LayoutParams.MATCH_PARENT
            } else {
                val width = ScreenUtil.getScreenWidth(context) / 1.16
                clReview.layoutParams.width = width.toInt()
                clReview.layoutParams.height = (width * 0.45).toInt()
            }
        }
    }

    inner class ViewMoreHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.cl_goods_detail_review_more)
        lateinit var clViewMore: ConstraintLayout

        init {
            ButterKnife.bind(this, itemView)
        }
    }

    companion object {
        /**
         * The maximum rating, used as the divisor when turning stars into a percentage.
         */
        private const val STAR_DEFAULT : Float = 5f
        private const val PAGE_MIN = 1
        /**
         * The review count from which the "more" card is appended.
         */
        private const val PAGE_MAX = 5
        private const val TYPE_MORE = 2
    }

    /**
     * The two fields are declared without initializers, so they get their values here from the
     * constructor parameters.
     */
    init {
        this.clickListener = mOnClickListener
        this.fragment = mFragment
    }
}
