/*
 * Loads one tab's live list and acts on taps on its rooms. requestLiveList picks the followed or
 * full list from the view's LiveListViewParams. It converts countdowns to absolute seconds before
 * passing the bean to showLiveList. requestFollow reloads the list through requestLiveList after a
 * follow succeeds. requestCheckLive either drops an ended room from the view or opens the live
 * room screen. Each call posts through api() and casts the server result to the bean type it
 * expects from that endpoint.
 */
package com.selritix.jollychic.ui.account.live.list

import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.AutoProLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.ui.account.api.checkLiveStatus
import com.selritix.jollychic.ui.account.api.followLiveRoom
import com.selritix.jollychic.ui.account.api.getRoomInfo
import com.selritix.jollychic.ui.account.live.list.entity.LiveListRemoteBean
import com.selritix.jollychic.ui.account.live.list.entity.LiveListViewParams
import com.selritix.jollychic.ui.account.live.list.entity.LiveStatusBean
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveRoomViewParams

/**
 * Description:大拍列表presenter
 *
 */
class LiveListPresenter(iBaseVIew: IBaseView<LiveListViewParams, LiveListContract.SubPresenter, LiveListContract.SubView>) : BasePresenter<LiveListViewParams, LiveListContract.SubPresenter, LiveListContract.SubView>(iBaseVIew),
    LiveListContract.SubPresenter{

    override fun getSub(): LiveListContract.SubPresenter {
        return this
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestLiveList() {
        // The follow tab, built with LiveListViewParams(true), sends 1; the other tab sends 0.
        val followPageTag = if ((getView().viewParams as LiveListViewParams).isFollowPage) 1 else 0
        api().postBody(getRoomInfo(followPageTag))
            .subscribe(object : AutoProLoadingObserver<IServerResult>(getView() as IBaseView<*, *, *>) {

                override fun onSuccess(serverResult: IServerResult) {
                    // The cast throws ClassCastException if the endpoint returns another bean
                    // type.
                    handleLiveListSuccess(serverResult as LiveListRemoteBean)
                }
                override fun onFailure(serverResult: IServerResult) {
                    handleLiveListFailure(serverResult as LiveListRemoteBean)
                }
                override fun onAfterBefore(isError: Boolean) {
                    super.onAfterBefore(isError)
                    // Hides the process loading after the base handling, whatever the isError flag
                    // is.
                    getView().msgBox.hideProcessLoading()
                }

                private fun handleLiveListSuccess(liveBeans: LiveListRemoteBean) {
                    // Countdowns are rewritten before the view sees the bean, so the view receives
                    // absolute times.
                    applyBroadcastLists(liveBeans)
                    getView().sub.showLiveList(liveBeans)
                }

                private fun handleLiveListFailure(bean: LiveListRemoteBean) {
                    getView().msgBox.showErrorMsg(bean.message)
                }
            })
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestCheckLive(broadcastInfo: BroadcastInfoModel) {
        api().postBody(checkLiveStatus(broadcastInfo.roomId))
            .subscribe(object : AutoLoadingObserver<IServerResult>(getView() as IBaseView<*, *, *>) {
                override fun onSuccess(serverResult: IServerResult) {
                    handleLiveStatusSuccess((serverResult as LiveStatusBean))
                }
                override fun onFailure(serverResult: IServerResult) {
                    handleLiveStatusFailure((serverResult as LiveStatusBean))
                }
                // Transport errors only hide the loading indicator and show no message.
                override fun onErrors(throwable: Throwable?) {
                    getView().msgBox.hideLoading()
                }

                private fun handleLiveStatusSuccess(liveStatusBean: LiveStatusBean) {
                    // A liveStatus of 0 removes the room and shows the ended tip instead of
                    // navigating.
                    if (liveStatusBean.liveStatus == 0) {
                        getView().sub.removeRoom4LivingList(broadcastInfo.roomId)
                        getView().msgBox.showErrorMsg(R.string.living_ended_tips)
                        return
                    }
                    getView().navi.go("/app/ui/account/live/room/ActivityLiveRoom",
                        LiveRoomViewParams().also {
                            // Sets the caller's model to 1 before it goes to the room screen, so
                            // the list's own object is changed too.
                            broadcastInfo.liveStatus = 1
                            it.broadcastInfoModel = broadcastInfo
                        })
                }
                private fun handleLiveStatusFailure(liveStatusBean: LiveStatusBean) {
                    getView().msgBox.showErrorMsg(liveStatusBean.message)
                }
            })
    }

    @Suppress("UNCHECKED_CAST")
    override fun requestFollow(broadcastInfoModel: BroadcastInfoModel) {
        api().postBody(followLiveRoom(1, broadcastInfoModel.roomId))
            .subscribe(object : AutoLoadingObserver<IServerResult>(getView() as IBaseView<*, *, *>) {
                override fun onSuccess(serverResult: IServerResult) {
                    handleFollowSuccess((serverResult as DefaultRemoteBean))
                }

                private fun handleFollowSuccess(bean: DefaultRemoteBean) {
                    // Logs the room id as lbl and "1" as res.
                    getView().analy.sendEvent(
                        "live_follow_click",
                        arrayOf("lbl", "res"),
                        arrayOf("${broadcastInfoModel.roomId}", "1")
                    )
                    // Refetches the whole list for this tab rather than updating the followed room
                    // in place.
                    requestLiveList()
                }
            })
    }

    /**
     * 把倒计时换算为本地时间戳（秒）
     */
    private fun applyBroadcastLists(listsBean: LiveListRemoteBean) {
        // Only the upcoming and history lists are adjusted.
        adjustCountdowns(listsBean.preBroadcastList)
        adjustCountdowns(listsBean.historyBroadcastList)
    }

    private fun adjustCountdowns(pmList: List<BroadcastInfoModel>?) {
        // A null or empty list is left alone.
        if (null == pmList || pmList.isEmpty()) {
            return
        }
        for (tModel in pmList) {
            // A zero countdown stays 0 instead of becoming the current time.
            if (tModel.countdown == 0L) {
                continue
            }
            // With countdown 120 and a clock of 5,000,000 ms, the clock gives 5,000 s and the
            // countdown becomes 5,120. Each call adds again, so a list should pass through here
            // once.
            tModel.countdown += System.currentTimeMillis() / 1000
        }
    }

    /**
     * Returns this same instance, typed as LiveListPresenter rather than as the contract
     * interface.
     */
    fun getSelf() : LiveListPresenter {
        return this
    }
}
