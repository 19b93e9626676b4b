/*
 * Lets the user edit their display name. The field is pre-filled from the account model carried in
 * the view params. A clear button is toggled as the user types, and on save the trimmed text goes
 * to the presenter. The presenter answers through the SubView callbacks: setErrorText shows a
 * validation message, progressExistName shows the server's message, and goBack closes the screen.
 * The text watcher is attached in initListener, then detached and dropped in onDestroyBefore.
 */
package com.selritix.jollychic.ui.account.profile.displayname

import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.google.android.material.textfield.TextInputLayout
import com.selritix.android.libs.common.tool.KeyboardUtils
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.base.tool.ToolViewExt
import com.selritix.jollychic.ui.account.profile.displayname.entity.DisPlayNameViewParams
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel

@Route(path = "/app/ui/account/profile/displayname/ActivityChangeDisplayName")
class ActivityChangeDisplayName: ActivityAnalyticsBase<DisPlayNameViewParams, ChangeDisplayNameContract.SubPresenter, ChangeDisplayNameContract.SubView>(), ChangeDisplayNameContract.SubView {

    @BindView(R.id.til_change_display_name) lateinit var tilDisplayName: TextInputLayout
    @BindView(R.id.et_display_name) lateinit var etDisplayName: EditText
    @BindView(R.id.iv_clear) lateinit var ivClear: ImageView
    @BindView(R.id.tv_save) lateinit var tvSave: Button
    /**
     * Read from the view params on first access and cached after that; getUserAccountInfoModel is
     * its only reader.
     */
    private val modelLazy by lazy { viewParams.model }
    private var textWatcher: TextWatcher? = object: TextWatcher{
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {

        }

        override fun onTextChanged(str: CharSequence, start: Int, before: Int, count: Int) {
            // Returns early when isActive() is false, so a late text change touches no views.
            if (!isActive()) {
                return
            }
            // Empty text hides and disables the clear button, and any other text shows and enables
            // it. Both paths turn the error display off, so editing clears an earlier error.
            if (TextUtils.isEmpty(str))
                hideClearButton()
            else
                showClearButton()
        }

        override fun afterTextChanged(s: Editable) {

        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_change_display_name
    }

    override fun getSub(): ChangeDisplayNameContract.SubView {
        return this
    }

    override fun createPresenter(): DisplayNamePresenter {
        return DisplayNamePresenter(this)
    }

    override fun initView(bundle: Bundle) {
        // Starts disabled; only showClearButton enables it, on a non-empty text change.
        ivClear.isEnabled = false
        ToolViewExt.changeGravity4RTL(etDisplayName)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.text_myinfo_change_display_name)
    }

    override fun initListener(bundle: Bundle) {
        setOnClickListener(etDisplayName, ivClear, tvSave)
        etDisplayName.addTextChangedListener(textWatcher)
    }

    override fun bindData(bundle: Bundle) {
        // A null alias shows the empty-name error instead of filling the field.
        if (getUserAccountInfoModel().alias == null) {
            setErrorText(R.string.display_name_empty)
        } else {
            etDisplayName.setText(getUserAccountInfoModel().alias)
        }
        tilDisplayName.hint = resources.getString(R.string.my_inform_display_name)
    }

    override fun onDestroyBefore() {
        // Detaches the watcher and clears the field holding it, so the anonymous object is no
        // longer kept by this screen.
        etDisplayName.removeTextChangedListener(textWatcher)
        textWatcher = null
    }

    override fun onViewClick(v: View) {
        when(v.id) {
            // Back button in the title bar: the keyboard is hidden before the screen is left.
            R.id.m_base_rl_title_left -> {
                KeyboardUtils.hideKeyboard(this)
                processBack()
            }
            R.id.tv_save -> {
                KeyboardUtils.hideKeyboard(this)
                // Trims every character at or below a space from both ends, so "  ann.b \n" is
                // sent as "ann.b".
                pre.sub.processDisplayName(etDisplayName.text.toString().trim { it <= ' ' })
            }
            // Emptying the field fires the watcher, which hides the clear button again.
            R.id.iv_clear -> etDisplayName.setText(null)
            else -> {}
        }
    }

    override fun getTagGAScreenName(): String {
        return "Change_Display_Name"
    }

    override fun getTagClassName(): String {
        return tag
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20120
    }

    override fun goBack() {
        processBack()
    }

    /**
     * Called for empty or badly formed names from the presenter, and from bindData when the alias
     * is null.
     */
    override fun setErrorText(textId: Int) {
        tilDisplayName.isErrorEnabled = true
        tilDisplayName.error = resources.getText(textId)
    }

    /**
     * Receives the server's message after a failed save; a null message clears the error shown
     * under the field.
     */
    override fun progressExistName(message: String?) {
        // modify the UI content because of the server responds to the modification of the user name
        tilDisplayName.error = message
    }

    private fun hideClearButton() {
        ViewUtils.hide(ivClear)
        ivClear.isEnabled = false
        tilDisplayName.isErrorEnabled = false
    }

    private fun showClearButton() {
        ViewUtils.show(ivClear)
        ivClear.isEnabled = true
        tilDisplayName.isErrorEnabled = false
        // Moves focus to the field whenever it holds text.
        etDisplayName.requestFocus()
    }

    private fun getUserAccountInfoModel(): UserAccountInfoModel {
        return modelLazy
    }

    companion object {
        /**
         * Prefixed class name returned by getTagClassName.
         */
        private val tag = "Jollychic:" + ActivityChangeDisplayName::class.java.simpleName
    }
}
