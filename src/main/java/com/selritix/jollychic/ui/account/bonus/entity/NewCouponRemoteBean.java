/*
 * Carries one coupon entry from the server (an id, a numeric type and a nested BonusBean) and lets
 * it travel between Android components as a Parcelable. The parent's state is written and read
 * first, then couponId, type and coupon, so writeToParcel and the Parcel constructor must keep
 * this order in step.
 */
package com.selritix.jollychic.ui.account.bonus.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.android.libs.currency.annotation.AutoCurrency;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.data.entity.account.bonus.BonusBean;
import com.selritix.jollychic.ui.account.bonus.model.BonusModel;

@AutoCurrency
@SuppressWarnings("unused")
public class NewCouponRemoteBean extends BaseRemoteBean {
    /**
     * None of the shown methods checks type against these constants. With no value set, type is 0,
     * which matches TYPE_UNKNOW_COUPON.
     */
    public static final int TYPE_UNKNOW_COUPON = 0;
    public static final int TYPE_JOLLY_COUPON = 1;
    public static final int TYPE_RECHARGE_COUPON = 2;

    private int couponId;
    private int type;
    private BonusBean coupon;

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

    public BonusBean getCoupon() {
        return coupon;
    }

    public void setCoupon(BonusBean coupon) {
        this.coupon = coupon;
    }

    public NewCouponRemoteBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.couponId);
        dest.writeInt(this.type);
        // A null coupon is allowed here: writeParcelable records a null marker, and the
        // constructor's readParcelable then returns null.
        dest.writeParcelable(this.coupon, flags);
    }

    protected NewCouponRemoteBean(Parcel in) {
        super(in);
        this.couponId = in.readInt();
        this.type = in.readInt();
        this.coupon = in.readParcelable(BonusModel.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<NewCouponRemoteBean> CREATOR = new Parcelable.Creator<NewCouponRemoteBean>() {
        @Override
        public NewCouponRemoteBean createFromParcel(Parcel source) {
            return new NewCouponRemoteBean(source);
        }

        @Override
        public NewCouponRemoteBean[] newArray(int size) {
            return new NewCouponRemoteBean[size];
        }
    };
}
