/*
 * Parcelable view params for the recommendation screen, describing one product: its id, name,
 * image, two prices, currency and whether the add-to-bag recommendation is wanted.
 * GoodsRecommendPresenter reads the id and that flag to choose which recommendation request to
 * run. The parcel writer and the reading constructor must keep the same field order.
 */
package com.selritix.jollychic.ui.goods.detail.goodsrecommend.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class RecommendMainViewParams extends BaseViewParamsModel {

    private String goodsName;
    private String goodsImage;
    private int goodsId;
    private double promotePrice;
    private double goodsPrice;
    private String currency;
    /**
     * When true, the presenter uses the cart recommendation use case with only the product id.
     * When false, it uses the paged request.
     */
    private boolean isAddToBagRecommend;

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsImage() {
        return goodsImage;
    }

    public void setGoodsImage(String goodsImage) {
        this.goodsImage = goodsImage;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    /**
     * Only the id is set here. Name, image and currency start null, both prices 0.0 and the flag
     * false until the setters run.
     */
    public RecommendMainViewParams(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public boolean isAddToBagRecommend() {
        return isAddToBagRecommend;
    }

    public void setAddToBagRecommend(boolean addToBagRecommend) {
        isAddToBagRecommend = addToBagRecommend;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // goodsId is written first even though it is declared after name and image. The
        // constructor below reads in this write order, not in declaration order.
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.goodsImage);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.currency);
        // The flag is written as byte 1 or 0 and read back as true for any non-zero byte.
        dest.writeByte(this.isAddToBagRecommend ? (byte) 1 : (byte) 0);
    }

    protected RecommendMainViewParams(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.goodsImage = in.readString();
        this.promotePrice = in.readDouble();
        this.goodsPrice = in.readDouble();
        this.currency = in.readString();
        this.isAddToBagRecommend = in.readByte() != 0;
    }

    public static final Parcelable.Creator<RecommendMainViewParams> CREATOR = new Parcelable.Creator<RecommendMainViewParams>() {
        @Override
        public RecommendMainViewParams createFromParcel(Parcel source) {
            return new RecommendMainViewParams(source);
        }

        @Override
        public RecommendMainViewParams[] newArray(int size) {
            return new RecommendMainViewParams[size];
        }
    };
}
