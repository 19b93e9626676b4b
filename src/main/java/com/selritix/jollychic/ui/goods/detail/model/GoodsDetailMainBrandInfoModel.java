/*
 * Parcelable holder of a brand's id and name taken from brandInfo data.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *     desc   : brandInfo field's data structure
 * </pre>
 */
public class GoodsDetailMainBrandInfoModel extends BaseParcelableModel {

    private int brandId;
    private String brandName;

    public GoodsDetailMainBrandInfoModel() {
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    /**
     * Only the two own fields go into the parcel, the id before the name, and the Parcel
     * constructor reads them back in that order. A null brandName stays null through writeString
     * and readString.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
    }

    protected GoodsDetailMainBrandInfoModel(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
    }

    /**
     * Returning 0 declares that no file descriptors are in the parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<GoodsDetailMainBrandInfoModel> CREATOR = new Parcelable.Creator<GoodsDetailMainBrandInfoModel>() {
        @Override
        public GoodsDetailMainBrandInfoModel createFromParcel(Parcel source) {
            return new GoodsDetailMainBrandInfoModel(source);
        }

        @Override
        public GoodsDetailMainBrandInfoModel[] newArray(int size) {
            return new GoodsDetailMainBrandInfoModel[size];
        }
    };
}
