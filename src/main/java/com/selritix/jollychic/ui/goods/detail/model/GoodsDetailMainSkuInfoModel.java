/*
 * Holds one SKU's id and value, plus the title and image list shown for its colour on the detail
 * page, and serialises them through Parcel. writeToParcel writes only these four fields, in the
 * order id, value, colour tips, image list. The Parcel constructor reads them back in the same
 * order and calls no superclass reader.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

public class GoodsDetailMainSkuInfoModel extends BaseParcelableModel {

    private int skuId;
    private String skuValue;
    //商品详情页颜色图片标题
    private String skuColorTips;
    //商品详情页颜色图片
    private ArrayList<String> skuColorImgList;

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuColorTips() {
        return skuColorTips;
    }

    public void setSkuColorTips(String skuColorTips) {
        this.skuColorTips = skuColorTips;
    }

    public ArrayList<String> getSkuColorImgList() {
        return skuColorImgList;
    }

    public void setSkuColorImgList(ArrayList<String> skuColorImgList) {
        this.skuColorImgList = skuColorImgList;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public GoodsDetailMainSkuInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No superclass state is written here, so the Parcel constructor below must not read any
        // either.
        dest.writeInt(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuColorTips);
        // writeStringList stores the count and then each string; a null list comes back as null
        // from createStringArrayList, and an empty list comes back empty.
        dest.writeStringList(this.skuColorImgList);
    }

    protected GoodsDetailMainSkuInfoModel(Parcel in) {
        this.skuId = in.readInt();
        this.skuValue = in.readString();
        this.skuColorTips = in.readString();
        // createStringArrayList yields an ArrayList, which matches the declared type of
        // skuColorImgList.
        this.skuColorImgList = in.createStringArrayList();
    }

    /**
     * Found through the class loader when the page and response models restore skuInfo with
     * readParcelable.
     */
    public static final Parcelable.Creator<GoodsDetailMainSkuInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainSkuInfoModel>() {
        @Override
        public GoodsDetailMainSkuInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainSkuInfoModel(source);
        }

        @Override
        public GoodsDetailMainSkuInfoModel[] newArray(int size) {
            return new GoodsDetailMainSkuInfoModel[size];
        }
    };
}
