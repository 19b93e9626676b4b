/*
 * Builds the promoted goods list request, which sends the given params object to couponMedley.do
 * on the app2 host and parses the reply as a PromoteGoodsListBean.
 */
package com.selritix.jollychic.ui.sale.request

import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.sale.event.model.PromoteGoodsListBean
import com.selritix.jollychic.ui.sale.event.model.PromoteListRequestParams

/**
 * 商品列表
 */
fun promoteGoodsListRequest(params: PromoteListRequestParams): Request<PromoteGoodsListBean> {
    return Request(AppHost.app2("/search/couponMedley.do"), params, PromoteGoodsListBean::class.java)
}
