/*
 * Loads the goods of an order that can be returned and tracks which of them the user has checked.
 * initVariable must run before requestRefundOrderInfo, because the request uses the orderId and
 * returnRecId it stores. A result tagged 189 goes to handleOrderContainer, which keeps the
 * container, preselects and counts goods, and refreshes the view. checkedNum and each item's
 * isSelected flag form the shared state. changeCheckedState keeps the two in step, and
 * getOrderContainer4Return builds the outgoing container from them.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.LogUtil
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.usecase.refund.ReturnOrderInfoUseCase
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepOneParamsModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel

class RefundStepOnePresenter(baseView: IBaseView<RefundStepOneParamsModel, RefundStepOneContract.SubPresenter, RefundStepOneContract.SubView>)
    : BasePresenter<RefundStepOneParamsModel, RefundStepOneContract.SubPresenter, RefundStepOneContract.SubView>(baseView), RefundStepOneContract.SubPresenter
{
    private var returnRecId = 0
    // Id of the item to preselect and move to the top once the list loads.
    private var recordId = 0
    private var orderId: String? = null
    // Number of goods whose isSelected is 1. It is adjusted step by step, never recounted from
    // scratch.
    private var checkedNum = 0
    private var orderGoodsList: List<ReturnOrderGoodsModel>? = null
    private var orderContainer: ReturnOrderContainerModel? = null


    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        when (resultOkModel.useCaseTag) {
            // Tag 189 is handled as the order info answer, and its result is cast to
            // ReturnOrderContainerModel. The loading view is hidden on success and on error alike.
            189 -> {
                view.getSub().hideInitialLoading()
                handleOrderContainer(resultOkModel.result as ReturnOrderContainerModel)
            }
        }
        return true
    }

    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        when (resultErrorModel.useCaseTag) {
            189 -> {
                view.getSub().hideInitialLoading()
            }
        }
        return true
    }

    override fun initVariable(viewParams: RefundStepOneParamsModel) {
        orderId = viewParams.orderId
        returnRecId = viewParams.returnRecId
        recordId = viewParams.id
        // A missing orderId is only logged, and the request still goes out with it.
        if (orderId.isNullOrEmpty()) {
            LogUtil.log(RefundStepOnePresenter::class.java.simpleName, "orderId 为 空!")
        }
    }

    override fun requestRefundOrderInfo() {
        val params = ReturnOrderInfoUseCase.Params(orderId, returnRecId)
        val useCase = ReturnOrderInfoUseCase(createUseCaseBundle(), RepositoryProvider.getOrderRepository())
        executeUseCase(useCase, params)
    }

    override fun changeCheckedState(pos: Int) {
        orderGoodsList?.let {
            // Positions out of range, and a list that has not loaded yet, are ignored.
            if (pos in 0 until CollectionUtil.getSize(it)) {
                val goodsModel = it[pos]
                val isCheckedBefore = isItemChecked(goodsModel)

                // Example: with 2 of 3 checked, toggling an unchecked item gives 3, so the view is
                // told that all are checked.
                checkedNum = if (isCheckedBefore) checkedNum - 1 else checkedNum + 1
                setItemChecked(goodsModel, !isItemChecked(goodsModel))
                view.getSub().changeItemCheckedState(pos, checkedNum, it.size == checkedNum)
            }
        }
    }

    override fun getOrderContainer4Return(): ReturnOrderContainerModel? {
        // Null is returned when nothing is checked, or when filterSelectedGoods gives a null or
        // empty list.
        if (checkedNum == 0) {
            return null
        }

        var returnOrderContainer: ReturnOrderContainerModel? = null
        val filterGoodsList = RefundPickUpHelper().filterSelectedGoods(orderGoodsList)
        if (!filterGoodsList.isNullOrEmpty()) {
            returnOrderContainer = ReturnOrderContainerModel()
            // If no container has loaded, the returned model is new and its fields stay unset.
            orderContainer?.let {
                returnOrderContainer.apply {
                    orderGoodsList = filterGoodsList
                    isMembership = it.isMembership
                    orderId = it.orderId
                    currency = it.currency
                    needBindRefundAccount = it.needBindRefundAccount
                    notice = it.notice
                    sendMethodInfo = it.sendMethodInfo
                    showRefundAmount = it.showRefundAmount
                }
            }
        }
        return returnOrderContainer
    }

    override fun getReturnRecId(): Int {
        return returnRecId
    }

    private fun handleOrderContainer(orderContainerResult: ReturnOrderContainerModel) {
        orderContainer = orderContainerResult
        // The container is kept even when its data is bad. The list and the count then stay
        // untouched and the error message is shown instead.
        if (!orderContainerResult.isServerDataOk || orderContainerResult.orderGoodsList.isNullOrEmpty()) {
            view.msgBox.showErrorMsg(orderContainerResult.message)
            return
        }

        this.orderGoodsList = orderContainerResult.orderGoodsList
        // Runs before refreshAdapter, so the view receives the reordered list and the final count.
        syncCheckedState(orderContainerResult.orderGoodsList)

        orderGoodsList?.let {
            view.getSub().refreshAdapter(it, checkedNum, checkedNum == it.size)
        }
    }

    // Marks the preselected goods as checked, counts checked goods and moves the preselected one to the top
    private fun syncCheckedState(orderGoodsList: MutableList<ReturnOrderGoodsModel>?) {
        orderGoodsList?.let {
            var tempPos = 0
            for ((index, goods) in it.withIndex()) {
                if (recordId == goods.id) {
                    setItemChecked(goods, true)
                    tempPos = index
                }
                // Goods already flagged by the server are counted too, and the count adds to the
                // current checkedNum.
                if (isItemChecked(goods)) {
                    checkedNum += 1
                }
            }

            // Moves the preselected item to the top. Example: for [A, B, C] with C matching,
            // add(0, C) gives [C, A, B, C] and removeAt(3) leaves [C, A, B]. An index of 0 means
            // there was no match or the item is already first.
            if (tempPos != 0 && tempPos < it.size) {
                it.add(0, it[tempPos])
                it.removeAt(tempPos + 1)
            }
        }
    }

    // isSelected is an Int flag, where 1 means checked. isItemChecked treats any other value as
    // unchecked.
    private fun setItemChecked(goodsModel: ReturnOrderGoodsModel, isChecked: Boolean) {
        goodsModel.isSelected = if (isChecked) 1 else 0
    }

    private fun isItemChecked(goodsModel: ReturnOrderGoodsModel): Boolean {
        return goodsModel.isSelected == 1
    }

    override fun getSub(): RefundStepOneContract.SubPresenter? {
        return getPresenter()
    }

    fun getPresenter(): RefundStepOnePresenter {
        return this
    }
}
