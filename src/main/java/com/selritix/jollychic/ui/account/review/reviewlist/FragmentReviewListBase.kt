/*
 * Shared base for the review list fragments, connecting a pull-to-refresh layout and a load-more
 * RecyclerView to the presenter's sub-presenter. Rows are laid out by vlayout's
 * VirtualLayoutManager through one DelegateAdapter, and subclasses add their own adapters to it.
 * The recommendShown flag decides which paging request load-more sends: after a recommendation
 * page arrives, scrolling pages recommendations rather than the review list, and a refresh clears
 * the flag and starts again with doFirstRequest. Recommended goods go into a two-column grid
 * adapter that is created on first use and appended after earlier adapters.
 */
package com.selritix.jollychic.ui.account.review.reviewlist

import android.os.Bundle
import android.view.View
import android.widget.ProgressBar
import androidx.annotation.CallSuper
import butterknife.BindView
import com.alibaba.android.vlayout.DelegateAdapter
import com.alibaba.android.vlayout.LayoutHelper
import com.alibaba.android.vlayout.VirtualLayoutManager
import com.alibaba.android.vlayout.layout.LinearLayoutHelper
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.widget.GlobalEmptyView
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel
import com.selritix.jollychic.ui.account.review.reviewlist.adapter.AdapterReviewRecommend
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.account.wishlist.WishListParams
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.widget.vlayout.GridLayoutHelperSupportRTL

/**
 * 评论列表界面的 Fragment 基类
 * 包括待评论界面、已评论界面
 *
 */
