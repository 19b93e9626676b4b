/*
 * Builds typed Request objects for goods, search, review, recommendation and ad endpoints on the
 * AppHost.app2 host. Most methods pass a caller's params object or map straight through.
 * homeAdInfo and relRecommendGoods instead copy selected fields into a fresh map, leave out zero
 * values and merge any exposure data. They also add values read at build time from UserConfig and
 * CookieManager.
 */
package com.selritix.jollychic.ui.sale.request

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.manager.CookieManager
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean
import com.selritix.jollychic.data.entity.sale.tetris.EdtionRecommendGoodsListBean
import com.selritix.jollychic.ui.account.bonus.entity.RecommendGoodsParams
import com.selritix.jollychic.ui.account.review.entity.GetReviewListParams
import com.selritix.jollychic.ui.account.review.model.ReviewListBean
import com.selritix.jollychic.ui.goods.sku.entity.GetSkuParams
import com.selritix.jollychic.ui.goods.sku.entity.SkuContainerBean
import com.selritix.jollychic.ui.sale.category.model.CategoryGoodsRemoteBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.common.entity.params.GetRelRecommendParams
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListBean
import com.selritix.jollychic.ui.sale.event.model.PromoteListRequestParams
import com.selritix.jollychic.ui.sale.other.entity.HomeSimilarGoodsListBean
import com.selritix.jollychic.ui.sale.tetris.entity.SimilarTopicsGoodsListBean

/**
 *
 * des:商品相关请求
 */
object GoodsRequests {

    @JvmStatic
    fun similarTopicsGoods(goodsId: Int): Request<SimilarTopicsGoodsListBean> {
        return Request(AppHost.app2("/goods/getHomeSimilarTopics.do"), SimilarTopicsGoodsListBean::class.java)
                .add("goodsId", goodsId)
    }

    @JvmStatic
    fun homeSimilarGoodsList(topicId: Int, pageNum: Int): Request<HomeSimilarGoodsListBean> {
        return Request(AppHost.app2("/goods/getHomeSimilarGoodsList.do"), HomeSimilarGoodsListBean::class.java)
                .add("topicId", topicId)
                .add("pageNum", pageNum)
    }

    @JvmStatic
    fun goodsReviewList(requestParams : GetReviewListParams): Request<ReviewListBean> {
        return Request(AppHost.app2("/goods/getGoodsComment.do"), requestParams, ReviewListBean::class.java)
    }

    @JvmStatic
    fun deleteHistory(params : String): Request<DefaultRemoteBean> {
        // The whole string is sent unchanged as the single goodsIdBat parameter.
        return Request(AppHost.app2("/goods/deleteHistory.do"), DefaultRemoteBean::class.java)
                .add("goodsIdBat", params)
    }

    @JvmStatic
    fun homeAdInfo(params : GetHomeAdInfoParams): Request<HomeAdContainerBean> {
        val url = AppHost.app2("/goods/homeAdInfo.do")
        val map = HashMap<String, Any>()
        map["type"] = params.type
        map["tabCode"] = params.tabCode
        map["seq"] = params.seq
        // Read when the request is built: 1 once the user has seen the guide, otherwise 2.
        map["homePageType"] = if (UserConfig.getInstance().isSeenGuide) 1 else 2
        // Zero means unset, so pageNum and rowsPerpage are sent only when non-zero; otherwise the
        // request carries no value for them.
        if (params.pageNum != 0) {
            map["pageNum"] = params.pageNum
        }
        if (params.rowsPerpage != 0) {
            map["rowsPerpage"] = params.rowsPerpage
        }
        // Merged after the fixed keys, so an exposure entry named type, tabCode, seq,
        // homePageType, pageNum or rowsPerpage replaces the value set above.
        if (params.exposureDataMap != null) {
            map.putAll(params.exposureDataMap as Map<out String, Any>)
        }
        return Request(url, map, HomeAdContainerBean::class.java)
    }

    @JvmStatic
    fun relRecommendGoods(params : GetRelRecommendParams): Request<RelRecommendGoodsBean> {
        val url = AppHost.app2("/goods/getGoodsRelRecommend.do")
        val map = HashMap<String, Any>()
        // The cookie id is read from CookieManager each time a request is built.
        map["cookieId"] = CookieManager.getInstance().cookieId
        map["pageNum"] = params.pageNum
        map["from"] = params.from
        // A goodsId of 0 is treated as absent and not sent.
        if (params.goodsId != 0) {
            map["goodsId"] = params.goodsId
        }
        if (params.exposureDataMap != null) {
            map.putAll(params.exposureDataMap as Map<out String, Any>)
        }
        // Written after the exposure merge, so listShowType always holds the params value, while
        // cookieId, pageNum, from and goodsId can be replaced by exposure entries of the same
        // name.
        map["listShowType"] = params.listShowType
        return Request(url, map, RelRecommendGoodsBean::class.java)
    }

    @JvmStatic
    fun homeGoodsList(params : RecommendGoodsParams): Request<EdtionRecommendGoodsListBean> {
        return Request(AppHost.app2("/goods/homeGoodsList.do"), params, EdtionRecommendGoodsListBean::class.java)
    }

    @JvmStatic
    fun searchBrand(paramsMap: HashMap<String, Any>): Request<CategoryGoodsRemoteBean> {
        // The caller's map is sent as-is, and this method adds nothing to it.
        return Request(AppHost.app2("/search/searchBrand.do"), paramsMap, CategoryGoodsRemoteBean::class.java)
    }

    @JvmStatic
    fun categoryGoodsList(paramsMap: HashMap<String, Any>): Request<CategoryGoodsRemoteBean> {
        // The same pass-through as searchBrand, so any paging or filter keys must already be in
        // the caller's map.
        return Request(AppHost.app2("/goods/queryCatGoodsList.do"), paramsMap, CategoryGoodsRemoteBean::class.java)
    }

    @JvmStatic
    fun promoteGoodsList(params: PromoteListRequestParams): Request<PromoteGoodsListBean> {
        return Request(AppHost.app2("/goods/getPromoteGoodsList.do"), params, PromoteGoodsListBean::class.java)
    }

    @JvmStatic
    fun goodsSku(params: GetSkuParams): Request<SkuContainerBean> {
        return Request(AppHost.app2("/goods/getGoodsSkuNew.do"), params, SkuContainerBean::class.java)
    }
}
