/*
 * Renders the user's reviewed goods, one row per entry. Each bind fills the same avatar and alias
 * from the account model, then the comment's star rating, date, text and photo grid, the admin
 * reply, and the goods image, name and attributes. The photo grid's column count and image width
 * are chosen per row from the number of images, using pixel widths computed once in init from the
 * screen width. The goods block forwards clicks to the fragment, which is passed as the click
 * listener, and carries the order id as its tag.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.adapter

import android.annotation.SuppressLint
import android.graphics.Rect
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterBase4DA
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs as ServerConfig
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.account.review.reviewlist.FragmentReviewedList
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentGoodsInfo
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentInfoModel
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentedGoodsModel
import com.selritix.jollychic.ui.account.review.reviewlist.model.ReplyModel
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.widget.placeholder.PlaceHolderFactory

import java.util.ArrayList
import java.util.Date
import java.util.Locale

class AdapterReviewed(
    private val fragment: FragmentReviewedList,
    list: ArrayList<CommentedGoodsModel>,
    private val accountModel: UserAccountInfoModel
) : AdapterBase4DA<BaseViewHolder, CommentedGoodsModel>(fragment.context, list) {

    /**
     * Replaced on every bind that has images, so it only ever refers to the image adapter of the
     * most recently bound row.
     */
    private var imgAdapter: AdapterReviewedImg? = null
    private val dateHelper: DateFormatter
    private val wideColumnCount: Int
    private val narrowColumnCount: Int
    private val narrowImgWidth: Int
    private val wideImgWidth: Int

    init {
        this.dateHelper = DateFormatter()
        this.wideColumnCount = 4
        this.narrowColumnCount = 2
        // Content width is the screen width minus 16dp on each side. For example, on a 1080 px
        // screen where dpToPx gives 3 px per dp, the content width is 984. The narrow width is
        // then (984 - 36) / 2 = 474, and the wide width is (984 - 54) / 4 = 232 after integer
        // division.
        val contentWidth =
            ScreenUtil.getScreenWidth(context) - DensityUtil.dpToPx(context, (16 * 2).toFloat())
        this.narrowImgWidth =
            (contentWidth - DensityUtil.dpToPx(context, 6 * 2.toFloat())) / narrowColumnCount
        this.wideImgWidth =
            (contentWidth - DensityUtil.dpToPx(context, 6 * 3.toFloat())) / wideColumnCount
    }

    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createReviewedViewHolder(group, viewType)
    }

    fun createReviewedViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReviewedViewHolder {
        val root = inflater.inflate(R.layout.item_reviewed_list, parent, false)
        return ReviewedViewHolder(root)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindItem(holder as ReviewedViewHolder, position)
    }

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        bindItem(holder as ReviewedViewHolder, position)
    }

    /**
     * Calls super.bindHolder rather than bindHolder, because this class's bindHolder override
     * leads back here and would recurse. Data positions equal adapter positions because there is
     * no header row.
     */
    fun bindItem(holder: ReviewedViewHolder, position: Int) {
        super.bindHolder(holder, position)

        val item = dataList[position]

        bindUserInfo(holder)
        bindCommentInfo(holder, item.commentInfo)
        bindReply(holder, item.replyInfo)
        bindGoodsInfo(holder, item.orderGoodsInfo)
    }

    private fun bindGoodsInfo(holder: ReviewedViewHolder, item: CommentGoodsInfo?) {
        GlideLoader.getInstance()
            .load(buildGoodsImageUrl(item))
            .with(fragment)
            .placeholder(PlaceHolderFactory.create(context))
            .into(holder.ivGoods)

        // Missing goods info sets empty texts, so a recycled row does not keep the previous goods'
        // name or attributes.
        holder.tvGoodsName.text = item?.goodsName ?: ""
        holder.tvSku.text = item?.goodsAttr ?: ""

        // The order id rides on the view tag, so the fragment's handler can tell which row was
        // tapped; the tag is null when item is null.
        holder.rlGoods.setOnClickListener(fragment)
        holder.rlGoods.tag = item?.orderId
    }

    private fun buildGoodsImageUrl(item: CommentGoodsInfo?): String {
        // Yields an empty string when item or its wholeImgLink is null; otherwise it passes the
        // link and the picSuffix4 server setting to BusinessUtils.buildImageUrl.
        return item?.wholeImgLink?.run {
            BusinessUtils.buildImageUrl(
                this,
                ServerConfig.getInstance().picSuffix4
            )
        } ?: ""
    }

    @SuppressLint("SetTextI18n")
    private fun bindReply(holder: ReviewedViewHolder, replyInfo: ReplyModel?) {
        // The reply is hidden when it is null or its content is empty, but the text is still set;
        // a null reply produces ":".
        holder.tvReply.visibility =
            if (replyInfo == null || replyInfo.content.isEmpty()) View.GONE else View.VISIBLE
        holder.tvReply.text = "${replyInfo?.adminName ?: ""}:${replyInfo?.content ?: ""}"
    }

    private fun bindCommentInfo(holder: ReviewedViewHolder, item: CommentInfoModel?) {
        // Scales the star count to a percentage: 4 stars gives 4 / 5 * 100 = 80, and a missing
        // comment or star gives 0.
        val percent = ((item?.star?.toFloat() ?: 0f) / 5) * 100
        holder.pbReview.progress = percent.toInt()

        holder.tvCommentTime.text = if (item == null) {
            ""
        } else {
            // commentTime is treated as seconds and multiplied by 1000 because Date takes
            // milliseconds; Locale.US fixes the locale-dependent parts of the pattern regardless
            // of the device language.
            dateHelper.formatDateWithLocale(
                Date(item.commentTime.toLong() * 1000),
                dateHelper.datePattern,
                Locale.US
            )
        }

        holder.tvCommentContent.visibility =
            if (item == null || item.content.isNullOrEmpty()) View.GONE else View.VISIBLE
        holder.tvCommentContent.text = item?.content

        bindCommentImages(holder, item)
    }

    private fun bindCommentImages(holder: ReviewedViewHolder, commentInfoModel: CommentInfoModel?) {
        // hasImages guarantees a non-null model here, which is what makes the !! below hold.
        if (hasImages(commentInfoModel)) {
            ViewUtils.show(holder.rvCommentImg)

            val imgList = commentInfoModel!!.imgList
            // More than two images switch to the four-column layout. Three images use 4 columns of
            // wideImgWidth, while two images use 2 columns of narrowImgWidth.
            val isWideImage = CollectionUtil.size(imgList) > narrowColumnCount
            val imgWidth = if (isWideImage) wideImgWidth else narrowImgWidth
            imgAdapter = AdapterReviewedImg(fragment, imgList, imgWidth)

            val columnCount = if (isWideImage) wideColumnCount else narrowColumnCount
            // A fresh layout manager and adapter are set on each bind, so a recycled row never
            // keeps the previous row's column count or images.
            holder.rvCommentImg.layoutManager = GridLayoutManager(context, columnCount)
            holder.rvCommentImg.adapter = imgAdapter
        } else {
            ViewUtils.hide(holder.rvCommentImg)
        }
    }

    private fun hasImages(item: CommentInfoModel?): Boolean {
        // True only when the model exists and its imgList has at least one entry.
        return !(item == null || item.imgList.isNullOrEmpty())
    }

    private fun bindUserInfo(holder: ReviewedViewHolder) {
        val imgSuffix = ServerConfig.getInstance().appImgHost
        // The host setting is prefixed directly to userPic. Every row shows the same avatar and
        // alias because both come from accountModel, not from the item. A failed load falls back
        // to the default header icon.
        val img = imgSuffix + "${accountModel.userPic}"
        GlideLoader.getInstance()
            .load(img)
            .with(fragment)
            .error(R.drawable.ic_my_account_header_icon)
            .into(holder.ivAvatar)

        holder.tvUserName.text = accountModel.alias
    }

    inner class ReviewedViewHolder(itemView: View) : BaseViewHolder(itemView) {
        @BindView(R.id.iv_avatar)
        lateinit var ivAvatar: ImageView
        @BindView(R.id.tv_username)
        lateinit var tvUserName: TextView
        @BindView(R.id.iv_goods_img)
        lateinit var ivGoods: ImageView
        @BindView(R.id.tv_goods_name)
        lateinit var tvGoodsName: TextView
        @BindView(R.id.tv_sku)
        lateinit var tvSku: TextView
        @BindView(R.id.rv_comment_img)
        lateinit var rvCommentImg: RecyclerView
        @BindView(R.id.tv_comment_content)
        lateinit var tvCommentContent: TextView
        @BindView(R.id.tv_comment_time)
        lateinit var tvCommentTime: TextView
        @BindView(R.id.pb_review)
        lateinit var pbReview: ProgressBar
        @BindView(R.id.tv_reply)
        lateinit var tvReply: TextView
        @BindView(R.id.rl_goods)
        lateinit var rlGoods: RelativeLayout

        /**
         * 6dp in pixels, matching the 6dp gaps subtracted in init.
         */
        private val itemSpacing: Int

        init {
            // Must run first so that the lateinit views, including rvCommentImg, are assigned
            // before they are used below.
            ButterKnife.bind(this, itemView)

            itemSpacing = DensityUtil.dpToPx(itemView.context, 6f)

            // The guard adds the spacing decoration at most once per nested list.
            if (rvCommentImg.itemDecorationCount < 1) {
                rvCommentImg.addItemDecoration(object : RecyclerView.ItemDecoration() {
                    override fun getItemOffsets(
                        outRect: Rect,
                        view: View,
                        parent: RecyclerView,
                        state: RecyclerView.State
                    ) {
                        if (itemSpacing < 0) {
                            return
                        }

                        // bottom spacing only for the first row when there is more than one row
                        val itemCount = parent.adapter?.itemCount ?: 0
                        // With 6 images, positions 0 to 3 get 6dp below them and positions 4 and 5
                        // get none; 4 or fewer images get no gap. The narrow layout holds at most
                        // two images, so it never reaches this branch.
                        if (itemCount > wideColumnCount) {
                            if (parent.getChildAdapterPosition(view) < wideColumnCount) {
                                outRect.bottom = itemSpacing
                            }
                        }
                    }
                })
            }
        }
    }
}
