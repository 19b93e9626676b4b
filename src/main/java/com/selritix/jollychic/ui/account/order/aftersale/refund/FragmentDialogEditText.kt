/*
 * Shows a single-line input dialog at the bottom of the screen, pre-filled from
 * EditTextViewParams, and returns the trimmed text as a result. initView and initListener set up
 * the field and its handlers, bindData opens the keyboard, and onStart sizes the window. The done
 * button and the keyboard's done action both call submitText. It returns the text with the
 * caller's tag only when every check in validateInput passes, and hides the keyboard either way.
 */
package com.selritix.jollychic.ui.account.order.aftersale.refund

import android.content.Intent
import android.os.Bundle
import android.text.InputFilter
import android.view.Gravity
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.KeyboardUtil
import com.selritix.android.libs.common.tool.ScreenUtil
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IDefaultContract
import com.selritix.jollychic.ui.account.address.helper.filter.EmptyCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.RegexCheckFilter
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckResult
import com.selritix.jollychic.ui.account.address.helper.filter.base.CheckValue
import com.selritix.jollychic.ui.account.address.helper.filter.base.ICheckFilter
import com.selritix.jollychic.ui.account.order.aftersale.refund.entity.model.EditTextViewParams

@Route(path = "/app/ui/account/order/aftersale/refund/FragmentDialogEditText")
class FragmentDialogEditText : FragmentDialogAnalyticsBase<EditTextViewParams, IDefaultContract.SubPresenter, IDefaultContract.SubView>(), IDefaultContract.SubView
{
    @BindView(R.id.edt_text) lateinit var editText: EditText
    @BindView(R.id.iv_clear) lateinit var ivClear: ImageView
    @BindView(R.id.tv_done) lateinit var tvDone: TextView


    override fun initView(bundle: Bundle) {
        // The field starts with viewParams.hintText as real, editable text, not as a hint.
        editText.setText(viewParams.hintText)
        viewParams.maxLength.let {
            // Only a positive maxLength installs a length filter, so 0 or less leaves the length
            // unlimited. Assigning the array replaces any filters set in the layout.
            if (it > 0) {
                editText.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(it))
            }
        }
    }

    override fun initListener(bundle: Bundle) {
        bindClickListeners(ivClear, tvDone)

        // Returns true only for the done action, so that action is consumed. Any other action
        // falls through to the default handling.
        editText.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                submitText()
                true
            } else {
                false
            }
        }
    }

    override fun bindData(bundle: Bundle) {
        KeyboardUtil.showSoftInput(activityCtx, editText)
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.iv_clear -> editText.setText(null)
            R.id.tv_done -> submitText()
        }
    }

    override fun onCreateAfter() {
        super.onCreateAfter()
        setStyle(STYLE_NO_FRAME, R.style.dialog_soft_input)
    }

    override fun getTagClassName(): String {
        return TAG
    }

    private fun setupWindow() {
        // Pins the window to the bottom at full screen width and 64 dp high, dims the content
        // behind it by 0.6, and gives it a transparent background.
        dialog!!.window?.let {
            it.attributes.let {
                it.dimAmount = 0.6F
                it.gravity = Gravity.BOTTOM
            }
            it.setLayout(ScreenUtil.getScreenWidth(activityCtx), DensityUtil.dp2px(activityCtx, 64F))
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    private fun submitText() {
        // Trimming means leading and trailing spaces never reach the checks or the result.
        val inputStr = editText.text?.toString()?.trim()
        if (validateInput(inputStr) == 0.toByte()) {
            val intent = Intent()
            intent.putExtra("key_input_done", inputStr)
            intent.putExtra("key_input_tag", viewParams.tag)
            // Result code 2032 carries the text under key_input_done and viewParams.tag under
            // key_input_tag, so the receiver can tell which field the text belongs to.
            finishWithResult(2032, intent)
        }
        // Runs on both outcomes, so a failed check also closes the keyboard.
        KeyboardUtil.hideSoftInput(context)
    }

    // Returns 1 at the first failing check, after showing its message, and 0 otherwise. The regex
    // filters are built from checkRuleMap in HashMap order, which is unspecified, passing the map
    // value and then the key. The empty check is added only when emptyErrorTip is set, and it
    // always runs last.
    private fun validateInput(inputText: String?): Byte {
        val checkFilterList = ArrayList<ICheckFilter<CheckResult, CheckValue>>()
        val ruleMap: HashMap<String, String>? = viewParams.checkRuleMap
        ruleMap?.let {
            for ((key, value) in it) {
                checkFilterList.add(RegexCheckFilter(value, key))
            }
        }
        val errorTipsEmpty = viewParams.emptyErrorTip
        if (!errorTipsEmpty.isNullOrEmpty()) {
            checkFilterList.add(EmptyCheckFilter(errorTipsEmpty))
        }
        var resultStr = inputText
        // When any filter exists, null becomes "" so the checks still run. With no filters, a null
        // input passes and submitText sends null.
        if (checkFilterList.isNotEmpty()) {
            if (resultStr.isNullOrEmpty()) {
                resultStr = ""
            }
        }
        resultStr?.let {
            for (iCheckFilter in checkFilterList) {
                val checkResult = iCheckFilter.doCheck(CheckValue(it))
                // A code of 1 counts as failure. Any other code lets the next filter run.
                if (checkResult.code == 1.toByte()) {
                    msgBox.showMsg(checkResult.message)
                    return 1
                }
            }
        }
        return 0
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_edit_text
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        private val TAG = "Jollychic:" + FragmentDialogEditText::class.java.simpleName
    }
}
