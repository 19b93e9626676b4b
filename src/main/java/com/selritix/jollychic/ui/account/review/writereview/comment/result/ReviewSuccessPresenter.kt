/*
 * Fetches the user's order list page by page after a review succeeds and turns it into goods rows
 * for the view. A request runs as a use case. Its outcome returns through onResultOk or
 * onResultError, and both pick the order-list case by use case tag. The shared pageNo field
 * decides which page is requested. It also decides whether an empty or bad result counts as no
 * other orders or as a failed load-more. So loadMoreGoods must advance it before calling
 * requestOtherOrderInfo.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.order.GetOrderListUseCase
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListContainerModel
import com.selritix.jollychic.ui.account.order.list.model.OrderListModel
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessOrderGoodsModel
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessViewParamsModel

class ReviewSuccessPresenter(baseView: IBaseView<ReviewSuccessViewParamsModel,
                ReviewSuccessContract.SubPresenter, ReviewSuccessContract.SubView>)
    : BasePresenter<ReviewSuccessViewParamsModel,
        ReviewSuccessContract.SubPresenter, ReviewSuccessContract.SubView>(baseView),
        ReviewSuccessContract.SubPresenter {

    /**
     * Starts at 1 for the first request. It is raised before each load-more and lowered again when
     * that request errors.
     */
    private var pageNo = 1

    override fun getSub(): ReviewSuccessContract.SubPresenter {
        return asPresenter()
    }

    fun asPresenter(): ReviewSuccessPresenter {
        return this
    }

    /**
     * The loading indicator is hidden for every successful result, and every tag reports the
     * result as handled.
     */
    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        view.getMsgBox().hideProcessLoading()

        when (resultOkModel.useCaseTag) {
            186 -> handleOrderList(resultOkModel.result as OrderListContainerModel)
        }

        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        when (resultErrorModel.useCaseTag) {
            // Example: pageNo is 1, and loadMoreGoods raises it to 2 and requests. If that request
            // errors, pageNo returns to 1, so the next loadMoreGoods asks for page 2 again.
            186 -> {
                // step back to the page that failed so it is requested again
                pageNo--
                view.getSub().showLoadMoreFailed()
            }
        }

        return true
    }

    override fun requestOtherOrderInfo() {
        // The request reads pageNo at call time, so it asks for whatever page the field currently
        // holds.
        val requestValues = GetOrderListUseCase.OrderListValues(pageNo,
                4, "")
        executeUseCase(GetOrderListUseCase(createUseCaseBundle(), RepositoryProvider.getOrderRepository()),
                requestValues)
    }

    /**
     * The page number is raised before the request, so the request fetches the next page.
     */
    override fun loadMoreGoods() {
        ++pageNo

        requestOtherOrderInfo()
    }

    private fun handleOrderList(model: OrderListContainerModel) {
        // A list with no orders and bad server data take the same path.
        if (model.isServerDataOk) {
            val goodsList = buildGoodsList(model.orderList)
            if (goodsList != null) {
                view.getSub().showHasOtherOrderView(goodsList, model.isLastPage())
            } else {
                showEmptyOrFailed()
            }
        } else {
            showEmptyOrFailed()
        }
    }

    private fun showEmptyOrFailed() {
        // Page 1 means the first request found nothing, so the screen shows the no-other-orders
        // state. A later page shows a load-more failure instead.
        if (pageNo == 1) {
            view.getSub().showNoOtherOrderView()
        } else {
            view.getSub().showLoadMoreFailed()
        }
    }

    /**
     * Flattens orders into one row per goods item. Each row carries its order's id and keeps the
     * original order. Example: two orders with 3 and 1 goods give 4 rows, the first 3 holding the
     * first order's id. Only an empty order list returns null. Non-empty orders that all have no
     * goods return an empty list, and that empty list is still shown.
     */
    private fun buildGoodsList(orderList: List<OrderListModel>)
            : List<ReviewSuccessOrderGoodsModel>? {
        if (orderList.isEmpty()) {
            return null
        }

        val goodsList = ArrayList<ReviewSuccessOrderGoodsModel>()
        var model: ReviewSuccessOrderGoodsModel
        var orderModel: OrderListModel
        var orderGoodsModel: OrderGoodsModel

        for (i in orderList.indices) {
            orderModel = orderList[i]
            for (j in orderModel.orderGoods.indices) {
                orderGoodsModel = orderModel.orderGoods[j]

                model = ReviewSuccessOrderGoodsModel()
                model.orderId = orderModel.orderId
                model.goodsImg = orderGoodsModel.getWholeImgLink()
                model.goodsName = orderGoodsModel.goodsName
                goodsList.add(model)
            }
        }
        return goodsList
    }

}
