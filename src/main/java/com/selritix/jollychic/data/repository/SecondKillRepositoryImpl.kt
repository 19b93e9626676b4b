/*
 * Puts the second-kill operations of RemoteApi behind the SecondKillRepository interface. Each of
 * the five methods calls the RemoteApi method of the same name with unchanged arguments and wraps
 * the resulting Request<String> in Repo.of. The class keeps no state besides the injected
 * remoteApi, so calls may come in any order.
 */
package com.selritix.jollychic.data.repository

import com.android.volley.request.base.Request
import com.selritix.jollychic.base.domain.repo.Repo
import com.selritix.jollychic.data.net.api.RemoteApi
import com.selritix.jollychic.domain.repository.SecondKillRepository
import com.selritix.jollychic.domain.seckill.SecKillGoodsListUseCase.GoodsListRequest
import com.selritix.jollychic.domain.seckill.SecKillRemindUseCase.RemindRequest

class SecondKillRepositoryImpl(
        /**
         * 远程接口提供者
         */
        private val remoteApi: RemoteApi//远程接口提供者
) : SecondKillRepository {

    /**
     * 获取秒杀商品信息列表
     *
     * @param requestValues 请求参数集合对象
     */
    override fun getGoodsList(requestValues: GoodsListRequest): Repo<Request<String>> {
        // The request object is handed over whole, and pageNum and groupCode are not checked here.
        return Repo.of(remoteApi.getGoodsList(requestValues))
    }

    /**
     * 获取悬浮窗信息
     */
    override fun getBottomIcon(): Repo<Request<String>> {
        return Repo.of(remoteApi.getBottomIcon())
    }

    /**
     * 获取页面时间表
     */
    override fun getTimeTab(groupCode: String): Repo<Request<String>> {
        // An empty groupCode is passed through here. Any handling of the empty value belongs to
        // the remote API.
        return Repo.of(remoteApi.getTimeTab(groupCode))
    }

    /**
     * 获取提醒列表
     */
    override fun getReminderList(pageNum: Int): Repo<Request<String>> {
        // pageNum is forwarded without a range check, so zero or negative pages reach the remote
        // layer.
        return Repo.of(remoteApi.getReminderList(pageNum))
    }

    /**
     * 关注 or 喜欢
     */
    override fun followSecKillGoods(requestValues: RemindRequest): Repo<Request<String>> {
        // The secKillGoodsId and type inside requestValues are not read here; they go on
        // unchanged.
        return Repo.of(remoteApi.followSecKillGoods(requestValues))
    }
}
