/*
 * Submits a review for one order and parses the server's answer into a ReviewSubmitRemoteModel.
 * executeUseCase passes the whole SubmitReviewRequestValues to submitRequest, which forwards it
 * unchanged to the CommentRepository from RepositoryProvider. This is the same type that
 * CommentRemoteApi.submitUnReviewedOrderInfo accepts. buildModel routes the Volley response entity
 * through parseSubmitResult, which relies on the inherited parseRemoteModel.
 */
package com.selritix.jollychic.domain.comment

import com.selritix.android.libs.usecase.annotation.UseCase
import com.selritix.jollychic.base.base.entity.bean.server.ResponseVolleyOkEntity
import com.selritix.jollychic.base.domain.interactor.base.AbsUseCase
import com.selritix.jollychic.base.domain.interactor.base.UseCaseBundle
import com.selritix.jollychic.base.domain.interactor.base.usecase.VolleyUseCase
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.common.factory.RepositoryProvider
import com.selritix.jollychic.domain.repository.CommentRepository
import com.selritix.jollychic.ui.account.review.model.ReviewSubmitRemoteModel
import com.selritix.jollychic.ui.account.review.model.write.SubmitReviewGoodsInfoModel

/**
 * 提交评论信息
 */
class SubmitUnReviewedOrderInfoUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues, ReviewSubmitRemoteModel, ReviewSubmitRemoteModel>(useCaseBundle) {

    /**
     * Resolved when the use case is constructed, not once per request.
     */
    private val repository: CommentRepository = RepositoryProvider.getCommentRepository()

    @UseCase
    override fun getTag(): Short = 262

    public override fun buildModel(entity: ResponseVolleyOkEntity<String>, daoObj: ReviewSubmitRemoteModel?): ReviewSubmitRemoteModel {
        return parseSubmitResult(entity, daoObj)
    }

    public override fun executeUseCase(values: SubmitReviewRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return submitRequest(values)
    }

    /**
     * 解析提交结果
     */
    protected fun parseSubmitResult(volleyOkEntity: ResponseVolleyOkEntity<String>,
            temp: ReviewSubmitRemoteModel?): ReviewSubmitRemoteModel {
        return parseRemoteModel(volleyOkEntity, ReviewSubmitRemoteModel::class.java)
    }

    /**
     * 发送请求
     */
    protected fun submitRequest(requestValues: SubmitReviewRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return repository.submitUnReviewedOrderInfo(requestValues)
    }

    /**
     * Holds the submission inputs as read-only properties assigned once in the secondary
     * constructor: the order id, the per-goods review entries and logisticsStar. The class does no
     * validation, so an empty goodsList or any logisticsStar value is passed through exactly as
     * given.
     */
    class SubmitReviewRequestValues : AbsUseCase.RequestValues {

        val orderId: String
        val goodsList: List<SubmitReviewGoodsInfoModel>
        val logisticsStar: Int

        constructor(orderId: String, goodsList: List<SubmitReviewGoodsInfoModel>, logisticsStar: Int) {
            this.orderId = orderId
            this.goodsList = goodsList
            this.logisticsStar = logisticsStar
        }

    }

}
