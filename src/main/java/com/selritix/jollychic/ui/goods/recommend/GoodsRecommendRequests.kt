/*
 * Builds the request objects for the recommendation endpoints, and JvmName lets Java call these
 * top-level functions as static methods of GoodsRecommendRequests. Each function joins a path onto
 * the app2 host through AppHost. It then wraps that URL, the caller's params and the response
 * model class into a Request without sending it.
 */
@file:JvmName("GoodsRecommendRequests")

package com.selritix.jollychic.ui.goods.recommend

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.CategoryRecommendRemoteBean
import com.selritix.jollychic.ui.goods.detail.categoryrecommend.model.GoodsDetailRecommendRemoteModel
import com.selritix.jollychic.ui.goods.detail.model.entity.GoodsDetailRecommendParams
import com.selritix.jollychic.ui.goods.detail.model.entity.RecommendCategoryGoodsParams

/*
 * 推荐模块接口请求集合
 */

/**
 * 构建商详底部推荐接口请求
 */
fun buildDetailRecommendRequest(params: GoodsDetailRecommendParams): Request<GoodsDetailRecommendRemoteModel> {
    val url: String = AppHost.app2("/goods/v2/detail/recommend.do")
    // The class argument matches the Request type parameter, which keeps the result type tied to
    // this endpoint.
    return Request(url, params, GoodsDetailRecommendRemoteModel::class.java)
}

/**
 * 构建分类推荐接口请求
 */
fun buildCategoryRecommendRequest(params: RecommendCategoryGoodsParams): Request<CategoryRecommendRemoteBean> {
    val url: String = AppHost.app2("/goods/recommend/getCategoryGoodsList.do")
    return Request(url, params, CategoryRecommendRemoteBean::class.java)
}
