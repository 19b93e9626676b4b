/*
 * Bundles the parameters passed to a screen that shows the avatar: how many photos an album folder
 * holds, that folder's path, and an int jumpType, on top of BaseViewParamsModel state. Writing and
 * reading follow the same sequence: base state, int, string, int. Any new field must go in at the
 * same position in both.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

/**
 * 用来传输头像展示所使用的参数
 */
public class ImageDisplayViewParams extends BaseViewParamsModel {
    public static final Parcelable.Creator<ImageDisplayViewParams> CREATOR = new Parcelable.Creator<ImageDisplayViewParams>() {
        @Override
        public ImageDisplayViewParams createFromParcel(Parcel source) {
            return new ImageDisplayViewParams( source );
        }

        @Override
        public ImageDisplayViewParams[] newArray(int size) {
            return new ImageDisplayViewParams[size];
        }
    };
    private int photoListSize;//图片相册文件夹内相片的总数量
    private String albumFolderPath;
    /**
     * A plain int code. Its meanings are decided by the code that reads it, and nothing here
     * checks its range.
     */
    private int jumpType;

    public int getPhotoListSize() {
        return photoListSize;
    }

    public void setPhotoListSize(int photoListSize) {
        this.photoListSize = photoListSize;
    }

    public String getAlbumFolderPath() {
        return albumFolderPath;
    }

    public void setAlbumFolderPath(String albumFolderPath) {
        this.albumFolderPath = albumFolderPath;
    }

    public int getJumpType() {
        return jumpType;
    }

    public void setJumpType(int jumpType) {
        this.jumpType = jumpType;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.photoListSize);
        // The path may be null, because writeString keeps null as null.
        dest.writeString(this.albumFolderPath);
        dest.writeInt(this.jumpType);
    }

    public ImageDisplayViewParams() {
    }

    protected ImageDisplayViewParams(Parcel in) {
        super(in);
        this.photoListSize = in.readInt();
        this.albumFolderPath = in.readString();
        this.jumpType = in.readInt();
    }
}
