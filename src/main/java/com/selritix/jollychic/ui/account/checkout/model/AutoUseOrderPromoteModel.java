/*
 * Parcelable holder for two coupon amounts produced after coupons are applied automatically: the
 * total across all coupons and the shipping coupon amount. getMaxCouponDiscount joins the two
 * through DoubleUtil.combine. Parcel serialization writes both doubles and reads them back in the
 * same order.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.common.tool.DoubleUtil;
import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/** 
 * 自动应用优惠券之后，全部优惠券和运费金额
 */
public class AutoUseOrderPromoteModel extends BaseParcelableModel {

    private double allMaxUseCouponAmount;//全部优惠券金额
    private double maxUseShippingCouponAmount;//运费优惠券金额


    public double getAllMaxUseCouponAmount() {
        return allMaxUseCouponAmount;
    }

    public void setAllMaxUseCouponAmount(double allMaxUseCouponAmount) {
        this.allMaxUseCouponAmount = allMaxUseCouponAmount;
    }

    public double getMaxUseShippingCouponAmount() {
        return maxUseShippingCouponAmount;
    }

    public void setMaxUseShippingCouponAmount(double maxUseShippingCouponAmount) {
        this.maxUseShippingCouponAmount = maxUseShippingCouponAmount;
    }

    /**
     * Passes the shipping amount first and the all-coupon amount second to DoubleUtil.combine and
     * returns its result; both fields default to 0.0 when they were never set.
     */
    public double getMaxCouponDiscount() {
        return DoubleUtil.combine(getMaxUseShippingCouponAmount(), getAllMaxUseCouponAmount());
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads these two doubles back in this same order; swapping either
        // side would exchange the two amounts.
        dest.writeDouble(this.allMaxUseCouponAmount);
        dest.writeDouble(this.maxUseShippingCouponAmount);
    }

    public AutoUseOrderPromoteModel() {
    }

    protected AutoUseOrderPromoteModel(Parcel in) {
        this.allMaxUseCouponAmount = in.readDouble();
        this.maxUseShippingCouponAmount = in.readDouble();
    }

    public static final Parcelable.Creator<AutoUseOrderPromoteModel> CREATOR = new Parcelable.Creator<AutoUseOrderPromoteModel>() {
        @Override
        public AutoUseOrderPromoteModel createFromParcel(Parcel source) {
            return new AutoUseOrderPromoteModel(source);
        }

        @Override
        public AutoUseOrderPromoteModel[] newArray(int size) {
            return new AutoUseOrderPromoteModel[size];
        }
    };
}
