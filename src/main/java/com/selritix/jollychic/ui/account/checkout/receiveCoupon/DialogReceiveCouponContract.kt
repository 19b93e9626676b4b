/*
 * Pairs the checkout gift-coupon dialog with its presenter. The presenter's receiveCoupon claims
 * the coupon and reports the outcome through the view's onReceiveCoupon.
 */
package com.selritix.jollychic.ui.account.checkout.receiveCoupon

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView

/**
 * Description： 下单限时赠送-SubView SubPresenter
 */
interface DialogReceiveCouponContract {

    interface SubView : IBaseView.ISubView {

        /**
         * couponId is the claimed record id on success; the shown presenter passes null on every
         * failure.
         */
        fun onReceiveCoupon(isSuccess: Boolean, couponId: String?)

    }

    interface SubPresenter : IBasePresenter.ISubPresenter {

        fun receiveCoupon()

    }
}
