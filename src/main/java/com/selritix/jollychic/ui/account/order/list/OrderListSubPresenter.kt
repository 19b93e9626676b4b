/*
 * Presents one order-list tab by running use cases and a direct ad request, and pushing results to
 * view.sub or view.msgBox. Use case results come back through onResultOk, which switches on
 * useCaseTag and casts the result to the matching model before handing it to a private handler.
 * Paging state (pageIndex, loading, callBack) is shared between the request methods and
 * handleOrderList, and callBack from one page is sent with the next request. cancelOrderModel
 * remembers which order the cancel reasons were requested for, so the reason list can be paired
 * with it when it arrives.
 */
package com.selritix.jollychic.ui.account.order.list

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.model.DefaultRemoteModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.checkout.GetCoinDiscountRuleUseCase
import com.selritix.jollychic.domain.order.GetOrderCancelReasonUseCase
import com.selritix.jollychic.domain.order.GetOrderListUseCase
import com.selritix.jollychic.ui.account.cart.shoppingbag.ShoppingBagHelper
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.GroupAddGoodsModel
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListViewParams
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerMapper
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.request.GoodsRequests

class OrderListSubPresenter(
    iBaseView: IBaseView<OrderListViewParams, OrderListContract.SubPresenter, OrderListContract.SubView>
) : BasePresenter<OrderListViewParams, OrderListContract.SubPresenter, OrderListContract.SubView>(iBaseView),
    OrderListContract.SubPresenter {

    /**
     * Set in requestOrderCancelReason and read back in handleCancelReasonList; a later request
     * overwrites it.
     */
    private var cancelOrderModel: OrderListModel? = null
    /**
     * Set true in startPageLoad and cleared in handleOrderList, whether or not the server data was
     * OK; exposed through isRequestingList.
     */
    private var loading = false
    /**
     * The first page is 1; each load-more adds one before requesting.
     */
    private var pageIndex = 0
    /**
     * Starts empty, and after each OK page holds that page's callBack, or an empty string if it
     * was null.
     */
    private var callBack: String = ""

    /**
     * Loaded from resources on first use by getCurrentEnglishTabName, then reused.
     */
    private var tabEnglishNames: Array<String>? = null

    fun subPresenter(): OrderListSubPresenter {
        return this
    }

    override fun requestAd() {
        val paramsBuilder = GetHomeAdInfoParams.Builder(20)
            .setExposureDataMap(createExposureMap())
        // The ad tab code is the current orderType as a string, with the exposure map attached.
        val params = paramsBuilder.setTabCode(view.viewParams.orderType.toString()).builder()
        // This ad response does not go through onResultOk; the NetObserver maps the bean and calls
        // handleHomeAd directly.
        api().postBody(GoodsRequests.homeAdInfo(params)).subscribe(object : NetObserver<HomeAdContainerBean>() {
            override fun onSuccess(bean: HomeAdContainerBean) {
                transformAd(bean)
            }

            protected fun transformAd(bean: HomeAdContainerBean) {
                val model = HomeAdContainerMapper()
                    .transform(bean)
                handleHomeAd(model)
            }
        })
    }

    private fun handleHomeAd(model: HomeAdContainerModel) {
        val advertModelList: List<HomeAdvertModel>? = model.homeAdList
        // Only the first advert is shown; an empty or null list, or a null first entry, shows
        // nothing.
        if (!advertModelList.isNullOrEmpty()) {
            val homeAdvertModel = advertModelList[0]
            if (homeAdvertModel != null) {
                view.sub.showAdvert(homeAdvertModel)
            }
        }
    }

    override fun getSub(): OrderListContract.SubPresenter {
        return subPresenter()
    }
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // Both loading indicators are hidden for every tag before dispatch, including tags with no
        // handler.
        view.msgBox.hideLoading()
        view.msgBox.hideProcessLoading()
        when(resultOkModel.useCaseTag) {
            186 -> {
                handleOrderList(resultOkModel.result as OrderListContainerModel)
            }
            183 -> {
                handleCancelResult(resultOkModel.result as DefaultRemoteModel)
            }
            184 -> {
                handleReceivedResult(resultOkModel.result as DefaultRemoteModel)
            }
            187 -> {
                handleCancelReasonList(resultOkModel.result as OrderCancelReasonListModel)
            }
            236 -> {
                val model = resultOkModel.result as GroupAddGoodsModel
                handleAddToBagResult(model)
            }
            196 -> {
                val ruleModel = resultOkModel.result as CoinDiscountRuleModel
                handleCoinDiscountRule(ruleModel)
            }
            142 -> {
                val chatModel = resultOkModel.result as LiveChatLinkModel
                handleLiveChatLink(chatModel)
            }
            else -> {
            }
        }
        // Returns true for every tag, including unhandled ones.
        return true
    }

    /****************************** network *************************************/
    override fun getUseCaseBundle(): UseCaseBundle {
        return createUseCaseBundle()
    }

    override fun requestOrderListFirstPage() {
        pageIndex = 1
        startPageLoad()
    }

    override fun requestOrderCancelReason(orderListModel: OrderListModel?) {
        if (orderListModel != null) {
            // Stored before the use case runs so the reason-list result can be handed back
            // together with this order; a null argument sends nothing.
            cancelOrderModel = orderListModel
            // Orders cancel reason list request
            executeUseCase(GetOrderCancelReasonUseCase(
                createUseCaseBundle(), RepositoryProvider.getOrderRepository()),
                GetOrderCancelReasonUseCase.OrderCancelReasonValues(
                    orderListModel.isCodOrder, orderListModel.orderId)
            )
        }
    }

    override fun getCurrentEnglishTabName(): String {
        if (tabEnglishNames == null) {
            tabEnglishNames = applicationCtx.resources.getStringArray(R.array.order_list_tab_english_name)
        }
        if (tabEnglishNames != null) {
            // Guards the upper bound: with five names and currIndex 5, this falls through and
            // returns an empty string.
            if (tabEnglishNames!!.size > view.viewParams.currIndex) {
                return tabEnglishNames!![view.viewParams.currIndex]
            }
        }
        return ""
    }

    override fun requestForLoadMore() {
        // After the first page (1), the next load requests page 2.
        pageIndex++
        startPageLoad()
    }

    override fun requestDelayHelpRule() {
        //Add Get coin Discount Rule
        executeUseCase(
            GetCoinDiscountRuleUseCase(createUseCaseBundle(), RepositoryProvider.getCartRepository()),
            GetCoinDiscountRuleUseCase.RuleTypeParams(3)
        )
    }

    override fun isRequestingList(): Boolean {
        return loading
    }

    /**
     * Both first-page and load-more requests pass through here, so loading is always set before
     * the list use case starts.
     */
    private fun startPageLoad() {
        loading = true
        executeListRequest()
    }

    private fun executeListRequest() {
        // Get order list
        executeUseCase(GetOrderListUseCase(createUseCaseBundle(),
            RepositoryProvider.getOrderRepository()), GetOrderListUseCase.OrderListValues(
            pageIndex, view.viewParams.orderType, callBack)
        )
    }

    /**
     * Handling the result of orders
     */
    private fun handleOrderList(modelContainer: OrderListContainerModel) {
        loading = false
        if (modelContainer.isServerDataOk) {
            callBack = modelContainer.callBack ?: ""
            // The view receives the page number the result was requested for, alongside the
            // container.
            view.sub.showOrderList(modelContainer, pageIndex)
            view.sub.showNoticeTipView(modelContainer.orderListNotice)
        } else {
            view.msgBox.showErrorMsg(modelContainer.message)
        }
    }

    /**
     * Cancel order result
     */
    private fun handleCancelResult(model: DefaultRemoteModel) {
        if (model.isServerDataOk) {
            // On success, shows the COD cancel dialog with the returned seq, then reloads from
            // page 1 so the tab reflects the cancellation.
            view.sub.processShowCancelDialog4Cod(model.seq.toString())
            //Reload this tab of order to list page and refresh order list
            requestOrderListFirstPage()
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    /**
     * Received result
     */
    private fun handleReceivedResult(model: DefaultRemoteModel) {
        if (model.isServerDataOk) {
            view.sub.go2Received(model.seq.toString())
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    /**
     * Handling Add To Shopping Bag Result
     */
    private fun handleAddToBagResult(model: GroupAddGoodsModel) {

        if (model.isServerDataOk) {
            // Stores this class's simple name through ShoppingBagHelper before the success dialog
            // is shown.
            ShoppingBagHelper.saveCartId(applicationCtx, OrderListSubPresenter::class.java.simpleName)
            view.sub.showAddBagSuccessDialog()
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    private fun handleCancelReasonList(model: OrderCancelReasonListModel) {
        if (model.isServerDataOk) {
            // cancelOrderModel can be null here if onResultOk receives tag 187 without a prior
            // requestOrderCancelReason.
            view.sub.processOrderCancelReason(model, cancelOrderModel)
        } else {
            view.msgBox.showErrorMsg(model.message)
        }
    }

    private fun handleCoinDiscountRule(ruleModel: CoinDiscountRuleModel) {
        // Unlike the other handlers, a failed rule result shows no error message.
        if (ruleModel.isServerDataOk) {
            view.sub.showRuleDialog(ruleModel)
        }
    }

    private fun handleLiveChatLink(chatModel: LiveChatLinkModel) {
        if (chatModel.isServerDataOk) {
            view.sub.gotoLiveChat(chatModel)
        } else {
            view.msgBox.showErrorMsg(chatModel.message)
        }
    }
}
