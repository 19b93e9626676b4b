/*
 * Contract for after-sale record lists: the presenter loads the first page and then further pages
 * on demand, and the view receives each page's records bean together with its page number.
 */
package com.selritix.jollychic.ui.account.order.aftersale.base

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.order.aftersale.base.entity.BaseRecordsBean

/**
 * desc：After-sale application record Contract
 */
interface AfterSaleRecordsContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun firstRequestData()

        fun loadMoreRequest()

    }

    interface SubView : IBaseView.ISubView {

        fun processRecordsListBack(bean: BaseRecordsBean, pageNum: Int)

    }

}
