/*
 * Describes one recommended brand on the goods-detail page: its id, name, logo, site id, total
 * goods count, a list of general goods models, and a landing page type and link. Fields are plain
 * getters and setters. writeToParcel and the Parcel constructor move all eight values in one fixed
 * order, and CREATOR ties them together for the framework.
 */
package com.selritix.jollychic.ui.goods.detail.model.brand;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class GoodsBrandRecommendModel extends BaseParcelableModel {

    /**
     * 品牌编号
     */
    private int brandId;
    /**
     * Display name copied from the server bean by the mapper.
     */
    private String brandName;
    /**
     * Logo value copied as-is from the server bean.
     */
    private String brandLogo;

    private int siteId;
    /**
     * 品牌商品总数
     */
    private int brandGoodsCount;

    /**
     * Goods shown under the brand; it stays unset when the server list is empty.
     */
    private List<GoodsGeneralModel> goodsList;

    /**
     * 落地页类型
     */
    private int landPageType;
    /**
     * 落地页链接
     */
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
     * Used by the mapper, which then fills each field through setters.
     */
    public GoodsBrandRecommendModel() {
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

    public String getBrandLogo() {
        return brandLogo;
    }

    public void setBrandLogo(String brandLogo) {
        this.brandLogo = brandLogo;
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

    public List<GoodsGeneralModel> getGoodsList() {
        return goodsList;
    }

    public void setGoodsList(List<GoodsGeneralModel> goodsList) {
        this.goodsList = goodsList;
    }

    @SuppressWarnings("SameReturnValue")
    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Write order: brandId, brandName, brandLogo, siteId, brandGoodsCount, goodsList,
        // landPageType, landPageLink. Any new field must be added at the same position here and in
        // the Parcel constructor.
        dest.writeInt(this.brandId);
        dest.writeString(this.brandName);
        dest.writeString(this.brandLogo);
        dest.writeInt(this.siteId);
        dest.writeInt(this.brandGoodsCount);
        // Each GoodsGeneralModel writes itself; a null list is marked so that it reads back as
        // null rather than empty.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.landPageType);
        dest.writeString(this.landPageLink);
    }

    @SuppressWarnings("unused")
    public static final Parcelable.Creator<GoodsBrandRecommendModel> CREATOR = new Parcelable.Creator<GoodsBrandRecommendModel>() {
        @Override
        public GoodsBrandRecommendModel createFromParcel(Parcel source) {
            return new GoodsBrandRecommendModel(source);
        }

        @Override
        public GoodsBrandRecommendModel[] newArray(int size) {
            return new GoodsBrandRecommendModel[size];
        }
    };

    /**
     * Reads the eight values in the write order above; a mismatch shifts every later field.
     */
    protected GoodsBrandRecommendModel(Parcel in) {
        this.brandId = in.readInt();
        this.brandName = in.readString();
        this.brandLogo = in.readString();
        this.siteId = in.readInt();
        this.brandGoodsCount = in.readInt();
        // Rebuilds the goods with GoodsGeneralModel.CREATOR, which returns an ArrayList, or null
        // if a null list was written.
        this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
        this.landPageType = in.readInt();
        this.landPageLink = in.readString();
    }
}