abstract class FragmentReviewListBase<B : BaseViewParamsModel, P : ReviewsListBaseContract.SubPresenter,
        V : ReviewsListBaseContract.SubView> : FragmentForViewPagerBase<B, P, V>(), ReviewsListBaseContract.SubView {

    companion object {
        private val TAG = "Jollychic:" + FragmentReviewListBase::class.java.simpleName
    }

    @BindView(R.id.ev_review_list)
    lateinit var evEmptyView: GlobalEmptyView

    @BindView(R.id.m_base_pb_loading)
    lateinit var pbLoading: ProgressBar

    @BindView(R.id.rv_review_list)
    lateinit var rvReviewList: RecyclerViewLoadMore

    @BindView(R.id.srl_review_list)
    lateinit var srlReviewList: SwipeRefreshLayoutForJollyChic

    lateinit var delegateAdapter: DelegateAdapter

    private var recommendAdapter: AdapterReviewRecommend? = null
    /**
     * Set to true by showRecommendGoodsView and read by loadMoreListener. The refresh listener
     * clears it, and subclasses also clear it when list data arrives.
     */
    var recommendShown = false

    private val refreshListener = object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        override fun onRefresh() {
            // Cleared before the request so that, after a refresh, the next load-more asks for
            // list pages and not recommendation pages.
            recommendShown = false
            pre.getSub().doFirstRequest()
        }
    }

    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            // One listener serves both sources; this flag picks which sub-presenter paging call
            // runs.
            if (recommendShown) {
                pre.getSub().loadMore4Recommend()

            } else {
                pre.getSub().loadMore4List()
            }
        }
    }

    override fun initView(bundle: Bundle) {
        srlReviewList.setScrollView(rvReviewList)
    }

    override fun initListener(bundle: Bundle) {
        srlReviewList.setOnRefreshListenerForJollyChic(refreshListener)
        bindClickListeners(evEmptyView)
    }

    override fun initAdapter(bundle: Bundle) {
        val layoutManager = VirtualLayoutManager(getActivityCtx())
        // Created here and lateinit, so initAdapter must run before addRecommendGoods or any
        // subclass calls addAdapter, otherwise access throws.
        delegateAdapter = DelegateAdapter(layoutManager, true)

        rvReviewList.layoutManager = layoutManager
        rvReviewList.adapter = delegateAdapter
        rvReviewList.setOnLoadMoreListener(loadMoreListener)
    }

    override fun bindData(bundle: Bundle) {
        // First load; the same entry point is reused by pull-to-refresh.
        pre.getSub().doFirstRequest()
    }

    override fun getTagClassName(): String {
        return TAG
    }

    @CallSuper
    override fun onViewClick(view: View) {
        when (view.id) {
            // The clicked view must carry a GoodsGeneralModel under this tag key, otherwise the
            // cast throws ClassCastException.
            R.id.click_id_item_goods_container -> //商品容器
                openGoodsDetail(view.getTag(R.id.key_tag_glide_goods_image) as GoodsGeneralModel)

            R.id.click_id_item_goods_like -> //商品收藏
                addToWishlist(view.getTag(R.id.v_tag_goods) as GoodsGeneralModel, view)

            R.id.m_base_empty_view_button -> //去评论
                (activity as? ActivityReviewsList)?.selectReviewedTab()
        }
    }

    /**
     * Stops the refresh spinner and leaves load-more enabled only when this is not the last
     * recommendation page, then passes the page number on as nextPage.
     */
    override fun showRecommendGoodsView(model: RelRecommendGoodsModel, page: Int) {
        recommendShown = true
        srlReviewList.setRefreshing(false)
        rvReviewList.loadMoreFinish(!model.isLastPage())
        addRecommendGoods(model, page)
    }

    override fun getMsgBox() : IMsgBox {
        // Built lazily on first call, so the loading indicator maps to this fragment's pbLoading
        // instead of a dialog.
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    ViewUtils.show(pbLoading)
                }

                override fun hideProcessLoading() {
                    ViewUtils.hide(pbLoading)
                }
            }
        }

        return msgBox as IMsgBox
    }

    @CallSuper
    open fun showEmptyState() {
        ViewUtils.show(evEmptyView)
        // Turned off so that an empty screen cannot trigger paging requests.
        rvReviewList.setLoadMoreEnable(false)
    }

    fun hideEmptyState() {
        ViewUtils.hide(evEmptyView)
    }

    fun openOrderDetail(orderId: String?) {
        // A null or empty id does not navigate.
        if (!orderId.isNullOrEmpty()) {
            navi.go("/app/ui/account/order/detail/ActivityOrderDetail", OrderDetailViewParams(orderId))
        }
    }

    private fun addRecommendGoods(model: RelRecommendGoodsModel, nextPage: Int) {
        // The adapter is attached once, before the empty-goods check, so it stays in the
        // DelegateAdapter even if the first recommendation page has no goods.
        if (recommendAdapter == null) {
            recommendAdapter = createRecommendAdapter()
            delegateAdapter.addAdapter(recommendAdapter)
        }

        if (model.goods.isNullOrEmpty()) {
            return
        }

        // Page 1 replaces the data and item layout type. Later pages append: with 10 items and 6
        // new goods, notifyItemRangeInserted(10, 6) runs.
        if (nextPage == 1) {
            recommendAdapter?.setDataList(model.goods)
            recommendAdapter?.apply {
                setItemLayoutType(model.imgeShowType)
                notifyDataSetChanged()
            }

        } else {
            recommendAdapter?.apply {
                val originalSize = itemCount
                getDataList().addAll(model.goods)
                notifyItemRangeInserted(originalSize, model.goods.size)
            }
        }
    }

    private fun openGoodsDetail(goodsGeneral: GoodsGeneralModel) {
        val param = GoodsDetailViewParams.Builder(goodsGeneral.goodsId)
            .setTracingCode(goodsGeneral.biTrackingCode)
            .build()
        GoodsDetailNavigator.openGoodsDetail(this, param)

        GoodsDetailNavigator.sendGoodsClickEvent(viewTraceModel, "goods_click", goodsGeneral)
    }

    private fun addToWishlist(model: GoodsGeneralModel, view: View) {
        // The view's plain tag must be an Int list position. The recommend adapter is passed so
        // the wishlist helper can update that row.
        WishListHelper.handleWishClick(this, WishListParams.Builder(view.tag as Int)//商品在 list 中的位置

            .setViewType(model.goodsId)
            .setData(model)//添加到收藏的数据
            .setView(view)
            .setAdapter(recommendAdapter)//适配器
            .setKey("1")
            .build())
    }

    /**
     * Linear helper with a 10dp divider and 10dp top and bottom padding, used by subclasses for
     * their own list adapter.
     */
    fun createSpacingHelper(): LayoutHelper {
        return LinearLayoutHelper().apply {
            DensityUtil.dpToPx(activityCtx, 10f).let {
                setDividerHeight(it)
                setPaddingTop(it)
                setPaddingBottom(it)
            }
        }
    }

    /**
     * Two-column grid without auto-expand, a 10dp gap, and 12dp margins on the start, end and
     * bottom but none on top.
     */
    private fun createRecommendAdapter(): AdapterReviewRecommend {
        val goodsSpacing = DensityUtil.dpToPx(activityCtx, 12f)

        return AdapterReviewRecommend(activityCtx, arrayListOf(), this).apply adapter@{
            setLayoutHelper(GridLayoutHelperSupportRTL(2).apply {
                setAutoExpand(false)
                setGap(DensityUtil.dpToPx(activityCtx, 10f))
                setMargin(goodsSpacing, 0, goodsSpacing, goodsSpacing)
                setSpanSizeLookup(RecommendSpanSizeLookup(this, this@FragmentReviewListBase, goodsSpacing, this@adapter))
            })
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_review_list
    }

    override fun getTagGAScreenName(): String {
        return "ReviewsList"
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20126
    }

    override fun isNeedAnalyseView(): Boolean {
        return false
    }

    class RecommendSpanSizeLookup internal constructor(
        private val layoutHelper: GridLayoutHelperSupportRTL,
        private val fragment: FragmentReviewListBase<*, *, *>,
        private val goodsSpacing: Int,
        private val recommendAdapter: AdapterReviewRecommend) : GridLayoutHelperSupportRTL.SpanSizeLookup() {

        override fun getSpanSize(position: Int): Int {
            // The position is offset by the adapter's rangeCount before the view type is looked
            // up. Title types take the full span count (2 here), so they sit alone on a row, and
            // goods take one column.
            return recommendAdapter.getItemViewType(position-recommendAdapter.rangeCount).let {
                when {
                    recommendAdapter.isTitlePosition(it) -> layoutHelper.spanCount
                    else -> 1
                }
            }
        }

    }

}
