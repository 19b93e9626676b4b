/*
 * Shows a paged two-column grid of recommended goods for the history screen and hands all loading
 * to RecommendPresenter. bindViews sets up the grid, a decoration, load-more and pull-to-refresh,
 * and initData asks for the first page. The presenter calls showGoodsList back with each page,
 * which builds, replaces or extends the adapter. Opening any goods sets itemClicked, so the next
 * pull-to-refresh strips the decorations and switches to ItemState.HISTORY instead of reloading.
 * Clicks route home from the empty view, open goods detail, or pass likes to WishListHelper.
 */
package com.selritix.jollychic.ui.account.history.recommend

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.selritix.android.libs.refresh.RecyclerViewLoadMore
import com.selritix.android.libs.refresh.api.RefreshLayout
import com.selritix.android.libs.refresh.listener.OnRefreshListener
import com.selritix.jollychic.R
import com.selritix.jollychic.ui.account.history.ActivityHistory
import com.selritix.jollychic.ui.account.history.AdapterRecommend
import com.selritix.jollychic.ui.account.history.base.BaseItem
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListDecorationHelper
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.ExceptionGridLayoutManager

/**
 * [RecommendItem]的业务逻辑View层
 */
internal class RecommendItem(
        rootView: ViewGroup,
        activity: ActivityHistory,
        onStateChanged: (BaseItem) -> Unit
) : BaseItem(rootView, activity, onStateChanged) {

    /**
     * Created eagerly with this item, and createPresenter returns the same instance, so this class
     * reads the same pageIndex that the presenter advances.
     */
    private val presenter = RecommendPresenter(this)

    private val refreshListener = object : OnRefreshListener {

        override fun onRefresh(it: RefreshLayout) {
            // After any goods has been opened, refresh leaves the recommendation grid rather than
            // fetching page 1 again.
            if (itemClicked) {
                // Every decoration on rvHistory is removed, including the one attached in
                // bindViews, before switching state.
                removeDecorations()
                switchState(ItemState.HISTORY)
            } else {
                presenter.loadFirstPage()
            }
        }

    }

    private var adapter: AdapterRecommend? = null

    /**
     * Set only in onGoodsContainerClick and never cleared here. It decides what the refresh
     * listener does.
     */
    private var itemClicked = false



    override fun createPresenter(): RecommendPresenter {
        return presenter
    }


    override fun bindViews() {
        super.bindViews()

        setMenuEditVisible(false)

        val rvLoadMore = rvHistory
        rvLoadMore.layoutManager = createLayoutManager(rvLoadMore)
        GoodsListDecorationHelper().attachDecoration(rvLoadMore, 1)
        // Each load-more trigger goes to presenter.loadNextPage, which turns load-more off once
        // its page cap is reached.
        rvLoadMore.setOnLoadMoreListener(object : RecyclerViewLoadMore.OnLoadMoreListener{
            override fun onLoadMore() {
                presenter.loadNextPage()
            }
        })


        srlHistory.setOnRefreshListener(refreshListener)
    }



    override fun initData() {
        presenter.loadFirstPage()
    }


    override fun onViewClicked(view: View) {
        when (view.id) {
            R.id.m_base_empty_view_button -> HomeRouteHelper.jumpToPath(activity, HomeRouteHelper.getRoutePath())
            R.id.click_id_item_goods_container -> onGoodsContainerClick(view)
            R.id.click_id_item_goods_like -> onGoodsLikeClick(view)
        }
    }


    /**
     * 渲染商品列表
     */
    fun showGoodsList(list: List<GoodsGeneralModel>, isLastPage: Boolean, showType: Int) {
        // An empty page only finishes load-more with false. The adapter is left untouched, so
        // items already shown stay.
        if (list.isEmpty()) {
            rvHistory.finishLoadMore(false)
            return
        }

        // Load-more stays available unless the presenter reported the last page.
        rvHistory.finishLoadMore(!isLastPage)

        // The adapter is built from the first non-empty page, whatever pageIndex is at that point.
        if (adapter == null) {
            adapter = AdapterRecommend(activity, list, showType, this)
            rvHistory.adapter = adapter
        } else {
            // pageIndex 1 means a first load or a refresh, so the whole list is replaced.
            if (presenter.pageIndex == 1) {
                adapter?.setList(list)
                rvHistory.adapter?.notifyDataSetChanged()
            } else {
                // Appends after the current count. With 12 items shown and 12 new ones, the insert
                // is notified at positions 12 to 23.
                val startPosition = adapter?.itemCount ?: 0
                adapter?.addAll(list)
                rvHistory.adapter?.notifyItemRangeInserted(startPosition, list.size)
            }
        }
    }


    private fun removeDecorations() {
        // Removal runs from the highest index down, so each removal does not shift the indices
        // still to be removed.
        for (index in rvHistory.itemDecorationCount - 1 downTo 0) {
            rvHistory.removeItemDecorationAt(index)
        }
    }

    private fun createLayoutManager(rvLoadMore: RecyclerViewLoadMore): RecyclerView.LayoutManager {
        val layoutManager = ExceptionGridLayoutManager(activity,
                2,
                rvLoadMore::class.java.simpleName
        )
        // 首项和可加载更多时的末项占满整行
        layoutManager.spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
            // With 10 adapter items and load-more enabled, positions 0 and 9 span both columns and
            // the rest take one. With no adapter, every position takes one.
            override fun getSpanSize(position: Int): Int {
                return when {
                    rvLoadMore.adapter == null -> {
                        1
                    }
                    position == 0 -> {
                        2
                    }
                    position == rvLoadMore.adapter!!.itemCount - 1 -> {
                        if (rvLoadMore.isLoadMoreEnabled) 2 else 1
                    }
                    else -> {
                        1
                    }
                }
            }
        }
        return layoutManager
    }






    /**
     * 商品点击，打开商品详情
     */
    private fun onGoodsContainerClick(view: View) {
        // A missing or differently typed tag ignores the click. itemClicked is set before
        // navigating, so returning and pulling to refresh leaves this state.
        val goods = view.getTag(R.id.key_tag_glide_goods_image) as? GoodsGeneralModel ?: return
        itemClicked = true
        GoodsDetailNavigator.openGoodsDetail(activity, DetailParamsMapper.toGoodsDetailViewParams(goods))
        // Sends the history_item_click event with the goods id as gid.
        activity.analy.sendEvent("history_item_click", "gid", goods.goodsId.toString())
    }

    /**
     * 喜欢的按钮点击
     */
    private fun onGoodsLikeClick(view: View) {
        // The tag holds the adapter position. The wish params get it 1-based, so position 0 is
        // passed as 1.
        val position = view.tag as? Int ?: return
        val goods = adapter?.getItem(position) ?: return
        val wishParams = WishListHelper.createParams(position + 1, goods.goodsId, goods, view, rvHistory.adapter)
        WishListHelper.handleWishClick(activity, wishParams)
    }


    private object DetailParamsMapper {

        /**
         * Only goodsId and biTrackingCode are carried into the detail params.
         */
        fun toGoodsDetailViewParams(goods : GoodsGeneralModel): GoodsDetailViewParams {
            return GoodsDetailViewParams.Builder(goods.goodsId)
                    .setTracingCode(goods.biTrackingCode)
                    .build()
        }

    }



}
