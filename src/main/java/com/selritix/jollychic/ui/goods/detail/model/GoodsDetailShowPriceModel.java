/*
 * Holds the price block for the detail page: a regular shop price range, a promotional price
 * range, each as a minimum and maximum, and the discount text. It serialises through Parcel by
 * writing the four doubles and then the string. The Parcel constructor reads them back in that
 * order, with no superclass state on either side.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 商品详情页价格模型
 */
public class GoodsDetailShowPriceModel extends BaseParcelableModel {

    private double shopPriceMin;
    private double shopPriceMax;
    private double promotePriceMin;
    private double promotePriceMax;
    private String discountShow;

    public double getShopPriceMin() {
        return shopPriceMin;
    }

    public void setShopPriceMin(double shopPriceMin) {
        this.shopPriceMin = shopPriceMin;
    }

    public double getShopPriceMax() {
        return shopPriceMax;
    }

    public void setShopPriceMax(double shopPriceMax) {
        this.shopPriceMax = shopPriceMax;
    }

    public double getPromotePriceMin() {
        return promotePriceMin;
    }

    public void setPromotePriceMin(double promotePriceMin) {
        this.promotePriceMin = promotePriceMin;
    }

    public double getPromotePriceMax() {
        return promotePriceMax;
    }

    public void setPromotePriceMax(double promotePriceMax) {
        this.promotePriceMax = promotePriceMax;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is shopPriceMin, shopPriceMax, promotePriceMin, promotePriceMax, discountShow;
        // the constructor must read the same sequence, or the doubles land in the wrong fields
        // without any error.
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        // A null discount text is written as a null string and read back as null.
        dest.writeString(this.discountShow);
    }

    public GoodsDetailShowPriceModel() {
    }

    /**
     * writeDouble and readDouble move all eight bytes, so a price such as 19.99 comes back exactly
     * as written.
     */
    protected GoodsDetailShowPriceModel(Parcel in) {
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        this.discountShow = in.readString();
    }

    /**
     * Found through the class loader when GoodsDetailMainOperateModel reads goodsPrice with
     * readParcelable.
     */
    public static final Parcelable.Creator<GoodsDetailShowPriceModel> CREATOR = new Parcelable.Creator<GoodsDetailShowPriceModel>() {
        @Override
        public GoodsDetailShowPriceModel createFromParcel(Parcel source) {
            return new GoodsDetailShowPriceModel(source);
        }

        @Override
        public GoodsDetailShowPriceModel[] newArray(int size) {
            return new GoodsDetailShowPriceModel[size];
        }
    };
}
