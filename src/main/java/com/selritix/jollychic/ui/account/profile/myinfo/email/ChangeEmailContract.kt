/*
 * Declares how ChangeEmailPresenter and the change email screen talk: one click entry into the
 * presenter, and three outcomes the presenter reports back.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.email

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams

interface ChangeEmailContract {

    //（5）自定义子View接口
    interface SubView : IBaseView.ISubView {
        fun showEditErrorTip()//显示输入错误

        /**
         * Receives params wrapping the email the binding message was sent to.
         */
        fun jumpToVerifyCode(paramsModel: VerifyCodeNewViewParams)

        fun showServerErrorMsg()//显示服务器错误
    }

    //（3）自定义子Presenter接口
    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun doConfirmClick(emailStr: String)//点击事件
    }
}
