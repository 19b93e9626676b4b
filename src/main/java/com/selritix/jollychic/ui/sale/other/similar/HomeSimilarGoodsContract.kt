/*
 * Pairs the similar goods presenter with its screen. The view asks for a first or next page, and
 * the presenter answers with a page of content, a load-more error, refresh completion or an empty
 * state.
 */
package com.selritix.jollychic.ui.sale.other.similar

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListModel

interface HomeSimilarGoodsContract {
    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestData()
        fun loadMoreData()
    }

    interface SubView : IBaseView.ISubView {
        fun showContentView(goodsListModel: HomeSimilarGoodsListModel, pageNum: Int)
        fun showLoadMoreError()
        fun refreshFinish()
        fun showEmptyView()
    }
}
