/*
 * Runs the cash-on-delivery confirmation step inside the cashier: it inflates a layout, binds its
 * views, and lets the user enter a phone number, request a verification code by SMS (channel 0) or
 * voice call (channel 1), and submit that code. User actions go to the CodPayMethodNew controller,
 * and public methods here update button styles, run the countdown and show result or error
 * dialogs. While a countdown runs, both request channels stay disabled; when it ends they are
 * re-enabled and a hotline dialog may appear. The disposed and loading flags tie the countdown,
 * hotline dialing and resume handling together, and dispose saves page info and detaches the
 * keyboard observer and countdown.
 */
package com.selritix.jollychic.ui.pay.cashier.method.cod

import android.os.Bundle
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.ScrollView
import android.widget.TextView

import androidx.core.content.ContextCompat

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.selritix.android.libs.common.tool.DensityUtil
import com.selritix.android.libs.common.tool.KeyboardUtil
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogForPopUpBase
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.other.func.business.BusinessUtils
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.cashier.ActivityCashier
import com.selritix.jollychic.ui.pay.cashier.ICashierPCallback
import com.selritix.jollychic.ui.pay.cashier.method.base.AbstractPayMethodView
import com.selritix.jollychic.ui.pay.cashier.method.base.IPayMethodController
import com.selritix.jollychic.ui.pay.cashier.model.PayMethodViewParams
import com.selritix.jollychic.ui.pay.cod.PayCodConfirmStyler
import com.selritix.jollychic.ui.pay.method.model.PaymentModel
import com.selritix.jollychic.ui.widget.CountDownButton
import com.selritix.jollychic.ui.widget.RectanglePwdInputView
import com.selritix.jollychic.ui.widget.keyboard.KeyboardObserver

/**
 * Registers itself with the cashier as the current fragment callback in initView, which is how
 * onBack is reached.
 */
