/*
 * Toggles whether the user follows a live room. The presenter reads the current followStatus from
 * the view params and posts the opposite value with the room id. A nested observer handles the
 * reply: on success it passes the view a flag derived from that same stored status, and on failure
 * it shows the server message. The presenter does not write followStatus back itself.
 */
package com.selritix.jollychic.ui.account.live.room.dialog

import com.selritix.jollychic.ui.account.api.followLiveRoom

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.common.config.user.UserConfig
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.base.net.observer.IServerResult
import com.selritix.jollychic.ui.account.live.room.contract.LiveFollowContract
import com.selritix.jollychic.ui.account.live.room.entity.viewparams.LiveAnchorViewParams

/**
 * Toggles the follow status of a live room.
 */
class LiveFollowPresenter(baseView: IBaseView<LiveAnchorViewParams, LiveFollowContract.SubPresenter, LiveFollowContract.SubView>)
    : BasePresenter<LiveAnchorViewParams, LiveFollowContract.SubPresenter, LiveFollowContract.SubView>(baseView),
        LiveFollowContract.SubPresenter {

    override fun requestFollowStatus() {
        val view = view
        UserConfig.getInstance().setSessionStartTime(0)
        val viewParams = view.viewParams
        // The request asks for the opposite of the stored status. For example, a followStatus of 0
        // sends 1, and any other value, such as 1, sends 0.
        api().postBody(
            followLiveRoom(
                if (viewParams.followStatus == 0) 1 else 0,
                viewParams.roomId
            )
        ).subscribe(FollowStatusObserver(view, self()))
    }

    override fun getSub(): LiveFollowContract.SubPresenter {
        return self()
    }

    /**
     * Returns the concrete presenter type, so the observer can reach the view through it instead
     * of through the contract interface.
     */
    fun self(): LiveFollowPresenter {
        return this
    }

    /**
     * Follow Status Observer
     */
    class FollowStatusObserver(view: IBaseView<*, *, *>,
                               private val mPresenter: LiveFollowPresenter
    ) : AutoLoadingObserver<DefaultRemoteBean>(view) {

        override fun onSuccess(result: DefaultRemoteBean) {
            updateFollowStatus(result)
        }

        override fun onFailure(result: DefaultRemoteBean) {
            showErrorMessage(result)
        }

        /**
         * The stored status is read again when the reply arrives, so the result depends on that
         * value being unchanged since the request.
         */
        protected fun updateFollowStatus(remoteBean: DefaultRemoteBean) {
            val viewParams = mPresenter.view.viewParams
            // The flag is true exactly when the stored status is 0, which matches a request that
            // sent 1.
            mPresenter.view.sub.setFollowStatus(viewParams.followStatus == 0)
        }

        protected fun showErrorMessage(remoteBean: DefaultRemoteBean) {
            // The failure shows the message text carried in the server's response body.
            mPresenter.view.msgBox.showMsg(remoteBean.message)
        }
    }

}
