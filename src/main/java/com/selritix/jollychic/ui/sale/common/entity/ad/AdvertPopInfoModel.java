/*
 * Holds one advert's pop-up settings in the form the app uses after HomeAdvertMapper has converted
 * them from AdvertPopInfoBean. Besides plain accessors, it derives three flags from raw codes:
 * templateType picks a goods-list or coupon layout, and sources marks a free-gift origin. It is
 * Parcelable, and its write and read methods share a field order of their own, which differs from
 * the bean's by placing sources before the list.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * <p>Description: Advertising pop-up box content and display data and rules</p>
 *
 */
public class AdvertPopInfoModel extends BaseParcelableModel {

    /**
     * Layout code that isShowGoodsList and isShowCoupon below test against fixed values.
     */
    private int templateType;
    private String backgroundImage;
    private String deeplink;
    private int couponAutoReceive;
    private int goodsShowSellingPrice;
    private int goodsShowOriginalPrice;

    private String couponIdListSec;
    /**
     * Converted AdvertDataModel entries; HomeAdvertMapper fills this from the bean's list, one
     * element at a time.
     */
    private List<AdvertDataModel> list;

    private int sources;


    /**
     * True only for templateType 1; with 2, 0 or any other value it is false, so at most one of
     * this and isShowCoupon is true.
     */
    public boolean isShowGoodsList() {
        return templateType == 1;
    }

    /**
     * True only for templateType 2; when templateType is 0, the default of an unset int, both
     * layout checks are false.
     */
    public boolean isShowCoupon() {
        return templateType == 2;
    }

    /*
     * Whether the pop-up comes from a free gift
     * */
    public boolean isFreeGift() {
        // Compares against 1 alone, so a sources of 0 or 2 both yield false.
        return sources == 1;
    }


    public int getTemplateType() {
        return templateType;
    }

    public void setTemplateType(int templateType) {
        this.templateType = templateType;
    }

    public String getBackgroundImage() {
        return backgroundImage;
    }

    public void setBackgroundImage(String backgroundImage) {
        this.backgroundImage = backgroundImage;
    }

    public String getDeeplink() {
        return deeplink;
    }

    public void setDeeplink(String deeplink) {
        this.deeplink = deeplink;
    }

    public int getCouponAutoReceive() {
        return couponAutoReceive;
    }

    public void setCouponAutoReceive(int couponAutoReceive) {
        this.couponAutoReceive = couponAutoReceive;
    }

    public int getGoodsShowSellingPrice() {
        return goodsShowSellingPrice;
    }

    public void setGoodsShowSellingPrice(int goodsShowSellingPrice) {
        this.goodsShowSellingPrice = goodsShowSellingPrice;
    }

    public int getGoodsShowOriginalPrice() {
        return goodsShowOriginalPrice;
    }

    public void setGoodsShowOriginalPrice(int goodsShowOriginalPrice) {
        this.goodsShowOriginalPrice = goodsShowOriginalPrice;
    }

    public List<AdvertDataModel> getList() {
        return list;
    }

    public void setList(List<AdvertDataModel> list) {
        this.list = list;
    }

    public String getCouponIdListSec() {
        return couponIdListSec;
    }

    public void setCouponIdListSec(String couponIdListSec) {
        this.couponIdListSec = couponIdListSec;
    }

    public int getSources() {
        return sources;
    }

    public void setSources(int sources) {
        this.sources = sources;
    }

    public AdvertPopInfoModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes sources before the list; the parcel constructor below must keep this exact order,
        // since Parcel carries no field names.
        dest.writeInt(this.templateType);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.deeplink);
        dest.writeInt(this.couponAutoReceive);
        dest.writeInt(this.goodsShowSellingPrice);
        dest.writeInt(this.goodsShowOriginalPrice);
        dest.writeString(this.couponIdListSec);
        dest.writeInt(this.sources);
        dest.writeTypedList(this.list);
    }

    protected AdvertPopInfoModel(Parcel in) {
        this.templateType = in.readInt();
        this.backgroundImage = in.readString();
        this.deeplink = in.readString();
        this.couponAutoReceive = in.readInt();
        this.goodsShowSellingPrice = in.readInt();
        this.goodsShowOriginalPrice = in.readInt();
        this.couponIdListSec = in.readString();
        this.sources = in.readInt();
        // Read last because the list was written last; a null list written by writeTypedList comes
        // back as null.
        this.list = in.createTypedArrayList(AdvertDataModel.CREATOR);
    }

    public static final Parcelable.Creator<AdvertPopInfoModel> CREATOR = new Parcelable.Creator<AdvertPopInfoModel>() {
        @Override
        public AdvertPopInfoModel createFromParcel(Parcel source) {
            return new AdvertPopInfoModel(source);
        }

        @Override
        public AdvertPopInfoModel[] newArray(int size) {
            return new AdvertPopInfoModel[size];
        }
    };
}
