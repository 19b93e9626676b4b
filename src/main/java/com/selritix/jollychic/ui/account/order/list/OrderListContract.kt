/*
 * Contract for a single order-list tab. The presenter side loads the first page and later pages,
 * reports whether a list request is still running, and exposes its use-case bundle and the current
 * tab's English name. It also fetches cancel reasons, a delay-help rule and an ad. The view side
 * renders each loaded page with its page number and shows error and notice states. It also shows
 * the cancel, rule, add-to-bag and advert dialogs and handles navigation to received orders and
 * live chat.
 */
package com.selritix.jollychic.ui.account.order.list

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.ui.account.checkout.model.coin.CoinDiscountRuleModel
import com.selritix.jollychic.ui.account.order.detail.model.OrderCancelReasonListModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.other.func.model.LiveChatLinkModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel

class OrderListContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun getCurrentEnglishTabName(): String

        fun isRequestingList(): Boolean

        fun getUseCaseBundle(): UseCaseBundle

        fun requestForLoadMore()

        fun requestDelayHelpRule()

        fun requestOrderCancelReason(orderListModel: OrderListModel?)

        fun requestOrderListFirstPage()

        fun requestAd()
    }

    interface SubView : IBaseView.ISubView {
        fun showVisitNetWorkErrorView()

        fun showOrderList(containerModel: OrderListContainerModel, pageNum: Int)

        fun processOrderCancelReason(orderCancelReasonListModel: OrderCancelReasonListModel, orderListModel: OrderListModel?)

        fun processShowCancelDialog4Cod(cancelOrderId: String?)

        fun showAddBagSuccessDialog()

        fun go2Received(orderId: String?)

        fun showNoticeTipView(noticeString: String?)

        fun showAdvert(homeAdvertModel: HomeAdvertModel)

        fun showRuleDialog(model: CoinDiscountRuleModel)

        fun gotoLiveChat(linkModel: LiveChatLinkModel)
    }
}
