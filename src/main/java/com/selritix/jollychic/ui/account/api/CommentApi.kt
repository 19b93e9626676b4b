/*
 * Builds the comment requests for the goods-detail page, the full comment list and liking a
 * comment. Each takes a params object and names the bean its response is parsed into, and JvmName
 * exposes them to Java as static methods of CommentApi.
 */
@file:JvmName("CommentApi")

package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.account.review.entity.FollowCommentParams
import com.selritix.jollychic.ui.account.review.entity.GetCommentListParams
import com.selritix.jollychic.ui.account.review.entity.GetGoodsDetailCommentParams
import com.selritix.jollychic.ui.account.review.model.commentdetail.CommentListRemoteBean
import com.selritix.jollychic.ui.account.review.model.goodsdetail.GoodsDetailCommentRemoteBean

/**
 * 获取商品详情页评论数据
 */
fun getGoodsDetailCommentList(params: GetGoodsDetailCommentParams)
        : Request<GoodsDetailCommentRemoteBean> {
    return Request(AppHost.app2("/comment/getGoodsDetailCommentList.do"), params, GoodsDetailCommentRemoteBean::class.java)
}

/**
 * 获取评论列表
 */
fun getCommentList(params: GetCommentListParams)
        : Request<CommentListRemoteBean> {
    return Request(AppHost.app2("/comment/getCommentList.do"), params, CommentListRemoteBean::class.java)
}

/**
 * 关注点赞
 */
fun followComment(params: FollowCommentParams)
        : Request<DefaultRemoteBean> {
    // The reply is parsed only into the shared DefaultRemoteBean rather than into a
    // comment-specific bean.
    return Request(AppHost.app2("/comment/follow.do"), params, DefaultRemoteBean::class.java)
}
