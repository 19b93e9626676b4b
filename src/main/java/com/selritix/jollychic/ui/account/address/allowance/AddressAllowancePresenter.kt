/*
 * Presenter for the address allowance coupon dialog. It posts a receive-coupon request for the
 * given promotion code, and ReceiveCouponObserver reports the outcome back to the view. getSub and
 * asSubPresenter both return this same instance.
 */
package com.selritix.jollychic.ui.account.address.allowance

import com.selritix.jollychic.base.base.presenter.BasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.address.allowance.entity.AddressAllowanceViewParams
import com.selritix.jollychic.ui.account.api.receiveDialogCoupon

class AddressAllowancePresenter(baseView: IBaseView<AddressAllowanceViewParams, AddressAllowanceContract.SubPresenter, AddressAllowanceContract.SubView>) : BasePresenter<AddressAllowanceViewParams, AddressAllowanceContract.SubPresenter, AddressAllowanceContract.SubView>(baseView), AddressAllowanceContract.SubPresenter {

    override fun getSub(): AddressAllowanceContract.SubPresenter {
        return asSubPresenter()
    }

    override fun receiveCoupon(promotionSn: String?) {
        // A null promotionSn sends no request, so the view gets no processFinishReceive callback
        // and the dialog stays open.
        promotionSn?:return

        api().postBody(receiveDialogCoupon(promotionSn))
            .subscribe(ReceiveCouponObserver(view, asSubPresenter()))
    }

    fun asSubPresenter(): AddressAllowancePresenter {
        return this
    }
}
