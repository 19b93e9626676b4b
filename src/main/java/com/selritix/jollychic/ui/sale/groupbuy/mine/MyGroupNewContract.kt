/*
 * Contract between the group-buy list fragment and its presenter: the view exposes its adapter and
 * failure displays and receives each loaded page with its number and last-page flag, while the
 * presenter offers the first request, refresh and next page.
 */
package com.selritix.jollychic.ui.sale.groupbuy.mine

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupItemBean

interface MyGroupNewContract {


    interface SubView : IBaseView.ISubView {

        fun getAdapter(): AdapterMyGroupList?

        fun showFirstVisitFailed()

        fun showLoadMoreFailed()

        fun showRefreshFailed()

        fun processMyGroupData(groupItemList: List<MyGroupItemBean>, pageNum: Int, isLastPage: Boolean)
    }



    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestData()

        fun refreshData()

        fun requestNextPage()
    }
}
