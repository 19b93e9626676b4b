/*
 * Sub-presenter for the live room that fetches the latest broadcast and the room's goods list
 * through api().postBody, then passes the results to view.sub. The broadcast request uses a
 * loading-aware observer and sends both failure responses and thrown errors to the error view. The
 * goods request takes its room id from the shared view params and makes no call when no id can be
 * found.
 */
package com.selritix.jollychic.ui.account.live.room

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.ui.account.api.getLastBroadcast
import com.selritix.jollychic.ui.account.api.getSimpleGoodsList
import com.selritix.jollychic.ui.account.live.room.contract.LiveRoomContract
import com.selritix.jollychic.ui.account.live.room.entity.bean.LastBroadcastRemoteBean
import com.selritix.jollychic.ui.account.live.room.entity.bean.SimpleGoodsListRemoteBean
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams

/**
 * description：视频直播-直播间-子Presenter（处理子事件）
 */
internal class LiveRoomSubPresenter(baseView: IBaseView<LiveRoomViewParams, LiveRoomContract.SubPresenter, LiveRoomContract.SubView>) :
        BasePresenter<LiveRoomViewParams, LiveRoomContract.SubPresenter, LiveRoomContract.SubView>(baseView),
        LiveRoomContract.SubPresenter {

    /**
     * Returns this presenter, through self(), as the contract's SubPresenter.
     */
    override fun getSub(): LiveRoomContract.SubPresenter {
        return self()
    }

    override fun requestLastBroadcast(roomId: Int) {
        api().postBody(getLastBroadcast(roomId))
                .subscribe(object : AutoLoadingObserver<LastBroadcastRemoteBean>(view) {
                    override fun onFailure(bean: LastBroadcastRemoteBean) {
                        view.sub.showErrorView()
                    }

                    override fun onSuccess(bean: LastBroadcastRemoteBean) {
                        view.sub.processBroadcastInfo(bean.broadcast)
                    }

                    override fun onErrors(e: Throwable?) {
                        view.sub.showErrorView()
                    }
                })
    }

    override fun requestGoodsList() {
        // A positive deep-link id wins. For example, roomIdFromDeepLink 0 with
        // broadcastInfoModel.roomId 12 gives 12, and 0 with a null model gives null.
        val roomId: Int? = view.viewParams.let {
            if (it.roomIdFromDeepLink > 0) it.roomIdFromDeepLink else it.broadcastInfoModel?.roomId
        }
        // With a null room id no goods request is sent.
        roomId?.let {
            api().postBody(getSimpleGoodsList(it))
                    .subscribe(object : NetObserver<SimpleGoodsListRemoteBean>() {
                        override fun onSuccess(bean: SimpleGoodsListRemoteBean) {
                            view.sub.processGoodsList(bean.edtionGoodsList)
                        }
                    })
        }
    }

    fun self() = this
}
