/*
 * Holds one shop coupon as a plain data object that Android can pass between components through a
 * Parcel. writeToParcel lets the base currency model write its own fields first and then appends
 * this class's seven fields. The protected Parcel constructor reads them back in that same order,
 * and CREATOR is the static entry point Android uses to rebuild instances. Status and type are
 * plain ints that lint checks against the annotation constants; nothing at run time restricts
 * them.
 */
package com.selritix.jollychic.ui.sale.tetris.store.model.data;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.IntDef;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * 店铺券领取模型
 */
public class StoreCouponModel extends BaseCurrencyModel {

    private String couponSn;
    private double couponValue;
    /** 使用条件 */
    private double useCondition;
    private long useStartTime;
    private long useEndTime;
    /**
     * Expected to hold one of the STORE_COUPON_STATUS_* values, 0 to 3; this class stores whatever
     * int it is given.
     */
    private int status;
    /**
     * 优惠券类型（1=满减券、2=折扣券）
     */
    private int couponType;

    /** 领取券类型 */
    @IntDef({STORE_COUPON_TYPE_VALUES, STORE_COUPON_TYPE_DISCOUNT})
    private @interface StoreCouponType {}

    /** 满减券 */
    public static final int STORE_COUPON_TYPE_VALUES = 1;

    /** 折扣券 */
    public static final int STORE_COUPON_TYPE_DISCOUNT = 2;

    /** 店铺券状态 */
    @IntDef({STORE_COUPON_STATUS_GET, STORE_COUPON_STATUS_GRABBED})
    private @interface StoreCouponStatus {}

    /** 领取 */
    public static final int STORE_COUPON_STATUS_GET = 0;

    /** 已抢/已领取 */
    public static final int STORE_COUPON_STATUS_GRABBED = 1;

    /** 已抢完/已被领光 */
    public static final int STORE_COUPON_STATUS_DEPLETED = 2;

    /** 已过期/已失效 */
    public static final int STORE_COUPON_STATUS_EXPIRED = 3;

    public String getCouponSn() {
        return couponSn;
    }

    public void setCouponSn(String couponSn) {
        this.couponSn = couponSn;
    }

    public double getCouponValue() {
        return couponValue;
    }

    public void setCouponValue(double couponValue) {
        this.couponValue = couponValue;
    }

    public double getUseCondition() {
        return useCondition;
    }

    public void setUseCondition(double useCondition) {
        this.useCondition = useCondition;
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

    /**
     * The annotation lets lint check callers against the constants listed in StoreCouponStatus; at
     * run time the value is returned unchanged.
     */
    @StoreCouponStatus
    public int getStatus() {
        return status;
    }

    public void setStatus(@StoreCouponStatus int status) {
        this.status = status;
    }

    /**
     * 1 marks a fixed-amount reduction coupon and 2 a discount coupon, per the constants above;
     * only lint enforces this.
     */
    @StoreCouponType
    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(@StoreCouponType int couponType) {
        this.couponType = couponType;
    }

    /**
     * Leaves the numbers at 0 and couponSn null, so a fresh model reports status 0, the same value
     * as STORE_COUPON_STATUS_GET.
     */
    public StoreCouponModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // super must write first because the Parcel constructor calls super(in) before reading
        // these fields; a new field has to be appended here and read at the same position below.
        super.writeToParcel(dest, flags);
        dest.writeString(this.couponSn);
        dest.writeDouble(this.couponValue);
        dest.writeDouble(this.useCondition);
        dest.writeLong(this.useStartTime);
        dest.writeLong(this.useEndTime);
        dest.writeInt(this.status);
        dest.writeInt(this.couponType);
    }

    /**
     * Reads fields in exactly the order writeToParcel wrote them; a Parcel carries no field names,
     * so swapping two reads of the same type, such as couponValue and useCondition, would silently
     * swap their values.
     */
    protected StoreCouponModel(Parcel in) {
        super(in);
        this.couponSn = in.readString();
        this.couponValue = in.readDouble();
        this.useCondition = in.readDouble();
        this.useStartTime = in.readLong();
        this.useEndTime = in.readLong();
        this.status = in.readInt();
        this.couponType = in.readInt();
    }

    /**
     * 0 declares that the flattened data contains no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Android looks up this static field by name to recreate models; newArray supplies typed
     * arrays of them.
     */
    public static final Parcelable.Creator<StoreCouponModel> CREATOR = new Parcelable.Creator<StoreCouponModel>() {
        @Override
        public StoreCouponModel createFromParcel(Parcel source) {
            return new StoreCouponModel(source);
        }

        @Override
        public StoreCouponModel[] newArray(int size) {
            return new StoreCouponModel[size];
        }
    };
}
