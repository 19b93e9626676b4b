/*
 * Puts the comment operations of RemoteApi behind the CommentRepository interface. Each method
 * calls the RemoteApi method of the same name with its arguments unchanged and wraps the returned
 * Request in Repo.of. remoteApi is the only state, and this layer adds no checks or parameters.
 */
package com.selritix.jollychic.data.repository

import com.android.volley.request.base.Request
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.data.net.api.RemoteApi
import com.selritix.jollychic.domain.repository.CommentRepository
import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues

class CommentRepositoryImpl(private val remoteApi: RemoteApi) : CommentRepository {

    override fun getUnReviewedOrderInfo(orderId: String): Repo<Request<String>> {
        // The orderId is forwarded as given, so any empty or invalid id reaches the remote layer
        // unchanged.
        return Repo.of(remoteApi.getUnReviewedOrderInfo(orderId))
    }

    override fun getCommentedGoodsList(pageNum: Int): Repo<Request<String>> {
        return Repo.of(remoteApi.getCommentedGoodsList(pageNum))
    }

    override fun submitUnReviewedOrderInfo(requestValue: SubmitReviewRequestValues): Repo<Request<String>> {
        // The whole value object is passed on, and no field is read or changed here.
        return Repo.of(remoteApi.submitUnReviewedOrderInfo(requestValue))
    }
}
