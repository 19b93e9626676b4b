/*
 * Defines how the review-success screen and its presenter talk. The presenter asks for other
 * orders and further pages. The view answers by showing a goods list with a last-page flag, a
 * load-more failure or a no-other-orders state.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment.result

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.review.model.ReviewSuccessOrderGoodsModel

interface ReviewSuccessContract {

    interface SubView : IBaseView.ISubView {

        fun showHasOtherOrderView(orderGoodsList: List<ReviewSuccessOrderGoodsModel>,
                                  isLastPage: Boolean)

        fun showLoadMoreFailed()

        fun showNoOtherOrderView()
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun requestOtherOrderInfo()

        fun loadMoreGoods()
    }
}
