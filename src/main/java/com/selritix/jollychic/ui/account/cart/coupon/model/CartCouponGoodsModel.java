/*
 * Holds one cart item listed under a coupon (price, quantity, image link, type code, selection
 * flag) and writes it to an Android Parcel after the BaseCurrencyModel fields. The type code also
 * decides whether the item can be selected. isSelectEnable rejects four codes, and setSelectEnable
 * works by rewriting that same code. Instances are nested in CartCouponModel.goodsList and rebuilt
 * through CREATOR.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * Describe:优惠券商品信息model
 */
public class CartCouponGoodsModel extends BaseCurrencyModel {
    /**
     * isSelectEnable returns false only for these four codes; any other code returns true,
     * including the default 0 of a new instance.
     */
    private static final int GOODS_TYPE_FREE_OFFER = 9;
    private static final int GOODS_TYPE_SPECIAL_DEAL = 8;
    private static final int GOODS_TYPE_CART_REDEMPTION = 16;
    private static final int GOODS_TYPE_BUNDLE_GIFT = 13;
    private String cartId;
    private String wholeImgLink;
    private double promotePrice;
    private int goodsNumber;
    private int goodsType;//商品类型 8特价商品, 9免费换购, 13三件套商品, 16购物车换购
    private boolean isSelected;//是否是选中
    private int goodsId;

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public boolean isSelected() {
        return isSelected;
    }

    public void setSelected(boolean selected) {
        isSelected = selected;
    }

    public int getGoodsId() {
        return goodsId;
    }

    /**
     * Returns this so the call can be chained, unlike the other setters.
     */
    public CartCouponGoodsModel setGoodsId(int goodsId) {
        this.goodsId = goodsId;
        return this;
    }

    /**
     * For example, goodsType 8 gives false, while 0 or 1 gives true.
     */
    public boolean isSelectEnable() {
        return goodsType != GOODS_TYPE_CART_REDEMPTION
                && goodsType != GOODS_TYPE_FREE_OFFER
                && goodsType != GOODS_TYPE_BUNDLE_GIFT
                && goodsType != GOODS_TYPE_SPECIAL_DEAL;
    }

    /**
     * There is no separate flag: true stores type 1, which isSelectEnable accepts, and false
     * stores 8, which it rejects, so the item's previous type code is overwritten either way.
     */
    public void setSelectEnable(boolean isEnable) {
        setGoodsType(isEnable ? 1 : GOODS_TYPE_SPECIAL_DEAL);
    }

    public CartCouponGoodsModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor must read these seven values in this same order, which differs
        // from the declaration order: goodsId is written before isSelected.
        super.writeToParcel(dest, flags);
        dest.writeString(this.cartId);
        dest.writeString(this.wholeImgLink);
        dest.writeDouble(this.promotePrice);
        dest.writeInt(this.goodsNumber);
        dest.writeInt(this.goodsType);
        dest.writeInt(this.goodsId);
        // Written as one byte, 1 or 0; on reading, any nonzero byte gives true.
        dest.writeByte(this.isSelected ? (byte) 1 : (byte) 0);
    }

    protected CartCouponGoodsModel(Parcel in) {
        super(in);
        this.cartId = in.readString();
        this.wholeImgLink = in.readString();
        this.promotePrice = in.readDouble();
        this.goodsNumber = in.readInt();
        this.goodsType = in.readInt();
        this.goodsId = in.readInt();
        this.isSelected = in.readByte() != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * CartCouponModel passes this to createTypedArrayList to rebuild its goods list.
     */
    public static final Parcelable.Creator<CartCouponGoodsModel> CREATOR = new Parcelable.Creator<CartCouponGoodsModel>() {
        @Override
        public CartCouponGoodsModel createFromParcel(Parcel source) {
            return new CartCouponGoodsModel(source);
        }

        @Override
        public CartCouponGoodsModel[] newArray(int size) {
            return new CartCouponGoodsModel[size];
        }
    };
}
