/*
 * Screen where the user enters a new email to bind. It sets the title and hint texts, wires the
 * confirm and back clicks, and passes the typed text to ChangeEmailPresenter. The presenter
 * answers through three SubView callbacks. Two of them mark the input box with an error; the third
 * hides the keyboard and opens the verify code screen with the prepared params. Click ids are also
 * paired with analytics event names, and the base activity receives a tag, a screen name and a
 * view code.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.email

import android.os.Bundle
import android.util.SparseArray
import android.view.View
import android.widget.Button
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ToolKeyboard
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.account.profile.myinfo.verify.entity.VerifyCodeNewViewParams
import com.selritix.jollychic.ui.widget.CustomEditInputBox

/**
 * 绑定邮箱
 */
@Route(path = "/app/ui/account/profile/myinfo/email/ActivityChangeEmail")
class ActivityChangeEmail : ActivityAnalyticsBase<BaseViewParamsModel, ChangeEmailContract.SubPresenter, ChangeEmailContract.SubView>(), ChangeEmailContract.SubView {

    @BindView(R.id.tv_login_title)
    lateinit var tvTitle: TextView//（3.5）控件

    @BindView(R.id.tv_login_title_tip)
    lateinit var tvTip: TextView

    @BindView(R.id.cib_change_email)
    lateinit var cibEmailEdit: CustomEditInputBox

    @BindView(R.id.btn_change_email_confirm)
    lateinit var btnConfirm: Button

    //（3.2）创建Presenter
    override fun createPresenter(): IBasePresenter<BaseViewParamsModel, ChangeEmailContract.SubPresenter, ChangeEmailContract.SubView> {
        // The base class creates its presenter through this hook; newPresenter passes this
        // activity as the presenter's view.
        return newPresenter()
    }

    //（3.3）获取SubView
    override fun getSub(): ChangeEmailContract.SubView {
        // Hands this activity to the presenter as the SubView it calls back into.
        return self()
    }

    //（3.4）初始化
    override fun initView(bundle: Bundle) {
        tvTitle.text = resources.getString(R.string.change_email_lager_tip)
        tvTip.text = resources.getString(R.string.change_email_tip)

    }

    //（3.5）添加标题栏
    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.change_email)
    }

    //（3.5）添加监听
    override fun initListener(bundle: Bundle) {
        // Only the confirm button is registered here. showHeader passes this activity to
        // ToolTitleBar, and onViewClick also handles the title bar's back id.
        val views = arrayOf<View>(btnConfirm)
        setOnClickListener(*views)
    }

    //（3.2.2）新建Presenter
    fun newPresenter(): ChangeEmailPresenter {
        return ChangeEmailPresenter(this)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getTagGAScreenName(): String {
        return "BindEmail"
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            // The raw text is passed on unchecked; the presenter drops empty input and does the
            // format check itself.
            R.id.btn_change_email_confirm -> pre.sub.doConfirmClick(cibEmailEdit.text)
            R.id.m_base_rl_title_left -> {
                // The keyboard is hidden before leaving so it does not stay open after this screen
                // closes.
                ToolKeyboard.hideSoftInput(this)
                processBack()
            }
        }
    }

    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        // Pairs each click id handled in onViewClick with an analytics event name.
        eventNameSpaArray.put(R.id.btn_change_email_confirm, "bindemail_confirm_click")
        eventNameSpaArray.put(R.id.m_base_rl_title_left, "bindemail_back_click")
    }

    override fun showEditErrorTip() {
        // Called when the typed text fails the presenter's email format check.
        cibEmailEdit.setError(resources.getString(R.string.text_error_email))
    }

    override fun jumpToVerifyCode(paramsModel: VerifyCodeNewViewParams) {
        ToolKeyboard.hideSoftInput(this)
        navi.go("/app/ui/account/profile/myinfo/verify/ActivityVerifyCode", paramsModel)
    }

    override fun showServerErrorMsg() {
        // Called when the server reports the address is already registered. The message appears on
        // the input box, not through the message box.
        cibEmailEdit.setError(resources.getString(R.string.email_error_is_exist))
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_change_email
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20116
    }

    fun self(): ActivityChangeEmail {
        return this
    }

    companion object {
        private val TAG = "Jollychic:" + ActivityChangeEmail::class.java.simpleName
    }
}
