/*
 * Runs the cash-on-delivery confirmation screen: the user enters or edits a phone number, requests
 * a code by SMS or voice call, and submits it for verification. The presenter reached through
 * pre.sub holds the order data and makes the decisions, while this activity draws views, forwards
 * clicks and reacts to callbacks such as startCountDown, whenSendCodeError and
 * whenVerifyCodeSuccess. One CountDownButton timer serves both code channels, and when it ends the
 * send controls come back and a hotline dialog may appear. needLoading is the only mutable field
 * and links the hotline dial action to the loading indicator shown in onResume.
 */
package com.selritix.jollychic.ui.pay.cod

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.SparseArray
import android.view.KeyEvent
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.KeyboardTool
import com.selritix.android.libs.common.tool.StringTool
import com.selritix.android.libs.common.tool.ViewTool
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.tool.ToolTitleBar
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.other.func.helper.DialogHelper
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.cod.model.CodViewParams
import com.selritix.jollychic.ui.pay.result.model.OrderPayModel
import com.selritix.jollychic.ui.pay.result.model.PaymentResultViewParams
import com.selritix.jollychic.ui.widget.CountDownButton
import com.selritix.jollychic.ui.widget.RectanglePwdInputView

/**
 * Confirms a cash-on-delivery order by verifying the phone number with an SMS or voice call code.
 */
@Route(path = "/app/ui/pay/cod/ActivityPayCodConfirmNew")
class ActivityPayCodConfirmNew : ActivityAnalyticsBase<CodViewParams, PayCodConfirmContract.SubPresenter, PayCodConfirmContract.SubView>(), PayCodConfirmContract.SubView {

    companion object {
        /**
         * Built from a fixed prefix plus the simple class name, and returned by getTagClassName.
         */
        private val TAG = "Shopapp:" + ActivityPayCodConfirmNew::class.java.simpleName
    }

    @BindView(R.id.iv_pay_cod_confirm_help)
    lateinit var ivHelp: ImageView
    @BindView(R.id.rl_pay_cod_confirm_amount)
    lateinit var rlPayCodConfirmAmount: RelativeLayout

    @BindView(R.id.tv_pay_cod_confirm_amount)
    lateinit var tvAmount: TextView
    @BindView(R.id.tv_pay_cod_confirm_number_prefix)
    lateinit var tvTelNumPrefix: TextView
    @BindView(R.id.tv_pay_cod_confirm_voice_call)
    lateinit var tvVoiceCallTip: TextView

    @BindView(R.id.et_pay_cod_confirm_phone_number)
    lateinit var etTelNum: EditText
    @BindView(R.id.iv_cod_clear)
    lateinit var ivClear: ImageView
    @BindView(R.id.btn_phone_send_sms)
    lateinit var btnSendSms: CountDownButton

    @BindView(R.id.input_phone_psw_verify_code)
    lateinit var eibVerifyCode: RectanglePwdInputView
    @BindView(R.id.cv_pay_cod_confirm_verify)
    lateinit var btnVerify: Button

    /**
     * Starts false and is set to true only when the user taps dial in the hotline dialog; it then
     * makes onResume and hideLoadingAfterGetOrderPayStatus show and hide the loading indicator
     * around the pay-status request.
     */
    private var needLoading = false

    /**
     * Lazily created and shared by the data-error, reject, message, amount, help and voice-call
     * dialogs; the hotline dialog builds its own instance with isCancelable false and leaves this
     * one unchanged.
     */
    private val dialogHelper by lazy { DialogHelper(this) }

    private val vHelper by lazy { PayCodConfirmStyler() }

