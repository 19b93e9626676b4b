/*
 * Parameters for opening the login view. Besides the interceptor's next path, next params and
 * triggers, it carries whether login is intercepted and a result code, both appended to the parcel
 * after the superclass fields.
 */
package com.selritix.jollychic.base.base.entity.model.params;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 登录页面跳转参数
 */

public class LoginViewParam extends ViewParamInterceptorBase {

    private boolean interceptLogin;
    /**
     * Public, and also reachable through its getter and setter.
     */
    public int resultCode;

    public boolean isInterceptLogin() {
        return interceptLogin;
    }

    public void setInterceptLogin(boolean interceptLogin) {
        this.interceptLogin = interceptLogin;
    }

    public int getResultCode() {
        return resultCode;
    }

    public void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public LoginViewParam() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The boolean is stored as one byte, 1 or 0; on reading, any non-zero byte becomes true.
        dest.writeByte(this.interceptLogin ? (byte) 1 : (byte) 0);
        dest.writeInt(this.resultCode);
    }

    protected LoginViewParam(Parcel in) {
        // Superclass fields are read first to mirror writeToParcel; reading in another order would
        // misalign every later value.
        super(in);
        this.interceptLogin = in.readByte() != 0;
        this.resultCode = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<LoginViewParam> CREATOR = new Parcelable.Creator<LoginViewParam>() {
        @Override
        public LoginViewParam createFromParcel(Parcel source) {
            return new LoginViewParam(source);
        }

        @Override
        public LoginViewParam[] newArray(int size) {
            return new LoginViewParam[size];
        }
    };
}
