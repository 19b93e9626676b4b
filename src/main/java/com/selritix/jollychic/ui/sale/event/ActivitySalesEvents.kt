/*
 * Shows a paged list of promoted goods for one promote serial, either as a sales-events screen or
 * as a coupon screen opened from the shopping bag, and lets the user open goods details or toggle
 * wishlist state. Navigation params feed the presenter in initVariable, bindData asks for the
 * first page, and pull-to-refresh, retry actions and the list's load-more listener request more
 * pages. The presenter answers through refreshAdapterView, refreshViewWhenResultOK/Error and
 * showPromoteMsg. The fromCartCoupon flag picks the title, analytics screen name and
 * promote-message source, and firstLoad picks how an error is shown.
 */
package com.selritix.jollychic.ui.sale.event

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.ui.account.wishlist.WishListHelper
import com.selritix.jollychic.ui.goods.detail.GoodsDetailNavigator
import com.selritix.jollychic.ui.goods.detail.model.GoodsDetailViewParams
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.presenter.ViewBridge
import com.selritix.jollychic.ui.sale.common.goodslist.GoodsListDecorationHelper
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListBean
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsModel
import com.selritix.jollychic.ui.sale.event.model.SalesEventsViewParamsModel
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.sale.other.AdapterSalesEvents
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic

/**
* 类描述：促销/优惠券商员列表
*/
@Deprecated("已过期")
@Route(path = "/app/ui/sale/event/ActivitySalesEvents", extras = 1)
class ActivitySalesEvents: ActivityAnalyticsBase<SalesEventsViewParamsModel, SalesEventsContract.SubPresenter, SalesEventsContract.SubView>(), SalesEventsContract.SubView {

    @BindView(R.id.rv_sales_events)
    lateinit var rvSaleEvents: RecyclerViewLoadMore
    @BindView(R.id.pb)
    lateinit var pbLoading: ProgressBar
    @BindView(R.id.srl_sales_events)
    lateinit var srlSaleEvents: SwipeRefreshLayoutForJollyChic
    @BindView(R.id.rl_sold_out_sales_events)
    lateinit var rvSoldOut: RelativeLayout
    // Promote message
    @BindView(R.id.ll_promote_message_sales_events)
    lateinit var llSalesEvents: LinearLayout
    @BindView(R.id.tv_promote_message_sales_events)
    lateinit var tvPromoteMsg: TextView

    /**
     * Assigned in initListener; refreshAdapterView and the click handlers read it, so they must
     * not run before that, or the lateinit access throws.
     */
    private lateinit var salesAdapter: AdapterSalesEvents
    /**
     * Stays true until the first result arrives, success or error, so that
     * refreshViewWhenResultError shows the first-visit failure only once.
     */
    private var firstLoad = true

    /**
     * Set only inside getTagGAScreenName, so initVariable, initView, showHeader and the other
     * readers see true only if that getter has already run.
     */
    private var fromCartCoupon = false
    private var titleBarHelper: ViewBridge? = null

    // Loads the next page when the list reaches its end
    private var onLoadMore: () -> Unit = { pre.getSub().getNextPageData() }

    override fun getTagClassName(): String {
        return logTag
    }

    override fun getTagGAScreenName(): String {
        fromCartCoupon = viewParams.isFromCartCoupon
        return if (fromCartCoupon) "Jollychiccoupon" else "SaleEvents"
    }

    /**
     * 主要用于在 initView 或 bindData 之前进行一些参数初始化操作
     */
    override fun initVariable(bundle: Bundle) {
        pre.getSub().setPromoteSn(viewParams.promoteSn ?: "")
        pre.getSub().setIsFromCartCoupon(fromCartCoupon)
    }

    override fun initView(bundle: Bundle) {
        // A coupon entry takes its message from the navigation params and hides the bar when it is
        // null or empty; other entries wait for showPromoteMsg.
        if (fromCartCoupon) {
            val promoteMsg = viewParams.promoteMsg
            llSalesEvents.visibility = if (!promoteMsg.isNullOrEmpty()) View.VISIBLE else View.GONE
            tvPromoteMsg.text = promoteMsg
        }
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        val resId = if (fromCartCoupon) R.string.app_name else R.string.sales_events
        ToolTitleBar.showCenterButton(this, resId)
        // Kept so that onDestroyBefore can dispose it.
        titleBarHelper = ViewBridge(this, resId)
    }

    override fun initListener(bundle: Bundle) {
        srlSaleEvents.setOnRefreshListenerForJollyChic(object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
            override fun onRefresh() {
                // Skips the request once the screen is no longer active.
                if (isActive()) {
                    pre.getSub().getFirstPageData()
                }
            }
        })
        rvSaleEvents.layoutManager = BusinessUtils.createLoadMoreLayoutManager(this, rvSaleEvents, 2, tagGAScreenName) as RecyclerView.LayoutManager
        rvSaleEvents.setOnLoadMoreListener(onLoadMore)
        GoodsListDecorationHelper().attachDecoration(rvSaleEvents, 0)