    /**
     * Only afterTextChanged acts: after each edit the clear icon shows when the text is non-empty
     * and hides when it is null or empty.
     */
    private val telTextWatcher = object : TextWatcher {

        override fun beforeTextChanged(sequence: CharSequence, i: Int, i2: Int, i3: Int) {

        }

        override fun onTextChanged(charSequence: CharSequence, i: Int, i2: Int, i3: Int) {

        }

        override fun afterTextChanged(editable: Editable?) {
            ivClear.visibility = if (editable != null && editable.isNotEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Consumes only the Enter key-down event after hiding the keyboard; Enter key-up and all other
     * keys return false, so the EditText still handles them.
     */
    private val enterKeyListener = View.OnKeyListener { _: View, keyCode: Int, event: KeyEvent ->
        if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
            KeyboardTool.hideKeyboard(this)
            return@OnKeyListener true
        }
        return@OnKeyListener false
    }

    override fun getTagGAScreenName(): String {
        return ""
    }

    override fun getTagClassName(): String {
        return TAG
    }

    override fun getSub(): ActivityPayCodConfirmNew {
        return this
    }

    override fun getContentViewResId(): Int {
        return R.layout.activity_pay_cod_confirm_new
    }

    @ViewCode
    override fun getViewCode(): Int {
        return 20035
    }

    override fun createPresenter(): PayCodConfirmPresenter {
        return PayCodConfirmPresenter(this)
    }

    override fun initVariable(bundle: Bundle) {
        // Passes the order id and payment info from the screen params to the presenter, which
        // later supplies orderId, amount texts and config to this activity.
        pre.sub.initVariable(viewParams.orderId,
            viewParams.orderPaymentInfoModel)
    }

    override fun showHeader(bundle: Bundle) {
        ToolTitleBar.showTitleLeft(this, this)
        ToolTitleBar.showCenterButton(this, R.string.cod)
    }

    override fun initView(bundle: Bundle) {
        // With COD disabled the screen skips the amount, focus and keyboard setup, and
        // initListener and bindData return early the same way.
        if (!pre.sub.isCodEnabled) {
            return
        }
        showAmount()

        // Posting delays focus and keyboard until the view has been through its queue; the
        // isActive check drops the request if the activity is no longer active by then.
        eibVerifyCode.post {
            if (!isActive) {
                return@post
            }
            eibVerifyCode.requestFocus()
            KeyboardTool.showKeyboard(this, eibVerifyCode)
        }
    }

    override fun initListener(bundle: Bundle) {
        if (!pre.sub.isCodEnabled) {
            return
        }
        ViewTool.setOnClickListener(this, ivHelp, ivClear, btnSendSms, btnVerify, rlPayCodConfirmAmount,
            tvVoiceCallTip)
        etTelNum.addTextChangedListener(telTextWatcher)
        etTelNum.setOnKeyListener(enterKeyListener)

        // When every code box is filled, the code is submitted at once without the verify button,
        // and the click is tracked as the SMS-completion path (pos "0").
        eibVerifyCode.setOnTextCompleteListener(object : RectanglePwdInputView.onCompleteListener {
            override fun onPwdComplete(str: String) {
                pre.sub.doClickVerifyCodSend(str)
                KeyboardTool.hideKeyboard(this@ActivityPayCodConfirmNew)
                trackPayMyOrderClick(true)
            }
        })
    }

    override fun bindData(bundle: Bundle) {
        if (!pre.sub.isCodEnabled) {
            return
        }
        pre.sub.processCodPageInfo()
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, including the return from the dialer opened by the hotline dialog;
        // the presenter decides whether the pay status is fetched.
        if (pre.sub.shouldRequestOrderPayStatus()) {
            if (needLoading) {
                msgBox.showLoading(false)
            }
            pre.sub.getOrderPayStatus(needLoading)
        }
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.m_base_rl_title_left -> doBack()
            // Type 0 requests an SMS code, and showVoiceCallConfirm sends 1 for a voice call; the
            // number is normalized before it reaches the presenter.
            R.id.btn_phone_send_sms -> pre.sub.doRequestSendCodeClick(0,
                StringTool.normalize(etTelNum.text.toString()))
            R.id.tv_pay_cod_confirm_voice_call -> showVoiceCallConfirm()
            R.id.iv_pay_cod_confirm_help -> showCodHelp()
            R.id.iv_cod_clear -> etTelNum.setText("")
            R.id.rl_pay_cod_confirm_amount -> showPaymentAmountDetail()
            // A manual verify tap sends the same code path as auto-completion but is tracked with
            // pos "1".
            R.id.cv_pay_cod_confirm_verify -> {
                pre.sub.doClickVerifyCodSend(eibVerifyCode.textString)
                trackPayMyOrderClick(false)
            }
            else -> {
            }
        }
    }

    /**
     * Maps clicked view ids to analytics event names; putBiEventNameFixParams attaches the order
     * id to these same two names.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.iv_pay_cod_confirm_help,
            "payment_codhelp_click")
        eventNameSpaArray.put(R.id.rl_pay_cod_confirm_amount,
            "payment_paymentamountdetail_click")
    }

    override fun putBiEventNameFixParams(eventNameParamsMap: MutableMap<String, MutableMap<String, String>>) {
        // A single map instance is shared by both events, so a change to it affects both.
        val fixParamsMap = HashMap<String, String>(1)
        fixParamsMap[""] = pre.sub.orderId.toString()
        eventNameParamsMap["payment_codhelp_click"] = fixParamsMap
        eventNameParamsMap["payment_paymentamountdetail_click"] = fixParamsMap
    }



    /**
     * Saves presenter state and stops the countdown before teardown, so the ticker callback stops
     * touching views of a destroyed screen.
     */
    override fun onDestroyBefore() {
        pre.sub.savePageInfo()
        cancelCountDown()
    }

    override fun onKeyBack() {
        doBack()
    }

    override fun doBack() {
        // Hides the keyboard and stops the countdown before leaving, matching the cleanup in
        // onDestroyBefore.
        KeyboardTool.hideKeyboard(this)
        cancelCountDown()
        processBack()
    }

    private fun showAmount() {
        tvAmount.text = pre.sub.amountPriceMsg
    }

    /**
     * The number is trimmed before display: "  55512 " becomes "55512", the clear icon shows and
     * the cursor goes to position 5; a blank number hides the icon, and a maxLength of zero or
     * less leaves the existing filters in place.
     */
    override fun initTelView(prefix: String, telNumStr: String, maxLength: Int) {
        tvTelNumPrefix.text = prefix
        val display = if (telNumStr.trim().length > 0) {
            View.VISIBLE
        } else {
            View.GONE
        }
        ivClear.visibility = display
        etTelNum.setText(telNumStr.trim())
        etTelNum.setSelection(telNumStr.trim().length)
        if (maxLength > 0) {
            etTelNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
    }

    override fun hideLoadingAfterGetOrderPayStatus() {
        if (needLoading) {
            msgBox.hideLoading()
        }
    }

    override fun backToOrderDetail() {
        processBack()
    }

    override fun sendSendSmsClickEvent(telNum: String) {
        // Key and value arrays pair by index: the phone number, the order id and the constant "1".
        analy.sendEvent(
            "payment_cod_sendsms_click",
            arrayOf("", "", ""),
            arrayOf(telNum, pre.sub.orderId, "1")
        )
    }

    /**
     * pos is "0" for auto-submit on code completion and "1" for the verify button.
     */
    private fun trackPayMyOrderClick(isCodSms: Boolean) {
        analy.sendEvent(
            "payment_cod_paymyorder_click",
            arrayOf("", "pos"),
            arrayOf(pre.sub.orderId,
                if (isCodSms) "0" else "1")
        )
    }

    /**
     * Does nothing if the activity is inactive; the popup event is sent right after the dialog is
     * requested, before the user picks either button.
     */
    private fun showContactHotlineDialog() {
        if (!isActive) {
            return
        }
        val codConfigModel = pre.sub.codConfigModel
        val hotlineDialogHelper = DialogHelper(this)
        hotlineDialogHelper.isCancelable = false
        hotlineDialogHelper.showVerticalThreeBtnDialogWithFlag("",
            codConfigModel.aidMessage, codConfigModel.aidNumberInfo, R.string.cancel, false,
            object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(dialog: FragmentDialogForPopUpBase, which: Int) {
                    // Set before dialing so that, when the user comes back from the dialer,
                    // onResume shows loading while the pay status is fetched.
                    needLoading = true
                    BusinessUtils.dialPhone(this@ActivityPayCodConfirmNew, codConfigModel.aidNumber)
                    analy.sendEvent("contacthotline_click", arrayOf(""),
                        arrayOf(pre.sub.orderId.toString()))
                }
            },
            object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(dialog: FragmentDialogForPopUpBase, which: Int) {
                    analy.sendEvent(
                        "contacthotline_cancel_click",
                        arrayOf(""),
                        arrayOf(pre.sub.orderId.toString())
                    )
                }
            }
        )
        analy.sendEvent(
            "contacthotline_popup_result",
            arrayOf(""), arrayOf(pre.sub.orderId.toString())
        )
    }

