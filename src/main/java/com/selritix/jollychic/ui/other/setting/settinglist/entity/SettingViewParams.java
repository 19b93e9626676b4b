/*
 * Holds the arguments for opening the settings screen: the user's account info, wrapped as a
 * parcelable on top of the base view-params model. The parent's data is written and read before
 * the account info, and the creator rebuilds instances from a Parcel in that order.
 */
package com.selritix.jollychic.ui.other.setting.settinglist.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;
import com.selritix.jollychic.ui.account.profile.myinfo.entity.UserAccountInfoModel;

/**
 * <pre>
 * 类    名：设置页参数Model
 * </pre>
 */
public class SettingViewParams extends BaseViewParamsModel {

    /**
     * 用户信息
     */
    private UserAccountInfoModel userAccountInfoModel;

    public UserAccountInfoModel getUserAccountInfoModel() {
        return userAccountInfoModel;
    }

    public void setUserAccountInfoModel(UserAccountInfoModel userAccountInfoModel) {
        this.userAccountInfoModel = userAccountInfoModel;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // The write order must match the Parcel constructor, which reads the parent's data first
        // and the account info last.
        dest.writeParcelable(this.userAccountInfoModel, flags);
    }

    public SettingViewParams() {
    }

    /**
     * Passes the account info directly. The parent's fields keep whatever its no-arg constructor
     * sets.
     */
    public SettingViewParams(UserAccountInfoModel userAccountInfoModel) {
        this.userAccountInfoModel = userAccountInfoModel;
    }

    protected SettingViewParams(Parcel in) {
        super(in);
        // The model's class loader lets the nested type resolve. A null written earlier comes back
        // as null.
        this.userAccountInfoModel = in.readParcelable(UserAccountInfoModel.class.getClassLoader());
    }

    public static final Parcelable.Creator<SettingViewParams> CREATOR = new Parcelable.Creator<SettingViewParams>() {
        @Override
        public SettingViewParams createFromParcel(Parcel source) {
            return new SettingViewParams(source);
        }

        @Override
        public SettingViewParams[] newArray(int size) {
            return new SettingViewParams[size];
        }
    };

    @Override
    public int describeContents() {
        // Zero means no file descriptors are written into the parcel.
        return 0;
    }
}
