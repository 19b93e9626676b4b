/*
 * Host callbacks from the discount pager for code verification and for use-nothing, max-discount
 * and coupon clicks.
 */
package com.selritix.jollychic.ui.account.checkout.discount;

import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

public interface DialogDiscountCallBack {

    void handleUseNothingClick();

    void handleUseMaxDiscount();

    void handleCouponClick(BonusModel bonusModel, int nowPosition);

    void verifyCouponCode(int type, String couponCode);

}
