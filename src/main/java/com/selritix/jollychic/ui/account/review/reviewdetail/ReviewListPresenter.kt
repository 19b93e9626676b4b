/*
 * Runs the same paging flow as CommentDetailPresenter, but for the goods review list.
 * requestReviewList builds its request from goodsId, pageIndex, a fixed converted byte and the
 * selected tag, then passes the results to controlAdapter. initParams copies both goodsId and
 * reviewId from the view params, so sortReview depends on it having run. Failed loads go through
 * the same first-visit, refresh and load-more branches, and pageIndex is rolled back only for
 * load-more.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.android.libs.common.tool.ConvertUtils
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.review.entity.GetReviewListParams
import com.selritix.jollychic.ui.account.review.model.ReviewListBean
import com.selritix.jollychic.ui.account.review.model.ReviewModel
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams
import com.selritix.jollychic.ui.sale.request.GoodsRequests.goodsReviewList

/**
 * Presenter—商品评论列表页面
 */
internal class ReviewListPresenter(baseView: IBaseView<ReviewDetailViewParams, ReviewContract.SubPresenter, ReviewContract.SubView>):
    BasePresenter<ReviewDetailViewParams, ReviewContract.SubPresenter, ReviewContract.SubView>(baseView), ReviewContract.SubPresenter {

    override var selectedTagId: String = ""
    private var goodsId: Int = 0
    private var reviewId: Int = 0
    private var pageIndex: Int = 1

    override fun getSub(): ReviewContract.SubPresenter = this


    override fun requestReviewList() {
        // The third argument is always ConvertUtils.fromByte of byte 1, so every request sends the
        // same value there.
        val params = GetReviewListParams(goodsId, pageIndex, ConvertUtils.fromByte(1.toByte()))
        params.tagId = selectedTagId

        api().postBody(goodsReviewList(params))
            .subscribe(object : NetObserver<ReviewListBean>() {

                override fun onSuccess(reviewListBean: ReviewListBean) {
                    // Success hides the custom loading indicator here; errors hide it in
                    // showLoadFailure.
                    view.sub.hideCustomLoading()
                    // Cleared on the first success, so later errors use the refresh or load-more
                    // branches.
                    view.sub.isFirstVisitNet = false
                    showReviewList(reviewListBean)
                }

                override fun onFailure(reviewListBean: ReviewListBean) {
                    view.msgBox.showErrorMsg(reviewListBean.message)
                }

                override fun onErrors(e: Throwable) {
                    showLoadFailure()
                }

            })
    }

    override fun requestMoreReview() {
        // Raised before the request; an error rolls it back in showLoadFailure.
        pageIndex++
        requestReviewList()
    }

    override fun requestFirstPageReview() {
        pageIndex = 1
        requestReviewList()
    }

    override fun initParams() {
        goodsId = view.viewParams.goodsId
        // Cached once here, while CommentDetailPresenter reads reviewId from the view params on
        // every sort.
        reviewId = view.viewParams.reviewId
    }

    /**
     * 点中了商品评论列表中的Item图片。
     */
    override fun do4ItemImageClick(groupPosition: Int, selfPosition: Int, reviewModelList: List<ReviewModel>) {
        // Ignores positions outside either list.
        if (CollectionUtil.getSize(reviewModelList) <= groupPosition) return
        val imgList = reviewModelList[groupPosition].getImgList()
        if (CollectionUtil.getSize(imgList) <= selfPosition) return
        val urlList = ArrayList<String>()
        for (i in imgList.indices) {
            val model = imgList[i]
            // Each image is a model, and only its URL is passed to the big-picture view.
            urlList.add(model.getImgUrl())
        }
        //show big pic
        view.sub.gotoBigPic(urlList, selfPosition)
    }

    /**
     * 把获取到的评论列表sort-排序。
     * 如果指定了评论ID，则要把该评论插入到评论列表的最前面。
     */
    override fun sortReview(list: MutableList<ReviewModel>): MutableList<ReviewModel> {
        // 0 means there is no review to pin, so the list is returned as is.
        if (reviewId == 0) {
            return list
        }

        for (i in list.indices) {
            val model = list[i]
            if (reviewId != model.getCommentId()) {
                continue
            }
            // Moves the first matching review to index 0 and mutates the passed list. For example,
            // ids [3, 8, 5] with reviewId 5 give [5, 3, 8].
            list.add(0, list.removeAt(i))
            break
        }
        return list
    }

    private fun showReviewList(reviewListBean: ReviewListBean) {
        // Shows the review content before the page data goes to controlAdapter.
        view.sub.showReview()
        // A server value of 1 marks the last page.
        val isLoadAll = reviewListBean.isLastPage == 1
        //control adapter
        view.sub.controlAdapter(reviewListBean, isLoadAll, pageIndex)
    }

    private fun showLoadFailure() {
        view.sub.hideCustomLoading()
        // No earlier success, so the first-visit message is shown and pageIndex stays.
        if (view.sub.isFirstVisitNet) {
            view.sub.showSnackForFirstVisitNetFailed()
            return
        }
        // A failed refresh of page 1 only stops the refresh indicator.
        if (pageIndex == 1) {
            view.sub.setRefreshing(false)
            view.sub.showSnackForRefreshFailed()
            return
        }
        view.sub.setLoadMoreFailed()
        // A failed load-more steps back one page, so the retry requests the same page.
        pageIndex--
        view.sub.showSnackForLoadMoreFailed()
    }
}