    /**
     * Clears any partial code so the user starts entering it again from the first box.
     */
    override fun requestFocusForVerifyEdit() {
        eibVerifyCode.setText("")
        eibVerifyCode.requestFocus()
        KeyboardTool.showKeyboard(this, eibVerifyCode)
    }

    override fun resetSendSmsBtnState(isEnable: Boolean) {
        vHelper.applyCountDownButtonStyle(this, btnSendSms, isEnable)
    }

    override fun resetCallTextViewState(isEnable: Boolean) {
        vHelper.applyVoiceCallArrowStyle(this, tvVoiceCallTip, isEnable)
    }

    override fun setVerifyBtnEnable(enable: Boolean) {
        btnVerify.isEnabled = enable
        // The text color is set to white whether the button is enabled or disabled.
        btnVerify.setTextColor(ContextCompat.getColor(this, R.color.white))
    }

    /**
     * Dismissing the error dialog by any means leaves the screen through doBack.
     */
    override fun showDataErrorDialog() {
        dialogHelper.showCustomHintFull("",
            R.string.data_error, R.string.ok, null,
            null, null, null,
            object : FragmentDialogForPopUpBase.OnDialogDismissListener {
                override fun onDismiss(dialog: FragmentDialogForPopUpBase) {
                    doBack()
                }
            })
    }

