/*
 * Holds a coupon's left-times count, its id and a selection index, and makes them Parcelable on
 * top of whatever the base remote model parcels. The parcel constructor must read the fields in
 * the same order that writeToParcel writes them, after the superclass data.
 */
package com.selritix.jollychic.ui.goods.coupon.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 商详优惠券
 */
public class ReceiveCouponModel extends BaseRemoteModel {
    private int leftTimes;
    private long couponId;
    /**
     * ReceiveCouponMapper never sets this, so a mapped model holds 0 here until setSelectIndex is
     * called; it still travels through parcels with the other fields.
     */
    private int selectIndex;

    public int getSelectIndex() {
        return this.selectIndex;
    }
    public void setSelectIndex(int selectIndex) {
        this.selectIndex = selectIndex;
    }

    public ReceiveCouponModel() {}


    public int getLeftTimes() {
        return leftTimes;
    }

    public void setLeftTimes(int leftTimes) {
        this.leftTimes = leftTimes;
    }

    public long getCouponId() {
        return couponId;
    }

    public void setCouponId(long couponId) {
        this.couponId = couponId;
    }


    /**
     * Reads super data first, then leftTimes, selectIndex and couponId, exactly mirroring
     * writeToParcel; swapping any two reads would shift every later value.
     */
    protected ReceiveCouponModel(Parcel in) {
        super(in);
        this.leftTimes = in.readInt();
        this.selectIndex = in.readInt();
        this.couponId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.leftTimes);
        dest.writeInt(this.selectIndex);
        dest.writeLong(this.couponId);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The platform rebuilds instances from a Parcel through this creator, which delegates to the
     * protected parcel constructor.
     */
    public static final Parcelable.Creator<ReceiveCouponModel> CREATOR = new Parcelable.Creator<ReceiveCouponModel>() {
        @Override
        public ReceiveCouponModel createFromParcel(Parcel source) {
            return new ReceiveCouponModel(source);
        }

        @Override
        public ReceiveCouponModel[] newArray(int size) {
            return new ReceiveCouponModel[size];
        }
    };
}
