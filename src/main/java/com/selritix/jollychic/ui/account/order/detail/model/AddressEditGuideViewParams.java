/*
 * Carries the top and start margins for the address edit guide view, along with the base view
 * parameters, through an Android Parcel. writeToParcel writes the parent's part first and then
 * marginTop and marginStart. The Parcel constructor reads them back in that same order, so any new
 * field must be added at the same position in both.
 */
package com.selritix.jollychic.ui.account.order.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

/**
 * 收货地址修改引导界面参數实体类
 * Address Edit Guide View Params Entity Model
 */
public class AddressEditGuideViewParams extends BaseViewParamsModel implements Parcelable {

    /**
     * Android finds this public static field by name to rebuild the object, and createFromParcel
     * hands the Parcel to the protected constructor.
     */
    public static final Creator<AddressEditGuideViewParams> CREATOR = new Creator<AddressEditGuideViewParams>() {
        @Override
        public AddressEditGuideViewParams createFromParcel(Parcel in) {
            return new AddressEditGuideViewParams(in);
        }

        @Override
        public AddressEditGuideViewParams[] newArray(int size) {
            return new AddressEditGuideViewParams[size];
        }
    };

    private int marginTop;
    private int marginStart;

    public int getMarginTop() {
        return marginTop;
    }

    public void setMarginTop(int marginTop) {
        this.marginTop = marginTop;
    }

    public int getMarginStart() {
        return marginStart;
    }

    public void setMarginStart(int marginStart) {
        this.marginStart = marginStart;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(marginTop);
        dest.writeInt(marginStart);
    }

    public AddressEditGuideViewParams() {
    }

    public AddressEditGuideViewParams(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    /**
     * Reads must mirror writeToParcel exactly: if marginTop 16 and marginStart 8 were written,
     * swapping these two reads would give marginTop 8 and marginStart 16.
     */
    protected AddressEditGuideViewParams(Parcel in) {
        super(in);
        marginTop = in.readInt();
        marginStart = in.readInt();
    }

}
