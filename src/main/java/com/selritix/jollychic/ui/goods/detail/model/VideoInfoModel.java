/*
 * Holds a goods video's link and its cover image link, and passes both through a Parcel.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 描述：商品视频 Model
 * <br>
 */
public class VideoInfoModel extends BaseParcelableModel {
    /**
     * 视频链接地址
     */
    private String videoLink;
    /**
     * 视频封面链接地址
     */
    private String coverImgLink;

    public String getVideoLink() {
        return videoLink;
    }

    public void setVideoLink(String videoLink) {
        this.videoLink = videoLink;
    }

    public String getCoverImgLink() {
        return coverImgLink;
    }

    public void setCoverImgLink(String coverImgLink) {
        this.coverImgLink = coverImgLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // videoLink is written before coverImgLink, and the Parcel constructor reads them in that
        // same order; reversing one side would swap the two links without any error.
        dest.writeString(this.videoLink);
        dest.writeString(this.coverImgLink);
    }

    public VideoInfoModel() {
    }

    protected VideoInfoModel(Parcel in) {
        this.videoLink = in.readString();
        this.coverImgLink = in.readString();
    }

    /**
     * The platform finds this field by name when rebuilding the model; createFromParcel delegates
     * to the protected constructor.
     */
    public static final Parcelable.Creator<VideoInfoModel> CREATOR = new Parcelable.Creator<VideoInfoModel>() {
        @Override
        public VideoInfoModel createFromParcel(Parcel source) {
            return new VideoInfoModel(source);
        }

        @Override
        public VideoInfoModel[] newArray(int size) {
            return new VideoInfoModel[size];
        }
    };
}
