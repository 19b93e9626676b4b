/*
 * Describes one recommended category on the goods detail page: its id, name, banner image URL and
 * BI tracking code. It is parcelled field by field, so lists of it can be written and read back
 * with this CREATOR.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class GoodsDetailRecommendModel extends BaseParcelableModel {

    public static final Parcelable.Creator<GoodsDetailRecommendModel> CREATOR = new Parcelable.Creator<GoodsDetailRecommendModel>() {
        @Override
        public GoodsDetailRecommendModel createFromParcel(Parcel source) {
            return new GoodsDetailRecommendModel(source);
        }

        @Override
        public GoodsDetailRecommendModel[] newArray(int size) {
            return new GoodsDetailRecommendModel[size];
        }
    };

    private int catId;// 类目ID
    private String catName;// 类目名

    private String imgUrl;// 类目 banner 图
    private String biTrackingCode;

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getCatName() {
        return catName;
    }

    public void setCatName(String catName) {
        this.catName = catName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    /**
     * Writes catId, catName, imgUrl and biTrackingCode in that order. The Parcel constructor reads
     * the same four fields in the same order, so the two methods must change together.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.catId);
        dest.writeString(this.catName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.biTrackingCode);
    }

    /**
     * Used when the object is filled through setters. Until then catId is 0 and the strings are
     * null.
     */
    public GoodsDetailRecommendModel() {
    }

    /**
     * Strings written as null with writeString come back as null here.
     */
    protected GoodsDetailRecommendModel(Parcel in) {
        this.catId = in.readInt();
        this.catName = in.readString();
        this.imgUrl = in.readString();
        this.biTrackingCode = in.readString();
    }

}
