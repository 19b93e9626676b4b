/*
 * Declares the two halves of the paged flash-sale goods list. The presenter loads the first page
 * and later pages and changes reminders. The view gets each page with its number, and first-visit
 * and load-more failures are reported through separate calls.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean

interface FlashGoodsContract {

    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun requestFlashFirstPage()

        fun requestLoadMore()

        fun getPageNum(): Int

        fun requestRemindChange(goodsFlashSaleBean: GoodsFlashSaleBean)
    }

    interface SubView : IBaseView.ISubView {

        fun parseFlashGoods(goodsFlashSaleListBean: GoodsFlashSaleListBean, pageNum: Int)

        fun showLoadMoreFailed()

        fun showFirstVisitFailed()
    }

}
