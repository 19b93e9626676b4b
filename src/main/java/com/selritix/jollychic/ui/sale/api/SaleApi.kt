package com.selritix.jollychic.ui.sale.api

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.data.entity.account.profile.RelRecommendGoodsBean
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.common.entity.params.GetHomeAdInfoParams
import com.selritix.jollychic.ui.sale.common.entity.params.GetRelRecommendParams

/**
 * Requests of the sale pages.
 */
object SaleApi {

/**
 * An ad slot of the home ad info: the slot's type, echoed back as seq, with the exposure data.
 */
@JvmStatic
fun createHomeAdInfoRequest(params: GetHomeAdInfoParams): Request<HomeAdContainerBean> {
    val request = Request(AppHost.app2("/goods/homeAdInfo.do"), HomeAdContainerBean::class.java)
            .add("type", params.type)
            .add("seq", params.seq)
    if (params.pageNum != 0) request.add("pageNum", params.pageNum)
    if (params.rowsPerpage != 0) request.add("rowsPerpage", params.rowsPerpage)
    if (!params.tabCode.isNullOrEmpty()) request.add("tabCode", params.tabCode)
    params.exposureDataMap?.let { request.add(HashMap<String, Any>(it)) }
    return request
}

/**
 * A page of goods recommended (from a page, for a goods or for the user).
 */
@JvmStatic
fun createRelRecommendRequest(params: GetRelRecommendParams): Request<RelRecommendGoodsBean> {
    val request = Request(AppHost.app2("/goods/getGoodsRelRecommend.do"), RelRecommendGoodsBean::class.java)
            .add("from", params.from)
            .add("pageNum", params.pageNum)
            .add("listShowType", params.listShowType)
    if (params.goodsId != 0) request.add("goodsId", params.goodsId)
    params.exposureDataMap?.let { request.add(HashMap<String, Any>(it)) }
    return request
}
}
