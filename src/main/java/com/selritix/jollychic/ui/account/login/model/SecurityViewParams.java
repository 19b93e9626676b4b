/*
 * Holds a user name and a validCode for a view, with two constructors: an empty one and one that
 * passes a ViewTraceModel to the superclass. The Parcel methods handle the superclass data, then
 * validCode, then userName. That order differs from the field declarations, and both methods must
 * keep it.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.base.common.analytics.model.ViewTraceModel;

public class SecurityViewParams extends BaseViewParamsModel {

    private String userName;
    /** 验证码 */
    private String validCode;

    public String getValidCode() {
        return validCode;
    }

    public void setValidCode(String validCode) {
        this.validCode = validCode;
    }

    public SecurityViewParams() {
    }

    public SecurityViewParams(ViewTraceModel viewTraceModel) {
        super(viewTraceModel);
    }

    public String getUserName() {
        return userName;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // validCode goes before userName here and is read before it in the constructor, so
        // swapping the order on one side only would exchange the two strings.
        dest.writeString(this.validCode);
        dest.writeString(this.userName);
    }

    protected SecurityViewParams(Parcel in) {
        super(in);
        this.validCode = in.readString();
        this.userName = in.readString();
    }

    public static final Parcelable.Creator<SecurityViewParams> CREATOR = new Parcelable.Creator<SecurityViewParams>() {
        @Override
        public SecurityViewParams createFromParcel(Parcel source) {
            return new SecurityViewParams(source);
        }

        @Override
        public SecurityViewParams[] newArray(int size) {
            return new SecurityViewParams[size];
        }
    };
}
