/*
 * Carries one promotion entry for the goods detail page, made of its display text, a target link
 * and a tracking code, and writes these three strings to a Parcel and reads them back.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 描述：商品详情页参加的promotion(如：满减)
 * <br>
 */
public class PromotionInfoModel extends BaseParcelableModel {
    /**
     * 文案
     */
    private String content;
    /**
     * 跳转地址，指向该活动商品列表页
     */
    private String link;
    private String biTrackingCode;

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public PromotionInfoModel() {

    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    /**
     * Returns 0 because only strings are written and no file descriptors are included.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The three strings are written in a fixed order that the Parcel constructor reads back in
        // the same order; any of them may be null, and writeString and readString carry the null
        // through.
        dest.writeString(this.content);
        dest.writeString(this.link);
        dest.writeString(this.biTrackingCode);
    }

    protected PromotionInfoModel(Parcel in) {
        this.content = in.readString();
        this.link = in.readString();
        this.biTrackingCode = in.readString();
    }

    /**
     * The platform uses this field to rebuild instances; newArray only allocates null slots.
     */
    public static final Parcelable.Creator<PromotionInfoModel> CREATOR = new Parcelable.Creator<PromotionInfoModel>() {
        @Override
        public PromotionInfoModel createFromParcel(Parcel source) {
            return new PromotionInfoModel(source);
        }

        @Override
        public PromotionInfoModel[] newArray(int size) {
            return new PromotionInfoModel[size];
        }
    };

}
