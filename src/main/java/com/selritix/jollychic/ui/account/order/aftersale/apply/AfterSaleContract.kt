/*
 * Sets out the two sides of the after-sale type screen. The presenter takes type and repair-info
 * requests, and the view receives either the type list or an error state.
 */
package com.selritix.jollychic.ui.account.order.aftersale.apply

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.order.aftersale.apply.entity.AfterSaleTypeBean

/**
 * Description: [售后申请模块 Contract]
 *
 */
interface AfterSaleContract {
    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestGoodsApplyType(orderId: String, orderGoodsId: Int)
        fun requestRepairInfo()
    }

    interface SubView : IBaseView.ISubView {
        fun refreshAdapter(listBean: List<AfterSaleTypeBean>)
        fun showNewErrorView(isShow: Boolean, text: String?)
    }
}
