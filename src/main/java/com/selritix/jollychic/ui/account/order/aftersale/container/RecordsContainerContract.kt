/*
 * Links the records screen and its presenter: the presenter's requestTab fetches whether to show
 * tabs, then calls the view's showTab.
 */
package com.selritix.jollychic.ui.account.order.aftersale.container

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface RecordsContainerContract {
    interface SubView: IBaseView.ISubView {
        fun showTab(isShowTab: Boolean)
    }
    interface SubPresenter: IBasePresenter.ISubPresenter {
        fun requestTab()
    }
}
