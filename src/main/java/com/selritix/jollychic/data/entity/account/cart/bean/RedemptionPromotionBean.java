/*
 * Combines a total amount with a CartRedemPromoteInfoBean for redemption goods. It builds on
 * BaseRemoteBean, so the base class data travels in the same parcel ahead of these fields.
 */
package com.selritix.jollychic.data.entity.account.cart.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

/**
 * Describe:兑换券商品的优惠活动信息
 */
public class RedemptionPromotionBean extends BaseRemoteBean {

    /**
     * 总金额
     */
    private double totalMoney;
    /**
     * 优惠活动信息
     */
    private CartRedemPromoteInfoBean cartPromoteInfo;


    public CartRedemPromoteInfoBean getCartPromoteInfo() {
        return cartPromoteInfo;
    }

    public void setCartPromoteInfo(CartRedemPromoteInfoBean cartPromoteInfo) {
        this.cartPromoteInfo = cartPromoteInfo;
    }

    public double getTotalMoney() {
        return totalMoney;
    }

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }



    public RedemptionPromotionBean() {
    }

    /**
     * The write order is base data, then the nested promotion, then the total, and the Parcel
     * constructor reads in exactly that sequence. The nested bean carries its own class name,
     * which is why its reader passes a class loader. A null promotion is read back as null, while
     * totalMoney is a primitive and comes back as 0.0 when never set.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.cartPromoteInfo, flags);
        dest.writeDouble(this.totalMoney);
    }

    protected RedemptionPromotionBean(Parcel in) {
        super(in);
        this.cartPromoteInfo = in.readParcelable(CartRedemPromoteInfoBean.class.getClassLoader());
        this.totalMoney = in.readDouble();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Parcelable.Creator<RedemptionPromotionBean> CREATOR = new Parcelable.Creator<RedemptionPromotionBean>() {
        @Override
        public RedemptionPromotionBean createFromParcel(Parcel source) {
            return new RedemptionPromotionBean(source);
        }

        @Override
        public RedemptionPromotionBean[] newArray(int size) {
            return new RedemptionPromotionBean[size];
        }
    };
}
