/*
 * Carries a coupon's remaining count and id through a Parcel after the superclass fields, and
 * reads them back in the same order they are written.
 */
package com.selritix.jollychic.data.entity.goods.detail;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * 领取优惠券实体
 * */
public class ReceiveCouponBean extends BaseRemoteBean {
    /**
     * 优惠券剩余数量
     * */
    private int leftTimes;
    /**
     * 优惠券id
     * */
    private long couponId;

    public ReceiveCouponBean() {
    }

    /**
     * super(in) must run first, since writeToParcel puts the superclass data ahead of leftTimes
     * and couponId.
     */
    public ReceiveCouponBean(Parcel in) {
        super(in);
        this.leftTimes = in.readInt();
        this.couponId = in.readLong();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        // leftTimes is written before couponId. An int and a long take different widths, so
        // reordering only one side would misread the bytes.
        dest.writeInt(this.leftTimes);
        dest.writeLong(this.couponId);
    }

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
     * createFromParcel hands the source to the public Parcel constructor.
     */
    public static Parcelable.Creator<ReceiveCouponBean> CREATOR = new Parcelable.Creator<ReceiveCouponBean>() {
        @Override
        public ReceiveCouponBean createFromParcel(Parcel source) {
            return new ReceiveCouponBean(source);
        }

        @Override
        public ReceiveCouponBean[] newArray(int size) {
            return new ReceiveCouponBean[size];
        }
    };
}
