/*
 * Loads a goods item's comments page by page and hands each page to the sub-view; it also posts
 * praise for a comment and opens a comment's images full size. goodsId is copied from the view
 * params in initParams, so that call has to come before any list request. pageIndex is shared by
 * the first-page, more-comment and failure paths. requestMoreComment raises it before requesting,
 * and showLoadFailure lowers it again when a later page errors, so the next load-more asks for the
 * same page. sortReview moves the comment matching the view's reviewId to the front.
 */
package com.selritix.jollychic.ui.account.review.reviewdetail

import com.selritix.android.libs.common.tool.CollectionUtil
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.api.followComment
import com.selritix.jollychic.ui.account.api.getCommentList
import com.selritix.jollychic.ui.account.review.entity.FollowCommentParams
import com.selritix.jollychic.ui.account.review.entity.GetCommentListParams
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentItemInfoModel
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentListRemoteBean
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentPraiseModel
import com.selritix.jollychic.ui.account.review.reviewdetail.model.ReviewDetailViewParams

/**
 * Presenter—comment list page.
 */
class CommentDetailPresenter(baseView: IBaseView<ReviewDetailViewParams, CommentDetailContract.SubPresenter, CommentDetailContract.SubView>):
    BasePresenter<ReviewDetailViewParams, CommentDetailContract.SubPresenter, CommentDetailContract.SubView>(baseView), CommentDetailContract.SubPresenter {

    /**
     * Tag filter copied into the params of each list request, so a change takes effect on the next
     * request.
     */
    override var selectedTagId: String = ""
    /**
     * Stays 0 until initParams copies it from the view params.
     */
    private var goodsId: Int = 0
    /**
     * 1-based page number: requestFirstPageComment resets it to 1, and requestMoreComment raises
     * it by one before requesting.
     */
    private var pageIndex: Int = 1

    override fun getSub(): CommentDetailContract.SubPresenter = this


    override fun do4ItemImageClick(childPosition: Int, imgPosition: Int, commentList: List<CommentItemInfoModel>) {
        openCommentImage(childPosition, imgPosition, commentList)
    }

    override fun requestCommentList() {
        // pageIndex is read at call time, so the caller sets the page first.
        val params = GetCommentListParams(goodsId, pageIndex)
        params.tagId = selectedTagId

        api().postBody(getCommentList(params))
                .subscribe(object : NetObserver<CommentListRemoteBean>() {

                    override fun onSuccess(commentBean: CommentListRemoteBean) {
                        // Cleared on the first success, so later errors take the refresh or
                        // load-more branches of showLoadFailure instead of the first-visit one.
                        view.sub.isFirstVisitNet = false
                        showCommentList(commentBean)
                    }

                    override fun onFailure(commentBean: CommentListRemoteBean) {
                        // Shows the message carried in the failed response bean.
                        view.msgBox.showErrorMsg(commentBean.message)
                    }

                    override fun onAfterBefore(isError: Boolean) {
                        // Hides both loading indicators, whatever isError holds.
                        view.msgBox.hideLoading()
                        view.msgBox.hideGLoading()
                    }

                    override fun onErrors(e: Throwable) {
                        // showLoadFailure picks the message from the visit state and the page
                        // number.
                        showLoadFailure()
                    }

                })

    }

    override fun requestPraise(praiseModel: CommentPraiseModel) {
        // PraiseObserver ignores the result, so this presenter does not update the view after the
        // call.
        api().postBody(followComment(FollowCommentParams(praiseModel.commentId, praiseModel.praise)))
                .subscribe(PraiseObserver())
    }

    /**
     * 请求更多评论。
     */
    override fun requestMoreComment() {
        // Raised before the request; if the request errors, showLoadFailure lowers it back, so a
        // failing page 3 returns pageIndex to 2.
        pageIndex++
        requestCommentList()
    }

    /**
     * 请求第一页评论。
     */
    override fun requestFirstPageComment() {
        pageIndex = 1
        requestCommentList()
    }

    override fun initParams() {
        goodsId = view.viewParams.goodsId
    }

    /**
     * 点中了商品评论列表中的Item图片。
     */
    fun openCommentImage(groupPosition: Int, selfPosition: Int, commentList: List<CommentItemInfoModel>) {
        // Out-of-range positions return silently; for example, groupPosition 5 with a 5-item list.
        if (CollectionUtil.getSize(commentList) <= groupPosition) return
        val imgList = commentList[groupPosition].getImgList()
        if (CollectionUtil.getSize(imgList) <= selfPosition) return
        // Copies the images into a new ArrayList before handing them to the view.
        val urlList = ArrayList<String>()
        for (i in imgList.indices) {
            urlList.add(imgList[i])
        }
        //show big pic
        view.sub.gotoBigPic(urlList, selfPosition)
    }

    /**
     * 把获取到的评论列表sort-排序。
     * 如果指定了评论ID，则要把该评论插入到评论列表的最前面。
     */
    override fun sortReview(commentList: MutableList<CommentItemInfoModel>): MutableList<CommentItemInfoModel> {
        val reviewId = view.viewParams.reviewId
        // 0 means there is no review to highlight, so the list comes back unchanged.
        if (reviewId == 0) {
            return commentList
        }

        for (i in commentList.indices) {
            val model = commentList[i]
            if (reviewId != model.getCommentInfo().getCommentId()) {
                continue
            }
            // Moves the first match to index 0 and stops. For example, ids [7, 9, 4] with reviewId
            // 4 become [4, 7, 9]. The same list instance is mutated and returned.
            commentList.add(0, commentList.removeAt(i))
            break
        }
        return commentList
    }

    private fun showCommentList(commentListBean: CommentListRemoteBean) {
        // isLastPage 1 means there are no more pages; any other value is treated as more to load.
        val isLoadAll = commentListBean.isLastPage == 1
        view.sub.showReviewList(commentListBean, isLoadAll, pageIndex)
    }

    private fun showLoadFailure() {
        view.msgBox.hideGLoading()
        // No request has succeeded yet, so the first-visit message is shown and pageIndex is kept.
        if (view.sub.isFirstVisitNet) {
            view.sub.showSnackForFirstVisitNetFailed()
            return
        }
        // A failed refresh of page 1 stops the refresh indicator and leaves pageIndex at 1.
        if (pageIndex == 1) {
            view.sub.setRefreshing(false)
            view.sub.showSnackForRefreshFailed()
            return
        }
        // A failed load-more steps pageIndex back, so the next attempt asks for the same page
        // again.
        view.sub.setLoadMoreFailed()
        pageIndex--
        view.sub.showSnackForLoadMoreFailed()
    }
}