        salesAdapter = AdapterSalesEvents(this, arrayListOf())
        salesAdapter.setOnItemClickListener(object : AdapterRecyclerBase.OnRecyclerItemClickListener {
            override fun onItemClick(v: View?, position: Int) {
                // The click position indexes the adapter's list directly.
                val model = salesAdapter.list[position]
                val goodsId = model.goodsId
                val viewParams = GoodsDetailViewParams.Builder(goodsId)
                        .setDepotCoverageAreaIds(model.depotCoverageAreaIds)
                        .setTracingCode(this@ActivitySalesEvents.viewParams.traceCode).build()
                GoodsDetailNavigator.openGoodsDetail(this@ActivitySalesEvents, viewParams)
            }
        })
        rvSaleEvents.adapter = salesAdapter
    }

    override fun bindData(bundle: Bundle) {
        pre.getSub().getFirstPageData()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.m_base_rl_title_left -> {
                onBackClicked()
            }
            R.id.click_id_item_goods_like -> {
                onGoodsLikeClick(v)
            }
            R.id.action_request -> { // 其他-重新请求
                pre.getSub().getFirstPageData()
            }
            R.id.action_refresh -> { // 下拉刷新
                // Retry actions re-trigger the widgets' own refresh and load-more flows instead of
                // calling the presenter directly.
                srlSaleEvents.refreshAgainForClick()
            }
            R.id.action_load -> {
                rvSaleEvents.loadMoreAgainForClick()
            }
        }
    }

    override fun onKeyBack(){
        onBackClicked()
    }

    //------------------------------重写基类方法-----------------------------------

    override fun onDestroyBefore() {
        titleBarHelper?.dispose()
    }

    //------------------------------重写接口-----------------------------------

    override fun createPresenter(): PromoteGoodsPresenter {
        return PromoteGoodsPresenter(this)
    }

    // Promote message
    override fun showPromoteMsg(listModel: PromoteGoodsListBean) {
        val promoteMsg = listModel.promoteMsg
        // Skipped for coupon entry because initView already set the message from the params, and
        // the server value must not overwrite it.
        if (!fromCartCoupon) {
            llSalesEvents.visibility = if (!TextUtils.isEmpty(promoteMsg)) View.VISIBLE else View.GONE
            tvPromoteMsg.text = promoteMsg
        }
    }

    override fun refreshAdapterView(goodsList: List<PromoteGoodsModel>?,
                                    hasMoreData: Boolean, isRefresh: Boolean, imgeShowType: Int) {
        if (!goodsList.isNullOrEmpty()) { //有数据
            // The footer keeps loading only while the presenter reports more data.
            rvSaleEvents.loadMoreFinish(hasMoreData)
            // Wishlist state is synced onto the new goods before they are bound.
            HomeRouteHelper.syncWishState(goodsList)
            salesAdapter.setDisplayMode(imgeShowType)
            if (isRefresh) { //刷新
                salesAdapter.setList(goodsList)
                rvSaleEvents.adapter?.notifyDataSetChanged()
            } else { //加载下一页
                // Appends after the current items, e.g. with 20 shown and 10 new, items 20 to 29
                // are reported as inserted, so the existing rows are not rebound.
                val positionStart = salesAdapter.itemCount
                salesAdapter.addAll(goodsList)
                rvSaleEvents.adapter?.notifyItemRangeInserted(positionStart, goodsList.size)
            }
        } else { //无数据
            // An empty first page replaces the list with the sold-out view, while an empty later
            // page only ends load-more.
            if (isRefresh) {
                showSoldOutState()
            } else {
                rvSaleEvents.loadMoreFinish(false)
            }
        }
    }

    override fun refreshViewWhenResultOK() {
        firstLoad = false
        pbLoading.visibility = View.GONE
        srlSaleEvents.isRefreshing = false
    }

    override fun refreshViewWhenResultError() {
        pbLoading.visibility = View.GONE
        // Failure kind is inferred from state: the first request gets a first-visit snackbar, an
        // active pull-to-refresh means the refresh failed, and anything else is treated as a
        // load-more failure.
        if (firstLoad) {
            showFirstVisitFailed()
        } else {
            if (srlSaleEvents.isRefreshing) {
                showRefreshFailed()
            } else {
                showLoadMoreFailed()
            }
        }
        firstLoad = false
    }

    //------------------------------逻辑相关-----------------------------------

    private fun onGoodsLikeClick(v: View){
        // The like button's tag carries the item position; a non-Int tag or an out-of-range
        // position ends the click with no action.
        val position = v.tag as? Int ?: return
        val goodsList = salesAdapter.list
        val model = goodsList.getOrNull(position) ?: return
        val goodsId = model.goodsId
        WishListHelper.handleWishClick(this,
                WishListHelper.createParams(position, goodsId, model, v, rvSaleEvents.adapter))
    }

    private fun onBackClicked(){
        if (fromCartCoupon) {
            // The analytics event is sent only for coupon entry, before the screen goes back.
            analy.sendEvent("shoppingbag_coupon_back_click")
        }
        processBack()
    }

    private fun showSoldOutState(){
        srlSaleEvents.visibility = View.GONE
        // Disabled as well as hidden, so pull-to-refresh cannot start on the empty screen.
        srlSaleEvents.isEnabled = false
        rvSoldOut.visibility = View.VISIBLE
    }

    private fun showLoadMoreFailed(){
        // Both the presenter and the list widget are told of the failure; the action_load click
        // later retries through loadMoreAgainForClick.
        pre.getSub().loadMoreFailed()
        rvSaleEvents.loadMoreFailed()
        CustomSnackBar.showSnackForLoadMoreFailed(rvSaleEvents, this)
    }

    private fun showRefreshFailed(){
        srlSaleEvents.isRefreshing = false
        CustomSnackBar.showSnackForRefreshFailed(rvSaleEvents, this)
    }

    private fun showFirstVisitFailed(){
        CustomSnackBar.showSnackForFirstVisitNetFailed(rvSaleEvents, this)
    }

    /**
     * The activity is its own SubView.
     */
    override fun getSub(): ActivitySalesEvents {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_sales_events
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20091
    }

    companion object {
        private val logTag = "Jollychic:" + ActivitySalesEvents::class.java.simpleName
    }
}
