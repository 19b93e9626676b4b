package com.selritix.jollychic.domain.repository

import com.android.volley.b.a.a
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase

/**
 * Describe: 秒杀仓库模块, 数据来源, 网络与本地
 */
interface SecondKillRepository {
    
    fun getGoodsList(request: SecKillGoodsListUseCase.GoodsListRequest):Repo<a<String>>
    
    fun getBottomIcon():Repo<a<String>>
    
    /**
     * Unlike the other methods here, this one takes a url from the caller instead of request
     * values or a page offset.
     */
    fun getTimeTab(url: String): Repo<a<String>>
    
    fun followSecKillGoods(request: SecKillRemindUseCase.RemindRequest):Repo<a<String>>
    
    fun getReminderList(offset:Int):Repo<a<String>>
}
