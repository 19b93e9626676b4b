/*
 * Carries the pop-up settings of one home advert as parsed from the server, and moves them between
 * Android components through a Parcel. HomeAdvertBean holds one of these in its homeAdPopInfo
 * field. HomeAdvertMapper copies every field here into an AdvertPopInfoModel and turns each
 * AdvertDataBean in the list into an AdvertDataModel. The parcel write and the parcel constructor
 * must walk the fields in the same order.
 */
package com.selritix.jollychic.ui.sale.common.entity.ad;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.List;

/**
 * <p>Description: Advertising pop-up box content and display data and rules</p>
 *
 */
public class AdvertPopInfoBean extends BaseParcelableBean {

    /**
     * Selects the pop-up layout; once mapped, AdvertPopInfoModel treats 1 as a goods list, 2 as a
     * coupon, and the unset default of 0 as neither.
     */
    private int templateType;
    private String backgroundImage;
    private String deeplink;
    private int couponAutoReceive;
    private int goodsShowSellingPrice;
    private int goodsShowOriginalPrice;

    private String couponIdListSec;
    /**
     * Entries of the pop-up; may be null, and a null list comes back from the parcel as null
     * because writeTypedList records it as absent.
     */
    private List<AdvertDataBean> list;

    /**
     * Copied unchanged to the model, where only a value of 1 marks a free-gift pop-up.
     */
    private int sources;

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

    public List<AdvertDataBean> getList() {
        return list;
    }

    public void setList(List<AdvertDataBean> list) {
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

    public AdvertPopInfoBean() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Nine values go out in this order, with the list between couponIdListSec and sources;
        // AdvertPopInfoModel writes sources before its list, so the two sequences are not
        // interchangeable.
        dest.writeInt(this.templateType);
        dest.writeString(this.backgroundImage);
        dest.writeString(this.deeplink);
        dest.writeInt(this.couponAutoReceive);
        dest.writeInt(this.goodsShowSellingPrice);
        dest.writeInt(this.goodsShowOriginalPrice);
        dest.writeString(this.couponIdListSec);
        dest.writeTypedList(this.list);
        dest.writeInt(this.sources);
    }

    /**
     * Reads back exactly the sequence written above; a new field must sit at the same position in
     * both methods, or every later read is shifted.
     */
    protected AdvertPopInfoBean(Parcel in) {
        this.templateType = in.readInt();
        this.backgroundImage = in.readString();
        this.deeplink = in.readString();
        this.couponAutoReceive = in.readInt();
        this.goodsShowSellingPrice = in.readInt();
        this.goodsShowOriginalPrice = in.readInt();
        this.couponIdListSec = in.readString();
        this.list = in.createTypedArrayList(AdvertDataBean.CREATOR);
        this.sources = in.readInt();
    }

    /**
     * Lets Parcel and the typed-list helpers rebuild instances, including when HomeAdvertBean
     * reads its nested pop-up info.
     */
    public static final Parcelable.Creator<AdvertPopInfoBean> CREATOR = new Parcelable.Creator<AdvertPopInfoBean>() {
        @Override
        public AdvertPopInfoBean createFromParcel(Parcel source) {
            return new AdvertPopInfoBean(source);
        }

        @Override
        public AdvertPopInfoBean[] newArray(int size) {
            return new AdvertPopInfoBean[size];
        }
    };
}
