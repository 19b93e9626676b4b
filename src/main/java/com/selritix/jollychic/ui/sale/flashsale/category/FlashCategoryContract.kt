/*
 * Declares the view and presenter pair for loading category tabs: the presenter's requestTabList
 * ends in showTabList on the view.
 */
package com.selritix.jollychic.ui.sale.flashsale.category

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabBean

/**
 *
 * contract of Category
 *
 */
interface FlashCategoryContract {
    interface SubView : IBaseView.ISubView {
        /**
         * position is the index of the tab to preselect, and it falls back to 0 when no tab is
         * flagged.
         */
        fun showTabList(tabList: List<FlashCategoryTabBean>?, position: Int)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestTabList()
    }
}
