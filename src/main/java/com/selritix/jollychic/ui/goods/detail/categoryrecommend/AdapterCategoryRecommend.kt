/*
 * Adapter for a one-row section of the goods detail page that shows recommended categories in a
 * horizontal list. The first element of dataList holds the remote model, and the row appears only
 * when that model has a non-empty category list. Both bind entry points go through
 * bindCategoryRecommend, which hands the list to the holder. The holder builds its inner item
 * adapter once and reuses it afterwards. Clicking an item reads the category id from its tag,
 * records tracking, and opens the category recommend page.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.adapter.BaseViewHolder
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.ui.goods.detail.FragmentGoodsDetail
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.adapter.BaseAdapterGoodsDetail
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendViewParams
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.GoodsDetailRecommendModel
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.GoodsDetailRecommendRemoteModel
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.widget.decoration.SlideOutSideDataItemDecoration

class AdapterCategoryRecommend constructor(private val fragment: FragmentGoodsDetail,
                                           categoryRecommend: GoodsDetailRecommendRemoteModel?,
                                           itemType: Int
): BaseAdapterGoodsDetail<BaseViewHolder, GoodsDetailRecommendRemoteModel>(fragment, categoryRecommend, itemType) {

    override fun bindHolder(holder: BaseViewHolder, position: Int) {
        // The cast holds because onCreateViewHolder always creates a CategoryRecommend holder.
        bindCategoryRecommend(holder as CategoryRecommend, position)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        bindCategoryRecommend(holder as CategoryRecommend, position)
    }

    /**
     * viewType is ignored, so every row uses the category recommend layout.
     */
    override fun onCreateViewHolder(group: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return createCategoryRecommendHolder(group, viewType)
    }

    override fun getItemCount(): Int {
        if (CollectionUtil.isEmpty(dataList)) {
            return 0
        }
        // Only the first element is looked at. A null model or an empty category list gives zero
        // rows.
        val model = dataList[0] as GoodsDetailRecommendRemoteModel?
        return if (CollectionUtil.isEmpty(model?.categoryList)) {
            0
        } else {
            1
        }
    }

    fun createCategoryRecommendHolder(parent: ViewGroup, viewType: Int): CategoryRecommend {
        val view = inflater.inflate(R.layout.item_goods_detail_category_recommend, parent, false)
        return CategoryRecommend(view)
    }

    fun bindCategoryRecommend(holder: CategoryRecommend, position: Int) {
        // The base binding runs first, and then the category list is applied.
        super.bindHolder(holder, position)
        val remote = dataList[0] as GoodsDetailRecommendRemoteModel?
        holder.setCategoryItems(remote?.categoryList)
    }

    inner class CategoryRecommend constructor(view: View
    ): BaseViewHolder(view) {

        /**
         * Cached so that later binds do not replace the inner adapter. It is cleared only by the
         * loadMoreEnabled reset in setCategoryItems.
         */
        private var adapterItem: AdapterCategoryRecommendItem? = null

        @BindView(R.id.rv_category_recommend)
        lateinit var rvCategoryRecommend: RecyclerView

        private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener{

            override fun onItemClick(view: View, position: Int) {
                // Clicks on items without an Int tag do nothing.
                if (view.getTag(R.id.key_item_tag) as? Int == null) {
                    return
                }
                val goodsDetailModel = fragment.getViewParams() as GoodsDetailViewParams
                val categoryId = view.getTag(R.id.key_item_tag) as Int
                //打点
                val spmValue: String = BusinessSpm.createSpmItemValue(GoodsDetailNavigator.getScmPrefix(fragment.isScmEnabled), "REL", "CAT-C$categoryId")
                // The tracking value is set before navigation, and the next page gets the current
                // goods id and the clicked category id.
                BusinessSpm.setNonhereditarySpm(fragment.getViewTraceModel(), spmValue)
                //跳转
                fragment.getNavi().go("/app/ui/goods/detail/categoryrecommend/ActivityCategoryRecommendContainer",
                    CategoryRecommendViewParams(goodsDetailModel.goodsId, categoryId))
            }
        }

        init {
            ButterKnife.bind(this, view)
            rvCategoryRecommend.run {
                val context = context
                // Items are spaced 6dp horizontally and 4dp vertically.
                val horizontalSpace = DensityUtil.dp2px(context, 6f)
                val verticalSpace = DensityUtil.dp2px(context, 4f)
                addItemDecoration(SlideOutSideDataItemDecoration(context, horizontalSpace, verticalSpace))
                layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            }
        }

        fun setCategoryItems(list: List<GoodsDetailRecommendModel?>?) {
            // This flag works as a one-time reset: it drops the cached adapter and is cleared, so
            // the next non-null list builds a fresh adapter.
            if (loadMoreEnabled) {
                adapterItem = null
                loadMoreEnabled = false
            }
            // A null list leaves any existing inner adapter and its content unchanged.
            if (list == null) {
                return
            }
            // Once an adapter exists, later lists are ignored until the reset above runs.
            if (adapterItem != null) {
                return
            }
            adapterItem = AdapterCategoryRecommendItem(fragment, list).apply {
                setOnItemClickListener(itemClickListener)
            }
            rvCategoryRecommend.adapter = adapterItem
        }
    }
}
