/*
 * Parcelable record of one goods entry, identified by goodsId and skuId, plus an image link
 * string. It is moved through a Parcel as int, string, string, and the Parcel constructor reads
 * that same sequence.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

public class InvalidCartGoodsModel extends BaseParcelableModel {

    public static final Parcelable.Creator<InvalidCartGoodsModel> CREATOR = new Parcelable.Creator<InvalidCartGoodsModel>() {
        @Override
        public InvalidCartGoodsModel createFromParcel(Parcel source) {
            return new InvalidCartGoodsModel(source);
        }

        @Override
        public InvalidCartGoodsModel[] newArray(int size) {
            return new InvalidCartGoodsModel[size];
        }
    };
    private int goodsId;
    private String skuId;
    private String wholeImgLink;

    public int getGoodsId() {

        return goodsId;
    }

    public void setGoodsId(int goodsId) {

        this.goodsId = goodsId;
    }

    public String getSkuId() {

        return skuId;
    }

    public void setSkuId(String skuId) {

        this.skuId = skuId;
    }

    public String getWholeImgLink() {

        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {

        this.wholeImgLink = wholeImgLink;
    }

    @Override
    public int describeContents() {

        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

        // Unlike ExtraCheckoutViewParams, the int id is written before skuId here, so the read
        // order in the Parcel constructor must follow this class's own order, not that one.
        dest.writeInt(this.goodsId);
        dest.writeString(this.skuId);
        dest.writeString(this.wholeImgLink);
    }

    /**
     * goodsId starts at 0 and the two strings start at null until the setters run.
     */
    public InvalidCartGoodsModel() {
    }

    protected InvalidCartGoodsModel(Parcel in) {

        this.goodsId = in.readInt();
        this.skuId = in.readString();
        this.wholeImgLink = in.readString();
    }
}
