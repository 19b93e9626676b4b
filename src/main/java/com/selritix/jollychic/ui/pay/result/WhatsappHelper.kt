/*
 * Shows a WhatsApp phone-confirmation block on the payment result screen for one order. It fetches
 * whether to show the block and which number to pre-fill, lets the user edit and submit a number,
 * and reports the outcome as an analytics event. bindView and loadShowAuthTel may be called in
 * either order, and each ends in updateViews. updateViews fills the views only once the views are
 * bound and a server response with showModule 1 has been stored. On success the input row is
 * swapped for a read-only label.
 */
package com.selritix.jollychic.ui.pay.result

import android.annotation.SuppressLint
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import butterknife.BindView
import butterknife.ButterKnife

import com.selritix.android.libs.common.tool.KeyboardUtils
import com.selritix.android.libs.common.tool.StringUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.entity.bean.DefaultRemoteBean
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.net.http.HttpApiHelper
import com.selritix.jollychic.base.net.observer.NetObserver
import com.selritix.jollychic.base.tool.ToolMathExt
import com.selritix.jollychic.base.tool.extend.setVisible
import com.selritix.jollychic.base.widget.CustomToast
import com.selritix.jollychic.ui.pay.request.PaymentResultRequests
import com.selritix.jollychic.ui.pay.result.model.ShowAuthTelBean

/**
 *
 * des:WhatsApp
 */
class WhatsappHelper constructor(val baseView: IBaseView<*, *, *>, private val orderId: String) {

    @BindView(R.id.tv_payment_result_whatsapp_confirmed_tel)
    lateinit var tvConfirmedTel: TextView
    @BindView(R.id.tv_payment_result_whatsapp_country_code)
    lateinit var tvCountryCode: TextView
    @BindView(R.id.et_payment_result_whatsapp)
    lateinit var etTel: EditText
    @BindView(R.id.rl_payment_result_whatsapp_tel)
    lateinit var rlTel: RelativeLayout
    @BindView(R.id.btn_payment_result_whatsapp)
    lateinit var btnConfirm: Button
    @BindView(R.id.iv_payment_result_whatsapp)
    lateinit var ivClear: ImageView

    private val api by lazy { HttpApiHelper(baseView) }
    private var containerView: View? = null
    private var showAuthTel: ShowAuthTelBean? = null
    /**
     * Set by bindView. It guards updateViews, because the lateinit views throw if they are read
     * before ButterKnife binds them.
     */
    private var viewAttached = false

    fun loadShowAuthTel() {
        api.postBody(PaymentResultRequests.showAuthTel(orderId)).subscribe(object : NetObserver<ShowAuthTelBean>() {
            override fun onSuccess(result: ShowAuthTelBean) {
                handleShowAuthTel(result)
            }
        })
    }

    private fun handleShowAuthTel(result: ShowAuthTelBean) {
        // Any other showModule value leaves showAuthTel null, so updateViews and showConfirmedTel
        // do nothing and the container is never made visible here.
        if (result.showModule == 1) {
            showAuthTel = result
            updateViews()
        }
    }

    fun bindView(containerView: ViewGroup) {
        // Binding must come before setupListeners, which touches the lateinit views.
        ButterKnife.bind(this, containerView)
        setupListeners()
        viewAttached = true
        this.containerView = containerView
        updateViews()
    }

    @SuppressLint("SetTextI18n")
    private fun updateViews() {
        if (!viewAttached) return
        val authTel = showAuthTel ?: return
        containerView?.setVisible(true)

        var maxLength = ToolMathExt.getMaxNumberForList(authTel.phoneLength)
        val currentLength = authTel.telephone?.length ?: 0
        // The limit is raised to the length of the pre-filled number so the filter never cuts it;
        // for example, a limit of 9 with a 10-character telephone gives a filter of 10.
        if (maxLength < currentLength) {
            maxLength = currentLength
        }
        // When the limit works out to 0 or less, no length filter is set.
        if (maxLength > 0) {
            etTel.filters = arrayOf<InputFilter>(InputFilter.LengthFilter(maxLength))
        }
        tvCountryCode.text = authTel.countryPhoneCode
        etTel.setText(authTel.telephone)
        etTel.setSelection(StringUtils.length2(authTel.telephone))
    }

    private fun setupListeners() {
        ivClear.setOnClickListener { etTel.setText("") }
        etTel.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // The clear icon shows only while the field has text; clearing through the icon fires
            // this watcher again and hides it.
            override fun afterTextChanged(s: Editable?) {
                val isEmpty = s == null || s.isEmpty()
                ivClear.visibility = if (isEmpty) View.GONE else View.VISIBLE
            }
        })
        btnConfirm.setOnClickListener {
            KeyboardUtils.hideKeyboard(baseView.getActivityCtx())
            submitTel()
        }
    }

    private fun submitTel() {
        val tel = etTel.text.toString()
        // phoneLength is null if the block was never shown, and then any non-empty number passes.
        if (!isValidTel(tel, showAuthTel?.phoneLength)) {
            CustomToast.showToast(R.string.payment_cod_confirm_tip2)
            return
        }
        // The request carries only the typed number; tel is captured so the callbacks report and
        // display exactly what was sent.
        api.postBody(PaymentResultRequests.confirmAuthTel(tel)).subscribe(object : NetObserver<DefaultRemoteBean>() {
            override fun onSuccess(result: DefaultRemoteBean) {
                handleConfirmSuccess(result)
            }

            override fun onFailure(result: DefaultRemoteBean) {
                handleConfirmFailure(result)
            }

            private fun handleConfirmSuccess(result: DefaultRemoteBean) {
                CustomToast.showToast(result.message)
                showConfirmedTel(tel)
                reportConfirmResult(tel, 0)
            }

            private fun handleConfirmFailure(result: DefaultRemoteBean) {
                CustomToast.showToast(result.message)
                // Only these two codes are reported, as results 1 and 2, while success reports 0;
                // any other failure code shows the toast without an analytics event.
                when (result.messageCode) {
                    "0125" -> reportConfirmResult(tel, 1)
                    "0126" -> reportConfirmResult(tel, 2)
                }
            }
        })
    }

    private fun reportConfirmResult(tel: String, result: Int) {
        // Keys and values are parallel arrays, so their order must stay matched: oid, res, num.
        baseView.analy.sendEvent("paymentresult_whatsapp_confirm_click", arrayOf("oid", "res", "num"),
                arrayOf(orderId, result.toString(), tel))
    }

    @SuppressLint("SetTextI18n")
    private fun showConfirmedTel(tel: String) {
        val authTel = showAuthTel ?: return
        // Hides the button and input row so the number cannot be submitted again from this view.
        btnConfirm.visibility = View.GONE
        rlTel.visibility = View.GONE
        tvConfirmedTel.visibility = View.VISIBLE
        tvConfirmedTel.text = "${authTel.countryPhoneCode} $tel"
    }

    private fun isValidTel(tel: String?, lengths: List<Int>?): Boolean {
        // An empty number is rejected, and with no length list every non-empty number passes. Only
        // the upper bound is checked: for lengths [9, 10], a 10-character number passes, an
        // 11-character one fails, and a 5-character one also passes.
        if (tel.isNullOrEmpty()) return false
        if (lengths.isNullOrEmpty()) return true
        return lengths.max()?.let { tel.length <= it } ?: true
    }
}
