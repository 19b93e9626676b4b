/*
 * Declares the presenter and view pair for a discount dialog. The presenter checks a bonus code or
 * refreshes the coupon list. The view receives those results and supplies the request state (cart
 * IDs, coupon IDs, coin flag, address and bonus IDs) through its getters.
 */
package com.selritix.jollychic.ui.account.checkout.base;

import com.selritix.jollychic.base.base.presenter.IBasePresenter;
import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.domain.checkout.RefreshCouponUseCase.RefreshCouponParams;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

import java.util.List;

public interface DialogDiscountContract {

    interface SubPresenter extends IBasePresenter.ISubPresenter {

        void getBonusFromCoupon(String bonusSn, int hasCoupon);

        void refreshCouponList(RefreshCouponParams paramsModel);
    }


    interface SubView extends IBaseView.ISubView {

        void processGetCouponList(CheckoutContainerModel checkoutContainerModel, int flag);

        void doVerifyCouponFail(String errorMessage);

        /**
         * The view, not the presenter, builds the RefreshCouponParams from a bonus model and IDs;
         * that object is what refreshCouponList takes.
         */
        RefreshCouponParams createRefreshRequestValues(BonusModel bonusModel, int bonusId, boolean needAllAddress);

        List<String> getCartIds();

        List<Integer> getCouponIds();

        int getUseCoinsFlag();

        int getAddressId();

        int getBonusId();

        /**
         * Passes an event name and an int code back out of the dialog.
         */
        void sendResultEvent(String event, int code);
    }
}
