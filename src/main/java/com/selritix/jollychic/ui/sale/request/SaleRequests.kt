/*
 * Groups request factories for group-buy and home-ad endpoints. Each one builds a Request for an
 * app2 path with its response class, chains add calls to attach its parameters, and returns it
 * unsent to the caller.
 */
package com.selritix.jollychic.ui.sale.request

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.sale.common.entity.ad.HomeAdContainerBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.GroupListBean
import com.selritix.jollychic.ui.sale.groupbuy.entity.MyGroupRemoteBean

object SaleRequests {

/**
 * 拼团预约
 */
fun reservationRequest(saleId: Int): Request<DefaultRemoteBean> {
    return Request(AppHost.app2("/groupBuy/reservation"), DefaultRemoteBean::class.java)
            .add("saleId", saleId)
}

/**
 * 我的拼团列表
 */
fun selfGroupRequest(pageNum: Int): Request<MyGroupRemoteBean> {
    return  Request(AppHost.app2("/groupBuy/self"), MyGroupRemoteBean::class.java)
            .add("pageNum", pageNum)
}

/**
 * 首页广告
 */
fun homeAdRequest(type: Int): Request<HomeAdContainerBean> {
    return Request(AppHost.app2("/goods/homeAdInfo.do"), HomeAdContainerBean::class.java)
            .add("type", type)
}

/**
 * Builds the request for one page of the group list of groupBuyId, and attaches both values as
 * parameters.
 */
fun groupListRequest(groupBuyId: Int, pageNum: Int): Request<GroupListBean> {
    return Request(AppHost.app2("/groupBuy/main"), GroupListBean::class.java)
            .add("groupBuyId", groupBuyId)
            .add("pageNum", pageNum)
}
}
