/*
 * Runs the change-password screen: three input boxes for the current, new and confirmed password,
 * a rule tip under the new box, and a submit button. While the user types or moves focus, the
 * shared textWatcher and focusListener run a local length check on the new and confirm boxes and
 * show or hide the tip. On submit, the presenter's checkNewPass must return an empty string before
 * requestChangePsw is called. The presenter later hands the server reply back through
 * processChangePassword. initView attaches the listeners, so they can only fire after it has run.
 */
package com.selritix.jollychic.ui.account.profile.password

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ToolPakcet
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.login.LoginInputValidator
import com.selritix.jollychic.ui.account.login.LoginUiHelper
import com.selritix.jollychic.ui.widget.CustomEditInputBox
import com.selritix.jollychic.ui.widget.CustomSnackBar

@Route(path = "/app/ui/account/profile/password/ActivityChangePassword")
class ActivityChangePassword : ActivityAnalyticsBase<BaseViewParamsModel, ChangePasswordContract.SubPresenter,
        ChangePasswordContract.SubView>(), ChangePasswordContract.SubView {
    companion object {
        /**
         * Prefixed class name, returned by getTagClassName.
         */
        private val TAG = "Jollychic:" + ActivityChangePassword::class.java.simpleName
    }

    /**
     * Created on first use, which happens when a box loses focus.
     */
    private val helper: LoginInputValidator by lazy { LoginInputValidator() }

    @BindView(R.id.eib_change_psw_original)
    internal lateinit var etOriginalPass: CustomEditInputBox

    @BindView(R.id.eib_change_psw_new)
    internal lateinit var etNewPass: CustomEditInputBox

    @BindView(R.id.eib_change_psw_confirm)
    internal lateinit var etConfirmPass: CustomEditInputBox

    @BindView(R.id.tv_password_tip)
    internal lateinit var tvPasswordTip: TextView

    @BindView(R.id.btn_change_password_submit)
    internal lateinit var btnSubmit: Button

    override fun createPresenter() = ChangePasswordPresenter(this)

    override fun getSub() = this

    override fun getTagClassName() = TAG

    override fun getContentViewResId() = R.layout.activity_change_password

    /**
     * Both boxes share one textWatcher, which tells them apart by which one holds focus.
     */
    override fun initView(bundle: Bundle) {
        ToolViewExt.changeGravity4RTL(
                etConfirmPass.editText,
                etNewPass.editText,
                etOriginalPass.editText)

        etNewPass.setTextWatcherForInputBox(textWatcher)
        etConfirmPass.setTextWatcherForInputBox(textWatcher)
        etNewPass.setFocusChangeListener(focusListener)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.change_password)
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(btnSubmit)
    }

    /**
     * Detaches the focus listener that initView attached.
     */
    override fun onDestroyBefore() {
        etNewPass.setFocusChangeListener(null)
    }

    override fun getTagGAScreenName() = "ChangePassword"

    @ViewCode
    override fun getViewCode() = 20119

    /**
     * Maps the submit button's id to its analytics event name.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.btn_change_password_submit, "myinfo_changepassword_submit_click")
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.m_base_rl_title_left -> {    //left return button
                ToolPakcet.hideKeyboard(this)
                processBack()
            }
            R.id.btn_change_password_submit -> {    //submit button
                submit()
            }
        }
    }

    //submit change, check input
    private fun submit() {
        // An empty result means every rule passed; any other value is the message to show. Only
        // the original and new passwords are sent, because the confirm value is used just for this
        // check.
        val msgError = pre.sub.checkNewPass(this,
                etOriginalPass.text, etNewPass.text, etConfirmPass.text)
        if (TextUtils.isEmpty(msgError)) {
            pre.sub.requestChangePsw(etOriginalPass.text,etNewPass.text)
        } else {
            CustomSnackBar.showSnack(window.decorView, msgError)
        }
    }

    /**
     * The new and confirm boxes share this watcher, so onTextChanged picks its target by focus.
     * Whenever the new box does not hold focus, the change is treated as coming from the confirm
     * box.
     */
    private var textWatcher: CustomEditInputBox.TextWatcherForInputBox = object : CustomEditInputBox.TextWatcherForInputBox {
        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            if (etNewPass.hasFocus()) {
                LoginUiHelper.trimEditTextSpaces(etNewPass.editText)
                validatePassword(etNewPass)
            } else {
                LoginUiHelper.trimEditTextSpaces(etConfirmPass.editText)
                validatePassword(etConfirmPass)
            }
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
        }

        // Runs on both boxes, whichever one changed.
        override fun afterTextChanged(s: Editable) {
            LoginUiHelper.trimSpaces(etNewPass, etConfirmPass)
        }
    }

    /**
     * When a box gains focus, the length check runs again so the error and tip match the current
     * text. When it loses focus, the box is passed to helper.validateBox, and for the new box the
     * tip is hidden.
     */
    private var focusListener: CustomEditInputBox.OnFocusChangeListenerForInputBox = object : CustomEditInputBox.OnFocusChangeListenerForInputBox {
        override fun onFocusChange(v: View, hasFocus: Boolean) {
            when (v.id) {
                R.id.eib_change_psw_new -> {
                    if (hasFocus) {
                        validatePassword(etNewPass)
                    } else {
                        helper.validateBox(this@ActivityChangePassword, etNewPass, true)
                        ViewUtils.hide(tvPasswordTip)
                    }
                }

                R.id.eib_change_psw_confirm -> {
                    if (hasFocus) {
                        validatePassword(etConfirmPass)
                    } else {
                        helper.validateBox(this@ActivityChangePassword, etConfirmPass, true)
                    }
                }
            }
        }
    }

    /**
     * Checks only length while the user types; the full rules are in the presenter's checkNewPass.
     * Example: 19 characters clear the error, while 20 show password_error_tip.
     */
    private fun validatePassword(box: CustomEditInputBox) {
        val editText = box.editText
        val length = editText.text.length
        val tooLong = length >= 20

        if (tooLong) {
            box.setError(getString(R.string.password_error_tip))
        } else {
            box.setErrorEnabled(false)
        }

        //too long: the error replaces the password rule tip
        if (box.id == etNewPass.id) {
            // Only the new box drives the tip; checks on the confirm box leave it unchanged.
            tvPasswordTip.visibility = if (tooLong) View.GONE else View.VISIBLE
        }
    }

    /**
     * The presenter calls this for both success and failure replies. The message is shown in
     * either case. The analytics result is "0" when isLogicOk is true and "1" otherwise, and only
     * a logic-ok reply closes the screen with a result.
     */
    override fun processChangePassword(remoteBean: DefaultRemoteBean) {
        ToolPakcet.hideKeyboard(this)
        getMsgBox().showMsg(remoteBean.message)
        getAnaly()?.sendEvent("changepassword_submit_result",
                arrayOf("res"), arrayOf(if (remoteBean.isLogicOk) "0" else "1"))
        if (remoteBean.isLogicOk) {
            getNavi().goBackWithResult()
        }
    }
}
