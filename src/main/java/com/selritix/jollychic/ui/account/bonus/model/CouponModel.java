/*
 * Holds one coupon entry from a remote response, made of an id, a type code and a nested
 * BonusModel, and lets it pass between Android components as a Parcelable. writeToParcel writes
 * the superclass data first, then couponId, type and coupon. The Parcel constructor reads them
 * back in that same order.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class CouponModel extends BaseRemoteModel {

    /**
     * These are the values expected in type. An unset int field is 0, which is TYPE_UNKNOW_COUPON.
     */
    public static final int TYPE_UNKNOW_COUPON = 0;
    public static final int TYPE_JOLLY_COUPON = 1;  //Coupon
    public static final int TYPE_RECHARGE_COUPON = 2;  //Bonus

    private int couponId;

    /**
     * Type distinguishes bonus/coupon:
     *  1 is coupon, 2 is bonus
     */
    private int type;

    private BonusModel coupon;

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public BonusModel getCoupon() {
        return coupon;
    }

    public void setCoupon(BonusModel coupon) {
        this.coupon = coupon;
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.couponId);
        dest.writeInt(this.type);
        dest.writeParcelable(this.coupon, flags);
    }

    public CouponModel() {
    }

    /**
     * Reads must match writeToParcel exactly, superclass first. Reordering either side shifts
     * every later value onto the wrong field.
     */
    protected CouponModel(Parcel in) {
        super(in);
        this.couponId = in.readInt();
        this.type = in.readInt();
        // The BonusModel class loader lets the nested Parcelable be rebuilt. A null coupon written
        // by writeParcelable comes back as null.
        this.coupon = in.readParcelable(BonusModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<CouponModel> CREATOR = new Parcelable.Creator<CouponModel>() {
        @Override public CouponModel createFromParcel(Parcel source) {
            return new CouponModel(source);
        }

        @Override public CouponModel[] newArray(int size) {
            return new CouponModel[size];
        }
    };
}
