/*
 * Holds the verify code returned by a refresh request on top of the base remote fields, and can be
 * written to and read from a Parcel.
 */
package com.selritix.jollychic.ui.account.login.check.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SecurityCodeBean extends BaseRemoteBean {

    private String verifyCode;

    public String getVerifyCode() {
        return verifyCode;
    }

    public void setVerifyCode(String verifyCode) {
        this.verifyCode = verifyCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // Base fields are written first here and read first in the Parcel constructor; both orders
        // must stay the same or the fields shift.
        dest.writeString(this.verifyCode);
    }

    public SecurityCodeBean() {
    }

    protected SecurityCodeBean(Parcel in) {
        super(in);
        this.verifyCode = in.readString();
    }

    /**
     * Parcelable factory that rebuilds beans through the protected Parcel constructor.
     */
    public static final Parcelable.Creator<SecurityCodeBean> CREATOR = new Parcelable.Creator<SecurityCodeBean>() {
        @Override
        public SecurityCodeBean createFromParcel(Parcel source) {
            return new SecurityCodeBean(source);
        }

        @Override
        public SecurityCodeBean[] newArray(int size) {
            return new SecurityCodeBean[size];
        }
    };
}
