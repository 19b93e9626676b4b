/*
 * Describes one coupon offer in full: its discount type, amounts, minimum spend, receive and use
 * periods, store, user, country and category scope, coupon type and status. It is a getter and
 * setter bean that can pass between Android components as a Parcelable. writeToParcel emits 21
 * fields in a fixed order, and the Parcel constructor reads them back in exactly that order. Only
 * this class's own fields are parcelled; neither side calls the superclass.
 */
package com.selritix.jollychic.ui.account.bonus.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.List;

public class NewCouponModel extends BaseCurrencyModel {

    /**
     * These are the codes held in discountType. An unset discountType is 0, which matches none of
     * them.
     */
    public static final int DISCOUNT_TYPE_DISCOUNT = 1;  // discount
    public static final int DISCOUNT_TYPE_NORMAL = 2;
    public static final int DISCOUNT_TYPE_FREE = 3;  // free shipping

    private int couponFlag;
    private int discountType;
    private String promoteSn;
    /**
     * Money values are doubles. discountValueUsd is its own field, so this class never derives the
     * USD amount from discountValue or the reverse.
     */
    private double discountValue;
    private double minGoodsAmount;
    /**
     * Use and receive periods are each a start and end long. This class stores them as given and
     * never converts or compares them.
     */
    private long useStartTime;
    private long useEndTime;
    private int totalUseNum;
    private long receiveStartTime;
    private long receiveEndTime;
    private int storeId;
    private String storeName;
    private double discountValueUsd;
    private String couponName;
    private String promoteDesc;
    private int userType;
    private int countryAvailable;
    private int rangeType;
    /**
     * May be null. Parcel writeStringList records null, and createStringArrayList then returns
     * null, while a non-null list comes back as a new ArrayList.
     */
    private List<String> frontCateList;
    private int couponType;
    private int status;

    public int getCouponFlag() {
        return couponFlag;
    }

    public void setCouponFlag(int couponFlag) {
        this.couponFlag = couponFlag;
    }

    public int getDiscountType() {
        return discountType;
    }

    public void setDiscountType(int discountType) {
        this.discountType = discountType;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public double getDiscountValue() {
        return discountValue;
    }

    public void setDiscountValue(double discountValue) {
        this.discountValue = discountValue;
    }

    public double getMinGoodsAmount() {
        return minGoodsAmount;
    }

    public void setMinGoodsAmount(double minGoodsAmount) {
        this.minGoodsAmount = minGoodsAmount;
    }

    public long getUseStartTime() {
        return useStartTime;
    }

    public void setUseStartTime(long useStartTime) {
        this.useStartTime = useStartTime;
    }

    public long getUseEndTime() {
        return useEndTime;
    }

    public void setUseEndTime(long useEndTime) {
        this.useEndTime = useEndTime;
    }

    public int getTotalUseNum() {
        return totalUseNum;
    }

    public void setTotalUseNum(int totalUseNum) {
        this.totalUseNum = totalUseNum;
    }

    public long getReceiveStartTime() {
        return receiveStartTime;
    }

    public void setReceiveStartTime(long receiveStartTime) {
        this.receiveStartTime = receiveStartTime;
    }

    public long getReceiveEndTime() {
        return receiveEndTime;
    }

    public void setReceiveEndTime(long receiveEndTime) {
        this.receiveEndTime = receiveEndTime;
    }

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
    }

    public double getDiscountValueUsd() {
        return discountValueUsd;
    }

    public void setDiscountValueUsd(double discountValueUsd) {
        this.discountValueUsd = discountValueUsd;
    }

    public String getCouponName() {
        return couponName;
    }

    public void setCouponName(String couponName) {
        this.couponName = couponName;
    }

    public String getPromoteDesc() {
        return promoteDesc;
    }

    public void setPromoteDesc(String promoteDesc) {
        this.promoteDesc = promoteDesc;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public int getCountryAvailable() {
        return countryAvailable;
    }

    public void setCountryAvailable(int countryAvailable) {
        this.countryAvailable = countryAvailable;
    }

    public int getRangeType() {
        return rangeType;
    }

    public void setRangeType(int rangeType) {
        this.rangeType = rangeType;
    }

    /**
     * Returns the held list itself, not a copy, so changes a caller makes to it show up in this
     * model.
     */
    public List<String> getFrontCateList() {
        return frontCateList;
    }

    public void setFrontCateList(List<String> frontCateList) {
        this.frontCateList = frontCateList;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * This order is the wire format, because a Parcel stores no field names. Each write has a
     * matching read at the same position in the Parcel constructor, and the types must agree (int,
     * String, double, long, string list).
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.couponFlag);
        dest.writeInt(this.discountType);
        dest.writeString(this.promoteSn);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeLong(this.useStartTime);
        dest.writeLong(this.useEndTime);
        dest.writeInt(this.totalUseNum);
        dest.writeLong(this.receiveStartTime);
        dest.writeLong(this.receiveEndTime);
        dest.writeInt(this.storeId);
        dest.writeString(this.storeName);
        dest.writeDouble(this.discountValueUsd);
        dest.writeString(this.couponName);
        dest.writeString(this.promoteDesc);
        dest.writeInt(this.userType);
        dest.writeInt(this.countryAvailable);
        dest.writeInt(this.rangeType);
        dest.writeStringList(this.frontCateList);
        dest.writeInt(this.couponType);
        dest.writeInt(this.status);
    }

    public NewCouponModel() {
    }

    /**
     * Reads mirror writeToParcel one for one. Adding a field means inserting its write and its
     * read at the same place; otherwise every later field is read from the wrong offset.
     */
    protected NewCouponModel(Parcel in) {
        this.couponFlag = in.readInt();
        this.discountType = in.readInt();
        this.promoteSn = in.readString();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.useStartTime = in.readLong();
        this.useEndTime = in.readLong();
        this.totalUseNum = in.readInt();
        this.receiveStartTime = in.readLong();
        this.receiveEndTime = in.readLong();
        this.storeId = in.readInt();
        this.storeName = in.readString();
        this.discountValueUsd = in.readDouble();
        this.couponName = in.readString();
        this.promoteDesc = in.readString();
        this.userType = in.readInt();
        this.countryAvailable = in.readInt();
        this.rangeType = in.readInt();
        this.frontCateList = in.createStringArrayList();
        this.couponType = in.readInt();
        this.status = in.readInt();
    }

    /**
     * Parcel and Intent extras use CREATOR to rebuild the model through the protected Parcel
     * constructor. newArray only allocates, leaving every entry null.
     */
    public static final Parcelable.Creator<NewCouponModel> CREATOR = new Parcelable.Creator<NewCouponModel>() {
        @Override
        public NewCouponModel createFromParcel(Parcel source) {
            return new NewCouponModel(source);
        }

        @Override
        public NewCouponModel[] newArray(int size) {
            return new NewCouponModel[size];
        }
    };
}
