/*
 * Holds one coupon's discount, threshold, status and validity text, and parcels them after the
 * fields BaseCurrencyModel writes. The Parcel constructor reads the ten values in exactly the
 * order writeToParcel writes them (int, double, String, int, double, String, String, String, int,
 * int). A new field must go in the same place in both, or every later value is read from the wrong
 * bytes.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * A coupon of a goods: its discount, rules and validity.
 */
public class GoodsCouponModel extends BaseCurrencyModel {

    /**
     * The int codes discountType, status, type and userType are passed through as received; this
     * class does not interpret their values.
     */
    private int discountType;
    private double discountValue;
    private String promoteSn;
    private int status;
    private double minGoodsAmount;
    private String desc;
    /**
     * The times are kept as text; nothing here parses or compares them.
     */
    private String startTime;
    private String endTime;
    private int type;
    private int userType;

    public GoodsCouponModel() {
    }

    protected GoodsCouponModel(Parcel in) {
        // The base fields come first on the Parcel, so super(in) has to consume them before this
        // class reads its own.
        super(in);
        this.discountType = in.readInt();
        this.discountValue = in.readDouble();
        this.promoteSn = in.readString();
        this.status = in.readInt();
        this.minGoodsAmount = in.readDouble();
        this.desc = in.readString();
        this.startTime = in.readString();
        this.endTime = in.readString();
        this.type = in.readInt();
        this.userType = in.readInt();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.discountType);
        dest.writeDouble(this.discountValue);
        // writeString accepts null and readString gives null back, so null strings survive the
        // round trip; the int and double fields have no null case.
        dest.writeString(this.promoteSn);
        dest.writeInt(this.status);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeString(this.desc);
        dest.writeString(this.startTime);
        dest.writeString(this.endTime);
        dest.writeInt(this.type);
        dest.writeInt(this.userType);
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getEndTime() {
        return endTime;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * GoodsCouponListModel uses this through createTypedArrayList to rebuild each coupon of its
     * list.
     */
    public static final Creator<GoodsCouponModel> CREATOR = new Creator<GoodsCouponModel>() {
        @Override
        public GoodsCouponModel createFromParcel(Parcel source) {
            return new GoodsCouponModel(source);
        }

        @Override
        public GoodsCouponModel[] newArray(int size) {
            return new GoodsCouponModel[size];
        }
    };
}
