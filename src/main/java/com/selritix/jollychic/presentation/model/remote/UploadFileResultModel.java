/*
 * Holds two path strings and a long tag for an upload result, and moves them through an Android
 * Parcel after the base remote model's own fields. Reading and writing must stay in step, field
 * for field.
 */
package com.selritix.jollychic.presentation.model.remote;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 上传文件结果Model
 */

public class UploadFileResultModel extends BaseRemoteModel {

    public static final Parcelable.Creator<UploadFileResultModel> CREATOR = new Parcelable.Creator<UploadFileResultModel>() {
        @Override
        public UploadFileResultModel createFromParcel(Parcel source) {
            return new UploadFileResultModel(source);
        }

        @Override
        public UploadFileResultModel[] newArray(int size) {
            return new UploadFileResultModel[size];
        }
    };

    private String basePath;
    private String uploadPath;
    private long fileTag;

    public UploadFileResultModel() {
    }

    /**
     * Reads in exactly the order writeToParcel writes: base fields, basePath, uploadPath, then
     * fileTag. Changing the order on one side only would shift every later value onto the wrong
     * field.
     */
    protected UploadFileResultModel(Parcel in) {
        super(in);

        basePath = in.readString();
        uploadPath = in.readString();
        fileTag = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);

        dest.writeString(basePath);
        dest.writeString(uploadPath);
        dest.writeLong(fileTag);
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    public long getFileTag() {
        return fileTag;
    }

    public void setFileTag(long fileTag) {
        this.fileTag = fileTag;
    }

    /**
     * fileTag is not part of this text, so two results that differ only in tag print the same.
     */
    @Override
    public String toString() {
        return "UploadFileResultModel{" +
                "basePath='" + basePath + '\'' +
                ", uploadPath='" + uploadPath + '\'' +
                '}';
    }
}
