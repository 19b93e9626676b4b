/*
 * Carries the parameters for the sales events screen: a flag for whether it was opened from a cart
 * coupon, a promote message, a trace code and the promotion serial number. It also keeps whatever
 * the base view params model holds. The model travels in a Parcel, with the superclass data first
 * and then these four fields in a fixed order.
 */
package com.selritix.jollychic.ui.sale.event.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SalesEventsViewParamsModel extends BaseViewParamsModel {

    private boolean mIsFromCartCoupon;

    private String mPromoteMsg;

    private String mTraceCode;

    private String promoteSn;

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public boolean isFromCartCoupon() {
        return mIsFromCartCoupon;
    }

    public void setFromCartCoupon(boolean fromCartCoupon) {
        mIsFromCartCoupon = fromCartCoupon;
    }

    public String getPromoteMsg() {
        return mPromoteMsg;
    }

    public void setPromoteMsg(String promoteMsg) {
        mPromoteMsg = promoteMsg;
    }

    public String getTraceCode() {
        return mTraceCode;
    }

    public void setTraceCode(String traceCode) {
        mTraceCode = traceCode;
    }

    public SalesEventsViewParamsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is written as a byte, 1 for true and 0 for false; reading treats any non-zero
        // byte as true.
        dest.writeByte(this.mIsFromCartCoupon ? (byte) 1 : (byte) 0);
        dest.writeString(this.mPromoteMsg);
        dest.writeString(this.mTraceCode);
        dest.writeString(this.promoteSn);
    }

    /**
     * Reads the fields in the same order writeToParcel writes them. The three strings are next to
     * each other, so swapping either side would silently put the message, trace code and serial
     * number into the wrong fields.
     */
    protected SalesEventsViewParamsModel(Parcel in) {
        super(in);
        this.mIsFromCartCoupon = in.readByte() != 0;
        this.mPromoteMsg = in.readString();
        this.mTraceCode = in.readString();
        this.promoteSn = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework calls this to rebuild the parameters, for example from an intent extra.
     */
    public static final Parcelable.Creator<SalesEventsViewParamsModel> CREATOR = new Parcelable.Creator<SalesEventsViewParamsModel>() {
        @Override
        public SalesEventsViewParamsModel createFromParcel(Parcel source) {
            return new SalesEventsViewParamsModel(source);
        }

        @Override
        public SalesEventsViewParamsModel[] newArray(int size) {
            return new SalesEventsViewParamsModel[size];
        }
    };
}
