/*
 * Drives the reviewed list. doFirstRequest resets to page 1 and runs the commented-goods use case,
 * loadMore4List asks for the next page, and onResultOk passes each page to the view. When a page
 * reports that it is the last one, the presenter restarts recommendations at page 1 and requests
 * them through the goods API, and loadMore4Recommend then steps that page. listPage and
 * recommendPage are the only state, and each request reads them at the moment it is sent.
 */
package com.selritix.jollychic.ui.account.review.reviewlist

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.result.base.ResultErrorModel
import com.selritix.jollychic.base.base.entity.model.result.ResultOkModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.domain.comment.CommentedGoodsListUseCase
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsMapper
import com.selritix.jollychic.ui.account.profile.model.RelRecommendGoodsModel
import com.selritix.jollychic.ui.account.review.reviewlist.model.CommentedGoodsListModel
import com.selritix.jollychic.ui.sale.common.entity.params.GetRelRecommendParams
import com.selritix.jollychic.ui.sale.request.GoodsRequests

/**
 * The reviewed list: pages of the shopper's reviewed goods (CommentedGoodsListUseCase, tag 263);
 * after the last page (or an empty list) the recommended goods follow, page by page.
 */
class ReviewedListPresenter(baseView: IBaseView<BaseViewParamsModel, ReviewsListBaseContract.SubPresenter, ReviewsListBaseContract.SubView>)
    : BasePresenter<BaseViewParamsModel, ReviewsListBaseContract.SubPresenter, ReviewsListBaseContract.SubView>(baseView),
    ReviewsListBaseContract.SubPresenter {

    /**
     * onResultOk reports the current value as the page of any result that arrives, so it assumes
     * the latest request is the one being answered.
     */
    private var listPage = 1
    private var recommendPage = 1

    override fun getSub(): ReviewsListBaseContract.SubPresenter = this

    override fun onResultOk(resultOkModel: ResultOkModel<*>): Boolean {
        // Only results whose use case tag is 263 are handled here. Any other tag returns false,
        // leaving the result unhandled by this presenter.
        if (resultOkModel.useCaseTag.toInt() != 263) {
            return false
        }
        view.msgBox.hideProcessLoading()
        view.sub.showReviewList(resultOkModel, listPage)
        val model = resultOkModel.result as? CommentedGoodsListModel
        // isLastPage == 1 marks the end of the list. For example, page 3 with isLastPage 1 shows
        // page 3 and then requests recommendation page 1. A result that is not a
        // CommentedGoodsListModel, or whose server data is not ok, never starts recommendations.
        if (model != null && model.isServerDataOk && model.isLastPage == 1) {
            recommendPage = 1
            requestRecommend()
        }
        return true
    }

    /**
     * Hides the loader and returns false, so no error is marked as handled here.
     */
    override fun onResultError(resultErrorModel: ResultErrorModel<*>): Boolean {
        view.msgBox.hideProcessLoading()
        return false
    }

    override fun doFirstRequest() {
        listPage = 1
        view.msgBox.showProcessLoading()
        requestList()
    }

    /**
     * Unlike doFirstRequest, no loading dialog is shown here. listPage advances before the
     * request, so it already names the page being fetched.
     */
    override fun loadMore4List() {
        listPage++
        requestList()
    }

    override fun loadMore4Recommend() {
        recommendPage++
        requestRecommend()
    }

    private fun requestList() {
        executeUseCase(CommentedGoodsListUseCase(createUseCaseBundle(), RepositoryProvider.getCommentRepository()),
            CommentedGoodsListUseCase.GoodsListRequestValues(listPage))
    }

    private fun requestRecommend() {
        // Captures the page now, so the callback reports the page this request asked for even if
        // recommendPage moves on before the answer arrives.
        val page = recommendPage
        api().postBody(GoodsRequests.relRecommendGoods(GetRelRecommendParams(4, page, 0)))
            .subscribe(object : NetObserver<RelRecommendGoodsBean>() {
                override fun onSuccess(result: RelRecommendGoodsBean) {
                    view.sub.showRecommendGoodsView(RelRecommendGoodsMapper().transform(result) as RelRecommendGoodsModel, page)
                }

                override fun onFailure(result: RelRecommendGoodsBean) {
                    // A failed recommendation request only shows the server message. recommendPage
                    // is not rolled back, so the next loadMore4Recommend asks for the page after
                    // the failed one.
                    view.msgBox.showErrorMsg(result.message)
                }
            })
    }
}
