/*
 * Validates a new email, then runs two requests in order. The first checks whether the address is
 * already registered. If it is not, the second asks the server to send a binding email, and the
 * verify code screen opens. The submitting flag drops repeat clicks while this chain is in flight.
 * The flag is cleared on a check failure, on an existing address and when the send request ends.
 * The email field keeps the validated address, so the second request and the navigation params use
 * the same value.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.email

import android.text.TextUtils
import com.selritix.android.libs.common.tool.ToolValidator
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.http.request.RequestBase
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.checkEmailExists
import com.selritix.jollychic.ui.account.api.sendBindEmail
import com.selritix.jollychic.ui.account.login.LoginTrackingHelper
import com.selritix.jollychic.ui.account.login.entity.EmailIsExistBean
import com.selritix.jollychic.ui.account.profile.myinfo.verify.VerifyEmailViewParams
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams

/**
 * Presenter层
 */
class ChangeEmailPresenter(baseView: IBaseView<BaseViewParamsModel, ChangeEmailContract.SubPresenter, ChangeEmailContract.SubView>)
        : BasePresenter<BaseViewParamsModel, ChangeEmailContract.SubPresenter, ChangeEmailContract.SubView>(baseView),
        ChangeEmailContract.SubPresenter {

    /**
     * Set in submitEmail before the first request; read by requestVerifyCode and by
     * VerifyEmailObserver to build the navigation params.
     */
    private var email: String? = null
    private var submitting = false

    override fun getSub(): ChangeEmailContract.SubPresenter = self()

    override fun doConfirmClick(emailStr: String) {
        // Empty text and clicks during a pending submit are dropped silently, with no error tip.
        if (TextUtils.isEmpty(emailStr) || submitting) {
            return
        }

        //判断输入邮箱地址格式是否正确
        if (!ToolValidator.isEmailValid(emailStr)) {
            view.sub.showEditErrorTip()
            return
        }

        // The flag is raised only after validation passes, so an invalid address can be corrected
        // and sent again at once.
        submitting = true
        submitEmail(emailStr)
    }

    private fun resetSubmitting() {
        submitting = false
    }

    //提交邮箱地址
    private fun submitEmail(email: String) {
        this.email = email
        api().postBody(checkEmailExists(email))
                .subscribe(object : AutoLoadingObserver<EmailIsExistBean>(view) {
                    override fun onSuccess(result: EmailIsExistBean) {
                        handleEmailCheckSuccess(result)
                    }

                    override fun onFailure(result: EmailIsExistBean) {
                        handleEmailCheckFailure(result)
                    }

                    private fun handleEmailCheckSuccess(emailIsExistBean: EmailIsExistBean) {
                        handleEmailExistResult(emailIsExistBean)
                    }

                    private fun handleEmailCheckFailure(emailIsExistBean: EmailIsExistBean) {
                        resetSubmitting()
                        view.msgBox.showErrorMsg(emailIsExistBean.message)
                    }
                })
    }

    //处理验证邮箱是否存在结果
    private fun handleEmailExistResult(bean: EmailIsExistBean) {
        //bean.getIsExists() == 1表示邮箱已存在
        if (bean.isExists == 1) {
            resetSubmitting()
            view.sub.showServerErrorMsg()
        } else {
            // Reached for any isExists value other than 1; submitting stays true until the
            // send-email request finishes.
            requestVerifyCode()
            LoginTrackingHelper.trackSendEmailClick(view, 1, false)
        }
    }

    private fun requestVerifyCode() {
        // submitEmail sets email before this runs, so the let only satisfies the nullable type.
        email?.let {
            api().postBody(sendBindEmail(it))
                    .subscribe(VerifyEmailObserver(this.view, this))
        }
    }

    fun self(): ChangeEmailPresenter {
        return this
    }

    /**
     * Nested so it can read and write the presenter's private submitting and email fields.
     */
    internal class VerifyEmailObserver(view: IBaseView<BaseViewParamsModel, ChangeEmailContract.SubPresenter, ChangeEmailContract.SubView>,
                                       private val presenter: ChangeEmailPresenter) : AutoLoadingObserver<DefaultRemoteBean>(view) {

        override fun onSuccess(result: DefaultRemoteBean) {
            handleVerifySuccess(result)
        }

        override fun onFailure(result: DefaultRemoteBean) {
            handleVerifyFailure(result)
        }

        /**
         * A transport error comes with no bean whose message could be shown, so this only clears
         * the flag, and confirm can be tapped again.
         */
        override fun onErrors(e: Throwable?) {
            presenter.resetSubmitting()
        }

        protected fun handleVerifySuccess(defaultRemoteBean: DefaultRemoteBean) {
            //转跳至验证码页面
            presenter.submitting = false
            presenter.view.msgBox.showMsg(defaultRemoteBean.message)

            // Uses the stored email that was sent to the server, not the input box's current text.
            val params = VerifyEmailViewParams(presenter.email)
            presenter.view.sub.jumpToVerifyCode(VerifyCodeNewViewParams(params))
        }

        protected fun handleVerifyFailure(defaultRemoteBean: DefaultRemoteBean) {
            presenter.submitting = false
            presenter.view.msgBox.showErrorMsg(defaultRemoteBean.message)
        }
    }
}
