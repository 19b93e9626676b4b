/*
 * Lists category recommendations on the goods detail screen and adds one trailing view-more cell
 * once the list reaches the display limit. getItemCount decides whether that extra slot exists,
 * and getItemViewType gives any position past the list the view-more type. onCreateViewHolder
 * inflates a layout for each type, and onBindViewHolder casts to the matching holder and binds it.
 * Each cell stores a value under key_item_tag on a view: the category id for items, or 0 for the
 * view-more cell.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.glide.GlideLoader
import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.GoodsDetailRecommendModel

class AdapterCategoryRecommendItem(
        private val fragment: FragmentGoodsDetail,
        categoryList: List<GoodsDetailRecommendModel?>)
    : AdapterRecyclerBase<BaseViewHolder, GoodsDetailRecommendModel?>(fragment.getActivityCtx(), categoryList) {


    /**
     * Below ITEM_DISPLAY_LIMIT the base count is returned, and at or above it one is added. With
     * ten entries and a base count of ten, position ten becomes the view-more cell.
     */
    override fun getItemCount(): Int {
        return when {
            CollectionUtil.isEmpty(list) -> 0
            else -> when {
                CollectionUtil.getSize(list) < ITEM_DISPLAY_LIMIT -> super.getItemCount()
                else -> super.getItemCount() + 1
            }
        }
    }

    override fun getItemViewType(position: Int): Int {
        // A position equal to or beyond the list size means the extra slot added by getItemCount.
        return if (list.size > position) super.getItemViewType(position) else VIEW_TYPE_VIEW_MORE
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder {
        return if (VIEW_TYPE_VIEW_MORE == viewType) {
            ViewMoreHolder(layoutInflater.inflate(R.layout.item_category_recommend_view_more, parent, false))
        } else {
            RecommendItemHolder(layoutInflater.inflate(R.layout.item_recommend_category, parent, false))
        }
    }

    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
        super.onBindViewHolder(holder, position)

        // The casts hold because onCreateViewHolder creates ViewMoreHolder only for the view-more
        // type and RecommendItemHolder for every other type.
        if (getItemViewType(position) == VIEW_TYPE_VIEW_MORE) {
            (holder as ViewMoreHolder).bind()
        } else {
            (holder as RecommendItemHolder).bind(list[position] as GoodsDetailRecommendModel)
        }
    }


    inner class ViewMoreHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.tv_view_more)
        lateinit var tvViewMore: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bind() {
            ViewUtils.setTagWithKey(tvViewMore, R.id.key_item_tag, 0)
        }
    }

    inner class RecommendItemHolder(view: View) : BaseViewHolder(view) {

        @BindView(R.id.ll_category_recommend)
        lateinit var llCategoryRecommend: LinearLayout

        @BindView(R.id.iv_category_image)
        lateinit var ivCategoryImage: ImageView

        @BindView(R.id.tv_category_name)
        lateinit var tvCategoryName: TextView

        init {
            ButterKnife.bind(this, view)
        }

        fun bind(model: GoodsDetailRecommendModel?) {
            // Null entries bind nothing, so a recycled holder keeps what an earlier bind put in
            // its views.
            if (model == null) { return }

            ViewUtils.setTagWithKey(llCategoryRecommend, R.id.key_item_tag, model.catId)
            ViewUtils.setText(tvCategoryName, model.catName)

            GlideLoader.getInstance()
                    .load(model.imgUrl)
                    .with(fragment)
                    .into(ivCategoryImage);
        }
    }


    companion object {
        private const val VIEW_TYPE_VIEW_MORE = 2

        private const val ITEM_DISPLAY_LIMIT = 10
    }
}
