/*
 * Holds the phone, email and password rows of the settings list and routes their clicks according
 * to the account state. bindAccountInfo stores the account model and fills the rows. The phone and
 * password click handlers then read that stored model to choose between the login, verification,
 * change and set-password screens, each handling a missing model in its own way. Clicks arrive
 * through the callback listener attached in bindTagAndClickListener.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.item

import android.text.TextUtils
import android.view.View
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.manager.token.UserSecurityManager
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.account.profile.toPhoneParamModel
import com.selritix.jollychic.ui.account.profile.myinfo.entity.ChangeMobileViewParams
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyPhoneViewParams
import com.selritix.jollychic.ui.other.setting.settinglist.ActivitySettings
import com.selritix.jollychic.ui.other.setting.settinglist.SettingCallback

/**
 * User contact
 */
class SettingUserContactItem(userContactView: View, callback: SettingCallback) {

    private val callback: SettingCallback
    @BindView(R.id.tv_phone_number)
    lateinit var tvPhoneNumber: TextView
    @BindView(R.id.rl_phone)
    lateinit var rlPhone: RelativeLayout
    @BindView(R.id.tv_email_text)
    lateinit var tvEmailText: TextView
    @BindView(R.id.rl_email)
    lateinit var rlEmail: RelativeLayout
    @BindView(R.id.tv_change_password)
    lateinit var tvChangePassword: TextView
    /**
     * Null until bindAccountInfo is called; both click handlers branch on it.
     */
    private var accountInfo: UserAccountInfoModel? = null

    init {
        this.callback = callback
        ButterKnife.bind(this, userContactView)
    }

    fun bindTagAndClickListener(tag: Int) {
        ToolViewExt.setViewsTag(tag, tvChangePassword, rlPhone, rlEmail)
        ViewUtils.bindClickListener(callback.clickListener, tvChangePassword, rlPhone, rlEmail)
    }

    fun onViewClick(v: View) {
        when (v.id) {
            R.id.tv_change_password -> onPasswordClick()
            R.id.rl_phone -> onPhoneClick()
            R.id.rl_email -> callback.navi.go("/app/ui/account/profile/myinfo/email/ActivityChangeEmail")
            else -> {
            }
        }
    }

    fun bindAccountInfo(userAccountInfoModel: UserAccountInfoModel) {
        this.accountInfo = userAccountInfoModel
        // The whole number is shown here, while onPhoneClick checks countryNumber and phone
        // separately.
        tvPhoneNumber.text = userAccountInfoModel.wholeMobilePhone
        tvEmailText.text = userAccountInfoModel.email
        // isShowSetPassword switches the label between the set-password and change-password texts,
        // matching the branch onPasswordClick takes.
        tvChangePassword.setText(if (userAccountInfoModel.isShowSetPassword)
            R.string.phone_register_set_password_title
        else
            R.string.change_password)
    }

    /**
     * 1. 引导绑定和修改手机，引导二次验证已存在手机号码
     * 2. Guide changes and modify the phone, guided secondary authentication phone number exists
     */
    private fun onPhoneClick() {
        val manager = UserSecurityManager.getInstance()
        // A logged-out user, or a logged-in one whose account has not been bound yet, is sent to
        // login instead.
        if (!manager.isLogin || accountInfo == null) {//没有登录，跳转至登录页
            LoginUiHelper.navigateToLogin(callback.navi)
            return
        }
        // With both a country code and a phone on file, the existing number is verified first, and
        // the verify screen is told to pop back to ActivitySettings.
        if (!StringUtils.isEmpty(accountInfo!!.countryNumber)
                && !StringUtils.isEmpty(accountInfo!!.phone)) {
            val params = VerifyPhoneViewParams.Builder()
                    .setCountryNum(accountInfo!!.countryNumber)
                    .setPhoneNum(accountInfo!!.phone)
                    .setPopBackClass(ActivitySettings::class.java)
                    .setIsVerifyCurrentPhone(true)
                    .build()
            callback.navi.go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode"
                    , VerifyCodeNewViewParams(params))
            return
        }

        // Without a complete phone on file, the change-mobile screen opens directly.
        callback.navi.go("/app/ui/account/profile/myinfo/phone/ActivityChangeMobile"
                , ChangeMobileViewParams())
    }

    /**
     * 没有设置密码，就走设置密码流程，否则，走修改密码流程
     * 1. If not set the password, go on set the password process.
     *      Otherwise, go on change password process
     */
    private fun onPasswordClick() {
        // Without bound account info, the change-password screen opens by default.
        if (accountInfo == null) {
            callback.navi.go("/app/ui/account/profile/password/ActivityChangePassword")
        } else if (!accountInfo!!.isShowSetPassword) {
            callback.navi.go("/app/ui/account/profile/password/ActivityChangePassword")
        } else if (!TextUtils.isEmpty(accountInfo!!.countryNumber)
                && !TextUtils.isEmpty(accountInfo!!.phone)) {
            callback.navi.go("/app/ui/account/login/password/set/ActivitySetPhonePassword"
                    , toPhoneParamModel(accountInfo!!))
        }
    }

}
