/*
 * Carries the parameters for a request to send an SMS verification code and moves them across
 * Android Parcels. The parameters are a country number, a phone number and a use-type code. The
 * USER_TYPE constants are the values meant for useType, one for each flow that sends a code.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 发送验证码参数
 */
public class SendSmsParamModel extends BaseParcelableModel {

    public static final int INIT_CLICK_COUNT = 1;

    /**
     * Values for useType, set by each flow through setUseType. The codes are not contiguous, so
     * they cannot be checked as a range.
     */
    public static final int USER_TYPE_SOCIAL_LOGIN = 18;
    public static final int USER_TYPE_SMS_QUICK_LOGIN = 11;//短信快速登录

    public static final int USER_TYPE_PHONE_REGISTER = 5;//手机号注册
    public static final int USER_TYPE_FORGET_PASSWORD = 6;//忘记密码
    public static final int USER_TYPE_BIND_PHONE = 7;//绑定手机号
    public static final int USER_TYPE_EXIST_PHONE = 8;//手机号已注册，登录后提示补全信息：1.请将账号和手机号绑定，保护你的账户安全！

    public static final int USER_TYPE_FORGOT_PAYMENT_PASSWORD = 9;//忘记支付密码
    public static final int USER_TYPE_PAYMENT_BIND = 20;//支付绑定手机号

    public static final int USER_TYPE_SAFE = 10;//验证手机号：货到付款 和 PayPal 支付时使用
    public static final int USER_TYPE_SET_PASSWORD = 13;//社交登录后设置密码
    public static final int USER_TYPE_VERIFY_CURRENT_PHONE = 24;//验证当前手机号-绑定（验证当前和更换）通用

    /**
     * No format checks are made on contryNumber or phone, so whatever strings are set are
     * parcelled as they are.
     */
    private String contryNumber;//confirm the country's number
    private String phone;
    private int useType;//user Type ,Social or message login

    public SendSmsParamModel() {

    }

    public String getContryNumber() {
        return contryNumber;
    }

    public void setContryNumber(String contryNumber) {
        this.contryNumber = contryNumber;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getUseType() {
        return useType;
    }

    public void setUseType(int useType) {
        this.useType = useType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * No super call is made, so the Parcel holds exactly two strings and then one int.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.contryNumber);
        dest.writeString(this.phone);
        dest.writeInt(this.useType);
    }

    /**
     * Reads in the same order writeToParcel writes. Reordering either side silently swaps phone
     * and contryNumber.
     */
    protected SendSmsParamModel(Parcel in) {
        this.contryNumber = in.readString();
        this.phone = in.readString();
        this.useType = in.readInt();
    }

    public static final Parcelable.Creator<SendSmsParamModel> CREATOR =
            new Parcelable.Creator<SendSmsParamModel>() {
                @Override
                public SendSmsParamModel createFromParcel(Parcel source) {
                    return new SendSmsParamModel(source);
                }

                @Override
                public SendSmsParamModel[] newArray(int size) {
                    return new SendSmsParamModel[size];
                }
            };
}
