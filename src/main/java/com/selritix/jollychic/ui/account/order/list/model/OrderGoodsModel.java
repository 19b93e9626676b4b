/*
 * Models one goods line of an order for the UI, on top of the base goods model: quantity, unit
 * price, SKU data, a numeric type code and after-sale fields. Each is* predicate compares the
 * single isGift code with one constant, so a line matches at most one of them, and a code not
 * listed matches none. getWholeImgLink rebuilds the image link from the base value and a server
 * config suffix on every call. Fields travel through a Parcel in a fixed order that writeToParcel
 * and the Parcel constructor share.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.common.config.server.ServerConfigPrefs;
import com.selritix.jollychic.ui.other.func.business.BusinessUtils;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsBaseModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * 描述：订单内商品模型类
 */
public class OrderGoodsModel extends GoodsBaseModel {

    /**
     * Each constant is matched against isGift by exactly one predicate below. The values are
     * listed out of numeric order (26 after 28, 23 after 22), so check for a clash by value before
     * adding a code.
     */
    private static final int GOODS_TYPE_GIFT = 1;
    private static final int GOODS_TYPE_FLASH_GOODS = 5;
    private static final int GOODS_TYPE_FREE_OFFER = 9;
    private static final int GOODS_TYPE_SPECIAL_DEAL = 8;
    private static final int GOODS_TYPE_MEMBER = 10;
    private static final int GOODS_TYPE_ORDER_GIFT = 11;
    private static final int GOODS_TYPE_BUNDLE_GIFT = 20;
    private static final int GOODS_TYPE_PRE_SALE = 22;
    private static final int GOODS_TYPE_GROUP = 28;
    private static final int GOODS_TYPE_SEC_KILL = 26;
    private static final int GOODS_TYPE_GLOBAL_REDEEM = 23;
    private static final int GOODS_TYPE_BRANDS_DEALS = 24;

    private int goodsNumber;
    private double goodsPrice;
    private String skuId;
    private String skuValue;
    private String skuValueId;
    private String briefSku;
    /**
     * Restored through readList. The values in the maps must be types a Parcel can write, or
     * writeToParcel throws when it marshals the list.
     */
    private List<Map<String, Object>> briefSkuList;
    /**
     * Holds a type code compared against the constants above, not a true or false flag. A new
     * model leaves it at 0, which matches none of the predicates.
     */
    private int isGift;
    private int id;
    private int returnRecId;
    private String afterSaleBtnName;

    public boolean isNormalGiftGood() {
        return isGift == GOODS_TYPE_GIFT;
    }

    public boolean isFlashGood() {
        return isGift == GOODS_TYPE_FLASH_GOODS;
    }

    public boolean isFreeOfferGood() {
        return isGift == GOODS_TYPE_FREE_OFFER;
    }

    public boolean isSpecialDealGood() {
        return isGift == GOODS_TYPE_SPECIAL_DEAL;
    }

    public boolean isMemberPackage() {
        return isGift == GOODS_TYPE_MEMBER;
    }

    public boolean isPreSaleGoods() {
        return isGift == GOODS_TYPE_PRE_SALE;
    }

    public boolean isGlobalRedeem() {
        return isGift == GOODS_TYPE_GLOBAL_REDEEM;
    }

    public boolean isOrderGift() {
        return isGift == GOODS_TYPE_ORDER_GIFT;
    }

    public boolean isBundleGift() {
        return isGift == GOODS_TYPE_BUNDLE_GIFT;
    }

    public boolean isBrandsDeals() {
        return isGift == GOODS_TYPE_BRANDS_DEALS;
    }

    public boolean isGroup() {
        return isGift == GOODS_TYPE_GROUP;
    }

    public boolean isSecKill() {
        return isGift == GOODS_TYPE_SEC_KILL;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public String getSkuId() {
        return skuId;
    }

    public void setSkuId(String skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getSkuValueId() {
        return skuValueId;
    }

    public void setSkuValueId(String skuValueId) {
        this.skuValueId = skuValueId;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public int getIsGift() {
        return isGift;
    }

    public void setIsGift(int isGift) {
        this.isGift = isGift;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    public String getAfterSaleBtnName() {
        return afterSaleBtnName;
    }

    public void setAfterSaleBtnName(String afterSaleBtnName) {
        this.afterSaleBtnName = afterSaleBtnName;
    }

    /**
     * Each call passes the base link and the current picture suffix from server config to the URL
     * builder. The result therefore follows later config changes instead of being fixed when the
     * model is built.
     */
    @Override
    public String getWholeImgLink() {
        return BusinessUtils.buildImageUrl(super.getWholeImgLink(), ServerConfigPrefs.getInstance().getPicSuffix3());
    }

    /**
     * The write order must match the Parcel constructor field for field: base fields, then
     * goodsNumber through afterSaleBtnName. Swapping two writes of the same type would not fail,
     * but the two values would come back swapped.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsNumber);
        dest.writeDouble(this.goodsPrice);
        dest.writeString(this.skuId);
        dest.writeString(this.skuValue);
        dest.writeString(this.skuValueId);
        dest.writeString(this.briefSku);
        dest.writeList(this.briefSkuList);
        dest.writeInt(this.isGift);
        dest.writeInt(this.id);
        dest.writeInt(this.returnRecId);
        dest.writeString(this.afterSaleBtnName);
    }

    public OrderGoodsModel() {
    }

    protected OrderGoodsModel(Parcel in) {
        super(in);
        this.goodsNumber = in.readInt();
        this.goodsPrice = in.readDouble();
        this.skuId = in.readString();
        this.skuValue = in.readString();
        this.skuValueId = in.readString();
        this.briefSku = in.readString();
        // readList appends into an existing list, so a fresh one is created first. A list written
        // as null therefore reads back as an empty list, not null.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.isGift = in.readInt();
        this.id = in.readInt();
        this.returnRecId = in.readInt();
        this.afterSaleBtnName = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<OrderGoodsModel> CREATOR = new Parcelable.Creator<OrderGoodsModel>() {
        @Override
        public OrderGoodsModel createFromParcel(Parcel source) {
            return new OrderGoodsModel(source);
        }

        @Override
        public OrderGoodsModel[] newArray(int size) {
            return new OrderGoodsModel[size];
        }
    };
}
