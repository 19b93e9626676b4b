/*
 * Carries a UserAccountInfoModel as screen parameters and makes it parcelable so it can be passed
 * between Android components. writeToParcel writes the BaseViewParamsModel state first and then
 * the model. The Parcel constructor reads them back in that same order, so the two methods must
 * change together.
 */
package com.selritix.jollychic.ui.account.profile.displayname.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel;

public class DisPlayNameViewParams extends BaseViewParamsModel{
    public static final Parcelable.Creator<DisPlayNameViewParams> CREATOR = new Parcelable.Creator<DisPlayNameViewParams>() {
        @Override
        public DisPlayNameViewParams createFromParcel(Parcel source) {
            return new DisPlayNameViewParams( source );
        }

        @Override
        public DisPlayNameViewParams[] newArray(int size) {
            return new DisPlayNameViewParams[size];
        }
    };
    private UserAccountInfoModel model;

    public UserAccountInfoModel getModel() {
        return model;
    }

    public void setModel( UserAccountInfoModel model ) {
        this.model = model;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // writeParcelable also records the model's class name, so reading needs a class loader
        // that can find UserAccountInfoModel, and a null model comes back as null.
        dest.writeParcelable(this.model, flags);
    }
    public DisPlayNameViewParams(UserAccountInfoModel model) {
        this.model = model;
    }

    protected DisPlayNameViewParams(Parcel in) {
        super(in);
        this.model = in.readParcelable(UserAccountInfoModel.class.getClassLoader());
    }
}
