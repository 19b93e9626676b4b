/*
 * Holds two int status values, sendStatus and canDoNext, and parcels them after the parent's data.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class SmsCodeBean extends BaseRemoteBean {

    public static final Parcelable.Creator<SmsCodeBean> CREATOR =
            new Parcelable.Creator<SmsCodeBean>() {
                @Override
                public SmsCodeBean createFromParcel(Parcel in) {
                    return new SmsCodeBean(in);
                }

                @Override
                public SmsCodeBean[] newArray(int size) {
                    return new SmsCodeBean[size];
                }
            };

    //是否发送成功 0未发送成功 1已发送
    private int sendStatus;

    //是否可以点击下一个，是否可以使用手机发送验证码进行登录
    private int canDoNext;

    public SmsCodeBean() {
    }

    /**
     * 是否可以点击下一个，是否可以使用手机发送验证码进行登录
     */
    public int getCanDoNext() {
        return canDoNext;
    }

    public void setCanDoNext(int canDoNext) {
        this.canDoNext = canDoNext;
    }

    /**
     * 是否发送成功 0未发送成功 1已发送 2该手机用户不可用 3该邮箱用户不可用 4已被限制使用手机号登陆
     */
    public int getSendStatus() {
        return sendStatus;
    }

    /**
     * A plain int with no range check, so any status code, including ones not listed in the
     * getter's note, is stored and parceled unchanged.
     */
    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    /**
     * Writes canDoNext before sendStatus, the reverse of the field declarations, and the Parcel
     * constructor reads in this written order. Reordering either method to follow the declarations
     * would swap the two values.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.canDoNext);
        dest.writeInt(this.sendStatus);
    }

    protected SmsCodeBean(Parcel in) {
        super(in);
        this.canDoNext = in.readInt();
        this.sendStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
