/*
 * Passes one flag, whether the change-mobile screen is in bind-phone mode, across Android Parcels
 * along with the base view parameters.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * ChangeMobile View Params
 */
public class ChangeMobileViewParams extends BaseViewParamsModel {

    private boolean isBindPhone;

    public boolean isBindPhone() {
        return isBindPhone;
    }

    public void setBindPhone(boolean bindPhone) {
        isBindPhone = bindPhone;
    }

    public ChangeMobileViewParams() {

    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The flag is stored as byte 1 or 0 after the superclass data.
        dest.writeByte(this.isBindPhone ? (byte) 1 : (byte) 0);
    }

    protected ChangeMobileViewParams(Parcel in) {
        super(in);
        // Any nonzero byte reads as true. The super call must stay first to match the write order.
        this.isBindPhone = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<ChangeMobileViewParams> CREATOR =
            new Parcelable.Creator<ChangeMobileViewParams>() {
                @Override
                public ChangeMobileViewParams createFromParcel(Parcel source) {
                    return new ChangeMobileViewParams(source);
                }

                @Override
                public ChangeMobileViewParams[] newArray(int size) {
                    return new ChangeMobileViewParams[size];
                }
            };
}
