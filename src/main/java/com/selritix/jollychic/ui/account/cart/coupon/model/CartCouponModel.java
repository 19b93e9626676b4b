/*
 * Describes one coupon: its face value and minimum amount, start and end times, type and status
 * codes, the amounts it offsets or still needs, the cart goods it applies to, and how many of
 * those are selected. It writes BaseCurrencyModel's fields first and then all sixteen instance
 * fields in a fixed order, which the Parcel constructor reads back in the same order. Goods
 * entries are CartCouponGoodsModel objects rebuilt through that class's CREATOR.
 * CartCouponListModel and CouponParamsModel carry lists of these coupons.
 */
package com.selritix.jollychic.ui.account.cart.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.List;

/**
 * Describe:单个优惠券信息model
 */
public class CartCouponModel extends BaseCurrencyModel {
    /**
     * The receiveFlag value that marks a coupon as received; callers compare getReceiveFlag()
     * against it.
     */
    public static final int FLAG_RECEIVED = 1;
    private int receiveFlag;// 0未领取 1已领取 默认0
    private int discountType;// 优惠券折扣类型
    private String promoteSn;// 优惠券号码
    private double discountValue;//优惠券面额
    private double minGoodsAmount;// 优惠券使用条件
    private long startTime;//有效期开始时间
    private long endTime;// 有效期结束时间
    private int userType;// 可领取的用户类型
    private String desc;// 描述
    private int status;//状态
    private int couponType; //优惠券类型
    private double subTotal;// 优惠券共抵消金额
    private double addMoney;// 商品需要补差价的金额
    /**
     * After a Parcel round trip this is an ArrayList built by createTypedArrayList, whatever List
     * type was set; null comes back as null.
     */
    private List<CartCouponGoodsModel> goodsList;// 适用该优惠券的商品信息
    private int selectedNum;//选中的商品数量
    private int couponId;//优惠券id

    public int getReceiveFlag() {
        return receiveFlag;
    }

    public void setReceiveFlag(int receiveFlag) {
        this.receiveFlag = receiveFlag;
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

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public long getEndTime() {
        return endTime;
    }

    public void setEndTime(long endTime) {
        this.endTime = endTime;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public double getSubTotal() {
        return subTotal;
    }

    public void setSubTotal(double subTotal) {
        this.subTotal = subTotal;
    }

    public double getAddMoney() {
        return addMoney;
    }

    public void setAddMoney(double addMoney) {
        this.addMoney = addMoney;
    }

    public List<CartCouponGoodsModel> getGoodsList() {
        return goodsList;
    }

    /**
     * Stores the given list itself, so later changes by the caller are visible here.
     */
    public void setGoodsList(List<CartCouponGoodsModel> goodsList) {
        this.goodsList = goodsList;
    }

    public int getSelectedNum() {
        return selectedNum;
    }

    public void setSelectedNum(int selectedNum) {
        this.selectedNum = selectedNum;
    }

    public int getCouponId() {
        return couponId;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public CartCouponModel() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base fields go first because the Parcel constructor calls super(in) before reading
        // anything of its own.
        super.writeToParcel(dest, flags);
        dest.writeInt(this.receiveFlag);
        dest.writeInt(this.discountType);
        dest.writeString(this.promoteSn);
        dest.writeDouble(this.discountValue);
        dest.writeDouble(this.minGoodsAmount);
        dest.writeLong(this.startTime);
        dest.writeLong(this.endTime);
        dest.writeInt(this.userType);
        dest.writeString(this.desc);
        dest.writeInt(this.status);
        dest.writeInt(this.couponType);
        dest.writeDouble(this.subTotal);
        dest.writeDouble(this.addMoney);
        // The goods list sits in the middle of the sequence, so createTypedArrayList must consume
        // it fully before selectedNum and couponId can be read.
        dest.writeTypedList(this.goodsList);
        dest.writeInt(this.selectedNum);
        dest.writeInt(this.couponId);
    }

    /**
     * The reads mirror writeToParcel one for one. Adding, removing or swapping a field in only one
     * of the two methods shifts every later value, for example a double would be read where an int
     * was written.
     */
    protected CartCouponModel(Parcel in) {
        super(in);
        this.receiveFlag = in.readInt();
        this.discountType = in.readInt();
        this.promoteSn = in.readString();
        this.discountValue = in.readDouble();
        this.minGoodsAmount = in.readDouble();
        this.startTime = in.readLong();
        this.endTime = in.readLong();
        this.userType = in.readInt();
        this.desc = in.readString();
        this.status = in.readInt();
        this.couponType = in.readInt();
        this.subTotal = in.readDouble();
        this.addMoney = in.readDouble();
        // Each goods entry is rebuilt through CartCouponGoodsModel's protected Parcel constructor.
        this.goodsList = in.createTypedArrayList(CartCouponGoodsModel.CREATOR);
        this.selectedNum = in.readInt();
        this.couponId = in.readInt();
    }

    @Override
    public int describeContents() {
        // Returns 0 because no field holds a file descriptor.
        return 0;
    }

    /**
     * Required by Parcelable. CartCouponListModel and CouponParamsModel pass it to
     * createTypedArrayList to rebuild their coupon lists.
     */
    public static final Parcelable.Creator<CartCouponModel> CREATOR = new Parcelable.Creator<CartCouponModel>() {
        @Override
        public CartCouponModel createFromParcel(Parcel source) {
            return new CartCouponModel(source);
        }

        @Override
        public CartCouponModel[] newArray(int size) {
            return new CartCouponModel[size];
        }
    };
}
