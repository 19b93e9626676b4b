/*
 * Declares five remote calls, each returning a Volley Request typed to a String response; two take
 * request objects defined by the SecKill use cases, the others a rule id, a page index or nothing.
 */
package com.selritix.jollychic.data.net.api

import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase

interface SecondKillRemoteApi {

    fun getBottomIcon(): com.android.volley.request.base.Request<String>

    fun getTimeTab(ruleId: String): com.android.volley.request.base.Request<String>

    fun getGoodsList(requestValues: SecKillGoodsListUseCase.GoodsListRequest): com.android.volley.request.base.Request<String>

    fun followSecKillGoods(requestValues: SecKillRemindUseCase.RemindRequest): com.android.volley.request.base.Request<String>

    fun getReminderList(pageIndex: Int): com.android.volley.request.base.Request<String>

}
