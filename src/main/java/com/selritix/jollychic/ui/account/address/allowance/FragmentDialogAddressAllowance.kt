/*
 * Shows an address allowance coupon as a centred dialog, filled from the
 * AddressAllowanceInfoDetailBean in its view params, and lets the user claim or skip it. A claim
 * goes through the presenter's receiveCoupon. The observer then calls processFinishReceive, which
 * records the promotion code and closes the dialog. Skipping, cancelling and finishing after a
 * claim all go through finishWithResult. That method passes 2036 and an intent carrying the
 * promotion code, which is null unless a claim finished. The fragment is its own SubView and
 * creates its own presenter.
 */
package com.selritix.jollychic.ui.account.address.allowance

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.ProgressBar
import android.widget.TextView
import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.android.libs.common.tool.ViewUtils
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.base.widget.message.DefaultMsgBox
import com.selritix.jollychic.base.widget.message.IMsgBox
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceInfoDetailBean
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceViewParams
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter

@Route(path = "/app/ui/account/address/allowance/FragmentDialogAddressAllowance")
class FragmentDialogAddressAllowance : FragmentDialogAnalyticsBase<AddressAllowanceViewParams, AddressAllowanceContract.SubPresenter, AddressAllowanceContract.SubView>(), AddressAllowanceContract.SubView{

    companion object {
        private val TAG = "Storefront:${FragmentDialogAddressAllowance::class.java.simpleName}"
    }

    /**
     * Set once in initVariable. While it is null, initView leaves the texts unset and a claim
     * click sends no request.
     */
    private var infoDetailBean : AddressAllowanceInfoDetailBean? = null

    /**
     * Stays null until processFinishReceive runs, so give-up and cancel return a null code in the
     * result intent.
     */
    private var promotionSn: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NO_FRAME, R.style.search_filter_guide_dialog)
    }

    override fun initVariable(bundle: Bundle) {
        // The as cast throws ClassCastException if viewParams holds a different type.
        infoDetailBean = (viewParams as AddressAllowanceViewParams).infoDetailBean
    }

    @SuppressLint("SetTextI18n")
    override fun initView(bundle: Bundle) {
        // Returns early when there is no dialog or window, which also skips filling every text
        // view.
        dialog?.window?.setGravity(Gravity.CENTER) ?: return

        val detailBean = infoDetailBean?:return

        // getDiscountText fills both the sentence and the large denomination label, so the two
        // always match.
        requireView().findViewById<TextView>(R.id.tv_coupon).text = String.format(getString(R.string.address_allowance_coupon) , getDiscountText())

        requireView().findViewById<TextView>(R.id.tv_denomination).text = getDiscountText()

        requireView().findViewById<TextView>(R.id.tv_order_message).text = String.format(getString(R.string.address_allowance_order_message) ,PriceManager.getInstance().getShowPriceWithSymbol(detailBean.currency, detailBean.minGoodsAmount) )

        requireView().findViewById<TextView>(R.id.tv_order_time).text = CouponBonusHelper.formatTimeRange(DateFormatter(), detailBean.useStartTime.toLong(), detailBean.useEndTime.toLong())
    }

    override fun initListener(bundle: Bundle) {
        // These are the two ids that onViewClick handles.
        bindClickListeners(requireView().findViewById<TextView>(R.id.tv_give_up), requireView().findViewById<TextView>(R.id.tv_get_coupon))
    }

    override fun onStart() {
        super.onStart()
        setupWindow()
    }

    override fun onViewClick(v: View?) {
        when(v?.id){

            R.id.tv_give_up -> {
                // The result is sent before the analytics event is logged.
                finishWithResult()

                analy.sendEvent("addaddress_sendcoupon_back_click")
            }

            R.id.tv_get_coupon -> {
                // May pass null, which the presenter ignores, so nothing happens on that click.
                pre.sub.receiveCoupon(infoDetailBean?.promoteSn)
            }
        }
    }

    override fun processFinishReceive(result : String) {
        // The code is copied only here, so only the claim path returns it. ReceiveCouponObserver
        // passes "1" on success and "0" on failure, and the dialog closes in both cases.
        promotionSn = infoDetailBean?.promoteSn
        analy.sendEvent("addaddress_sendcoupon_continue_click", arrayOf("res", "lbl"), arrayOf(result, promotionSn))

        finishWithResult()
    }

    private fun finishWithResult(){
        val intent = Intent()
        intent.putExtra("key_address_allowance_data",promotionSn)

        // Every exit from this dialog funnels into this single base call.
        super.finishWithResult(2036 , intent)
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_address_allowance
    }

    override fun createPresenter(): AddressAllowancePresenter {
        return AddressAllowancePresenter(this)
    }

    override fun getSub(): AddressAllowanceContract.SubView {
        return initPresenter()
    }

    /**
     * Returns this fragment, which getSub exposes as the SubView.
     */
    fun initPresenter() : FragmentDialogAddressAllowance{
        return this
    }

    override fun getTagClassName(): String {
        return TAG
    }

    private fun setupWindow() {
        dialog?.window?.apply {
            attributes.windowAnimations = R.style.dialog_open_and_exit

            val attr = attributes

            // dimAmount runs from 0 to 1, so 0.8 darkens the content behind the dialog strongly.
            attr.dimAmount = 0.8f

            // Assigning attributes back goes through Window.setAttributes, so the window applies
            // the changed values.
            attributes = attr

            // Cancelling the dialog also ends through finishWithResult, but without the event that
            // the give-up button logs.
            dialog?.setOnCancelListener {
                finishWithResult()
            }
        }
    }

    override fun getMsgBox(): IMsgBox {
        // The message box is created lazily on the first call and reused after that.
        msgBox?:let {

            msgBox = object : DefaultMsgBox(activity) {
                override fun showProcessLoading() {
                    // Loading shows the dialog's own progress bar. The null-safe view lookup
                    // passes null once the fragment has no view.
                    ViewUtils.show(this@FragmentDialogAddressAllowance.view?.findViewById<ProgressBar>(R.id.pb_loading))
                }

                override fun hideProcessLoading() {
                    ViewUtils.hide(this@FragmentDialogAddressAllowance.view?.findViewById<ProgressBar>(R.id.pb_loading))
                }

            }
        }

        return msgBox
    }

    /**
     * For example, discountType 1 with discountValue 20.5 is truncated to 20 for the discount
     * string. Any other type, including a missing bean, shows the value as a price in the bean's
     * currency, using 0.0 when the value is absent.
     */
    private fun getDiscountText(): String {
        // 折扣类型为 1 时显示折扣文案，否则显示金额
        return if (infoDetailBean?.discountType != 1) {
            PriceManager.getInstance().getShowPriceWithSymbol(infoDetailBean?.currency, infoDetailBean?.discountValue ?: 0.0)
        } else {
            PriceManager.getInstance().getDiscountShowStr(infoDetailBean?.discountValue?.toInt() ?: 0)
        }
    }
}
