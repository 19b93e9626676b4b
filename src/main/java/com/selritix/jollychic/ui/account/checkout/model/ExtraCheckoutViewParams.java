/*
 * Parcelable bundle for one goods selection, a skuId string with goodsNum and goodsId ints, which
 * CheckoutViewParams carries alongside its container model. It implements Parcelable directly, so
 * its parcel holds only these three values.
 */
package com.selritix.jollychic.ui.account.checkout.model;

import android.os.Parcel;
import android.os.Parcelable;

public class ExtraCheckoutViewParams implements Parcelable {

    public static final Parcelable.Creator<ExtraCheckoutViewParams> CREATOR = new Parcelable.Creator<ExtraCheckoutViewParams>() {
        @Override
        public ExtraCheckoutViewParams createFromParcel(Parcel source) {
            return new ExtraCheckoutViewParams(source);
        }

        @Override
        public ExtraCheckoutViewParams[] newArray(int size) {
            return new ExtraCheckoutViewParams[size];
        }
    };
    private String skuId;
    private int goodsNum;
    private int goodsId;

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public int getGoodsNum() {
        return goodsNum;
    }

    public void setGoodsNum(int goodsNum) {
        this.goodsNum = goodsNum;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, int, and the Parcel constructor reads the same sequence;
        // swapping goodsNum and goodsId in only one of the two places would silently exchange
        // their values, since both are ints.
        dest.writeString(this.skuId);
        dest.writeInt(this.goodsNum);
        dest.writeInt(this.goodsId);
    }

    /**
     * Defaults are a null skuId and both counts at 0.
     */
    public ExtraCheckoutViewParams() {
    }

    protected ExtraCheckoutViewParams(Parcel in) {
        this.skuId = in.readString();
        this.goodsNum = in.readInt();
        this.goodsId = in.readInt();
    }
}
