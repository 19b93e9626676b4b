/*
 * Validates change-password input and posts the request, then returns every server reply, success
 * or failure, to the view's processChangePassword.
 */
package com.selritix.jollychic.ui.account.profile.password

import android.content.Context
import android.text.TextUtils

import com.selritix.android.libs.common.tool.RegexUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.observer.AutoLoadingObserver
import com.selritix.jollychic.ui.account.api.changePassword

/**
 * 功能：修改密码的校验与请求
 *
 */
class ChangePasswordPresenter(baseView: IBaseView<BaseViewParamsModel, ChangePasswordContract.SubPresenter, ChangePasswordContract.SubView>):
        BasePresenter<BaseViewParamsModel, ChangePasswordContract.SubPresenter, ChangePasswordContract.SubView>(baseView) ,ChangePasswordContract.SubPresenter{

    override fun getSub() = this

    /**
     * Rules are checked in order, and the message for the first failing rule is returned: any
     * empty field, then a confirm value that differs from the new one, then the format rule. The
     * pattern needs at least one ASCII letter, at least one digit, and 6 to 20 characters from the
     * listed set. Example: with the original filled and both new and confirm set to "abcdef", the
     * values match but contain no digit, so password_error_tip is returned; "abc123" returns "".
     */
    override fun checkNewPass(ctx: Context, originalPsw: String, newPsw: String, configPsw: String): String {
        return if (TextUtils.isEmpty(originalPsw) || TextUtils.isEmpty(newPsw) || TextUtils.isEmpty(configPsw)) {
            ctx.resources.getString(R.string.text_tip_error_empty_pwd)
        } else if (configPsw != newPsw) {
            ctx.resources.getString(R.string.text_tip_error_pass_disaccord)
        }else if(!RegexUtils.isMatch(newPsw, "^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9~!@#$%^&*()+=_|{}'-:;,\\[\\].<>/?\u20ac\u00a3\u00a5\u00b7\"\\\\]{6,20}+$")
                || !RegexUtils.isMatch(configPsw, "^(?=.*?[a-zA-Z])(?=.*?[0-9])[a-zA-Z0-9~!@#$%^&*()+=_|{}'-:;,\\[\\].<>/?\u20ac\u00a3\u00a5\u00b7\"\\\\]{6,20}+$")){
            ctx.resources.getString(R.string.password_error_tip)
        }else {
            ""
        }
    }

    override fun requestChangePsw(originalPsw: String, newPsw: String) {
        // Both callbacks forward the reply unchanged; if the view's sub is null, the reply is
        // dropped.
        api()
                .postBody(changePassword(originalPsw,newPsw))
                .subscribe(object : AutoLoadingObserver<DefaultRemoteBean>(view) {
                    override fun onSuccess(defaultRemoteBean: DefaultRemoteBean) {
                        view.sub?.processChangePassword(defaultRemoteBean)
                    }

                    override fun onFailure(defaultRemoteBean: DefaultRemoteBean) {
                        view.sub?.processChangePassword(defaultRemoteBean)
                    }
                })

    }

}
