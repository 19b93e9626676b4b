/*
 * Defines the seckill data-source contract. Every method hands back a Repo wrapping a Volley
 * Request typed to String, so implementations decide how each request is built and callers parse
 * the raw response text themselves.
 */
package com.selritix.jollychic.domain.repository

import com.android.volley.request.base.Request
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase

/**
 * Describe: 秒杀仓库模块, 数据来源, 网络与本地
 */
interface SecondKillRepository {
    
    fun getGoodsList(request: SecKillGoodsListUseCase.GoodsListRequest):Repo<Request<String>>
    
    fun getBottomIcon():Repo<Request<String>>
    
    fun getTimeTab(url: String): Repo<Request<String>>
    
    fun followSecKillGoods(request: SecKillRemindUseCase.RemindRequest):Repo<Request<String>>
    
    fun getReminderList(offset:Int):Repo<Request<String>>
}
