/*
 * Carries account appeal settings from the server: a status flag for showing the download-my-data
 * entry and two appeal page URLs. One URL is for failed phone logins and the other for failed
 * email logins. It is parcelled after the BaseRemoteModel fields, the int first and then the two
 * strings.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * Account Appeal Model
 */
public class AccountAppealModel extends BaseRemoteModel {

    /**
     * Kept as the raw int from the server. No boolean helper exists, so callers compare the value
     * themselves.
     */
    private int showStatus;        // 是否展示download my data
    private String phoneUrl;    // 通过手机号登录失败，submit an appeal往eip
    private String emailUrl;    // 通过邮箱登录失败，submit an appeal往eip

    public AccountAppealModel() {

    }

    public int getShowStatus() {
        return showStatus;
    }

    public void setShowStatus(int showStatus) {
        this.showStatus = showStatus;
    }

    public String getPhoneUrl() {
        return phoneUrl;
    }

    public void setPhoneUrl(String phoneUrl) {
        this.phoneUrl = phoneUrl;
    }

    public String getEmailUrl() {
        return emailUrl;
    }

    public void setEmailUrl(String emailUrl) {
        this.emailUrl = emailUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.showStatus);
        dest.writeString(this.phoneUrl);
        dest.writeString(this.emailUrl);
    }

    /**
     * Reads in the order writeToParcel writes: superclass data, showStatus, phoneUrl, emailUrl. A
     * null URL written out reads back as null.
     */
    protected AccountAppealModel(Parcel in) {
        super(in);
        this.showStatus = in.readInt();
        this.phoneUrl = in.readString();
        this.emailUrl = in.readString();
    }

    public static final Parcelable.Creator<AccountAppealModel> CREATOR = new Parcelable.Creator<AccountAppealModel>() {
        @Override
        public AccountAppealModel createFromParcel(Parcel source) {
            return new AccountAppealModel(source);
        }

        @Override
        public AccountAppealModel[] newArray(int size) {
            return new AccountAppealModel[size];
        }
    };
}
