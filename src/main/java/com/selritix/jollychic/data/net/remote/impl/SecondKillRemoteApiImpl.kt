/*
 * Builds the requests for the second-kill endpoints, one method per endpoint. Most methods pass a
 * parameter map and the matching NetUrls constant to buildPostRequest. getTimeTab fills its own
 * HashMap so that it can leave out an empty value. getBottomIcon sends no parameters through
 * buildSimpleRequest.
 */
package com.selritix.jollychic.data.net.remote.impl

import com.android.volley.request.base.Request
import com.selritix.jollychic.data.net.NetUrls
import com.selritix.jollychic.data.net.api.SecondKillRemoteApi
import com.selritix.jollychic.data.net.remote.RequestFactory
import com.selritix.jollychic.data.net.request.base.ApiRequestBase
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase.GoodsListRequest
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase.RemindRequest

internal class SecondKillRemoteApiImpl(requestCreator: RequestFactory)
    : ApiRequestBase(requestCreator), SecondKillRemoteApi {

    override fun getReminderList(pageNum: Int): Request<String> {
        val paramMap = arraysToParamMap(NetUrls.SECOND_KILL_REMINDER_LIST, asStringArray("pageNum"), asObjectArray(pageNum))
        return buildPostRequest(NetUrls.SECOND_KILL_REMINDER_LIST, paramMap)
    }

    override fun getGoodsList(requestValues: GoodsListRequest): Request<String> {
        val paramMap = arraysToParamMap(
                NetUrls.SECOND_KILL_GOODS_LIST,
                asStringArray("pageNum", "groupCode"),
                asObjectArray(requestValues.pageNum, requestValues.groupCode)
        )
        return buildPostRequest(NetUrls.SECOND_KILL_GOODS_LIST, paramMap)
    }

    override fun getTimeTab(groupCode: String): Request<String> {
        // The capacity is 1 because at most one key is ever added.
        val paramMap = HashMap<String, Any>(1)
        // An empty groupCode leaves the map empty, so the request goes out with no parameters. For
        // example, "" sends {} and "A" sends {groupCode=A}.
        if (groupCode.isNotEmpty()) {
            paramMap.put("groupCode", groupCode)
        }
        return buildPostRequest(NetUrls.SECOND_KILL_TIME_TAB, paramMap)
    }

    override fun getBottomIcon(): Request<String> {
        // Only the endpoint is supplied, and no parameter map is built.
        return this.buildSimpleRequest(NetUrls.SECOND_KILL_BOTTOM_ICON)
    }

    override fun followSecKillGoods(requestValues: RemindRequest): Request<String> {
        val paramMap = arraysToParamMap(
                NetUrls.SECOND_KILL_FOLLOW_GOODS,
                asStringArray("seckillGoodsId", "type"),
                asObjectArray(requestValues.secKillGoodsId, requestValues.type)
        )
        return buildPostRequest(NetUrls.SECOND_KILL_FOLLOW_GOODS, paramMap)
    }
}
