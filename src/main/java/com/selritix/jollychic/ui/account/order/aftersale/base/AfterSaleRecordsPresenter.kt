/*
 * Loads one page at a time of after-sale records, either the return list or the repair list
 * depending on the view's type. It hands each response to the view together with the page number.
 * firstRequestData resets the page counter to 1 and loadMoreRequest advances it, and both then go
 * through requestRecords. Before a successful response reaches the view, each order's currency is
 * copied down onto its goods so the goods carry the order's currency. The loading state is cleared
 * on the message box through onAfterBefore.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.api.getRepairOrderList
import com.selritix.jollychic.ui.account.api.getReturnOrderList
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.AfterSaleRecordsViewParams
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairListBean
import com.selritix.jollychic.ui.account.order.aftersale.repairlist.entity.OrderRepairModel
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity.OrderReturnBean
import com.selritix.jollychic.ui.account.order.aftersale.returnlist.entity.OrderReturnListBean

/**
 * < Presenter of the repair records and return records lists >
 *
 */
class AfterSaleRecordsPresenter(baseView: IBaseView<AfterSaleRecordsViewParams, AfterSaleRecordsContract.SubPresenter, AfterSaleRecordsContract.SubView>) : BasePresenter<AfterSaleRecordsViewParams, AfterSaleRecordsContract.SubPresenter, AfterSaleRecordsContract.SubView>(baseView), AfterSaleRecordsContract.SubPresenter {
    /**
     * Page counter shared by both list requests, and also passed back to the view with each
     * result.
     */
    private var pageNum: Int = 1

    override fun getSub(): AfterSaleRecordsPresenter {
        return this
    }
    override fun firstRequestData() {
        // Reset before the request so a refresh always asks for page 1, e.g. after pages 1 to 3
        // were loaded, refreshing requests page 1 again.
        pageNum = 1
        requestRecords()
    }
    override fun loadMoreRequest() {
        // Incremented before the request, so when the current page is 1 the next call asks for
        // page 2.
        pageNum++
        requestRecords()
    }
    private fun requestRecords() {
        // Type 0 selects the return list and any other value selects the repair list; the fragment
        // uses the same rule for isReturnList.
        if (view.viewParams.type == 0) {
            requestReturnList()
        } else {
            requestRepairList()
        }
    }
    private fun requestRepairList() {
        api().postBody(getRepairOrderList(pageNum)).subscribe(object : NetObserver<OrderRepairListBean>() {
            override fun onSuccess(orderRepairListBean: OrderRepairListBean) {
                handleRepairSuccess(orderRepairListBean)
            }
            override fun onFailure(orderRepairListBean: OrderRepairListBean) {
                handleRepairFailure(orderRepairListBean)
            }
            private fun handleRepairSuccess(orderRepairListBean: OrderRepairListBean) {
                // Runs before the view gets the bean, so goods entries already hold their order's
                // currency when shown.
                fillRepairCurrency(orderRepairListBean.orderList)
                // pageNum is read when the callback runs, not when the request was sent, so it
                // reports the presenter's counter at that moment.
                view.sub.processRecordsListBack(orderRepairListBean, pageNum)
            }
            private fun handleRepairFailure(orderRepairListBean: OrderRepairListBean) {
                view.msgBox.showErrorMsg(orderRepairListBean.message)
            }
            // isFailure is ignored; the loading state is cleared the same way for either value.
            override fun onAfterBefore(isFailure: Boolean) {
                view.msgBox.hideProcessLoading()
            }
        })
    }
    private fun requestReturnList() {
        api().postBody(getReturnOrderList(pageNum)).subscribe(object : NetObserver<OrderReturnListBean>() {
            override fun onSuccess(orderReturnListBean: OrderReturnListBean) {
                handleReturnSuccess(orderReturnListBean)
            }
            override fun onFailure(orderReturnListBean: OrderReturnListBean) {
                handleReturnFailure(orderReturnListBean)
            }
            private fun handleReturnSuccess(orderReturnListBean: OrderReturnListBean) {
                fillReturnCurrency(orderReturnListBean.orderList)
                view.sub.processRecordsListBack(orderReturnListBean, pageNum)
            }
            private fun handleReturnFailure(orderReturnListBean: OrderReturnListBean) {
                view.msgBox.showErrorMsg(orderReturnListBean.message)
            }
            override fun onAfterBefore(isFailure: Boolean) {
                view.msgBox.hideProcessLoading()
            }
        })
    }
    /**
     * Copies each return order's currency onto every entry of its returned goods list, e.g. an
     * order with three goods gives all three the order's currency; a null or empty list, or an
     * order with no goods list, is skipped.
     */
    private fun fillReturnCurrency(returnList: ArrayList<OrderReturnBean>?) {
        if (!returnList.isNullOrEmpty()) {
            for (returnBean in returnList!!) {
                if (returnBean.returnedOrderGoodsList != null) {
                    for (goodsBean in returnBean.returnedOrderGoodsList!!) {
                        goodsBean.currency = returnBean.currency
                    }
                }
            }
        }
    }
    /**
     * A repair order holds a single goods object rather than a list, so only that one object
     * receives the order's currency; orders whose goods are null are skipped.
     */
    private fun fillRepairCurrency(repairList: List<OrderRepairModel>?) {
        if (!repairList.isNullOrEmpty()) {
            for (repairModel in repairList!!) {
                if (repairModel.repairOrderGoods != null) {
                    repairModel.repairOrderGoods!!.currency = repairModel.currency
                }
            }
        }
    }
}
