/*
 * Declares the view–presenter contract for a paged review list, parallel to CommentDetailContract.
 * Loaded pages reach the view through controlAdapter, together with a no-more-data flag and the
 * page number. Failures use separate hooks for first load, load-more and refresh.
 * hideCustomLoading and showReview add loading control, and gotoBigPic takes image paths and a
 * starting index.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.review.model.ReviewListBean
import com.selritix.jollychic.ui.account.review.model.ReviewModel
import java.util.ArrayList

interface ReviewContract {

    interface SubView : IBaseView.ISubView {

        var isFirstVisitNet: Boolean

        fun showSnackForFirstVisitNetFailed()

        fun setLoadMoreFailed()

        fun showSnackForLoadMoreFailed()

        fun setRefreshing(refreshing: Boolean)

        fun showSnackForRefreshFailed()

        fun hideCustomLoading()

        fun showReview()

        fun controlAdapter(model: ReviewListBean, noMoreData: Boolean, pageNum: Int)

        fun gotoBigPic(imagePathList: ArrayList<String>, imagePosition: Int)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        var selectedTagId: String

        fun initParams()

        fun sortReview(list: MutableList<ReviewModel>): MutableList<ReviewModel>

        /**
         * The two positions are the parent row and image index that AdapterReviewImage stores in
         * each image's tag.
         */
        fun do4ItemImageClick(groupPosition: Int, selfPosition: Int, reviewModelList: List<ReviewModel>)

        fun requestReviewList()

        fun requestFirstPageReview()

        fun requestMoreReview()
    }
}
