/*
 * Pairs the allowance dialog's view, which is told when coupon receipt finishes, with its
 * presenter, which requests the coupon.
 */
package com.selritix.jollychic.ui.account.address.allowance

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

interface AddressAllowanceContract {

    interface SubView: IBaseView.ISubView {

        fun processFinishReceive(result : String)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun receiveCoupon(promotionSn : String?)
    }

}
