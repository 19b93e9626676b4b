/*
 * Shows one tab of the user's orders as a paged list with an optional advert header, driven by the
 * presenter reached through pre.sub. The presenter fetches pages, the advert, the notice and
 * cancel data, and answers through the SubView callbacks (showOrderList, showAdvert,
 * showVisitNetWorkErrorView and others), which build or update AdapterOrderList. The loadingMore
 * and refreshing flags record which kind of request is in flight, so a returned page is appended
 * or replaces the list and a failure shows the matching snackbar. Row buttons carry their
 * OrderListModel in the view tag, and onViewClick sends each one to navigation, the presenter or
 * OrderListActionHelper. Profile and cancel events from GlobalEventManager are only stored, and
 * they are acted on when the next activity result arrives.
 */
package com.selritix.jollychic.ui.account.order.list

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.ProgressBar
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.annimon.stream.Stream
import com.annimon.stream.function.Consumer
import com.annimon.stream.function.IndexedPredicate
import com.selritix.android.libs.common.other.lambda.Consumer2
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.adapter.AdapterRecyclerBase
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.entity.model.view.FragmentResultModel
import com.selritix.jollychic.base.base.fragment.FragmentForViewPagerBase
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.common.analytics.BusinessSpm
import com.selritix.jollychic.base.manager.event.GlobalEventManager
import com.selritix.jollychic.base.widget.RecyclerViewLoadMore
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.ui.account.checkout.model.MessageParamsModel
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel
import com.selritix.jollychic.ui.account.identity.entity.IdentityInfoViewParams
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel
import com.selritix.jollychic.ui.account.order.detail.model.OrderDetailViewParams
import com.selritix.jollychic.ui.account.order.list.adapter.AdapterOrderList
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams
import com.selritix.jollychic.ui.account.order.model.OrderReceivedViewModel
import com.selritix.jollychic.ui.account.profile.goToOrderReview
import com.selritix.jollychic.ui.other.func.business.AdJumpHelper
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel
import com.selritix.jollychic.ui.other.func.webview.BusinessWeb
import com.selritix.jollychic.ui.other.func.webview.simple.WebView4DisplayVHelper
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.cashier.model.CashierViewParams
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.home.HomeRouteHelper
import com.selritix.jollychic.ui.widget.CustomSnackBar
import com.selritix.jollychic.ui.widget.ExceptionLinearLayoutManager
import com.selritix.jollychic.ui.widget.SwipeRefreshLayoutForJollyChic
import com.selritix.jollychic.ui.widget.decoration.OrderListDecoration
import kotlinx.android.synthetic.main.fragment_order_list.*

