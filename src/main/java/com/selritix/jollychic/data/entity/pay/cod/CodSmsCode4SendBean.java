/*
 * Holds four int values that come back with a verification-code send, as the field comments
 * describe, and parcels them after the superclass data. writeToParcel and the protected Parcel
 * constructor handle the four ints in the same order. Because all four share one type, a mismatch
 * in order would not fail; it would silently swap values.
 */
package com.selritix.jollychic.data.entity.pay.cod;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class CodSmsCode4SendBean extends BaseRemoteBean{

    /**
     * 是否是验证码确认付款
     */
    private int sendEabled;
    /**
     * 验证码位数
     */
    private int verifyCodeLen;
    /**
     * 手机号状态
     */
    private int mobileStatus;
    /**
     * 验证码发送状态
     */
    private int sendStatus;

    public int getSendEabled() {
        return sendEabled;
    }

    public void setSendEabled(int sendEabled) {
        this.sendEabled = sendEabled;
    }

    public int getVerifyCodeLen() {
        return verifyCodeLen;
    }

    public void setVerifyCodeLen(int verifyCodeLen) {
        this.verifyCodeLen = verifyCodeLen;
    }

    public int getMobileStatus() {
        return mobileStatus;
    }

    public void setMobileStatus(int mobileStatus) {
        this.mobileStatus = mobileStatus;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Superclass data goes first, to match super(in) in the Parcel constructor.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.sendEabled);
        dest.writeInt(this.verifyCodeLen);
        dest.writeInt(this.mobileStatus);
        dest.writeInt(this.sendStatus);
    }

    /**
     * Default constructor for building the bean without a Parcel.
     */
    public CodSmsCode4SendBean() {
    }

    /**
     * Reads sendEabled, verifyCodeLen, mobileStatus and sendStatus in exactly the order
     * writeToParcel wrote them.
     */
    protected CodSmsCode4SendBean(Parcel in) {
        super(in);
        this.sendEabled = in.readInt();
        this.verifyCodeLen = in.readInt();
        this.mobileStatus = in.readInt();
        this.sendStatus = in.readInt();
    }

    /**
     * describeContents is not overridden here, so its result comes from the superclass chain.
     */
    public static final Parcelable.Creator<CodSmsCode4SendBean> CREATOR = new Parcelable.Creator<CodSmsCode4SendBean>() {
        @Override
        public CodSmsCode4SendBean createFromParcel(Parcel source) {
            return new CodSmsCode4SendBean(source);
        }

        @Override
        public CodSmsCode4SendBean[] newArray(int size) {
            return new CodSmsCode4SendBean[size];
        }
    };
}
