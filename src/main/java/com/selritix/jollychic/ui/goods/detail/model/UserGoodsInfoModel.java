/*
 * Describes the current user's purchase conditions for one item: the add-to-bag tip and limit
 * flag, the promoted and original price ranges, a discount display string, and a fast-buy price
 * label with its link. Values are set through plain setters and copied to a Parcel by
 * writeToParcel. The protected Parcel constructor reads them back in the same fixed order.
 */
package com.selritix.jollychic.ui.goods.detail.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * 描述：用户购买该商品的信息
 * <br>
 */
public class UserGoodsInfoModel extends BaseParcelableModel {
    /**
     * 加车按钮下描述
     */
    private String addBagTip;
    /**
     * 是否限制加车 0：未限制；1：限制；
     */
    private int isLimitAddBag;
    /**
     * 当前站点,同一款属性的最低售价
     */
    private double promotePriceMin;
    /**
     * 当前站点,同一款属性的最高售价
     */
    private double promotePriceMax;
    /**
     * 原价,同一款属性的最低原价
     */
    private double shopPriceMin;
    /**
     * 原价,同一款属性的最高原价
     */
    private double shopPriceMax;
    /**
     * 折扣,同一款属性最大的折扣，例如：90
     */
    private String discountShow;

    /**
     * 闪购商品快速购买标签类型；0：不展示；1：Special Price
     * {想要价格低，就选SPECIAL PRICE吧 }
     * 2：Pay more spend less
     * {凑单买更划算，付运费并不代表一笔不必要的开销}
     */
    private int priceType;
    /**
     * 闪购商品快速购买标签链接，例如：/s-302e81d443b43d4e7480058e69864687z.html
     */
    private String priceTypeLink;

    public String getAddBagTip() {
        return addBagTip;
    }

    public void setAddBagTip(String addBagTip) {
        this.addBagTip = addBagTip;
    }

    /**
     * Returns the raw int flag, not a boolean; values other than 0 and 1 pass through unchanged.
     */
    public int getIsLimitAddBag() {
        return isLimitAddBag;
    }

    public void setIsLimitAddBag(int isLimitAddBag) {
        this.isLimitAddBag = isLimitAddBag;
    }

    /**
     * Min and max are stored independently, with no check that min does not exceed max; both are
     * 0.0 until set.
     */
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

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getPriceType() {
        return priceType;
    }

    public void setPriceType(int priceType) {
        this.priceType = priceType;
    }

    public String getPriceTypeLink() {
        return priceTypeLink;
    }

    public void setPriceTypeLink(String priceTypeLink) {
        this.priceTypeLink = priceTypeLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is string, int, four doubles, string, int, string. The Parcel constructor must
        // read the same types in the same order, because a Parcel stores values without names.
        dest.writeString(this.addBagTip);
        dest.writeInt(this.isLimitAddBag);
        // The four prices go in as promoted min, promoted max, shop min and shop max. Swapping two
        // of them on only one side would raise no error but would exchange the values; for
        // example, shopPriceMin 10.0 and promotePriceMin 8.0 would arrive swapped.
        dest.writeDouble(this.promotePriceMin);
        dest.writeDouble(this.promotePriceMax);
        dest.writeDouble(this.shopPriceMin);
        dest.writeDouble(this.shopPriceMax);
        dest.writeString(this.discountShow);
        dest.writeInt(this.priceType);
        dest.writeString(this.priceTypeLink);
    }

    /**
     * Leaves the strings null and the numbers at zero, so priceType stays 0, meaning no label is
     * shown, until it is set.
     */
    public UserGoodsInfoModel() {

    }

    protected UserGoodsInfoModel(Parcel in) {
        this.addBagTip = in.readString();
        this.isLimitAddBag = in.readInt();
        this.promotePriceMin = in.readDouble();
        this.promotePriceMax = in.readDouble();
        this.shopPriceMin = in.readDouble();
        this.shopPriceMax = in.readDouble();
        this.discountShow = in.readString();
        this.priceType = in.readInt();
        this.priceTypeLink = in.readString();
    }

    public static final Parcelable.Creator<UserGoodsInfoModel> CREATOR = new Parcelable.Creator<UserGoodsInfoModel>() {
        @Override
        public UserGoodsInfoModel createFromParcel(Parcel source) {
            return new UserGoodsInfoModel(source);
        }

        @Override
        public UserGoodsInfoModel[] newArray(int size) {
            return new UserGoodsInfoModel[size];
        }
    };
}
