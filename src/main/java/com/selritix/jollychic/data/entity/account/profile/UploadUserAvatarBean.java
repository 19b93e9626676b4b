/*
 * Holds two strings, uploadPath and isError, and parcels them as two writeString calls after the
 * parent's data.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class UploadUserAvatarBean extends BaseRemoteBean {

    public static final Parcelable.Creator<UploadUserAvatarBean> CREATOR =
            new Parcelable.Creator<UploadUserAvatarBean>() {
                @Override
                public UploadUserAvatarBean createFromParcel(Parcel in) {
                    return new UploadUserAvatarBean(in);
                }

                @Override
                public UploadUserAvatarBean[] newArray(int size) {
                    return new UploadUserAvatarBean[size];
                }
            };

    //头像图片路径
    private String uploadPath;

    //是否有错误，长度约束
    private String isError;

    public UploadUserAvatarBean() {
    }

    /**
     * 头像图片路径
     */
    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    /** 是否有错误，长度约束 */
    public String getIsError() {
        return isError;
    }

    /**
     * isError is typed as a String, not as an int flag like the status fields in the other beans.
     * It starts as null, because no constructor assigns it.
     */
    public void setIsError(String isError) {
        this.isError = isError;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.uploadPath);
        dest.writeString(this.isError);
    }

    /**
     * Reads uploadPath and then isError, matching the write order. readString returns null for a
     * string that was written as null.
     */
    protected UploadUserAvatarBean(Parcel in) {
        super(in);
        this.uploadPath = in.readString();
        this.isError = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
