/*
 * Loads the data for one order awaiting review and numbers its cash-back goods. executeUseCase
 * sends the orderId through fetchOrderInfo to the CommentRepository from RepositoryProvider.
 * buildModel parses the reply into an UnReviewedOrderInfoModel. The onModelReady override edits
 * the new model in place through markCashBackPositions.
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
import com.selritix.jollychic.ui.account.review.model.write.UnReviewedOrderInfoModel

/**
 * 获取待评价订单信息
 */
class UnReviewedOrderInfoUseCase(useCaseBundle: UseCaseBundle)
    : VolleyUseCase<UnReviewedOrderInfoUseCase.OrderIdRequestValues, UnReviewedOrderInfoModel, UnReviewedOrderInfoModel>(useCaseBundle) {

    private val repository: CommentRepository = RepositoryProvider.getCommentRepository()

    @UseCase
    override fun getTag(): Short = 264

    public override fun buildModel(entity: ResponseVolleyOkEntity<String>, daoObj: UnReviewedOrderInfoModel?): UnReviewedOrderInfoModel {
        return parseOrderInfo(entity, daoObj)
    }

    override fun onModelReady(daoObj: UnReviewedOrderInfoModel?, newDaoObj: UnReviewedOrderInfoModel?) {
        markCashBackPositions(daoObj, newDaoObj)
    }

    public override fun executeUseCase(values: OrderIdRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return fetchOrderInfo(values)
    }

    /**
     * 解析订单信息
     */
    protected fun parseOrderInfo(volleyOkEntity: ResponseVolleyOkEntity<String>,
            temp: UnReviewedOrderInfoModel?): UnReviewedOrderInfoModel {
        return parseRemoteModel(volleyOkEntity, UnReviewedOrderInfoModel::class.java)
    }

    /**
     * 发送请求
     */
    protected fun fetchOrderInfo(requestValues: OrderIdRequestValues): Repo<com.android.volley.request.base.Request<String>> {
        return repository.getUnReviewedOrderInfo(requestValues.orderId)
    }

    /**
     * 标记返现点的统计
     */
    protected fun markCashBackPositions(oldModel: UnReviewedOrderInfoModel?, newModel: UnReviewedOrderInfoModel?) {
        // A null model, or one not flagged isServerDataOk, is left untouched, so cashBackCount
        // keeps its previous value.
        if (newModel == null || !newModel.isServerDataOk) {
            return
        }

        var cashBackPostion: Int
        var objCollection: Collection<*>?

        cashBackPostion = 0

        for (item in newModel.goodsList) {
            if (item.isCashBack != 1) {
                continue
            }

            item.cashBackPhotoPos = ++cashBackPostion

            objCollection = item.badTagList
            // This reads as (list non-empty) || isNeedShowUserSize, so a size display alone earns
            // a label position. The continue keeps the goodTagList check from adding a second one.
            if (objCollection != null && !objCollection.isEmpty() || item.isNeedShowUserSize) {
                item.cashBackLabelPos = ++cashBackPostion
                continue
            }

            objCollection = item.goodTagList
            if (objCollection != null && !objCollection.isEmpty() || item.isNeedShowUserSize) {
                item.cashBackLabelPos = ++cashBackPostion
            }
        }

        newModel.cashBackCount = cashBackPostion
    }

    class OrderIdRequestValues(val orderId: String) : AbsUseCase.RequestValues

}
