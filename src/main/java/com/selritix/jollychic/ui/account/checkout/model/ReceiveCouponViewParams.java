/*
 * Screen parameters wrapping one NewCouponModel together with the ViewTraceModel held by the
 * BaseViewParamsModel parent, carried between screens as a Parcelable.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.account.bonus.model.NewCouponModel;

public class ReceiveCouponViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<ReceiveCouponViewParams> CREATOR = new Parcelable.Creator<ReceiveCouponViewParams>() {
        @Override
        public ReceiveCouponViewParams createFromParcel(Parcel source) {
            return new ReceiveCouponViewParams(source);
        }

        @Override
        public ReceiveCouponViewParams[] newArray(int size) {
            return new ReceiveCouponViewParams[size];
        }
    };
    private NewCouponModel couponModel;

    /**
     * The trace model is handed to the parent, then the coupon is stored through setCouponModel,
     * the same path used after construction.
     */
    public ReceiveCouponViewParams(NewCouponModel couponModel, ViewTraceModel viewTraceModel) {
        super(viewTraceModel);

        setCouponModel(couponModel);
    }

    public NewCouponModel getCouponModel() {

        return couponModel;
    }

    public void setCouponModel(NewCouponModel couponModel) {

        this.couponModel = couponModel;
    }

    /**============================================parcelable============================================**/

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Parent data is written before the coupon, matching super(in) and then readParcelable in
        // the Parcel constructor; a null coupon is written as a null marker and read back as null.
        super.writeToParcel(dest, flags);

        dest.writeParcelable(this.couponModel, flags);
    }

    /**
     * Builds an instance with no coupon, so getCouponModel returns null until setCouponModel is
     * called.
     */
    public ReceiveCouponViewParams() {

    }

    protected ReceiveCouponViewParams(Parcel in) {

        super(in);

        this.couponModel = in.readParcelable(NewCouponModel.class.getClassLoader());
    }
}
