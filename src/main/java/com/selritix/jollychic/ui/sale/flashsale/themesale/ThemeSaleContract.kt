/*
 * Ties the theme-sale view to its presenter. The view asks for data through requestList,
 * refreshList and loadMore, and the presenter answers through showSpecialList with a page number
 * or through one of the three error tips.
 */
package com.selritix.jollychic.ui.sale.flashsale.themesale

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashListBean

/**
 * Theme Sale
 *
 * ClassName: ThemeSaleContract
 */
interface ThemeSaleContract {

    interface SubView : IBaseView.ISubView {

        var isFirstVisit: Boolean

        fun isRefreshing(): Boolean

        fun showSpecialList(model: SpecialFlashListBean, pageNum: Int)

        fun showFirstVisitNetErrorTip()

        fun showRefreshErrorTip()

        fun showLoadMoreErrorTip()
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestList()

        fun refreshList()

        fun loadMore()
    }
}
