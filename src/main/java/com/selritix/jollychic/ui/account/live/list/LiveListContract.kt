/*
 * Defines the contract between the live list screen and its presenter. The presenter loads the
 * list, follows a room, and checks whether a room is still live. The view shows the loaded list,
 * or removes a room that has ended from the live list.
 */
package com.selritix.jollychic.ui.account.live.list

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.live.list.entity.LiveListRemoteBean
import com.selritix.jollychic.ui.account.live.room.entity.model.BroadcastInfoModel

interface LiveListContract {

    interface SubView: IBaseView.ISubView {
        /**
         * 显示大拍列表页
         */
        fun showLiveList(liveListBean: LiveListRemoteBean)

        /**
         * 从直播中移除间
         */
        fun removeRoom4LivingList(roomId: Int)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * 请求直播列表 我的关注或所有
         */
        fun requestLiveList()
        /**
         * 请求关注
         */
        fun requestFollow(broadcastInfoModel: BroadcastInfoModel)
        /**
         * 请求检测是否在直播中
         */
        fun requestCheckLive(broadcastInfo: BroadcastInfoModel)
    }
}
