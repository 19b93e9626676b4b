/*
 * Holds one goods entry in the form the UI layer uses, produced by GoodsGeneralMapper, and carries
 * it across components as an Android Parcelable. The GoodsBaseModel fields go first through super,
 * and this class's fields follow in a fixed order that the parcel constructor reads back. That
 * order differs from GoodsGeneralBean's, because trendyImgLink comes before channelInfo here, so a
 * parcel written by one class can't be read by the other. HomeGoodsGeneralModel extends this class
 * and appends its own fields.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class GoodsGeneralModel extends GoodsBaseModel {

    /**
     * Android locates the factory through this static CREATOR field, and it rebuilds a
     * GoodsGeneralModel through the protected parcel constructor.
     */
    public static final Parcelable.Creator<GoodsGeneralModel> CREATOR = new Parcelable.Creator<GoodsGeneralModel>() {

        @Override
        public GoodsGeneralModel createFromParcel(Parcel source) {
            return new GoodsGeneralModel(source);
        }

        @Override
        public GoodsGeneralModel[] newArray(int size) {
            return new GoodsGeneralModel[size];
        }
    };

    private String biTrackingCode;
    private String urlKey;
    private String wholeImgUrl;
    /**
     * Defaults to 0 here, while GoodsGeneralBean defaults to -1. A model made by the mapper takes
     * the bean's value either way.
     */
    private int warnStockNum;
    private int inStock;
    private String biFlag;
    /**
     * Defaults to 2, the same value the mappers substitute when the bean's ratio is 0. A model
     * built directly or from a null bean therefore also reports 2.
     */
    private int imgeRatio = 2;

    /**
     * Holds the model form of channel info, filled by the mapper's private channel conversion, and
     * may be null.
     */
    private GoodsChannelInfoModel channelInfo;

    private String trendyImgLink;
    private List<String> sellingPointList;
    private List<GoodsBottomLabelModel> bottomLabelList;
    private int itemType;
    private String link;
    private int salesCount;

    private GoodsLabelInfoModel topLeftLabelInfo;
    private String bottomLabelUrl;

    public GoodsGeneralModel() {
    }

    /**
     * Reads are in writeToParcel's order. A change to one method must be made to the other at the
     * same position, or every later field reads from the wrong place.
     */
    protected GoodsGeneralModel(Parcel in) {
        // Base model fields occupy the start of the parcel, so super must read them before this
        // class reads its own.
        super(in);
        this.biTrackingCode = in.readString();
        this.urlKey = in.readString();
        this.wholeImgUrl = in.readString();
        this.warnStockNum = in.readInt();
        this.inStock = in.readInt();
        this.biFlag = in.readString();
        // Whatever was written, including 0, comes back as is. The default of 2 only applies to
        // models that never had the value set.
        this.imgeRatio = in.readInt();
        // trendyImgLink is read before channelInfo to match writeToParcel in this class, unlike
        // the order in GoodsGeneralBean.
        this.trendyImgLink = in.readString();
        this.channelInfo = in.readParcelable(GoodsChannelInfoModel.class.getClassLoader());
        this.sellingPointList = in.createStringArrayList();
        // Uses GoodsBottomLabelModel.CREATOR, because the model and the bean both hold the same
        // bottom label type.
        this.bottomLabelList = in.createTypedArrayList(GoodsBottomLabelModel.CREATOR);
        this.itemType = in.readInt();
        this.link = in.readString();
        this.salesCount = in.readInt();
        this.topLeftLabelInfo = in.readParcelable(GoodsLabelInfoModel.class.getClassLoader());
        this.bottomLabelUrl = in.readString();
    }

    public String getBiTrackingCode() {
        return biTrackingCode;
    }

    public void setBiTrackingCode(String biTrackingCode) {
        this.biTrackingCode = biTrackingCode;
    }

    public String getUrlKey() {
        return urlKey;
    }

    public void setUrlKey(String urlKey) {
        this.urlKey = urlKey;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getWarnStockNum() {
        return warnStockNum;
    }

    public void setWarnStockNum(int warnStockNum) {
        this.warnStockNum = warnStockNum;
    }

    public int getInStock() {
        return inStock;
    }

    public void setInStock(int inStock) {
        this.inStock = inStock;
    }

    public String getBiFlag() {
        return biFlag;
    }

    public void setBiFlag(String biFlag) {
        this.biFlag = biFlag;
    }

    public int getImgeRatio() {
        return imgeRatio;
    }

    public void setImgeRatio(int imgeRatio) {
        this.imgeRatio = imgeRatio;
    }

    public GoodsChannelInfoModel getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(GoodsChannelInfoModel channelInfo) {
        this.channelInfo = channelInfo;
    }

    public String getTrendyImgLink() {
        return trendyImgLink;
    }

    public void setTrendyImgLink(String trendyImgLink) {
        this.trendyImgLink = trendyImgLink;
    }

    public List<String> getSellingPointList() {
        return sellingPointList;
    }

    public void setSellingPointList(List<String> sellingPointList) {
        this.sellingPointList = sellingPointList;
    }

    public List<GoodsBottomLabelModel> getBottomLabelList() {
        return bottomLabelList;
    }

    public void setBottomLabelList(List<GoodsBottomLabelModel> bottomLabelList) {
        this.bottomLabelList = bottomLabelList;
    }

    public int getItemType() {
        return itemType;
    }

    public void setItemType(int itemType) {
        this.itemType = itemType;
    }

    public String getLink() {
        return link;
    }

    public void setLink(String link) {
        this.link = link;
    }

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
    }

    public GoodsLabelInfoModel getTopLeftLabelInfo() {
        return topLeftLabelInfo;
    }

    public void setTopLeftLabelInfo(GoodsLabelInfoModel topLeftLabelInfo) {
        this.topLeftLabelInfo = topLeftLabelInfo;
    }

    public String getBottomLabelUrl() {
        return bottomLabelUrl;
    }

    public void setBottomLabelUrl(String bottomLabelUrl) {
        this.bottomLabelUrl = bottomLabelUrl;
    }

    /**
     * Returns 0 because no field is a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * HomeGoodsGeneralModel calls this first and then appends its four fields, so adding a field
     * here moves where the subclass's data begins. The subclass stays consistent only as long as
     * the parcel constructor here reads the same field.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.biTrackingCode);
        dest.writeString(this.urlKey);
        dest.writeString(this.wholeImgUrl);
        dest.writeInt(this.warnStockNum);
        dest.writeInt(this.inStock);
        dest.writeString(this.biFlag);
        dest.writeInt(this.imgeRatio);
        dest.writeString(this.trendyImgLink);
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeStringList(this.sellingPointList);
        dest.writeTypedList(this.bottomLabelList);
        dest.writeInt(this.itemType);
        dest.writeString(this.link);
        dest.writeInt(this.salesCount);
        dest.writeParcelable(this.topLeftLabelInfo, flags);
        dest.writeString(this.bottomLabelUrl);
    }
}
