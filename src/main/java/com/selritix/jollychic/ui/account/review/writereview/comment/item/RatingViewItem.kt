/*
 * Builds the write-review rating block: a goods image, a star rating bar and a flexbox list of tag
 * chips. Each rating change from the bar picks the goods' good tags (above the default of 3), bad
 * tags (above 0 up to 3) or none, rebinds the chip list and forwards the rating to rateChange.
 * Tapping a chip toggles its look, adds it to or removes it from the selected-tag list, and
 * reports the change to the optional progress callback at the goods' cash-back label position.
 * Replacing or clearing the tag set drops every selection and removes that much progress in one
 * call.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.item

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.flexbox.FlexboxLayoutManager
import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.account.review.model.ReviewTagModel
import com.selritix.jollychic.ui.account.review.model.write.ReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.writereview.comment.IProcessProgress
import com.selritix.jollychic.ui.widget.decoration.CommonMarginDecoration
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.BaseAnimationRatingBarRatingBar
import com.selritix.jollychic.ui.widget.ratingbar.simpleratingbar.ScaleRatingBar

/**
 * 星级 item
 *
 */
class RatingViewItem(
    private val context: Context,
    private val goodsInfoModel: ReviewGoodsInfoModel,
    private val amountProgress: IProcessProgress?,
    private val rateChange: (Float) -> Unit
) :
    BaseReviewViewItem() {
    /** 默认的星级 */
    private val defaultRating = 3f

    /**
     * Inflated with no parent so the view can be returned by getContentView and attached by the
     * caller; the init block binds the fields below against it.
     */
    private val contentView: View = LayoutInflater.from(context).inflate(R.layout.layout_write_review_rating, null, false)

    @BindView(R.id.iv_review_rating_goods_img)
    lateinit var ivGoods: ImageView
    //星级评分
    @BindView(R.id.rb_review_rating_rate)
    lateinit var rbRating: ScaleRatingBar
    //推荐标签
    @BindView(R.id.rv_review_rating_goods_label)
    lateinit var rvLabel: RecyclerView

    //---------------------------------------------------------

    private var labelAdapter: AdapterLabel? = null
    /** 用户选择的...标签 */
    private val selectedTagsLazy = lazy { mutableListOf<ReviewTagModel>() }

    /**
     * The lateinit fields are only usable after the init block has run ButterKnife.bind.
     */
    fun getRatingBar(): ScaleRatingBar {
        return rbRating
    }

    fun getContentView(): View {
        return contentView
    }

    /**
     * Joins the ids of the selected tags in selection order with commas, e.g. ids 5 then 7 give
     * "5,7"; returns null instead of an empty string when nothing is selected.
     */
    fun getSelectedTagIds(): String? {
        if (selectedTagList.isNullOrEmpty()) {
            return null
        }

        var selectedTagIds = ""
        selectedTagList.forEachIndexed { i,tagModel ->
            selectedTagIds = if (i == 0) {
                                "${tagModel.id}"
                            } else {
                                "$selectedTagIds,${tagModel.id}"
                            }
        }

        return selectedTagIds
    }

    /**
     * Called only when the adapter is first created, so the layout manager and the margin
     * decoration are added once rather than stacking up on every rating change.
     */
    private fun setupLayoutManager(){
        val layoutManager = FlexboxLayoutManager(context)
        // flexbox layout options
        layoutManager.setFlexWrap(1)
        layoutManager.setFlexDirection(0)
        layoutManager.setAlignItems(4)
        layoutManager.setJustifyContent(0)
        rvLabel.layoutManager = layoutManager

        val normalMar = DensityUtil.dpToPx(context, 10f)
        rvLabel.addItemDecoration(CommonMarginDecoration(0, normalMar, normalMar, 0))
    }

    /**
     * A non-null empty list first reaches setupLabels and is then cleared here, so an empty and a
     * null list both end with no chips, no selections and the list hidden.
     */
    private fun bindTags(labels: List<ReviewTagModel>?){
        if (labels != null) {
            setupLabels(labels)
        }

        val noTags = labels.isNullOrEmpty()
        if (noTags && labelAdapter != null) {
            clearLabels()
        }

        val visibility = if (noTags) View.GONE else View.VISIBLE
        ViewUtils.setVisibility(visibility, rvLabel)
    }

    /**
     * Kotlin's != compares the lists by equals, so moving between ratings of the same band (e.g. 4
     * to 5) leaves the chips and current selections untouched. A different list replaces the items
     * and drops all selections.
     */
    private fun setupLabels(labels: List<ReviewTagModel>){
        val adapter = labelAdapter
        if (adapter == null) {
            setupLayoutManager()
            labelAdapter = AdapterLabel(context, labels)
            labelAdapter!!.setOnItemClickListener(itemClickListener)
            rvLabel.adapter = labelAdapter
        }else if (adapter.list != labels) {
            adapter.notifyItemRangeRemoved(0, adapter.itemCount)
            adapter.setList(labels)
            adapter.notifyItemRangeInserted(0, labels.size)
            removeAllProgress()
        }
    }
    /**
     * Sets the adapter list to null rather than an empty list; bindTags only calls this when an
     * adapter already exists.
     */
    private fun clearLabels(){
        labelAdapter?.notifyItemRangeRemoved(0, labelAdapter!!.itemCount)
        labelAdapter?.setList(null)
        removeAllProgress()
    }

    /**
     * Reads the selection count before clearing, so the progress removed equals the number of tags
     * that were selected.
     */
    private fun removeAllProgress(){
        amountProgress?.removeProgress(selectedTagList.size, goodsInfoModel.cashBackLabelPos)
        selectedTagList.clear()
    }

    /**
     * Backed by a lazy value, so the list is created on first use and the same instance is shared
     * by the click listener, the id getter and the clearing code.
     */
    private val selectedTagList: MutableList<ReviewTagModel>
        get() = selectedTagsLazy.value

    /**
     * 标签 RecyclerView adapter
     *
     */
    private inner class AdapterLabel(ctx: Context, dataList: List<ReviewTagModel>) : AdapterRecyclerBase<AdapterLabel.ValueViewHolder, ReviewTagModel>(ctx, dataList) {

        public override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
            return createValueViewHolder(parent, viewType)
        }

        fun createValueViewHolder(parent: ViewGroup, viewType: Int): ValueViewHolder {
            val view = layoutInflater.inflate(R.layout.item_recycler_write_review_label, parent, false)
            return ValueViewHolder(view)
        }

        public override fun onBindViewHolder(holder: ValueViewHolder, position: Int) {
            bindValueViewHolder(holder, position)
        }

        /**
         * Every bind draws the chip as unselected and stores false in the view tag plus the model
         * under key_item_model; the click listener reads both tags to decide the toggle and which
         * model to add or remove.
         */
        fun bindValueViewHolder(holder: ValueViewHolder, position: Int) {
            super.onBindViewHolder(holder, position)

            val textView = holder.containerView as? TextView
            textView?.let {
                val model = list[position]
                it.text = model.name
                it.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_666666))
            }
            holder.containerView.setBackgroundResource(R.drawable.bg_grey_stroke)
            holder.containerView.tag = false
            holder.containerView.setTag(R.id.key_item_model, list[position])
        }

        internal inner class ValueViewHolder(itemView: View) : BaseViewHolder(itemView)
    }

    /**
     * Worked bands with the default of 3: rating 4.5 shows goodTagList, 3 or 0.5 shows badTagList,
     * and 0 hides the chips and clears selections. The tags are rebound before rateChange is
     * called.
     */
    private val ratingChangeListener = object : BaseAnimationRatingBarRatingBar.OnRatingChangeListener {
        override fun onRatingChange(ratingBar: BaseAnimationRatingBarRatingBar?, rating: Float) {
            if (rating > defaultRating) {
                bindTags(goodsInfoModel.goodTagList)
            } else if (rating <= defaultRating && rating > 0f) {
                bindTags(goodsInfoModel.badTagList)
            } else {
                bindTags(null)
            }

            rateChange.invoke(rating)
        }

    }

    //star label click
    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        // The Boolean tag holds the chip's current selected state and is flipped at the end, so a
        // second tap undoes the first.
        override fun onItemClick(view: View, position: Int) {
            var isSelected = view.tag as Boolean
            if (isSelected) {
                view.setBackgroundResource(R.drawable.bg_grey_stroke)
                if (view is TextView) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_666666))
                }

                amountProgress?.reduceProgress(goodsInfoModel.cashBackLabelPos)

                selectedTagList.remove(view.getTag(R.id.key_item_model) as? ReviewTagModel)
            } else {
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.m_base_global_theme))
                if (view is TextView) {
                    view.setTextColor(ContextCompat.getColor(context, R.color.m_base_c_ffffff))
                }

                amountProgress?.addProgress(goodsInfoModel.cashBackLabelPos)

                selectedTagList.add(view.getTag(R.id.key_item_model) as ReviewTagModel)
            }
            view.tag = !isSelected
        }

    }

    /**
     * Placed after every property initializer so ratingChangeListener already exists when it is
     * registered, and the bound views exist before the image load and listener use them.
     */
    init {
        ButterKnife.bind(this, contentView)
        //load goods img
        GlideLoader.getInstance().load(goodsInfoModel.wholeImgLink).with(context).into(ivGoods)
        rbRating.setOnRatingChangeListener(ratingChangeListener)
    }

}
