/*
 * Declares the follow-status pair: the presenter side is asked to request the status, and the view
 * side receives the result as a boolean.
 */
package com.selritix.jollychic.ui.account.live.room.contract

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface LiveFollowContract {


    interface SubView: IBaseView.ISubView{

        fun setFollowStatus(isFollowing: Boolean)

    }


    interface SubPresenter: IBasePresenter.ISubPresenter {

        fun requestFollowStatus()

    }
}
