package com.selritix.jollychic.ui.account.bonus;

import com.selritix.jollychic.base.base.presenter.IBaseView;
import com.selritix.jollychic.ui.account.bonus.model.CouponGoodsViewParams;

/**
 * Coupon helpers used outside the coupon list.
 */
public class BonusHelper {

    /**
     * "Use now" of a claimed coupon: opens the goods the coupon applies to, as the coupon list does.
     */
    public static void toUseCoupon(IBaseView view, long couponId, String couponSn) {
        CouponGoodsViewParams params = new CouponGoodsViewParams();
        params.setPromoteSn(couponSn);
        params.setBonusId((int) couponId);
        view.getNavi().go("/app/ui/account/bonus/ActivityCouponContainer", params);
    }
}
