/*
 * Builds the POST requests for the order-review endpoints. Each method turns its arguments into a
 * parameter map with the base class's arraysToParamMap and passes that map to buildPostRequest
 * with the same NetUrls endpoint. The class has no fields of its own, and each call returns a
 * fresh Request<String>.
 */
package com.selritix.jollychic.data.net.remote.impl

import com.android.volley.request.base.Request
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.data.net.api.CommentRemoteApi
import com.selritix.jollychic.data.net.remote.RequestFactory
import com.selritix.jollychic.data.net.request.base.ApiRequestBase
import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues

internal class CommentRemoteApiImpl(
        requestCreator: RequestFactory)
    : ApiRequestBase(requestCreator), CommentRemoteApi {

    override fun getUnReviewedOrderInfo(orderId: String): Request<String> {
        // The endpoint constant goes to the map builder as well as to the request. Names and
        // values are given as two arrays in the same order, so "orderId" sits beside orderId.
        val paramMap = arraysToParamMap(NetUrls.UN_REVIEWED_ORDER_INFO, asStringArray("orderId"), asObjectArray(orderId))
        return buildPostRequest(NetUrls.UN_REVIEWED_ORDER_INFO, paramMap)
    }

    override fun getCommentedGoodsList(pageNum: Int): Request<String> {
        val paramMap = arraysToParamMap(NetUrls.COMMENTED_GOODS_LIST, asStringArray("pageNum"), asObjectArray(pageNum))
        return buildPostRequest(NetUrls.COMMENTED_GOODS_LIST, paramMap)
    }

    override fun submitUnReviewedOrderInfo(
            requestValue: SubmitReviewRequestValues): Request<String> {
        val paramMap = arraysToParamMap(
                NetUrls.SUBMIT_UN_REVIEWED_ORDER_INFO,
                asStringArray("orderId", "goodsList"),
                asObjectArray(requestValue.orderId, com.alibaba.fastjson.JSON.toJSONString(requestValue.goodsList))
        )

        // The star rating is added only when it is positive. For example, 0 sends just orderId and
        // goodsList, and 4 adds logisticsStar=4. The put call relies on arraysToParamMap returning
        // a mutable map.
        if (requestValue.logisticsStar > 0) {
            paramMap.put("logisticsStar", requestValue.logisticsStar)
        }
        return buildPostRequest(NetUrls.SUBMIT_UN_REVIEWED_ORDER_INFO, paramMap)
    }
}
