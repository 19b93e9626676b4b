/*
 * Links the display-name screen to its presenter: the view submits text through
 * processDisplayName, and the presenter answers through setErrorText, progressExistName or goBack.
 */
package com.selritix.jollychic.ui.account.profile.displayname

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface ChangeDisplayNameContract {

    interface SubView : IBaseView.ISubView {

        fun setErrorText(textId: Int)

        fun goBack()

        fun progressExistName(message: String?)
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun processDisplayName(displayName: String)
    }
}
