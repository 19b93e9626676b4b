/*
 * Declares the contract between the change-password screen and its presenter: the presenter
 * validates input and sends the request, and the view receives the server reply.
 */
package com.selritix.jollychic.ui.account.profile.password

import android.content.Context

import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

/**
 * 修改密码接口和功能定义
 */
interface ChangePasswordContract {

    interface SubPresenter : IBasePresenter.ISubPresenter {
        /**
         * 校验输入的密码，返回错误提示，无错误时返回空串
         */
        fun checkNewPass(ctx: Context, originalPsw: String, newPsw: String, configPsw: String): String

        /**
         * Callers run checkNewPass first and call this only when it returns an empty string.
         */
        fun requestChangePsw(originalPsw: String, newPsw: String)
    }

    interface SubView : IBaseView.ISubView {
        /**
         * 修改密码结果返回
         */
        fun processChangePassword(remoteBean: DefaultRemoteBean)
    }
}