class FrontCodViewNew(viewParams: PayMethodViewParams, paymentModel: PaymentModel) : AbstractPayMethodView(viewParams, paymentModel),
        ActivityCashier.IFragmentCallback {

    @BindView(R.id.tv_method_tip)
    lateinit var tvMethodTip: TextView
    @BindView(R.id.tv_pay_cod_confirm_amount)
    lateinit var tvAmount: TextView
    @BindView(R.id.et_pay_cod_confirm_phone_number)
    lateinit var etTelNum: EditText
    @BindView(R.id.tv_pay_cod_confirm_number_prefix)
    lateinit var tvTelNumPrefix: TextView
    @BindView(R.id.input_phone_psw_verify_code)
    lateinit var eibVerifyCode: RectanglePwdInputView
    @BindView(R.id.tv_pay_cod_confirm_voice_call)
    lateinit var tvVoiceCallTip: TextView
    @BindView(R.id.cv_pay_cod_confirm_verify)
    lateinit var btnVerify: Button
    @BindView(R.id.btn_phone_send_sms)
    lateinit var btnSendSms: CountDownButton
    @BindView(R.id.iv_cod_clear)
    lateinit var ivClear: ImageView

    /**
     * Created on first use; it styles the send-SMS button and voice-call tip as enabled or
     * disabled.
     */
    private val vHelper: PayCodConfirmStyler by lazy {
        PayCodConfirmStyler()
    }

    /**
     * Shows the clear icon only while the phone field has text, so typing "5" shows it and
     * clearing the field hides it again.
     */
    private val phoneTextWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable?) {
            val isShowClearIcon = !(s == null || s.isEmpty())
            ivClear.visibility = if (isShowClearIcon) View.VISIBLE else View.GONE
        }
    }

    /**
     * Only an Enter key-down hides the keyboard and consumes the event; key-up and all other keys
     * return false, so the EditText handles them normally.
     */
    private val enterKeyListener = object : View.OnKeyListener {
        override fun onKey(v: View, keyCode: Int, event: KeyEvent): Boolean {
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_DOWN) {
                //hide keyboard
                KeyboardUtil.hideKeyboard(vCallback.getContext())
                return true
            }
            return false
        }
    }

    /**
     * Set only in dispose; the countdown's onFinish checks it so the hotline dialog is not shown
     * for a torn-down view.
     */
    private var disposed: Boolean = false
    /**
     * Set to true when the user dials the hotline, so onResume shows a loading overlay on return
     * and hideLoadingIfShown knows there is one to dismiss.
     */
    private var loading: Boolean = false

    private var keyboardObserver: KeyboardObserver? = null

    /**
     * Narrows the base controller to CodPayMethodNew, which createController supplies; any other
     * controller type would make this cast throw.
     */
    override fun getController(): CodPayMethodNew {
        return super.getController() as CodPayMethodNew
    }

    override fun initView(containerView: ViewGroup) {
        // Payment info is handed to the controller before anything else, so it has the order id
        // and pay info when loadConfirmPageInfo runs below.
        getController().setPaymentInfo(vCallback.getOrderId(), vCallback.getOrderPayInfo())
        val view = LayoutInflater.from(context).inflate(R.layout.layout_payment_native_front_cod_new,
                containerView, true)

        // Binding must happen before any lateinit view field is touched, or those accesses throw
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this, view)

        // Inputs are wired and page info loaded only when the method is enabled (non-zero); a
        // disabled method still registers the callback and keyboard handling.
        if (model.enabled != 0) {
            updateAmount()
            PaymentHelper.setAdditionFeeView(vCallback.getContext(), tvMethodTip, model, false, model.realCurrency)
            etTelNum.addTextChangedListener(phoneTextWatcher)
            etTelNum.setOnKeyListener(enterKeyListener)
            setupVerifyInput()
            getController().loadConfirmPageInfo()
        }

        vCallback.registerCurFragmentCallback(this)
        setupKeyboardAdjust(view)
    }

    override fun onResume() {
        super.onResume()

        // After returning to the screen (for example from the dialer) while verification is
        // pending, shows loading if the hotline was dialed and asks the controller for the order
        // status.
        if (getController().isVerifyPending) {
            if (loading) {
                showLoading(false)
            }
            getController().requestOrderStatus()
        }
    }

    override fun onBack(): Boolean {
        // Logs the back click and returns true in every case.
        vCallback.sendCountlyEventWithOrderId("payment_codcheck_back_click")
        return true
    }

    override fun createController(pCallback: ICashierPCallback): IPayMethodController {
        return CodPayMethodNew(pCallback, this, model, index)
    }

    private fun updateAmount() {
        ViewUtils.setText(tvAmount, getController().getPriceText())
    }

    private fun setupVerifyInput() {
        // Fires once the code input is full: it verifies, hides the keyboard and logs pos "0",
        // which separates this auto-submit from the verify button's pos "1".
        eibVerifyCode.setOnTextCompleteListener(object : RectanglePwdInputView.onCompleteListener {
            override fun onPwdComplete(strPwd: String) {
                //verify code
                getController().verifyCode(strPwd)
                //hide keyboard
                KeyboardUtil.hideKeyboardFromView(eibVerifyCode)

                vCallback.sendCountlyEvent("payment_codcheck_verify_click",
                        arrayOf("oid", "pos"), arrayOf(vCallback.getOrderId(), "0"))
            }
        })

        // Posting defers focus and the keyboard until the view is attached and laid out; the
        // isActive check skips this if the cashier is no longer active by then.
        eibVerifyCode.post(object : Runnable {
            override fun run() {
                if (!vCallback.isActive()) {
                    return
                }

                eibVerifyCode.requestFocus()
                //pop up keyboard
                KeyboardUtil.showKeyboard(vCallback.getContext(), eibVerifyCode)
            }
        })
    }

    /**
     * Trims characters up to ' ' (spaces and control characters) and puts the cursor at the end,
     * so " 0551234 " becomes "0551234" with selection 7.
     */
    fun setPhone(prefix: String, telNumStr: String, maxLen: Int) {
        ViewUtils.setText(tvTelNumPrefix, prefix)
        etTelNum.setText(telNumStr.trim({ it <= ' ' }))
        etTelNum.setSelection(telNumStr.trim({ it <= ' ' }).length)
        ivClear.visibility = if (telNumStr.trim().isNotEmpty()) View.VISIBLE else View.GONE

        // A maxLen of zero or less leaves the existing input filters unchanged.
        if (maxLen > 0) {
            etTelNum.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLen))
        }
    }

    @OnClick(R.id.iv_pay_cod_confirm_help,
            R.id.rl_pay_cod_confirm_amount,
            R.id.btn_phone_send_sms,
            R.id.tv_pay_cod_confirm_voice_call,
            R.id.cv_pay_cod_confirm_verify,
            R.id.iv_cod_clear)
    /**
     * Routes every bound click; both code requests read the trimmed phone text, SMS using channel
     * 0 and voice call using channel 1 after its confirmation dialog.
     */
    fun onViewClicked(v: View) {
        when (v.id) {
            R.id.iv_pay_cod_confirm_help -> showAboutCodDialog()
            R.id.rl_pay_cod_confirm_amount -> showOrderInfoDialog()
            R.id.btn_phone_send_sms -> getController().sendCode(0, etTelNum.text.toString().trim())
            R.id.tv_pay_cod_confirm_voice_call -> showVoiceCallDialog()
            R.id.cv_pay_cod_confirm_verify -> {
                getController().verifyCode(eibVerifyCode.textString)
                vCallback.sendCountlyEvent("payment_codcheck_verify_click",
                        arrayOf("oid", "pos"), arrayOf(vCallback.getOrderId(), "1"))
            }
            // Emptying the field also hides the clear icon through phoneTextWatcher.
            R.id.iv_cod_clear -> etTelNum.setText("")
        }
    }

    /**
     * Logs the phone number as the event label together with the order id and pos "1".
     */
    fun trackSendSms(telNum: String) {
        vCallback.sendCountlyEvent("payment_codcheck_sendsms_click",
                arrayOf("lbl", "oid", "pos"), arrayOf(telNum, "" + vCallback.getOrderId(), "1"))
    }

    /**
     * Does nothing when the cashier is inactive; the dialog cannot be cancelled, so the user must
     * pick dial or cancel.
     */
    private fun showContactHotlineDialog() {
        if (!vCallback.isActive()) {
            return
        }

        val codConfig = model.codConfig
        val dialogHelper = vCallback.getDialogHelper()
        dialogHelper.isCancelable = false
        dialogHelper.showVerticalThreeBtnDialogWithFlag("", codConfig.aidMessage, codConfig.getAidNumberInfo(),
                R.string.cancel, false, object : FragmentDialogForPopUpBase.OnDialogClickListener {
            override fun onClick(baseDialog: FragmentDialogForPopUpBase, whichButton: Int) {
                // Marks loading before dialing so that onResume shows the loading overlay and
                // requests order status on return.
                loading = true
                BusinessUtils.dialPhone(context, codConfig.aidNumber)
                vCallback.sendCountlyEvent("contacthotline_click", arrayOf("oid"), arrayOf("" + vCallback.getOrderId()))
            }
        }, object : FragmentDialogForPopUpBase.OnDialogClickListener {
            override fun onClick(baseDialog: FragmentDialogForPopUpBase, whichButton: Int) {
                vCallback.sendCountlyEvent("contacthotline_cancel_click", arrayOf("oid"), arrayOf("" + vCallback.getOrderId()))
            }
        })

        // Logged as soon as the dialog is shown, whichever button is later chosen.
        vCallback.sendCountlyEvent("contacthotline_popup_result", arrayOf("oid"), arrayOf("" + vCallback.getOrderId()))
    }

    /**
     * Clears the entered code and refocuses the input with the keyboard up, ready for a new
     * attempt.
     */
    fun resetVerifyInput() {
        eibVerifyCode.setText("")
        eibVerifyCode.requestFocus()
        //pop up keyboard
        KeyboardUtil.showKeyboard(vCallback.getContext(), eibVerifyCode)
    }

    private fun showOrderInfoDialog() {
        vCallback.getDialogHelper().showCustomHint(R.string.payment_order_info,
                getController().getPaymentDesc(), R.string.ok, null, null, null)
    }

    private fun showAboutCodDialog() {
        vCallback.getDialogHelper().showScrollDialogCancelable(R.string.about_cod,
                R.string.ok, null, getController().codTexts, null,
                null, null, false)
    }

    /**
     * Only the confirm button requests the code, using channel 1; cancel just closes the dialog.
     */
    private fun showVoiceCallDialog() {
        vCallback.getDialogHelper().showCustomHint(null, R.string.payment_cod_confirm_voice_call_tip,
                R.string.ok, R.string.cancel, object : FragmentDialogForPopUpBase.OnDialogClickListener {
            override fun onClick(baseDialog: FragmentDialogForPopUpBase, whichButton: Int) {
                getController().sendCode(1, etTelNum.text.toString().trim())
            }
        }, null)
    }

    /**
     * keyboard adjust
     */
    private fun setupKeyboardAdjust(adjustView: View) {
        // While the keyboard shows, the bottom margin equals its height to push content up; when
        // it hides the margin returns to 0. The observer is kept so dispose can unregister it.
        val observer = KeyboardObserver(adjustView)
        observer.registerListener { isShown, keyboardHeight, visibleScreenRect ->
                    if (isShown) {
                        //for pull the view up
                        val layoutParams = adjustView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = keyboardHeight
                        adjustView.layoutParams = layoutParams

                        //for scroll view showing the input digit verification code
                        val scrollView: ScrollView? = adjustView.rootView.findViewById(R.id.sv_cashier) as ScrollView?
                        val location = IntArray(2)
                        eibVerifyCode.getLocationOnScreen(location)
                        val viewY = location[1] + eibVerifyCode.height

                        // Scrolls so the bottom of the code input sits 50dp above the visible
                        // area's bottom: with the input bottom at 1500px, visible bottom 1200px
                        // and 50dp = 150px, it scrolls by 450; a negative result scrolls up.
                        val scrollY = viewY - visibleScreenRect.bottom + DensityUtil.dp2px(context, 50F)
                        // Posted so the scroll runs after the new margin has been laid out.
                        scrollView?.post { scrollView.scrollBy(0, scrollY) }

                    } else {
                        //for layout restoring
                        val layoutParams = adjustView.layoutParams as ViewGroup.MarginLayoutParams
                        layoutParams.bottomMargin = 0
                        adjustView.layoutParams = layoutParams
                    }
                }
        keyboardObserver = observer
    }

    fun setSendSmsState(enable: Boolean) {
        vHelper.applyCountDownButtonStyle(context, btnSendSms, enable)
    }

    fun setVoiceCallState(enable: Boolean) {
        vHelper.applyVoiceCallArrowStyle(context, tvVoiceCallTip, enable)
    }

    /**
     * Disables the verify button and keeps its text white.
     */
    fun disableVerifyButton() {
        btnVerify.isEnabled = false
        btnVerify.setTextColor(ContextCompat.getColor(context, R.color.white))
    }

    /**
     * Closing this dialog in any way returns to the order detail.
     */
    fun showDataErrorDialog() {
        vCallback.getDialogHelper().showCustomHintFull("", R.string.data_error, R.string.ok,
                null, null, null, null,
                object : FragmentDialogForPopUpBase.OnDialogDismissListener {
                    override fun onDismiss(baseDialog: FragmentDialogForPopUpBase) {
                        vCallback.backToOrderDetail()
                    }
                })
    }

    /**
     * Shows the reject message and returns to the order detail when the dialog is dismissed.
     */
    fun showRejectDialog(rejectMsg: String) {
        vCallback.getDialogHelper()
                .showCustomHintFull(R.string.cod_reject_title, rejectMsg, R.string.ok,
                        null, null, null, null,
                        object : FragmentDialogForPopUpBase.OnDialogDismissListener {
                            override fun onDismiss(baseDialog: FragmentDialogForPopUpBase) {
                                vCallback.backToOrderDetail()
                            }
                        })
    }

    fun showMsgDialog(msg: String) {
        vCallback.getDialogHelper().showCustomHintSimple("", msg, R.string.ok,
                null)
    }

    fun onSmsOrCallStarted(totalSec: Long, channel: Int) {
        // Channel 0 is SMS: the send button takes the countdown style and voice call is disabled;
        // any other channel disables the voice-call tip and the send button instead.
        if (channel == 0) {
            vHelper.applyDisabledCountDownStyle(context, btnSendSms)
            setVoiceCallState(false)
        } else {
            vHelper.applyVoiceCallArrowStyle(context, tvVoiceCallTip, false)
            setSendSmsState(false)
        }
        // The same channel is passed on so onTick writes the remaining seconds into the matching
        // view.
        startCountDown(totalSec, channel)
    }

    /**
     * Ends the countdown early after detaching the callback that startCountDown set; used on send
     * errors, verify success and dispose.
     */
    fun stopCountDown() {
        btnSendSms.setCountDownCallback(null)
        btnSendSms.finishCountDown()
    }

    /**
     * With enable true the error is recoverable: both channels are re-enabled and a toast shows;
     * with false they stay disabled, a dialog shows and the phone field's focus listener is
     * removed.
     */
    fun showSendError(enable: Boolean, errorMsg: String) {
        stopCountDown()
        setSendSmsState(enable)
        setVoiceCallState(enable)

        if (enable) {
            CustomToast.showToast(errorMsg)
        } else {
            showMsgDialog(errorMsg)
            etTelNum.onFocusChangeListener = null
        }
    }

    /**
     * Stops the countdown and hides the keyboard before showing the message and moving to the pay
     * result.
     */
    fun onVerifySuccess(msg: String?) {
        stopCountDown()
        KeyboardUtil.hideKeyboard(context)
        showMsg(msg)
        vCallback.gotoPayResult(1, true)
    }

    fun showVoiceCallTip() {
        tvVoiceCallTip.visibility = View.VISIBLE
    }

    fun showCodeLengthError() {
        showErrorMsg(context.getString(R.string.payment_cod_confirm_code_length_error))
    }

    fun showVerifyTipError() {
        showErrorMsg(context.getString(R.string.payment_cod_confirm_tip2))
    }

    fun hideLoadingIfShown() {
        if (loading) {
            dismissLoading()
        }
    }

    fun goBackToOrder() {
        vCallback.backToOrderDetail()
    }

    fun trackApplyResult(result: Int) {
        vCallback.sendCountlyEvent("payment_codcheck_apply_result", arrayOf("res"), arrayOf("" + result))
    }

    /**
     * The seconds value is converted with toInt, so a value beyond Int range wraps.
     */
    private fun startCountDown(totalSec: Long, type: Int) {
        btnSendSms.setCountDownCallback(object : CountDownButton.CountDownCallback {

            override fun onFinish(extra: Bundle?) {
                // A countdown ending after the cashier is inactive changes nothing.
                if (!vCallback.isActive()) {
                    return
                }
                restoreState()
                // The hotline dialog needs both the controller's shouldShowAid and a view that has
                // not been disposed.
                if (getController().shouldShowAid() && !disposed) {
                    showContactHotlineDialog()
                }
            }

            override fun onTick(remainSec: Long) {
                // For SMS the button shows the remaining seconds, so 42 becomes "42s"; otherwise
                // they go into the voice-call resend text.
                if (type == 0) {
                    ViewUtils.setText(btnSendSms, remainSec.toString() + "s")
                } else {
                    ViewUtils.setText(tvVoiceCallTip, context.getString(R.string.payment_cod_confirm_resend_call,
                            "" + remainSec.toString()))
                }
            }
        })
        btnSendSms.startCountDown(totalSec.toInt())
    }

    private fun restoreState() {
        // The voice-call option is shown only when the controller reports it supported; both
        // channels are re-enabled either way.
        if (getController().isVoiceCallSupported) {
            getController().showVoiceCall()
            showVoiceCallTip()
        }
        setSendSmsState(true)
        setVoiceCallState(true)
    }

    override fun dispose() {
        // The flag is set first so a countdown finishing during teardown does not open the hotline
        // dialog; page info is then saved and listeners detached before the base dispose.
        disposed = true
        getController().saveConfirmPageInfo()
        keyboardObserver?.unregisterListener()
        stopCountDown()
        super.dispose()
    }

}
