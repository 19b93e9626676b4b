/*
 * Wraps the result the mapper builds for a brand recommendation: the brand model plus an image
 * show type. It extends BaseRemoteModel, so its Parcel form is the base fields first, then the
 * nested brand model, then the int.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

public class GoodsBrandRecommendRemoteModel extends BaseRemoteModel {

    /**
     * Left unset when the server bean had no brand block.
     */
    private GoodsBrandRecommendModel recommendBrandGoods;

    /**
     * Copied from the outer server bean; the mapper sets it only when the brand block exists.
     */
    private int imgeShowType;

    public GoodsBrandRecommendRemoteModel() {
    }

    public GoodsBrandRecommendModel getRecommendBrandGoods() {
        return recommendBrandGoods;
    }

    public void setRecommendBrandGoods(GoodsBrandRecommendModel recommendBrandGoods) {
        this.recommendBrandGoods = recommendBrandGoods;
    }

    public int getImgeShowType() {
        return imgeShowType;
    }

    public void setImgeShowType(int imgeShowType) {
        this.imgeShowType = imgeShowType;
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The base class writes its fields first, and the Parcel constructor calls super(in)
        // first, so both sides stay aligned.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.recommendBrandGoods, flags);
        dest.writeInt(this.imgeShowType);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GoodsBrandRecommendRemoteModel> CREATOR = new Parcelable.Creator<GoodsBrandRecommendRemoteModel>() {
        @Override
        public GoodsBrandRecommendRemoteModel createFromParcel(Parcel source) {
            return new GoodsBrandRecommendRemoteModel(source);
        }

        @Override
        public GoodsBrandRecommendRemoteModel[] newArray(int size) {
            return new GoodsBrandRecommendRemoteModel[size];
        }
    };

    protected GoodsBrandRecommendRemoteModel(Parcel in) {
        super(in);
        // Reads the nested brand model using its class loader; the int after it must be read
        // second to match writeToParcel.
        this.recommendBrandGoods = in.readParcelable(GoodsBrandRecommendModel.class.getClassLoader());
        this.imgeShowType = in.readInt();
    }
}
