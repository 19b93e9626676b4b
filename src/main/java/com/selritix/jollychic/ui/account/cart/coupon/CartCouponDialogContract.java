/*
 * Pairs the cart coupon dialog's view with its presenter: the presenter loads the coupon list and
 * receives single coupons, and the view gets each result back through the matching callback.
 */
package com.selritix.jollychic.ui.account.cart.coupon;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.cart.coupon.model.CartCouponModel;
import com.selritix.jollychic.ui.goods.coupon.model.ReceiveCouponModel;

import java.util.ArrayList;
import java.util.List;

public interface CartCouponDialogContract {

    interface SubView extends IBaseView.ISubView {

        void getCouponList(ArrayList<CartCouponModel> list);

        void receivedCouponSuccess(ReceiveCouponModel receiveCouponModel);

        void receivedCouponFail();

    }


    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void requestCouponList(List<String> recId, int requestAction);

        /**
         * Takes the coupon's row index along with its id.
         */
        void receiveCoupon(String couponId, int couponPosition);

    }


}
