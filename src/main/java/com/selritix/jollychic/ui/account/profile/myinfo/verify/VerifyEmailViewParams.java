/*
 * Parcelable holder for the email address passed to the email verify screen. writeToParcel and the
 * Parcel constructor write and read that one string in the same order, and CREATOR rebuilds
 * instances from a parcel.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class VerifyEmailViewParams extends BaseParcelableModel {

    private String email;

    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Parcel accepts a null string here, and readString gives it back as null.
        dest.writeString(this.email);
    }

    public VerifyEmailViewParams() {
    }

    public VerifyEmailViewParams(String email) {
        this.email = email;
    }

    protected VerifyEmailViewParams(Parcel in) {
        this.email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<VerifyEmailViewParams> CREATOR = new Parcelable.Creator<VerifyEmailViewParams>() {
        @Override
        public VerifyEmailViewParams createFromParcel(Parcel source) {
            return new VerifyEmailViewParams(source);
        }

        @Override
        public VerifyEmailViewParams[] newArray(int size) {
            return new VerifyEmailViewParams[size];
        }
    };
}
