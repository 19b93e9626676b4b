/*
 * Declares the two roles of the coupon dialog. The presenter loads the coupon list with
 * loadDelayCoupons and claims one with receiveCoupon. The view takes the resulting list through
 * showCoupons.
 */
package com.selritix.jollychic.ui.account.order.dialog;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;

import java.util.ArrayList;

class CouponDialogContract {

    interface View extends IBaseView.ISubView {
        void showCoupons(ArrayList<CartCouponModel> couponList);
    }

    interface Presenter extends IBasePresenter.ISubPresenter {
        void loadDelayCoupons();
        void receiveCoupon(CartCouponModel couponModel);
    }
    
}