@Route(path = "/app/ui/account/order/list/FragmentOrderList")
class FragmentOrderList : FragmentForViewPagerBase<OrderListViewParams, OrderListContract.SubPresenter, OrderListContract.SubView>(),
    OrderListContract.SubView {
    // Kept apart from the adapter, so an adapter rebuilt after clearList or created in
    // applyOrderPage gets the same header again.
    private var advertModel: HomeAdvertModel? = null
    private var orderAdapter: AdapterOrderList? = null
    // Set by requestCancel and later passed as the order id when gotoLiveChat opens the payment
    // web page.
    private var currentOrderId: String? = null
    // Set from the "action_update_profile" event and consumed, then reset, in handlePendingState.
    private var profileUpdated: Boolean = false
    // True from onLoadMore until finishLoadMore or a load-more failure; appendToAdapter uses it to
    // choose appending over replacing, and showOrderList uses it to avoid the empty state on page
    // 1.
    private var loadingMore: Boolean = false
    // Set by a swipe refresh and cleared only by stopRefreshing after a page arrives; it gives the
    // refresh-failed snackbar priority in showVisitNetWorkErrorView.
    private var refreshing: Boolean = false
    // Filled by the "action_update_my_order_cancel" event; empty payloads are dropped by
    // setPendingCancelOrderId.
    private var pendingCancelOrderId: String? = null

    companion object {
        private val TAG = "Jollychic:" + FragmentOrderList::class.java.simpleName
    }

    // Lazy, so the fragment manager and the presenter's use-case bundle are read on first use
    // rather than when the fragment is constructed.
    private val helper: OrderListActionHelper by lazy { OrderListActionHelper(this, fragmentManager, pre.sub.getUseCaseBundle()) }

    @BindView(R.id.pb_loading)
    lateinit var pbLoading: ProgressBar

    // Marks the request as load-more before it starts, so the page that comes back is appended.
    private val loadMoreListener = object : RecyclerViewLoadMore.OnLoadMoreListener {
        override fun onLoadMore() {
            loadingMore = true
            pre.sub.requestForLoadMore()
        }
    }

    // A refresh is ignored while the fragment is not active; otherwise it reloads page 1, which
    // replaces the current orders.
    private val refreshListener = object : SwipeRefreshLayoutForJollyChic.OnRefreshListenerForJollyChic {
        override fun onRefresh() {
            if (!isActive) {
                return
            }
            refreshing = true
            pre.sub.requestOrderListFirstPage()
        }
    }

    private val itemClickListener = object : AdapterRecyclerBase.OnRecyclerItemClickListener {
        override fun onItemClick(view: View, position: Int) {
            orderAdapter?.let { adapter ->
                // Item 0 is the advert header, so orders start at position 1.
                if (!adapter.list.isNullOrEmpty() && position in 1..<adapter.itemCount) {
                    // Position p maps to list[p - 1]: position 1 opens the first order, and
                    // position 0 or anything from itemCount onward is ignored.
                    val orderId = adapter.list[position - 1].orderId
                    openOrderDetail(orderId)
                }
            }
        }
    }

    override fun createPresenter(): OrderListSubPresenter = OrderListSubPresenter(this)

    override fun getSub(): FragmentOrderList = this

    override fun initView(bundle: Bundle) {
        rv_my_order.layoutManager = ExceptionLinearLayoutManager(context, "MyOrders")
        srl_my_order.setScrollView(rv_my_order)
        // The decoration is added only when none exists, so running initView again on the same
        // RecyclerView does not stack spacing.
        if (rv_my_order.itemDecorationCount <= 0) {
            rv_my_order.addItemDecoration(OrderListDecoration(activityCtx))
        }
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(view_empty, cv_my_order_notice)
        rv_my_order.setOnLoadMoreListener(loadMoreListener)
        srl_my_order.setOnRefreshListenerForJollyChic(refreshListener)
    }

    override fun bindData(bundle: Bundle) {
        // The order page and the advert are requested together; whichever answers first creates
        // the adapter, in showOrderList or showAdvert.
        pre.sub.requestOrderListFirstPage()
        pre.sub.requestAd()
        registerEvents()
    }

    override fun onRecreated() {
        // Drops the adapter so the next page goes through createAdapter instead of being merged
        // into stale rows.
        clearList()
        pre.sub.requestOrderListFirstPage()
    }

    override fun onDestroy() {
        // Unregisters both events from registerEvents before the base teardown runs.
        GlobalEventManager.getInstance().unregister(this)
        super.onDestroy()
    }

    override fun getTagClassName(): String = TAG

    override fun getContentViewResId(): Int = R.layout.fragment_order_list

    // Built once; its loading indicator is pbLoading, and hiding it also stops the swipe-refresh
    // spinner.
    override fun getMsgBox(): IMsgBox {
        if (msgBox == null) {
            msgBox = object : DefaultMsgBox(activity) {
                override fun hideProcessLoading() {
                    srl_my_order.setRefreshing(false)
                    ViewUtils.hide(pbLoading)
                }

                override fun showProcessLoading() {
                    ViewUtils.show(pbLoading)
                }
            }
        }
        return msgBox
    }

    override fun getTagGAScreenName(): String = "MyOrders"

    @ViewCode
    override fun getViewCode(): Int = 20109

    override fun isNeedAnalyseView() = false

    // Tags are read with as?, so a missing or foreign tag becomes null, and each handler then does
    // nothing. The advert image keeps its model under R.id.key_tag_glide_ad_image, not the plain
    // tag.
    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.action_refresh, R.id.action_request -> srl_my_order.refreshAgainForClick()
            R.id.action_load -> rv_my_order.loadMoreAgainForClick()
            R.id.btn_logistics_tracking -> openLogisticsTracking(v.tag as? OrderListModel)
            R.id.btn_pay -> payOrder(v.tag as? OrderListModel)
            R.id.btn_cancel -> requestCancel(v.tag as? OrderListModel)
            R.id.btn_refund -> openRefundDetail(v.tag as? OrderListModel)
            R.id.btn_order_confirm_receipt -> confirmReceipt(v.tag as? OrderListModel)
            R.id.btn_order_repurchase -> repurchase(v.tag as? OrderListModel)
            R.id.btn_review -> reviewOrder(v.tag as? OrderListModel)
            R.id.tv_show_all -> helper.refreshOrderShowGoods(v.tag as? OrderListModel, orderAdapter)
            R.id.rl_item_my_order_goods -> openOrderDetail((v.tag as? OrderListModel)?.orderId)
            R.id.m_base_empty_view_button -> goShopping()
            R.id.iv_order_list_ad -> onAdvertClick(v.getTag(R.id.key_tag_glide_ad_image) as? HomeAdvertModel)
            R.id.tv_compensate_delay -> pre.sub.requestDelayHelpRule()
            R.id.cv_my_order_notice -> navi.go(
                "/app/ui/other/func/webview/simple/ActivityWebViewDefault",
                WebView4DisplayVHelper().getNoticeModel(activityCtx)
            )
        }
    }

    override fun onActivityResultReceived(model: ActivityResultModel) {
        // Pending profile and cancel events are handled on every activity result, whatever its
        // code.
        handlePendingState()

        when (model.resultCode) {
            1060,
            2402,
            20043,
            1039,
            1040 -> {
                msgBox.showLoading()
                pre.sub.requestOrderListFirstPage()
            }
            20112 -> {
                // Returns without navigating when the result intent or its "key_identity_order"
                // extra is missing.
                val orderId = model.resultIntent?.getStringExtra("key_identity_order") ?: return
                navi.go("/app/ui/pay/cashier/ActivityCashier", CashierViewParams.Builder(orderId).build())
            }
        }
    }

    override fun onFragmentResultReceived(resultModel: FragmentResultModel) {
        // A reload that is already running is not restarted; otherwise the list is cleared and
        // page 1 is fetched with the loading indicator.
        if (!pre.sub.isRequestingList()) {
            clearList()
            msgBox.showLoading()
            pre.sub.requestOrderListFirstPage()
        }
    }

    // Maps view ids to analytics event names, so clicks on these views send the named events.
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.btn_order_repurchase, "myorders_repurchase_click")
        eventNameSpaArray.put(R.id.btn_cancel, "myorders_cancel_click")
        eventNameSpaArray.put(R.id.cv_my_order_notice, "myorders_notice_click")
        eventNameSpaArray.put(R.id.btn_logistics_tracking, "myorders_ordertracking_click")
    }

    override fun showAdvert(homeAdvertModel: HomeAdvertModel) {
        if (!isActive) {
            return
        }
        advertModel = homeAdvertModel

        // The advert can arrive before any orders, so an empty adapter is created to hold the
        // header, with load-more turned off.
        if (orderAdapter == null) {
            createAdapter()
            rv_my_order.loadMoreFinish(false)
        }
        orderAdapter?.advertModel = advertModel
        // Only position 0, the header, is redrawn, so order rows keep their state.
        orderAdapter?.notifyItemChanged(0)
    }

    // A non-empty page goes to applyOrderPage. An empty page 1 outside load-more shows the empty
    // state, and an empty later page ends load-more. For example, an empty page 3 during load-more
    // calls finishLoadMore(false). The refresh spinner stops in every case.
    override fun showOrderList(containerModel: OrderListContainerModel, pageNum: Int) {
        if (!isActive) {
            return
        }
        srl_my_order.isEnabled = true
        val orders = containerModel.orderList
        if (!orders.isNullOrEmpty()) {
            applyOrderPage(orders, containerModel.isLastPage())
        } else {
            if (pageNum == 1 && !loadingMore) {
                showEmptyState(containerModel)
            } else {
                finishLoadMore(false)
            }
        }
        stopRefreshing()
    }

    override fun showNoticeTipView(noticeString: String?) {
        if (!isActive) {
            return
        }
        // A null or empty notice hides the card instead of showing it blank.
        if (noticeString.isNullOrEmpty()) {
            ViewUtils.hide(cv_my_order_notice)
        } else {
            ViewUtils.show(cv_my_order_notice)
            ViewUtils.setText(tv_my_order_notice, noticeString)
        }
    }

    override fun showVisitNetWorkErrorView() {
        if (!isActive) {
            return
        }
        // Refresh is enabled again even on failure, so the user can pull to retry.
        srl_my_order.isEnabled = true
        when {
            refreshing -> CustomSnackBar.showSnackForRefreshFailed(
                rootView, this@FragmentOrderList
            )
            loadingMore -> {
                loadingMore = false
                CustomSnackBar.showSnackForLoadMoreFailed(rootView, this@FragmentOrderList)
                // The footer switches to its failed state, and the action_load button in
                // onViewClick retries the load-more.
                rv_my_order.loadMoreFailed()
            }
            else -> CustomSnackBar.showSnackForFirstVisitNetFailed(
                rootView, this@FragmentOrderList
            )
        }
    }

    override fun go2Received(orderId: String?) {
        if (!orderId.isNullOrEmpty()) {
            navi.go("/app/ui/account/order/ActivityReceived", OrderReceivedViewModel(orderId))
        }
    }

    override fun showAddBagSuccessDialog() {
        helper.showRepurchaseSuccessDialog()
    }

    override fun gotoLiveChat(linkModel: LiveChatLinkModel) {
        // Uses the order id saved by the last requestCancel, with an empty third argument.
        helper.openPaymentWeb(linkModel.link, currentOrderId, "")
    }

    override fun processOrderCancelReason(
        orderCancelReasonListModel: OrderCancelReasonListModel,
        orderListModel: OrderListModel?
    ) {
        // Nothing is shown when the order model is null or the reason list is empty.
        orderListModel?.let { model ->
            if (!orderCancelReasonListModel.reasonList.isNullOrEmpty()) {
                helper.showCancelReasons(
                    orderCancelReasonListModel,
                    model.isAfterPay,
                    model.orderId
                )
            }
        }
    }

    override fun processShowCancelDialog4Cod(cancelOrderId: String?) {
        // The COD cancel tip is shown only if an order with this id is still in the adapter list.
        // The matched index is not used, and the tip fires once for the first match.
        if (orderAdapter != null && !cancelOrderId.isNullOrEmpty()) {
            orderAdapter?.list?.takeIf { it.isNotEmpty() }?.let {
                Stream.of(orderAdapter?.list)
                    .findIndexed(OrderIdPredicate(cancelOrderId))
                    .executeIfPresent(Consumer {
                        helper.showCodCancelTip()
                    })
            }
        }
    }

    override fun showRuleDialog(model: CoinDiscountRuleModel) {
        if (!isActive) {
            return
        }
        // The dialog shows the rule's content under the delay-compensation title, with the current
        // view trace attached.
        val p = MessageParamsModel(viewTraceModel).apply {
            message = model.content
            title = getString(R.string.order_compensate_for_delay)
        }
        navi.showDialog("/app/ui/account/checkout/dialog/FragmentDialogMessage", p)
    }

    // The first page builds the adapter and reattaches the saved advert. Later pages are appended
    // while load-more is in flight and otherwise replace the list, as after a refresh. Load-more
    // stays on unless this was the last page.
    private fun applyOrderPage(list: List<OrderListModel>, isLastPage: Boolean) {
        ViewUtils.hide(view_empty)
        srl_my_order.setHasNoTitleView(false)

        if (orderAdapter == null) {
            createAdapter(list)
            orderAdapter?.advertModel = advertModel
        } else if (!appendToAdapter(list)) {
            replaceOrders(list)
        }

        finishLoadMore(!isLastPage)
    }

    // Called with no list by showAdvert, so the header can show before any orders arrive.
    private fun createAdapter(list: List<OrderListModel>? = null) {
        orderAdapter = AdapterOrderList(this, list, helper)
        orderAdapter?.setOnItemClickListener(itemClickListener)
        rv_my_order.adapter = orderAdapter
    }

    private fun registerEvents() {
        // Payloads are cast with as?, so a non-Boolean profile payload counts as false and a
        // non-String cancel payload is ignored.
        GlobalEventManager.getInstance().register(this, Consumer2<Any> { t -> setProfileUpdated(t as? Boolean) }, "action_update_profile")
        GlobalEventManager.getInstance().register(this, Consumer2<Any> { t -> setPendingCancelOrderId(t as? String) }, "action_update_my_order_cancel")
    }

    private fun handlePendingState() {
        if (profileUpdated) {
            profileUpdated = false
            val params = viewParams as OrderListViewParams
            // A profile change reloads the list on every tab except index 3.
            if (params.currIndex != 3) {
                clearList()
                pre.sub.requestOrderListFirstPage()
            }
        }
        if (!pendingCancelOrderId.isNullOrEmpty()) {
            // The COD tip checks the list as it is now, before the page 1 request replaces it. The
            // pending id is then cleared so it is handled only once.
            processShowCancelDialog4Cod(pendingCancelOrderId)
            pre.sub.requestOrderListFirstPage()
            pendingCancelOrderId = null
        }
    }

    private fun onAdvertClick(model: HomeAdvertModel?) {
        if (model != null) {
            // The SPM item is built from the order type; for example, orderType 2 gives the page
            // value "MYORDER-P2".
            viewTraceModel.itemSpm =
                BusinessSpm.createSpmItemValue("MYORDER-P${(viewParams as OrderListViewParams).orderType}", "BANNER", "")
            AdJumpHelper.jump(this, model)
        }
    }

    private fun openOrderDetail(orderId: String?) {
        // A null or empty id neither navigates nor sends the view-detail event.
        if (!orderId.isNullOrEmpty()) {
            navi.go("/app/ui/account/order/detail/ActivityOrderDetail", OrderDetailViewParams(orderId))
            analy.sendEvent("myorders_order_viewdetail_click", arrayOf("oid"), arrayOf(orderId))
        }
    }

    private fun openRefundDetail(model: OrderListModel?) {
        model?.let { orderModel ->
            val url = BusinessWeb.setLoadURL4RefundDetail(
                orderModel.orderId,
                orderModel.returnRecId.toString(),
                NetUrls.URL_REFUND_DETAIL
            )
            val params = WebViewParams.Builder(url)
                .setTitle(getString(R.string.return_detail))
                .build()
            navi.go("/app/ui/other/func/webview/ActivityWebView", params)
            analy.sendEvent(
                "myorders_refunddetails_click",
                arrayOf("oid", "retid"),
                arrayOf(orderModel.orderId.toString(), orderModel.returnRecId.toString())
            )
        }
    }

    private fun reviewOrder(model: OrderListModel?) {
        model?.let {
            goToOrderReview(navi, it.orderId)
            // The review event carries the current tab index along with the order id.
            helper.sendWriteReviewEvent(
                this,
                (viewParams as OrderListViewParams).currIndex,
                it.orderId
            )
        }
    }

    private fun confirmReceipt(model: OrderListModel?) {
        if (model != null) {
            helper.confirmReceived(model.orderId)
            // The confirm-delivery event is sent right after asking the helper to confirm receipt,
            // without waiting for its outcome.
            analy.sendEvent("myorders_confirmdelivery_click", arrayOf("oid"), arrayOf(model.orderId.toString()))
        }
    }

    private fun goShopping() {
        HomeRouteHelper.jumpToPath(this, HomeRouteHelper.getRoutePath())
        // The event label is the presenter's English name of the current tab.
        analy.sendEvent("myorders_goshopping_click", arrayOf("lbl"), arrayOf(pre.sub.getCurrentEnglishTabName()))
    }

    private fun requestCancel(model: OrderListModel?) {
        if (model != null) {
            pre.sub.requestOrderCancelReason(model)
            // Saved for gotoLiveChat, which may be reached from the cancel flow started here.
            currentOrderId = model.orderId
        }
    }

    private fun repurchase(model: OrderListModel?) {
        model?.let {
            // Only the order's goods are passed on; the helper shows the confirmation, and
            // showAddBagSuccessDialog follows once the presenter reports success.
            helper.confirmRepurchase(it.orderGoods)
        }
    }

    private fun openLogisticsTracking(model: OrderListModel?) {
        model?.let {
            navi.go(
                "/app/ui/other/func/webview/ActivityWebView",
                helper.getShippingTrackParams(activityCtx, it)
            )
        }
    }

    private fun payOrder(model: OrderListModel?) {
        model?.let {
            // Orders for which PaymentHelper.isPaymentTypeOne holds for needHighValueStatus go to
            // identity info first; the others open the cashier directly.
            if (PaymentHelper.isPaymentTypeOne(it.needHighValueStatus)) {
                goToIdentityInfo(it)
            } else {
                navi.go("/app/ui/pay/cashier/ActivityCashier", CashierViewParams.Builder(it.orderId).build())
            }
        }
    }

    // After clearing, the adapter is set to null, so the next page rebuilds it through
    // createAdapter. advertModel is kept for that rebuild, and load-more is turned off until a
    // page arrives.
    private fun clearList() {
        orderAdapter?.let {
            it.list.clear()
            it.notifyDataSetChanged()
            orderAdapter = null
        }
        rv_my_order.loadMoreFinish(false)
        ViewUtils.hide(view_empty)
    }

    private fun setProfileUpdated(b: Boolean?) {
        // A null payload counts as no update.
        profileUpdated = b ?: false
    }

    private fun setPendingCancelOrderId(r: String?) {
        // An empty id is ignored, so it cannot overwrite an id that is still pending.
        if (!r.isNullOrEmpty()) {
            pendingCancelOrderId = r
        }
    }

    // Returns false when no load-more is in flight, and the caller then replaces the list. It
    // returns true whenever loadingMore is set, even if there is no adapter.
    private fun appendToAdapter(list: List<OrderListModel>): Boolean {
        if (!loadingMore) return false
        orderAdapter?.apply {
            this.list.addAll(list)
            notifyItemRangeInserted(itemCount, list.size)
        }
        return true
    }

    private fun showEmptyState(model: OrderListContainerModel) {
        orderAdapter?.let {
            it.list.clear()
            // With an advert, the header stays and the list redraws. Without one, the
            // RecyclerView's child views are removed directly.
            advertModel?.let { advert ->
                it.advertModel = advert
                it.notifyDataSetChanged()
            } ?: rv_my_order.removeAllViews()
        }
        srl_my_order.setHasNoTitleView(true)
        ViewUtils.show(view_empty)
        // Returns tabs use their own empty tip, and all other tabs use the general one.
        view_empty.setTips(
            if (model.isReturnOrder) R.string.my_order_empty_returns_tip else R.string.my_order_empty_tip,
            null
        )
    }

    private fun replaceOrders(list: List<OrderListModel>) {
        orderAdapter?.apply {
            // Positions start at 1 so the advert header at 0 is left alone when the rows are
            // swapped for the new page.
            notifyItemRangeRemoved(1, itemCount)
            setList(list)
            notifyItemRangeChanged(1, list.size)
        }
    }

    private fun finishLoadMore(more: Boolean) {
        // Ends any load-more and sets whether the footer may ask for another page.
        loadingMore = false
        rv_my_order.loadMoreFinish(more)
    }

    private fun stopRefreshing() {
        // Called after every delivered page, whether or not it had orders.
        refreshing = false
        srl_my_order.setRefreshing(false)
    }

    private class OrderIdPredicate(private val orderId: String?) : IndexedPredicate<OrderListModel> {
        /**
         * Uses TextUtils.equals, so a null id matches an order whose id is also null.
         */
        override fun test(index: Int, orderListModel: OrderListModel) = TextUtils.equals(orderListModel.orderId, orderId)
    }

    private fun goToIdentityInfo(model: OrderListModel) {
        // Opens identity info for this order; only its id is passed.
        navi.go("/app/ui/account/identity/ActivityIdentityInfo", IdentityInfoViewParams(model.orderId))
    }
}
