/*
 * Holds the parameters used to open the category recommendation view. The goods id and category id
 * are given at construction, and an optional BI tracking code is set later. They travel as a
 * Parcel: base state first, then goodsId, catId and biTrackingCode.
 */
package com.selritix.jollychic.ui.goods.detail.categoryrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class CategoryRecommendViewParams extends BaseViewParamsModel {

    public static final Parcelable.Creator<CategoryRecommendViewParams> CREATOR = new Parcelable.Creator<CategoryRecommendViewParams>() {
        @Override
        public CategoryRecommendViewParams createFromParcel(Parcel source) {
            return new CategoryRecommendViewParams(source);
        }

        @Override
        public CategoryRecommendViewParams[] newArray(int size) {
            return new CategoryRecommendViewParams[size];
        }
    };

    private int goodsId;//商品id
    private int catId;//类目id
    private String biTrackingCode;

    /**
     * This is the only public constructor, so every caller must supply both ids. biTrackingCode
     * stays null until setBiTrackingCode is called.
     */
    public CategoryRecommendViewParams(int mGoodsId, int mCatId) {
        this.goodsId = mGoodsId;
        this.catId = mCatId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getCatId() {
        return catId;
    }

    public void setCatId(int catId) {
        this.catId = catId;
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeInt(this.catId);
        // writeString accepts null, and readString returns null for it, so an unset tracking code
        // is kept as null after parcelling.
        dest.writeString(this.biTrackingCode);
    }

    /**
     * Reads goodsId, catId and biTrackingCode after the base state, matching the write order
     * exactly.
     */
    protected CategoryRecommendViewParams(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.catId = in.readInt();
        this.biTrackingCode = in.readString();
    }

}
