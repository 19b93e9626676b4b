/*
 * Represents one browsing-history entry, which may also carry a nested list of further entries of
 * the same type, and moves it through an Android Parcel. writeToParcel writes fourteen values, and
 * the protected constructor, via CREATOR, reads them in the same order. The nested list goes
 * through writeValue and readValue, so each element is written with its own writeToParcel and
 * rebuilt through CREATOR, and the whole tree travels in one parcel. Two boolean flags, timeTitle
 * and isTimeTitle, are kept and parcelled independently, each with its own getter.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;
import java.util.List;

/**
 * Goods of the browsing history (or a day title of it).
 */
public class HistoryGoodsModel extends BaseParcelableModel {

    private String biTrackingCode;
    private int goodsId;
    private String goodsName;
    /**
     * May be null; writeValue and readValue carry null, so a missing list comes back as null
     * rather than as an empty list.
     */
    private List<HistoryGoodsModel> historyGoodsModelList;
    private String imgUrl;
    private long lastViewTime;
    private double promotePrice;
    private double shopPrice;
    private boolean timeTitle;
    /**
     * Separate from timeTitle: setTimeTitle and setIsTimeTitle change different fields, and
     * isTimeTitle() returns timeTitle while getIsTimeTitle() returns this one.
     */
    private boolean isTimeTitle;
    private String onSale;
    private int siteId;
    private int warnStockNum;
    private String wholeImgLink;

    public HistoryGoodsModel() {
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public List<HistoryGoodsModel> getHistoryGoodsModelList() {
        return historyGoodsModelList;
    }

    public void setHistoryGoodsModelList(List<HistoryGoodsModel> historyGoodsModelList) {
        this.historyGoodsModelList = historyGoodsModelList;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public long getLastViewTime() {
        return lastViewTime;
    }

    public void setLastViewTime(long lastViewTime) {
        this.lastViewTime = lastViewTime;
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

    public boolean isTimeTitle() {
        return timeTitle;
    }

    public void setTimeTitle(boolean timeTitle) {
        this.timeTitle = timeTitle;
    }

    public boolean getIsTimeTitle() {
        return isTimeTitle;
    }

    public void setIsTimeTitle(boolean isTimeTitle) {
        this.isTimeTitle = isTimeTitle;
    }

    public String getOnSale() {
        return onSale;
    }

    public void setOnSale(String onSale) {
        this.onSale = onSale;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.biTrackingCode);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        // writeValue puts a type tag before the list's contents, so the matching read must be
        // readValue rather than a typed list read.
        dest.writeValue(this.historyGoodsModelList);
        dest.writeString(this.imgUrl);
        dest.writeLong(this.lastViewTime);
        dest.writeDouble(this.promotePrice);
        dest.writeDouble(this.shopPrice);
        // Each of the two flags takes one value slot, 1 for true and 0 for false, with timeTitle
        // first.
        dest.writeByte(this.timeTitle ? (byte) 1 : (byte) 0);
        dest.writeByte(this.isTimeTitle ? (byte) 1 : (byte) 0);
        dest.writeString(this.onSale);
        dest.writeInt(this.siteId);
        dest.writeInt(this.warnStockNum);
        dest.writeString(this.wholeImgLink);
    }

    /**
     * Reading the list consumes the whole nested tree before imgUrl is read, so the nested entries
     * must parcel correctly themselves for the outer fields to line up.
     */
    protected HistoryGoodsModel(Parcel in) {
        this.biTrackingCode = in.readString();
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        // The class loader lets Parcel find HistoryGoodsModel's CREATOR for each element; the cast
        // is unchecked, so the element types are whatever writeToParcel stored.
        this.historyGoodsModelList = (List<HistoryGoodsModel>) in.readValue(getClass().getClassLoader());
        this.imgUrl = in.readString();
        this.lastViewTime = in.readLong();
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
        this.timeTitle = in.readByte() != 0;
        // Any nonzero byte reads back as true.
        this.isTimeTitle = in.readByte() != 0;
        this.onSale = in.readString();
        this.siteId = in.readInt();
        this.warnStockNum = in.readInt();
        this.wholeImgLink = in.readString();
    }

    public static final Parcelable.Creator<HistoryGoodsModel> CREATOR = new Parcelable.Creator<HistoryGoodsModel>() {
        @Override
        public HistoryGoodsModel createFromParcel(Parcel source) {
            return new HistoryGoodsModel(source);
        }

        @Override
        public HistoryGoodsModel[] newArray(int size) {
            return new HistoryGoodsModel[size];
        }
    };
}
