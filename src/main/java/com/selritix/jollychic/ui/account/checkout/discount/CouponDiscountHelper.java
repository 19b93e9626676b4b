/*
 * Stateless checks used when applying discounts: whether a coupon selection differs from the last
 * applied ids, the allowance flag, a comma-joined list of codes for the selected discount kinds,
 * and whether the coupon discount has reached its maximum. Null models yield 0, false or "0"
 * instead of throwing.
 */
package com.selritix.jollychic.ui.account.checkout.discount;

import android.util.SparseIntArray;

import com.selritix.android.libs.common.tool.StringUtils;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;
import com.selritix.jollychic.ui.account.checkout.model.CheckoutContainerModel;

public class CouponDiscountHelper {

    public int isSelectionChanged(int discount, int marketingId, int discountCoupon, BonusModel selectedBonus, BonusModel nowLastSelectShippingCouponModel) {
        // When discount is 3, any nonzero marketingId or discountCoupon counts as a change; for
        // example, marketingId 0 with discountCoupon 7 returns 1, and both 0 returns 0.
        if (discount == 3) {
            return marketingId != 0 || discountCoupon != 0 ? 1 : 0;
        }
        // Otherwise, a change means a selected bonus whose id differs from marketingId, or a
        // shipping coupon whose id differs from discountCoupon; a null selection never counts as a
        // change.
        return selectedBonus != null && selectedBonus.getBonusId() != marketingId
                || nowLastSelectShippingCouponModel != null && nowLastSelectShippingCouponModel.getBonusId() != discountCoupon
                ? 1 : 0;
    }

    public int getAllowanceFlag(CheckoutContainerModel checkoutContainerModel) {
        return checkoutContainerModel != null && checkoutContainerModel.getAllowanceInfo() != null
                ? checkoutContainerModel.getAllowanceInfo().getUseAllowanceFlag()
                : 0;
    }

    public String buildSelectedIds(int couponType, BonusModel selectedBonus, BonusModel nowLastSelectShippingCouponModel, SparseIntArray nowSelectedMarketingId) {
        StringBuilder selectedCouponIdsSb = new StringBuilder();
        if (selectedBonus != null) {
            // Each kind that is present appends its fixed code in the order 1, 2, 3, 4; for
            // example, a selected bonus plus couponType 2 builds "1,3," and returns "1,3".
            selectedCouponIdsSb.append("1").append(",");
        }
        if (nowSelectedMarketingId != null && nowSelectedMarketingId.size() > 0) {
            selectedCouponIdsSb.append("2").append(",");
        }
        if (couponType > 0) {
            selectedCouponIdsSb.append("3").append(",");
        }
        if (nowLastSelectShippingCouponModel != null) {
            selectedCouponIdsSb.append("4").append(",");
        }
        String selectedCouponIds = selectedCouponIdsSb.toString();
        if (StringUtils.isNotEmpty(selectedCouponIds)) {
            // Drops the trailing comma; when nothing is selected, the result is "0".
            selectedCouponIds = selectedCouponIds.substring(0, selectedCouponIds.length() - 1);
        } else {
            selectedCouponIds = "0";
        }
        return selectedCouponIds;
    }

    public boolean isMaxDiscountReached(CheckoutContainerModel checkoutContainerModel) {
        if (checkoutContainerModel == null || checkoutContainerModel.getAutoUseOrderPromoteInfo() == null || checkoutContainerModel.getTotalCountInfo() == null) {
            return false;
        }
        // The maximum counts as reached when the current coupon discount is at least the auto-use
        // maximum, equality included.
        return checkoutContainerModel.getTotalCountInfo().getCouponDiscount() >=
                checkoutContainerModel.getAutoUseOrderPromoteInfo().getMaxCouponDiscount();
    }

}
