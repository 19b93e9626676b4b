/*
 * Holds the answer to a file upload, a base path, an upload path and a long tag, on top of the
 * base remote fields, and can be parcelled. writeToParcel is declared ahead of the Parcel
 * constructor here, but both follow the same order: base part, basePath, fileTag, uploadPath.
 */
package com.selritix.jollychic.data.entity.remote;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * The answer of a file upload.
 */
public class UploadFileResultBean extends BaseRemoteBean {

    private String basePath;
    /**
     * fileTag is a long, so it is written with writeLong and must be read back with readLong.
     * Reading it as an int would take only four of its eight bytes and misalign uploadPath.
     */
    private long fileTag;
    private String uploadPath;

    public UploadFileResultBean() {
    }

    public String getBasePath() {
        return basePath;
    }

    public void setBasePath(String basePath) {
        this.basePath = basePath;
    }

    public long getFileTag() {
        return fileTag;
    }

    public void setFileTag(long fileTag) {
        this.fileTag = fileTag;
    }

    public String getUploadPath() {
        return uploadPath;
    }

    public void setUploadPath(String uploadPath) {
        this.uploadPath = uploadPath;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.basePath);
        dest.writeLong(this.fileTag);
        dest.writeString(this.uploadPath);
    }

    protected UploadFileResultBean(Parcel in) {
        super(in);
        this.basePath = in.readString();
        this.fileTag = in.readLong();
        this.uploadPath = in.readString();
    }

    /**
     * Parcelable.Creator is the same nested type that the other beans refer to simply as Creator.
     */
    public static final Parcelable.Creator<UploadFileResultBean> CREATOR = new Parcelable.Creator<UploadFileResultBean>() {
        @Override
        public UploadFileResultBean createFromParcel(Parcel source) {
            return new UploadFileResultBean(source);
        }

        @Override
        public UploadFileResultBean[] newArray(int size) {
            return new UploadFileResultBean[size];
        }
    };
}
