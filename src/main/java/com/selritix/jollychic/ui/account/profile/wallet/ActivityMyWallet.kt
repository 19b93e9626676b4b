/*
 * Shows the user's wallet balance and allowance, and sends taps to the balance web page, the
 * allowance page, or wallet and card preparation. initView shows a loading box, and bindData then
 * asks the presenter for wallet data. The presenter answers through the MyWalletContract.SubView
 * methods showMyWallet and invokeJPWalletSdk, and it hides the loading box. showMyWallet stores
 * the edition URL in the balance view's tag, and the balance click reads it back from there.
 * Returning from another screen with result code 20047 and a result extra of 1 reloads the wallet.
 */
package com.selritix.jollychic.ui.account.profile.wallet

import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.util.TypedValue
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.StringRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.TextViewCompat
import butterknife.BindView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.android.libs.view.code.annotation.ViewCode
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.activity.ActivityAnalyticsBase
import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel
import com.selritix.jollychic.base.base.entity.model.view.ActivityResultModel
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.base.webview.model.WebViewParams
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.pay.PaymentHelper
import com.selritix.jollychic.ui.pay.other.model.PrepareWalletModel
import com.selritix.jollychic.ui.pay.other.model.ShowMyWalletModel

/**
 * Page: MyWallet
 */

@Route(path = "/app/ui/account/profile/wallet/ActivityMyWallet", extras = 2)
class ActivityMyWallet : ActivityAnalyticsBase<BaseViewParamsModel, MyWalletContract.SubPresenter, MyWalletContract.SubView>(),
        MyWalletContract.SubView {

    @ViewCode
    override fun getViewCode() = 20122
    override fun getContentViewResId() = R.layout.activity_my_wallet
    override fun isShowStatusBar() = false
    fun getSelf(): ActivityMyWallet = this
    /**
     * Each call builds a new presenter bound to this activity through newPresenter.
     */
    override fun createPresenter() = newPresenter()
    fun newPresenter() = MyWalletPresenter(this)
    /**
     * Exposes this activity as the SubView contract that the presenter calls back into.
     */
    override fun getSub(): MyWalletContract.SubView = getSelf()

    companion object {
        private val TAG = "Jollychic:" + ActivityMyWallet::class.java.simpleName
    }
    override fun getTagClassName(): String = TAG
    override fun getTagGAScreenName() = "My Wallet"

    @BindView(R.id.iv_allowance_back) lateinit var ivBack: ImageView
    @BindView(R.id.tv_my_wallet_balance) lateinit var tvBalance: TextView
    @BindView(R.id.tv_my_wallet_allowance) lateinit var tvAllowance: TextView

    @BindView(R.id.tv_my_wallet_balance_unit) lateinit var tvBalanceUnit: TextView
    @BindView(R.id.tv_my_wallet_allowance_unit) lateinit var tvAllowanceUnit: TextView

    @BindView(R.id.ctl_my_wallet_payment_setting) lateinit var ctlPaymentSetting: ConstraintLayout
    @BindView(R.id.ctl_my_wallet_payment_cards) lateinit var ctlPaymentCards: ConstraintLayout

    override fun initView(bundle: Bundle) {
        // Stays visible until the presenter's result or error handler hides it.
        msgBox.showLoading()
    }

    override fun initListener(bundle: Bundle) {
        // All five views go through onViewClick, which picks the action by view id.
        setOnClickListener(ivBack, tvBalance, tvAllowance, ctlPaymentSetting, ctlPaymentCards)
    }

    override fun bindData(bundle: Bundle) {
        pre.sub.showMyWallet()
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.iv_allowance_back -> {
                processBack()
            }
            R.id.tv_my_wallet_balance -> {
                // Reads the URL that showMyWallet stored in the tag. An empty URL opens no page.
                val editionUrl = v.tag as String
                if (!TextUtils.isEmpty(editionUrl)) {
                    val webViewParams = WebViewParams.Builder(editionUrl)
                            .setTitle(getString(R.string.my_inform_balance))
                            .build()
                    navi.go("/app/ui/other/func/webview/ActivityWebView", webViewParams)
                }
            }
            R.id.tv_my_wallet_allowance -> {
                navi.go("/app/ui/account/profile/allowance/ActivityAllowance")
            }
            R.id.ctl_my_wallet_payment_setting -> {
                msgBox.showLoading(false)
                // The presenter hides this loading box when the prepare result or error arrives.
                pre.sub.prepareWallet()
            }
            R.id.ctl_my_wallet_payment_cards -> {
                msgBox.showLoading(false)
                // Same flow as the payment-setting row, but the presenter sends nextAction 2
                // instead of 1.
                pre.sub.prepareBindCard()
            }
        }
    }

    /**
     * Only three of the clickable ids get event names; the back button and the payment cards row
     * have none.
     */
    override fun putBiEventNames(eventNameSpaArray: SparseArray<String>) {
        eventNameSpaArray.put(R.id.ctl_my_wallet_payment_setting, "mywallet_paymentsetting_button_click")
        eventNameSpaArray.put(R.id.tv_my_wallet_balance, "mywallet_balance_click")
        eventNameSpaArray.put(R.id.tv_my_wallet_allowance, "mywallet_allowance_click")
    }

    override fun onActivityResultInner(model: ActivityResultModel) {
        if (model.resultCode == 20047) {
            val data = model.resultIntent
            // A missing "result" extra reads as 0, so only an explicit 1 triggers a reload.
            if ((null != data) && (1 == data.getIntExtra("result", 0))) {
                msgBox.showLoading()
                pre.sub.showMyWallet()
            }
        }
    }

    override fun showMyWallet(walletModel: ShowMyWalletModel) {
        val isShowPaymentCards = walletModel.isShowPaymentCard
        // GONE removes the cards row from the layout, so it takes no space when hidden.
        ctlPaymentCards.visibility = if (isShowPaymentCards) View.VISIBLE else View.GONE

        // Both amounts share one currency, and either can be null, which hides that amount.
        showAmount(tvBalance, tvBalanceUnit, walletModel.currency, walletModel.balance, R.string.my_wallet_balance_unit)
        showAmount(tvAllowance, tvAllowanceUnit, walletModel.currency, walletModel.allowance, R.string.my_wallet_allowance_unit)

        tvBalance.tag = walletModel.editionUrl
        // Uniform auto-size, from 1 to 25 sp in 1 sp steps, is set only when both amounts are
        // shown, so long numbers shrink to fit side by side.
        if ((tvBalance.visibility == View.VISIBLE)
                && (tvAllowance.visibility == View.VISIBLE)) {
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvAllowance,
                    1, 25, 1, TypedValue.COMPLEX_UNIT_SP)
            TextViewCompat.setAutoSizeTextTypeUniformWithConfiguration(tvBalance,
                    1, 25, 1, TypedValue.COMPLEX_UNIT_SP)
        }
    }

    override fun invokeJPWalletSdk(prepareWalletModel: PrepareWalletModel) {
        PaymentHelper.openWallet(prepareWalletModel, this)
    }

    /**
     * A null amount hides both the number and its unit. Otherwise the number is formatted for the
     * currency without a symbol, and the unit text fills the string resource with the currency.
     */
    private fun showAmount(tvAmount: TextView, tvUnit: TextView, currency: String, amount: Double?, @StringRes resId: Int) {
        if (amount == null) {
            ViewUtils.hide(tvAmount, tvUnit)
            return
        }
        ViewUtils.show(tvAmount, tvUnit)
        tvAmount.text = PriceManager.getInstance().getShowPriceNoSymbol(currency, amount)
        tvUnit.text = getString(resId, currency)
    }

}
