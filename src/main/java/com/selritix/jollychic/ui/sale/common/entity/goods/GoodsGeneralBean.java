/*
 * Holds one goods entry as read from the data source and lets it cross process or component
 * boundaries as an Android Parcelable. The GoodsBaseBean fields go into the parcel first, through
 * super, and this class's own fields follow in one fixed order. The parcel constructor reads that
 * same order back. GoodsGeneralMapper reads the getters to build a GoodsGeneralModel, and
 * HomeGoodsGeneralBean extends this class by appending its own fields after these.
 */
package com.selritix.jollychic.ui.sale.common.entity.goods;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

@SuppressWarnings("WeakerAccess")
public class GoodsGeneralBean extends GoodsBaseBean {

    /**
     * Android finds the Parcelable factory through this static CREATOR field, so unparceling
     * through this class yields a GoodsGeneralBean. Subclasses declare their own CREATOR so that
     * they come back as the subclass type.
     */
    public static final Parcelable.Creator<GoodsGeneralBean> CREATOR = new Parcelable.Creator<GoodsGeneralBean>() {

        @Override
        public GoodsGeneralBean createFromParcel(Parcel source) {
            // Hands the parcel to the protected constructor, which reads fields in exactly the
            // order writeToParcel wrote them.
            return new GoodsGeneralBean(source);
        }

        @Override
        public GoodsGeneralBean[] newArray(int size) {
            return new GoodsGeneralBean[size];
        }
    };

    private String biTrackingCode;
    private String urlKey;
    private String wholeImgUrl;
    /**
     * Starts at -1 rather than 0, so a bean built with the no-arg constructor and never given a
     * value reports -1. The parcel constructor overwrites it with whatever was written.
     */
    private int warnStockNum = -1;
    private int inStock;
    private int salesCount;
    private String biFlag;
    /**
     * Left at 0 when never set, and the mappers turn 0 into 2. So 0 here means that no ratio was
     * given, not a real ratio.
     */
    private int imgeRatio;

    /**
     * Uses the bean type GoodsChannelInfoBean; the mapper converts it to GoodsChannelInfoModel
     * rather than sharing the object.
     */
    private GoodsChannelInfoBean channelInfo;

    private String trendyImgLink;
    private List<String> sellingPointList;
    private List<GoodsBottomLabelModel> bottomLabelList;
    private int itemType;
    private String link;

    private GoodsLabelInfoModel topLeftLabelInfo;
    private String bottomLabelUrl;

    public GoodsGeneralBean() {
    }

    /**
     * Each read must line up one-to-one with a write in writeToParcel. Swapping two reads of the
     * same type gives no error but silently exchanges the values, and a type mismatch shifts every
     * later field.
     */
    protected GoodsGeneralBean(Parcel in) {
        // The base class fields sit at the start of the parcel, so they must be consumed before
        // any field of this class.
        super(in);
        this.biTrackingCode = in.readString();
        this.urlKey = in.readString();
        this.wholeImgUrl = in.readString();
        this.warnStockNum = in.readInt();
        this.inStock = in.readInt();
        this.biFlag = in.readString();
        this.imgeRatio = in.readInt();
        // Passing the nested class's loader lets readParcelable find GoodsChannelInfoBean when
        // rebuilding it. A null value written by writeParcelable comes back as null.
        this.channelInfo = in.readParcelable(GoodsChannelInfoBean.class.getClassLoader());
        this.trendyImgLink = in.readString();
        this.sellingPointList = in.createStringArrayList();
        // Rebuilds each element through GoodsBottomLabelModel.CREATOR, which matches
        // writeTypedList on the writing side.
        this.bottomLabelList = in.createTypedArrayList(GoodsBottomLabelModel.CREATOR);
        this.itemType = in.readInt();
        this.link = in.readString();
        // salesCount is declared next to inStock but is read here, after link, because that is
        // where writeToParcel puts it. Its position in the parcel does not follow the field order.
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

    public int getSalesCount() {
        return salesCount;
    }

    public void setSalesCount(int salesCount) {
        this.salesCount = salesCount;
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

    public GoodsChannelInfoBean getChannelInfo() {
        return channelInfo;
    }

    public void setChannelInfo(GoodsChannelInfoBean channelInfo) {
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
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A new field must be written here and read in the parcel constructor at the same position.
     * HomeGoodsGeneralBean appends its fields after everything written here.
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
        // Nested parcelables are written with the same flags the caller passed in.
        dest.writeParcelable(this.channelInfo, flags);
        dest.writeString(this.trendyImgLink);
        // The string list and the typed list both accept null and are read back with
        // createStringArrayList and createTypedArrayList.
        dest.writeStringList(this.sellingPointList);
        dest.writeTypedList(this.bottomLabelList);
        dest.writeInt(this.itemType);
        dest.writeString(this.link);
        dest.writeInt(this.salesCount);
        dest.writeParcelable(this.topLeftLabelInfo, flags);
        dest.writeString(this.bottomLabelUrl);
    }
}
