/*
 * Declares the two sides of the flash-sale list screen. The presenter fetches pages of
 * GoodsFlashSaleBean items, and the view shows them, reports errors and ends refreshes.
 */
package com.selritix.jollychic.ui.sale.flashsale.remind

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean

interface FlashSaleRemindContract {

    interface SubView : IBaseView.ISubView {

        fun showFirstVisitNetErrorTip()

        fun showRefreshErrorTip()

        fun showLoadMoreErrorTip()

        fun showResponseErrorCodeTip(msg: String)

        /**
         * isRefresh marks a first-page result that replaces the list. noRemind is true for the
         * fallback group list and false for followed goods.
         */
        fun refreshAdapterView(
            goodsList: List<GoodsFlashSaleBean>?, isRefresh: Boolean, noMoreData: Boolean,
            noRemind: Boolean,
        )

        fun finishRefresh()

        fun switchToEmptyView()

        /**
         * Written by the presenter on every server reply and read to choose which network error
         * tip to show.
         */
        var isFirstVisitNet: Boolean

        val isRefreshing: Boolean
    }


    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestNextPage()

        fun requestGoodsList4FirstPage()

        fun hasMoreData(): Boolean

        fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean)
    }
}
