/*
 * Holds a recommended brand's details and its goods list, and moves them between Android
 * components through a Parcel. writeToParcel and the protected Parcel constructor handle the same
 * ten fields in the same order. CREATOR sends unparceling through that constructor, so the two
 * must always be changed together. Unlike the remote beans, neither method calls a superclass
 * method before handling its own fields.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.List;

public class GoodsBrandRecommendBean extends BaseParcelableBean {


    private int brandId;
    private String brandName;
    private String brandDesc;
    private String brandLogo;
    private String brandNote;
    private int siteId;
    private int brandGoodsCount;
    private List<GoodsGeneralBean> goodsList;
    /**
     * landPageType and landPageLink are the last two values in the parcel and come after
     * goodsList, even though their accessors are declared first.
     */
    private int landPageType;
    private String landPageLink;

    public int getLandPageType() {
        return landPageType;
    }

    public void setLandPageType(int landPageType) {
        this.landPageType = landPageType;
    }

    public String getLandPageLink() {
        return landPageLink;
    }

    public void setLandPageLink(String landPageLink) {
        this.landPageLink = landPageLink;
    }

    /**
     * No-argument constructor for building the bean directly, as opposed to the Parcel constructor
     * that CREATOR uses.
     */
    public GoodsBrandRecommendBean() {
    }

    public int getBrandId() {
        return brandId;
    }

    public void setBrandId(int brandId) {
        this.brandId = brandId;
    }

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getBrandDesc() {
        return brandDesc;
    }

    public void setBrandDesc(String brandDesc) {
        this.brandDesc = brandDesc;
    }

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
    }

    public String getBrandNote() {
        return brandNote;
    }

    public void setBrandNote(String brandNote) {
        this.brandNote = brandNote;
    }

    public int getSiteId() {
        return siteId;
    }

    public void setSiteId(int siteId) {
        this.siteId = siteId;
    }

    public int getBrandGoodsCount() {
        return brandGoodsCount;
    }

    public void setBrandGoodsCount(int brandGoodsCount) {
        this.brandGoodsCount = brandGoodsCount;
    }

    public List<GoodsGeneralBean> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralBean> goodsList) {
        this.goodsList = goodsList;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandDesc);
        dest.writeString(this.brandLogo);
        dest.writeString(this.brandNote);
        dest.writeInt(this.siteId);
        dest.writeInt(this.brandGoodsCount);
        // writeTypedList writes the size and then each element, or -1 for a null list.
        // createTypedArrayList in the constructor turns that -1 back into null.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.landPageType);
        dest.writeString(this.landPageLink);
    }

    /**
     * Reads the fields back in exactly the order writeToParcel wrote them.
     */
    protected GoodsBrandRecommendBean(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandDesc = in.readString();
        this.brandLogo = in.readString();
        this.brandNote = in.readString();
        this.siteId = in.readInt();
        this.brandGoodsCount = in.readInt();
        // Each element is rebuilt through GoodsGeneralBean.CREATOR, so that class must also write
        // and read its own fields in a matching order.
        this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
        this.landPageType = in.readInt();
        this.landPageLink = in.readString();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Used by Parcel reads such as readParcelable to build instances.
     * GoodsBrandRecommendRemoteBean reads its nested brand this way.
     */
    public static final Parcelable.Creator<GoodsBrandRecommendBean> CREATOR = new Parcelable.Creator<GoodsBrandRecommendBean>() {
        @Override
        public GoodsBrandRecommendBean createFromParcel(Parcel source) {
            return new GoodsBrandRecommendBean(source);
        }

        @Override
        public GoodsBrandRecommendBean[] newArray(int size) {
            return new GoodsBrandRecommendBean[size];
        }
    };
}
