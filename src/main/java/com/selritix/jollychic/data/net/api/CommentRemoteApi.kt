/*
 * Declares three comment-related remote calls, each returning a Volley Request typed to a String
 * response rather than a parsed model.
 */
package com.selritix.jollychic.data.net.api

import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase

interface CommentRemoteApi {

    fun getCommentedGoodsList(pageNum: Int): com.android.volley.request.base.Request<String>

    fun getUnReviewedOrderInfo(orderId: String): com.android.volley.request.base.Request<String>

    /**
     * Takes the use case's request values object whole.
     */
    fun submitUnReviewedOrderInfo(requestValues: SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues): com.android.volley.request.base.Request<String>

}
