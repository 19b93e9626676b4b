/*
 * Builds the browsing-history goods request and the global recommendation request; Java callers
 * reach both through the default HistoryApiKt class.
 */
package com.selritix.jollychic.ui.account.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.history.HistoryGoodsListBean
import com.selritix.jollychic.data.entity.account.profile.RecommendGoodListBean
import com.selritix.jollychic.ui.account.history.entity.GetGlobalRecommendParams

/*
 * Describe:历史接口
 */

/**
 * 获取历史商品
 */
fun getHistoryGoodsList(pageNum: Int, exposureDataMap: Map<String, String>)
        : Request<HistoryGoodsListBean> {
    // exposureDataMap is added as one field holding the whole map, next to the page number.
    return Request(AppHost.app2("/goods/history.do"), HistoryGoodsListBean::class.java)
            .add("pageNum", pageNum)
            .add("exposureDataMap", exposureDataMap)
}


/**
 * 历史推荐商品接口
 */
fun getGlobalRecommend(params: GetGlobalRecommendParams)
        : Request<RecommendGoodListBean> {
    return Request(AppHost.app2("/goods/getGlobalRecommend.do"), params, RecommendGoodListBean::class.java)
}
