/*
 * Declares the view–presenter contract for a paged comment list. The presenter exposes first-page,
 * next-page and plain list requests plus a praise request. The view receives loaded pages through
 * showReviewList, with the page number and a no-more-data flag, or one of the failure hooks for
 * first load, load-more and refresh. Tapped images reach do4ItemImageClick, and gotoBigPic takes a
 * list of image paths and a starting position.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentItemInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentListRemoteBean
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentPraiseModel
import java.util.ArrayList

interface CommentDetailContract {

    interface SubView : IBaseView.ISubView {

        /**
         * The view owns this flag as mutable state, so the presenter can both read and change it.
         */
        var isFirstVisitNet: Boolean

        fun showSnackForFirstVisitNetFailed()

        fun setLoadMoreFailed()

        fun showSnackForLoadMoreFailed()

        fun setRefreshing(refreshing: Boolean)

        fun showSnackForRefreshFailed()

        fun gotoBigPic(pathList: ArrayList<String>, position: Int)

        fun showReviewList(commentListBean: CommentListRemoteBean, noMoreData: Boolean, page: Int)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        var selectedTagId: String

        fun initParams()

        fun sortReview(commentList: MutableList<CommentItemInfoModel>): MutableList<CommentItemInfoModel>

        /**
         * groupPosition and childPosition match the two numbers that AdapterReviewImage tags onto
         * each image.
         */
        fun do4ItemImageClick(groupPosition: Int, childPosition: Int, list: List<CommentItemInfoModel>): Unit?

        fun requestFirstPageComment()
        fun requestMoreComment()
        fun requestCommentList()

        fun requestPraise(praiseModel: CommentPraiseModel)
    }
}
