/*
 * Declares the two roles of the first refund step. The view asks the presenter to load the order,
 * toggle goods by position and build the selection. The presenter answers with list refreshes that
 * carry the checked count and an all-checked flag.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.RefundStepOneParamsModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderContainerModel
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.ReturnOrderGoodsModel

interface RefundStepOneContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun initVariable(viewParams: RefundStepOneParamsModel)
        fun requestRefundOrderInfo()
        fun changeCheckedState(pos: Int)
        /**
         * Returns null when nothing is selected.
         */
        fun getOrderContainer4Return(): ReturnOrderContainerModel?
        fun getReturnRecId(): Int
    }


    interface SubView : IBaseView.ISubView {
        fun hideInitialLoading()
        fun refreshAdapter(orderGoodsList: List<ReturnOrderGoodsModel>, checkedNum: Int, isAllChecked: Boolean)
        fun changeItemCheckedState(pos: Int, checkedNum: Int, isAllChecked: Boolean)
    }

}
