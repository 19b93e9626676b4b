/*
 * Defines both halves of the brand goods screen: the presenter takes page requests with a filter
 * model, plus an ad request, and the view receives a goods page, suggested and request filters,
 * one ad, and a separate failure snack for a first visit, a refresh or a load more.
 */
package com.selritix.jollychic.ui.sale.category.brand

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.category.model.CategoryFilterModel
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteModel
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdvertModel
import com.selritix.jollychic.ui.sale.search.filter.model.FilterInfoModel
import com.selritix.jollychic.ui.sale.search.filter.model.SuggestFilterInfoModel

interface BrandGoodsContract {

    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun requestLoadMore(categoryFilterModel: CategoryFilterModel)

        fun requestRefresh(categoryFilterModel: CategoryFilterModel)

        fun requestAdInfo()
    }

    interface SubView: IBaseView.ISubView {

        /**
         * The presenter checks this first when a goods request errors, so a first-visit failure
         * takes priority over refresh and paging.
         */
        fun getIsFirstVisitNet(): Boolean

        fun showGoodsList(categoryGoodsRemoteModel: CategoryGoodsRemoteModel?, pageNum: Int)

        fun refreshSuggestFilterView(suggestInfoList: ArrayList<SuggestFilterInfoModel>?)

        fun updateRequestFilterInfo(filterInfoList: ArrayList<FilterInfoModel>?)

        fun showAdView(advertModel: HomeAdvertModel)

        fun showSnackForLoadMoreFailed()

        fun showSnackForFirstVisitNetFailed()

        fun showSnackForRefreshFailed()
    }
}
