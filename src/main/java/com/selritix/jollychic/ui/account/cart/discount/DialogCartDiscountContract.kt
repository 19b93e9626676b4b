/*
 * Pairs a view with a presenter that offers requestCartDetail. The view takes valid and invalid
 * coupon lists, the applied coupon ids, a title notice and a close-and-refresh-cart step, and
 * every argument may be null.
 */
package com.selritix.jollychic.ui.account.cart.discount

import com.selritix.jollychic.base.base.presenter.IBasePresenter
import com.selritix.jollychic.base.base.presenter.IBaseView
import com.selritix.jollychic.ui.account.cart.shoppingbag.model.CartBonusModel

interface DialogCartDiscountContract {

    interface SubView : IBaseView.ISubView {
        fun processBonusList(bonusList: List<CartBonusModel>?, invalidBonusList: List<CartBonusModel>?, couponIds: IntArray?)
        fun showTitle(bonusNotice: String?)
        fun hideDialogAndRefreshCart()
    }

    interface SubPresenter : IBasePresenter.ISubPresenter {
        fun requestCartDetail()
    }

}
