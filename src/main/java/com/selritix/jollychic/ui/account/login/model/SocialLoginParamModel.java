/*
 * Gathers the data for a third-party login: email, login type, alias, gender, account id, a seq
 * value and a refPageName, and moves it through a Parcel. Setters fill the fields one by one.
 * writeToParcel and the Parcel constructor then stream them in a fixed order, with no superclass
 * data on either side.
 */
package com.selritix.jollychic.ui.account.login.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class SocialLoginParamModel extends BaseParcelableModel {

    /**登录邮箱*/
    private String email;
    /**第三方登录类型*/
    private int loginType;
    /**用户昵称*/
    private String alias;
    /**用户性别*/
    private int gender;
    /**第三方登录id*/
    private String socialAcountId;
    private int seq;
    private String refPageName;


    public String getEmail() {
        return email;
    }

    public void setEmail(String email) {
        this.email = email;
    }

    public int getLoginType() {
        return loginType;
    }

    public void setLoginType(int loginType) {
        this.loginType = loginType;
    }

    public String getAlias() {
        return alias;
    }

    public void setAlias(String alias) {
        this.alias = alias;
    }

    public int getGender() {
        return gender;
    }

    public void setGender(int gender) {
        this.gender = gender;
    }

    public String getSocialAcountId() {
        return socialAcountId;
    }

    public void setSocialAcountId(String socialAcountId) {
        this.socialAcountId = socialAcountId;
    }

    public int getSeq() {
        return seq;
    }

    public void setSeq(int seq) {
        this.seq = seq;
    }

    public String getRefPageName() {
        return refPageName;
    }

    public void setRefPageName(String refPageName) {
        this.refPageName = refPageName;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order alternates string and int: email, loginType, alias, gender, socialAcountId,
        // seq, refPageName. The constructor mirrors it step by step, and because Parcel does not
        // tag types, a mismatch corrupts every value read after it.
        dest.writeString(this.email);
        dest.writeInt(this.loginType);
        dest.writeString(this.alias);
        dest.writeInt(this.gender);
        dest.writeString(this.socialAcountId);
        dest.writeInt(this.seq);
        dest.writeString(this.refPageName);
    }

    /**
     * Ints start at 0 and strings at null until they are set.
     */
    public SocialLoginParamModel() {
    }

    protected SocialLoginParamModel(Parcel in) {
        this.email = in.readString();
        this.loginType = in.readInt();
        this.alias = in.readString();
        this.gender = in.readInt();
        this.socialAcountId = in.readString();
        this.seq = in.readInt();
        this.refPageName = in.readString();
    }

    public static final Parcelable.Creator<SocialLoginParamModel> CREATOR = new Parcelable.Creator<SocialLoginParamModel>() {
        @Override
        public SocialLoginParamModel createFromParcel(Parcel source) {
            return new SocialLoginParamModel(source);
        }

        @Override
        public SocialLoginParamModel[] newArray(int size) {
            return new SocialLoginParamModel[size];
        }
    };


}
