/*
 * Contract between the review screen and its presenter. SubView receives the order data,
 * progress-bar setup, uploaded images, load failure and the success tip. SubPresenter loads the
 * unreviewed order, handles a photographed file and submits the rated goods with a delivery star.
 */
package com.selritix.jollychic.ui.account.review.writereview.comment

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.review.model.write.SubmitReviewGoodsInfoModel
import com.selritix.jollychic.ui.account.review.model.write.UnReviewedOrderInfoModel
import java.io.File

interface WriteReviewNewContract {

    interface SubView : IBaseView.ISubView {

        fun process4UpLoadImg(imageFile: File, requestPath: String)

        fun showProgressBarView(singleAmount: Double, totalCount: Int)

        fun showContentView(orderInfoModel: UnReviewedOrderInfoModel)

        fun showLoadFailedView()

        fun doReviewSuccess(successTip: String?)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun do4PhotographReturn(imageFile: File?)

        fun requestUnReviewedOrderInfo()

        fun submitReview(goodsList: List<SubmitReviewGoodsInfoModel>, logisticsStar: Int)

    }

}
