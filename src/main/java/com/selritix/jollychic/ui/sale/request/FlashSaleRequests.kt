/*
 * Builds typed Request objects for the flash sale endpoints on the AppHost.app2 host, pairing each
 * endpoint path and its parameters with the bean class the response is parsed into. Simple lookups
 * chain add calls. The list queries write paging values into a map the caller supplies, and
 * following takes a prepared params object.
 */
package com.selritix.jollychic.ui.sale.request

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.net.http.AppHost
import com.selritix.jollychic.base.net.http.request.Request
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryGoodsListBean
import com.selritix.jollychic.ui.sale.flashsale.category.entity.FlashCategoryTabListBean
import com.selritix.jollychic.ui.sale.flashsale.flashsale.entity.GoodsFlashSaleListBean
import com.selritix.jollychic.ui.sale.flashsale.remind.entity.FlashGoodsFollowParams
import com.selritix.jollychic.ui.sale.flashsale.themesale.entity.SpecialFlashListBean

/**
 * des:秒杀网络请求
 */
object FlashSaleRequests {

    @JvmStatic
    fun flashCategoryTabList(tabId: String): Request<FlashCategoryTabListBean> {
        return Request(AppHost.app2("/flashsale/tab/list.do"), FlashCategoryTabListBean::class.java)
                .add("tabId", tabId)
    }

    @JvmStatic
    fun flashCategoryGoodsList(tabId: String, pageNum: Int): Request<FlashCategoryGoodsListBean> {
        return Request(AppHost.app2("/flashsale/tab/goods/list.do"), FlashCategoryGoodsListBean::class.java)
                .add("tabId", tabId)
                .add("pageNum", pageNum)
    }

    @JvmStatic
    fun specialFlashList(pageNum: Int): Request<SpecialFlashListBean> {
        return Request(AppHost.app2("/flashsale/getFlashSpecialList.do"), SpecialFlashListBean::class.java)
                .add("pageNum", pageNum)
    }

    @JvmStatic
    fun flashSaleGoodsList(pageNum: Int, tabTime: Long = 0L, dataMap: MutableMap<String, String>, groupId: Int = 0): Request<GoodsFlashSaleListBean> {
        // Writes into the caller's map rather than a copy, so the entries stay there after the
        // call and are overwritten on the next page. tabTime is always sent, as "0" when left at
        // its default.
        dataMap["pageNum"] = pageNum.toString()
        dataMap["tabTime"] = tabTime.toString()
        // A groupId of 0 means no group, so the key is left out; a groupId left in the map by an
        // earlier non-zero call is not removed.
        if (groupId != 0) {
            dataMap["groupId"] = groupId.toString()
        }
        return Request(AppHost.app2("/flashsale/getFlashSaleGoodsList.do"), dataMap, GoodsFlashSaleListBean::class.java)
    }

    @JvmStatic
    fun followedFlashGoodsList(pageNum: Int, paramsMap: MutableMap<String, String>): Request<GoodsFlashSaleListBean> {
        val url = AppHost.app2("/flashsale/followGoodsList.do")
        // Like flashSaleGoodsList, this writes pageNum into the caller's own map, where it remains
        // after the call.
        paramsMap["pageNum"] = pageNum.toString()
        return Request(url, paramsMap, GoodsFlashSaleListBean::class.java)
    }

    @JvmStatic
    fun followFlashGoods(flashGoodsFollowParams: FlashGoodsFollowParams): Request<DefaultRemoteBean> {
        return Request(AppHost.app2("/flashsale/follow.do"), flashGoodsFollowParams, DefaultRemoteBean::class.java)
    }

}
