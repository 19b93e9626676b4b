/*
 * Carries a view-trace model and a coupon container model into a coupon dialog and lets both cross
 * a Parcel. The base class handles the trace data and this class appends the container after it.
 */
package com.selritix.jollychic.ui.pay.result.model.popup;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;
import com.selritix.jollychic.ui.pay.result.model.PayResultCouponContainerModel;

public class CouponDialogParamsModel extends BaseViewParamsModel {

    /**
     * Recreates instances from a parcel through the protected parcel constructor.
     */
    public static final Parcelable.Creator<CouponDialogParamsModel> CREATOR = new Parcelable.Creator<CouponDialogParamsModel>() {
        @Override
        public CouponDialogParamsModel createFromParcel(Parcel in) {
            return new CouponDialogParamsModel(in);
        }

        @Override
        public CouponDialogParamsModel[] newArray(int size) {
            return new CouponDialogParamsModel[size];
        }
    };

    private PayResultCouponContainerModel couponContainerModel;

    public CouponDialogParamsModel(ViewTraceModel viewTraceModel, PayResultCouponContainerModel couponContainerModel) {
        super(viewTraceModel);
        this.couponContainerModel = couponContainerModel;
    }

    public PayResultCouponContainerModel getCouponContainerModel() {
        return couponContainerModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.couponContainerModel, flags);
    }

    protected CouponDialogParamsModel(Parcel in) {
        super(in);
        // Read after super(in), mirroring the order in writeToParcel. The container class's own
        // loader rebuilds it, and a container written as null comes back null.
        this.couponContainerModel = in.readParcelable(PayResultCouponContainerModel.class.getClassLoader());
    }
}
