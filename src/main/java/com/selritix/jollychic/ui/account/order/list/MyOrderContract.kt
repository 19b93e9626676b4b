/*
 * Contract between the orders screen and its presenter: the presenter fetches an ad and a live
 * chat URL.
 */
package com.selritix.jollychic.ui.account.order.list

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface MyOrderContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestAd()

        fun requestGetLiveChatUrl()
    }

    interface SubView : IBaseView.ISubView
}