    /**
     * Like showDataErrorDialog, dismissal always runs doBack, so a rejected order cannot stay on
     * this screen.
     */
    override fun showCodRejectDialog(rejectMsg: String) {
        dialogHelper.showCustomHintFull(R.string.cod_reject_title, rejectMsg,
            R.string.ok, null, null, null, null,
            object : FragmentDialogForPopUpBase.OnDialogDismissListener {
                override fun onDismiss(dialog: FragmentDialogForPopUpBase) {
                    doBack()
                }
            }
        )
    }

    override fun showMsgDialog(msg: String) {
        dialogHelper.showCustomHintSimple("", msg, R.string.ok, null)
    }

    /**
     * Each channel locks the other: for SMS the send button takes the disabled countdown style and
     * the voice tip is disabled; for voice the tip is disabled and the send button reset disabled,
     * and both branches then start the same ticker.
     */
    override fun startCountDown(countDown: Long, validType: Int) {
        // 0: code sent by SMS, otherwise by voice call
        if (validType == 0) {
            vHelper.applyDisabledCountDownStyle(this, btnSendSms)
            resetCallTextViewState(false)
        } else {
            vHelper.applyVoiceCallArrowStyle(this, tvVoiceCallTip, false)
            resetSendSmsBtnState(false)
        }
        startCountDownTicker(countDown, validType)
    }

    override fun cancelCountDown() {
        // Removing the callback first keeps the onTick and onFinish logic set in
        // startCountDownTicker from running after cancellation.
        btnSendSms.setCountDownCallback(null)
        btnSendSms.finishCountDown()
    }

    /**
     * If resending is still allowed, both controls are re-enabled and a brief error is shown; if
     * not, both stay disabled, a dialog explains why, and the phone field's focus listener is
     * removed.
     */
    override fun whenSendCodeError(isSendEnable: Boolean, errorMsg: String) {
        cancelCountDown()
        resetSendSmsBtnState(isSendEnable)
        resetCallTextViewState(isSendEnable)
        if (isSendEnable) {
            msgBox.showErrorMsg(errorMsg)
        } else {
            showMsgDialog(errorMsg)
            etTelNum.onFocusChangeListener = null
        }
    }

