/*
 * Screen parameters that add one optional coupon detail to the base view parameters and carry it
 * through an Android Parcel. Either constructor leaves the detail null until setInfoDetailBean is
 * called, and the one taking a ViewTraceModel passes it to the superclass. Writing and reading
 * follow the same order: superclass data first, then the nested detail.
 */
package com.selritix.jollychic.ui.account.address.allowance.entity;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class AddressAllowanceViewParams extends BaseViewParamsModel {

    @Nullable
    private AddressAllowanceInfoDetailBean infoDetailBean;

    @Nullable
    public AddressAllowanceInfoDetailBean getInfoDetailBean() {
        return infoDetailBean;
    }

    public void setInfoDetailBean(@Nullable AddressAllowanceInfoDetailBean infoDetailBean) {
        this.infoDetailBean = infoDetailBean;
    }

    public AddressAllowanceViewParams() {
    }

    public AddressAllowanceViewParams(ViewTraceModel viewTrace) {
        super(viewTrace);
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // A null detail is allowed. writeParcelable records it as null, and readParcelable in the
        // Parcel constructor returns null for it, which matches the Nullable getter.
        dest.writeParcelable(this.infoDetailBean, flags);
    }

    protected AddressAllowanceViewParams(Parcel in) {
        super(in);
        this.infoDetailBean = in.readParcelable(AddressAllowanceInfoDetailBean.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<AddressAllowanceViewParams> CREATOR = new Creator<AddressAllowanceViewParams>() {
        @Override
        public AddressAllowanceViewParams createFromParcel(Parcel source) {
            return new AddressAllowanceViewParams(source);
        }

        @Override
        public AddressAllowanceViewParams[] newArray(int size) {
            return new AddressAllowanceViewParams[size];
        }
    };
}
