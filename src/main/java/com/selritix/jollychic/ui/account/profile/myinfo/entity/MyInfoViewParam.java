/*
 * A Parcelable view parameter that carries a UserAccountInfoModel and an int origin type to
 * another page. Its own two fields are written after the base class's parcel data and read back in
 * the same order.
 */
package com.selritix.jollychic.ui.account.profile.myinfo.entity;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * <p>描述：显示用户的相关信息专用的请求参数对象类</p>
 */

public class MyInfoViewParam extends BaseViewParamsModel {

    /**
     * May be null; writeParcelable and readParcelable carry a null model through as null.
     */
    private UserAccountInfoModel infoModel;

    /**
     * Stays 0 unless setOriginType is called.
     */
    private int originType;

    public UserAccountInfoModel getInfoModel() {
        return infoModel;
    }

    public void setInfoModel(UserAccountInfoModel infoModel) {
        this.infoModel = infoModel;
    }

    public int getOriginType() {
        return originType;
    }

    public void setOriginType(int originType) {
        this.originType = originType;
    }

    public MyInfoViewParam() {
    }

    public MyInfoViewParam(UserAccountInfoModel infoModel) {
        this.infoModel = infoModel;
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before it reads
        // these two, so the write order must match the read order.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.infoModel, flags);
        dest.writeInt(originType);
    }

    protected MyInfoViewParam(Parcel in) {
        super(in);
        // Passing the model's class loader lets the parcel find UserAccountInfoModel's CREATOR
        // when it rebuilds the model.
        this.infoModel = in.readParcelable(UserAccountInfoModel.class.getClassLoader());
        this.originType = in.readInt();
    }

    /**
     * Each side delegates to the protected Parcel constructor or allocates an empty array.
     */
    public static final Parcelable.Creator<MyInfoViewParam> CREATOR = new Parcelable.Creator<MyInfoViewParam>() {
        @Override
        public MyInfoViewParam createFromParcel(Parcel source) {
            return new MyInfoViewParam(source);
        }

        @Override
        public MyInfoViewParam[] newArray(int size) {
            return new MyInfoViewParam[size];
        }
    };
}