    /**
     * Success stops the timer and hides the keyboard before opening the payment result, so neither
     * carries over to the next screen.
     */
    override fun whenVerifyCodeSuccess(orderPayModel: OrderPayModel, msg: String?) {
        cancelCountDown()
        KeyboardTool.hideKeyboard(this)
        msgBox.showMsg(msg)
        navigateToPaymentResult(orderPayModel)
    }

    override fun setVoiceCallTipVisible() {
        // Only shows the tip; its enabled style is set separately through resetCallTextViewState.
        tvVoiceCallTip.visibility = View.VISIBLE
    }

    override fun showVerifyCodeErrorToast() {
        msgBox.showErrorMsg(getString(R.string.payment_cod_confirm_code_length_error))
    }

    override fun showTelNumErrorToast() {
        msgBox.showErrorMsg(getString(R.string.payment_cod_confirm_tip2))
    }

    // - - - private methods

    private fun showPaymentAmountDetail() {
        dialogHelper.showCustomHint(R.string.payment_order_info,
            pre.sub.amountDialogMsg, R.string.ok, null, null, null)
    }

    private fun showCodHelp() {
        dialogHelper.showScrollDialogCancelable(R.string.about_cod,
            R.string.ok, null,
            pre.sub.codHelpText, null, null, null,
            false)
    }

    private fun showVoiceCallConfirm() {
        dialogHelper.showCustomHint(null, R.string.payment_cod_confirm_voice_call_tip,
            R.string.ok, R.string.cancel, object : FragmentDialogForPopUpBase.OnDialogClickListener {
                override fun onClick(dialog: FragmentDialogForPopUpBase, which: Int) {
                    pre.sub.doRequestSendCodeClick(1,
                        StringTool.normalize(etTelNum.text.toString()))
                }
            }, null)
    }

    private fun startCountDownTicker(countDowntime: Long, type: Int) {
        // The timer always runs on the SMS button, even for voice codes; onTick writes the seconds
        // left into the button for type 0 and into the voice tip text otherwise, e.g. 42 shows
        // "42" on the button.
        btnSendSms.setCountDownCallback(object : CountDownButton.CountDownCallback{
            override fun onFinish(extra: Bundle?) {
                // On finish, controls are restored and the hotline dialog may appear only while
                // the activity is active.
                if (isActive) {
                    enableSendAndCallButtons()
                    if (pre.sub.showShowCustomerAidDialog()) {
                        showContactHotlineDialog()
                    }
                }
            }

            override fun onTick(count: Long) {
                if (type == 0) {
                    ViewTool.setText(btnSendSms, count.toString())
                } else {
                    ViewTool.setText(tvVoiceCallTip, getString(R.string.payment_cod_confirm_resend_call, count.toString()))
                }
            }
        })
        // The Long duration is narrowed to Int because startCountDown takes an Int.
        btnSendSms.startCountDown(countDowntime.toInt())
    }

    private fun enableSendAndCallButtons() {
        // The voice option is turned on in the presenter and made visible only when the presenter
        // reports voice as enabled; the SMS and voice styles are reset to enabled either way.
        if (pre.sub.isVoiceEnable) {
            pre.sub.setVoiceCallAvailable()
            setVoiceCallTipVisible()
        }
        resetSendSmsBtnState(true)
        resetCallTextViewState(true)
    }

    private fun navigateToPaymentResult(codOrderPayModel: OrderPayModel) {
        // Tells profile listeners that data changed, then opens the result screen with a COD flag
        // so it can show the cash-on-delivery outcome.
        PaymentHelper.notifyProfileUpdate(this, true)
        val paymentResultViewParams = PaymentResultViewParams.Builder(codOrderPayModel)
            .setCodPayResult(true).build()
        PaymentHelper.navigateToPaymentResult(this, navi, paymentResultViewParams)
    }
}
