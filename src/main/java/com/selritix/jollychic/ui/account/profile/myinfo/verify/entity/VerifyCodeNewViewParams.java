/*
 * Carries the input for a verification-code screen: phone-verification parameters, a phone model,
 * or email-verification parameters. Each single-argument constructor sets one of these three. The
 * parent's state and then the three fields travel through an Android Parcel in a fixed order, and
 * the Parcel constructor reads them back in that same order.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.verify.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.login.model.PhoneParamModel;
import com.selritix.jollychic.ui.account.profile.myinfo.verify.VerifyEmailViewParams;

public class VerifyCodeNewViewParams extends BaseViewParamsModel {

    private VerifyPhoneViewParams verifyPhoneViewParams;
    private PhoneParamModel phoneParamModel;
    private VerifyEmailViewParams verifyEmailViewParams;

    public VerifyPhoneViewParams getVerifyPhoneViewParams() {
        return verifyPhoneViewParams;
    }

    public void setVerifyPhoneViewParams(VerifyPhoneViewParams verifyPhoneViewParams) {
        this.verifyPhoneViewParams = verifyPhoneViewParams;
    }

    public PhoneParamModel getPhoneParamModel() {
        return phoneParamModel;
    }

    public void setPhoneParamModel(PhoneParamModel phoneParamModel) {
        this.phoneParamModel = phoneParamModel;
    }

    public VerifyCodeNewViewParams() {
    }

    public VerifyEmailViewParams getVerifyEmailViewParams() {
        return verifyEmailViewParams;
    }

    public void setVerifyEmailViewParams(VerifyEmailViewParams verifyEmailViewParams) {
        this.verifyEmailViewParams = verifyEmailViewParams;
    }

    /**
     * Each single-argument constructor fills only its own field and leaves the other two null. The
     * no-argument constructor plus the setters can fill any mix.
     */
    public VerifyCodeNewViewParams(PhoneParamModel phoneParamModel) {
        this.phoneParamModel = phoneParamModel;
    }

    public VerifyCodeNewViewParams(VerifyPhoneViewParams verifyPhoneViewParams) {
        this.verifyPhoneViewParams = verifyPhoneViewParams;
    }

    public VerifyCodeNewViewParams(VerifyEmailViewParams verifyEmailViewParams) {
        this.verifyEmailViewParams = verifyEmailViewParams;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent writes first so that its Parcel constructor, reached through super(in) below,
        // consumes the same leading data before these three fields are read.
        super.writeToParcel(dest, flags);
        // writeParcelable accepts null, so a field that was never set comes back as null after the
        // round trip.
        dest.writeParcelable(this.verifyPhoneViewParams, flags);
        dest.writeParcelable(this.phoneParamModel, flags);
        dest.writeParcelable(this.verifyEmailViewParams, flags);
    }

    protected VerifyCodeNewViewParams(Parcel in) {
        super(in);
        // Reads must follow the write order: phone params, phone model, email params. Swapping two
        // would hand data to the wrong field.
        this.verifyPhoneViewParams = in.readParcelable(VerifyPhoneViewParams.class.getClassLoader());
        this.phoneParamModel = in.readParcelable(PhoneParamModel.class.getClassLoader());
        this.verifyEmailViewParams = in.readParcelable(VerifyEmailViewParams.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // Returns 0 because no file descriptors are written.
        return 0;
    }

    /**
     * Android uses this static CREATOR to rebuild instances from a Parcel, delegating to the
     * protected Parcel constructor.
     */
    public static final Parcelable.Creator<VerifyCodeNewViewParams> CREATOR = new Parcelable.Creator<VerifyCodeNewViewParams>() {
        @Override
        public VerifyCodeNewViewParams createFromParcel(Parcel source) {
            return new VerifyCodeNewViewParams(source);
        }

        @Override
        public VerifyCodeNewViewParams[] newArray(int size) {
            return new VerifyCodeNewViewParams[size];
        }
    };
}
