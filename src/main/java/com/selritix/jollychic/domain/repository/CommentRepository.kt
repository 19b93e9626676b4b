package com.selritix.jollychic.domain.repository

import com.android.volley.request.base.Request
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.domain.comment.SubmitUnReviewedOrderInfoUseCase

/**
 * Describe: 评论模块仓库
 */
interface CommentRepository {
    
    /**
     * 获取所有已评论商品列表
     */
    fun getCommentedGoodsList(pageNum: Int): Repo<Request<String>>
    
    /**
     * 获取未评论的订单信息
     */
    fun getUnReviewedOrderInfo(url: String): Repo<Request<String>>
    
    /**
     * 提交未评论的订单信息
     */
    fun submitUnReviewedOrderInfo(values: SubmitUnReviewedOrderInfoUseCase.SubmitReviewRequestValues): Repo<Request<String>>
}
