/*
 * Holds one purchasable variant of a goods item (its prices, image, stock figures, countdown and
 * selectability codes) as a plain bean that Android components can pass through a Parcel. Callers
 * fill it with setters or by unparceling. They read the two raw int codes through
 * isEnableForSelect and isSoldStock instead of comparing the numbers themselves. writeToParcel and
 * the Parcel constructor form a pair that must list the fields in the same order with matching
 * types. CREATOR is the static hook Android uses to rebuild instances from a Parcel.
 */
package com.selritix.jollychic.ui.goods.sku.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class SkuModel extends BaseParcelableModel {

    private String recId;
    private String skuValue;
    private double shopPrice;
    private double promotePrice;
    private String imgUrl;
    private long promoteCountdown;
    private String skuKey;
    private String briefSku;
    /**
     * Loosely typed maps. Every value must be a type Parcel can write, because writeToParcel hands
     * the whole list to writeList.
     */
    private List<Map<String, Object>> briefSkuList;
    private String discountShow;
    private int isStock;
    private int stockNum;
    /**
     * Kept apart from stockNum, and nothing in this class derives one from the other, so callers
     * must update each one themselves.
     */
    private int localStockNum;
    private double flashSalePrice;//秒杀价
    private int selectTagStatus;//0：可选    1：不可选


    /**
     * True only for selectTagStatus 0, so a newly constructed model with no status set counts as
     * selectable. A value of 1, or any other value, gives false.
     */
    public boolean isEnableForSelect() {
        return selectTagStatus == 0;
    }

    /**
     * True only when isStock is exactly 1. The default 0, or a value such as 2, gives false.
     */
    public boolean isSoldStock() {
        return isStock == 1;
    }

    public int getLocalStockNum() {
        return localStockNum;
    }

    public void setLocalStockNum(int localStockNum) {
        this.localStockNum = localStockNum;
    }

    public int getStockNum() {
        return stockNum;
    }

    public void setStockNum(int stockNum) {
        this.stockNum = stockNum;
    }

    public int getIsStock() {
        return isStock;
    }

    public void setIsStock(int isStock) {
        this.isStock = isStock;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public List<Map<String, Object>> getBriefSkuList() {
        return briefSkuList;
    }

    public void setBriefSkuList(List<Map<String, Object>> briefSkuList) {
        this.briefSkuList = briefSkuList;
    }

    public String getBriefSku() {
        return briefSku;
    }

    public void setBriefSku(String briefSku) {
        this.briefSku = briefSku;
    }

    public String getSkuKey() {
        return skuKey;
    }

    public void setSkuKey(String skuKey) {
        this.skuKey = skuKey;
    }

    public long getPromoteCountdown() {
        return promoteCountdown;
    }

    public void setPromoteCountdown(long promoteCountdown) {
        this.promoteCountdown = promoteCountdown;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public String getRecId() {
        return recId;
    }

    public void setRecId(String recId) {
        this.recId = recId;
    }

    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSelectTagStatus() {
        return selectTagStatus;
    }

    public void setSelectTagStatus(int selectTagStatus) {
        this.selectTagStatus = selectTagStatus;
    }

    /* -------------parcel----------------- */

    public SkuModel() {
    }

    /**
     * Writes strings, doubles, a long, a list and ints in one fixed sequence that the Parcel
     * constructor reads back in the same order. Reordering a write, or adding one without the
     * matching read, shifts every later field and misreads its type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {

        dest.writeString(this.recId);
        dest.writeString(this.skuValue);
        dest.writeDouble(this.shopPrice);
        dest.writeDouble(this.promotePrice);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.promoteCountdown);
        dest.writeString(this.skuKey);
        dest.writeString(this.briefSku);
        dest.writeList(this.briefSkuList);
        dest.writeString(this.discountShow);
        dest.writeInt(this.isStock);
        dest.writeInt(this.stockNum);
        dest.writeInt(this.localStockNum);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.selectTagStatus);
    }

    /**
     * Rebuilds a model by reading values in exactly the order writeToParcel wrote them. It is
     * protected, so instances normally arrive through CREATOR.
     */
    protected SkuModel(Parcel in) {

        this.recId = in.readString();
        this.skuValue = in.readString();
        this.shopPrice = in.readDouble();
        this.promotePrice = in.readDouble();
        this.imgUrl = in.readString();
        this.promoteCountdown = in.readLong();
        this.skuKey = in.readString();
        this.briefSku = in.readString();
        // A fresh ArrayList is made before readList fills it, so briefSkuList is never null after
        // unparceling.
        this.briefSkuList = new ArrayList<>();
        in.readList(this.briefSkuList, Map.class.getClassLoader());
        this.discountShow = in.readString();
        this.isStock = in.readInt();
        this.stockNum = in.readInt();
        this.localStockNum = in.readInt();
        this.flashSalePrice = in.readDouble();
        this.selectTagStatus = in.readInt();
    }

    /**
     * Required by Parcelable: Android looks up this static field to turn a Parcel back into a
     * SkuModel and to allocate typed arrays of it.
     */
    public static final Parcelable.Creator<SkuModel> CREATOR = new Parcelable.Creator<SkuModel>() {
        @Override
        public SkuModel createFromParcel(Parcel source) {
            return new SkuModel(source);
        }

        @Override
        public SkuModel[] newArray(int size) {
            return new SkuModel[size];
        }
    };
}
