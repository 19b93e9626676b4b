/*
 * Pairs the category list view, which receives goods one page at a time, with a presenter that
 * starts from the first page or loads the next one.
 */
package com.selritix.jollychic.ui.sale.flashsale.category.list

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleBean

interface FlashCategoryListContract {

    interface SubView : IBaseView.ISubView {

        /**
         * goodsList may be null. A requestPageNo of 1 makes the fragment replace its rows, and
         * lastPage stops further load-more.
         */
        fun showFlashList(goodsList: List<GoodsFlashSaleBean>?,
                          requestPageNo: Int, lastPage: Boolean)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun firstRequestFlashGoodsList()

        fun requestLoadMore() 
    }

}
