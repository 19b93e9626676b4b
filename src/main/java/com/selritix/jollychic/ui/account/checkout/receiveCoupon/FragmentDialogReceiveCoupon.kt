/*
 * A checkout dialog that offers a coupon. It shows the coupon's minimum order amount, its value
 * and its validity range, all taken from the view params. The user can leave or claim it. Claiming
 * shows a loading indicator and asks the presenter to claim the coupon. The presenter answers
 * through onReceiveCoupon, which hides the loading, logs an analytics event and closes the dialog
 * with a result code. Leaving closes the dialog straight away with code 2037.
 */
package com.selritix.jollychic.ui.account.checkout.receiveCoupon

import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.TextView

import butterknife.BindView

import com.alibaba.android.arouter.facade.annotation.Route
import com.selritix.jollychic.R
import com.selritix.jollychic.base.base.dialog.FragmentDialogAnalyticsBase
import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.base.manager.currency.PriceManager
import com.selritix.jollychic.ui.account.bonus.CouponBonusHelper
import com.selritix.jollychic.ui.other.func.helper.DateFormatter
import com.selritix.jollychic.ui.account.checkout.model.ReceiveCouponViewParams

@Route(path = "/app/ui/account/checkout/receiveCoupon/FragmentDialogReceiveCoupon")
class FragmentDialogReceiveCoupon : FragmentDialogAnalyticsBase<ReceiveCouponViewParams, DialogReceiveCouponContract.SubPresenter,
        DialogReceiveCouponContract.SubView>(), DialogReceiveCouponContract.SubView {

    @BindView(com.selritix.jollychic.base.R.id.tv_order_amount)
    lateinit var tvOrderAmount: TextView

    @BindView(R.id.tv_coupon_value)
    lateinit var tvCouponValue: TextView

    @BindView(R.id.tv_coupon_use_time)
    lateinit var tvUseTime: TextView

    @BindView(R.id.tv_leave)
    lateinit var tvLeave: TextView

    @BindView(R.id.tv_use_now)
    lateinit var tvUseNow: TextView

    override fun initView(bundle: Bundle) {
        // If couponModel is null, the text views keep whatever the layout gives them.
        val model = (viewParams as ReceiveCouponViewParams).couponModel
        if (model != null) {
            tvOrderAmount.text = getString(R.string.address_allowance_order_message,
                    PriceManager.getInstance().getShowPriceWithSymbol(model.currency, model.minGoodsAmount))

            // discountType 1 passes the value to getDiscountShowStr after truncating it toward
            // zero, so 15.7 becomes 15; any other type shows the value as a price in the coupon's
            // currency.
            tvCouponValue.text = if (model.discountType == 1) PriceManager.getInstance().getDiscountShowStr(model.discountValue.toInt())
            else PriceManager.getInstance().getShowPriceWithSymbol(model.currency, model.discountValue)

            tvUseTime.text = CouponBonusHelper.formatTimeRange(DateFormatter(), model.useStartTime, model.useEndTime)
        }
    }

    override fun initListener(bundle: Bundle) {
        // Only these two views are wired; onViewClick tells them apart by id.
        bindClickListeners(tvLeave, tvUseNow)
    }

    override fun onViewClick(view: View) {
        when (view.id) {
            R.id.tv_leave -> {
                analy.sendEvent("checkout_sendcoupon_back_click")
                // Result code 2037 means the user left without claiming; no data is returned.
                finishWithResult(2037, null)
            }

            R.id.tv_use_now -> {
                // The loading indicator stays up until onReceiveCoupon hides it.
                getMsgBox().showLoading(false)
                (pre.sub as DialogReceiveCouponContract.SubPresenter).receiveCoupon()
            }
        }
    }

    override fun getTagClassName(): String {
        return TAG
    }

    private fun setWindowStyle() {
        dialog?.window?.let {
            // Dims whatever is behind the dialog by half, centres the dialog, and makes the window
            // background transparent so only the layout is drawn.
            it.attributes.dimAmount = 0.5f
            it.attributes.gravity = Gravity.CENTER
            it.setBackgroundDrawableResource(R.color.transparent)
        }
    }

    override fun getContentViewResId(): Int {
        return R.layout.fragment_dialog_receive_coupon
    }

    override fun createPresenter(): IBasePresenter<ReceiveCouponViewParams, DialogReceiveCouponContract.SubPresenter,
            DialogReceiveCouponContract.SubView> {
        return this.initPresenter()
    }

    fun initPresenter(): ReceiveCouponPresenter {
        // The presenter is created bound to this dialog, so its callbacks come back here.
        return ReceiveCouponPresenter(this)
    }

    override fun getSub(): DialogReceiveCouponContract.SubView {
        // The dialog itself is the SubView that the presenter calls back.
        return this.getSelf()
    }

    fun getSelf(): FragmentDialogReceiveCoupon {
        return this
    }

    override fun onStart() {
        super.onStart()
        // Runs after super.onStart, when the dialog's window exists; a null dialog or window is
        // skipped.
        setWindowStyle()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onReceiveCoupon(isSuccess: Boolean, couponId: String?) {
        getMsgBox().hideLoading()
        analy.sendEvent("checkout_sendcoupon_continue_click", arrayOf("res", "lbl"),
                arrayOf(if (isSuccess) "1" else "0", couponId ?: "0"))
        // Result code 2038 means the coupon was claimed, and 2028 means the claim failed.
        finishWithResult(if (isSuccess) 2038 else 2028, null)
    }

    companion object {
        private val TAG = "Shopwave:" + FragmentDialogReceiveCoupon::class.java.simpleName
    }

}
