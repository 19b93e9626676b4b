package com.selritix.jollychic.ui.account.review.reviewlist

import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel

/**
 * The review lists (FragmentReviewListBase): a page of the list, and the recommended goods shown
 * under it once the list is done.
 */
interface ReviewsListBaseContract {

    interface SubView : IBaseView.ISubView {
        /** A loaded page of the list; reviewPageNum is the page it holds (1 replaces the list). */
        fun showReviewList(resultOkModel: ResultOkModel<*>, reviewPageNum: Int)

        /** A loaded page of recommended goods (1 replaces them). */
        fun showRecommendGoodsView(model: RelRecommendGoodsModel, page: Int)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        /** Loads the first page of the list again. */
        fun doFirstRequest()

        /** Loads the next page of the list. */
        fun loadMore4List()

        /** Loads the next page of recommended goods. */
        fun loadMore4Recommend()
    }
}
