/*
 * Holds the server's verification answer for an SMS code as a single string on top of the base
 * remote fields, and can be written to and rebuilt from a Parcel. The Parcel constructor reads the
 * base part before verifyResult, in the same order writeToParcel writes them.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The cod sms code4 verify as the server answers it.
 */
public class CodSmsCode4VerifyBean extends BaseRemoteBean {

    private String verifyResult;

    public CodSmsCode4VerifyBean() {
    }

    protected CodSmsCode4VerifyBean(Parcel in) {
        super(in);
        // readString gives back null when null was written, so verifyResult may be null after
        // unparcelling.
        this.verifyResult = in.readString();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.verifyResult);
    }

    public String getVerifyResult() {
        return verifyResult;
    }

    public void setVerifyResult(String verifyResult) {
        this.verifyResult = verifyResult;
    }

    public static final Creator<CodSmsCode4VerifyBean> CREATOR = new Creator<CodSmsCode4VerifyBean>() {
        @Override
        public CodSmsCode4VerifyBean createFromParcel(Parcel source) {
            return new CodSmsCode4VerifyBean(source);
        }

        @Override
        public CodSmsCode4VerifyBean[] newArray(int size) {
            return new CodSmsCode4VerifyBean[size];
        }
    };
}
