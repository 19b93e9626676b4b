/*
 * Holds ints for bonuses, order states, comments and after-sale entries, one double allowance and
 * an int display flag, each reached through a plain getter and setter. Parceling writes the
 * parent's data, then ten ints, then the double, then the final int isShowUnCommentIcon. The
 * Parcel constructor reads them back in that same sequence. Because a Parcel carries no field
 * names, swapping two lines on one side silently swaps the values, and changing a type on one side
 * shifts every later read.
 */
package com.selritix.jollychic.data.entity.account.profile;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

public class MyAccountInfoBean extends BaseRemoteBean {

    public static final Parcelable.Creator<MyAccountInfoBean> CREATOR =
            new Parcelable.Creator<MyAccountInfoBean>() {
                @Override
                public MyAccountInfoBean createFromParcel(Parcel source) {
                    return new MyAccountInfoBean(source);
                }

                @Override
                public MyAccountInfoBean[] newArray(int size) {
                    return new MyAccountInfoBean[size];
                }
            };

    /*红包数量*/
    private int bonusCount;

    /*快过期红包*/
    private int willLapsedCount;

    /*待付款数量*/
    private int unpaidCount;

    /*待发货数量*/
    private int unshippedcount;

    /*待收货数量*/
    private int deliveredCount;

    /*chic点数量*/
    private int chicCoins;

    /*已发货订单数量*/
    private int shippedCount;

    /*售后单状态*/
    private int returnedCount;

    /*待评论数量*/
    private int unCommentCount;

    /*售后订单数量*/
    private int afterSaleCount;

    /*推备金额*/
    private double allowance;

    /*是否显示待评论信息容器*/
    private int isShowUnCommentIcon;

    /**
     * 已发货订单数量
     */
    public int getShippedCount() {
        return shippedCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    /**
     * 已退货的订单数量
     */
    public int getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    /**
     * 待评论订单数量
     */
    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    /**
     * 红包数量
     */
    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    /**
     * 快过期红包
     */
    public int getWillLapsedCount() {
        return willLapsedCount;
    }

    public void setWillLapsedCount(int willLapsedCount) {
        this.willLapsedCount = willLapsedCount;
    }

    /**
     * 待付款数量
     */
    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    /**
     * 待发货数量
     */
    public int getUnshippedcount() {
        return unshippedcount;
    }

    /**
     * The getter and setter spell the name with a lower-case c, matching the field unshippedcount,
     * so callers must use exactly getUnshippedcount and setUnshippedcount.
     */
    public void setUnshippedcount(int unshippedcount) {
        this.unshippedcount = unshippedcount;
    }

    /**
     * 待收货数量
     */
    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    /**
     * chic点数量
     */
    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    /**
     * 推备金额
     */
    public double getAllowance() {
        return allowance;
    }

    /**
     * allowance is the only double in this class, so it is the one value written with writeDouble
     * and read with readDouble. Reading it with readInt would misalign isShowUnCommentIcon after
     * it.
     */
    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    /**
     * 是否显示待评论信息容器
     */
    public int getIsShowUnCommentIcon() {
        return isShowUnCommentIcon;
    }

    public void setIsShowUnCommentIcon(int isShowUnCommentIcon) {
        this.isShowUnCommentIcon = isShowUnCommentIcon;
    }

    /**
     * 售后单数量
     */
    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    /**
     * Leaves all counts and flags at 0 and allowance at 0.0 until the setters run.
     */
    public MyAccountInfoBean() {
    }

    /**
     * After the parent's data, this class adds ten ints of 4 bytes each, one double of 8 bytes and
     * one more int: 10×4 + 8 + 4 = 52 bytes. The double sits between afterSaleCount and
     * isShowUnCommentIcon.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.bonusCount);
        dest.writeInt(this.willLapsedCount);
        dest.writeInt(this.unpaidCount);
        dest.writeInt(this.unshippedcount);
        dest.writeInt(this.deliveredCount);
        dest.writeInt(this.chicCoins);
        dest.writeInt(this.shippedCount);
        dest.writeInt(this.returnedCount);
        dest.writeInt(this.unCommentCount);
        dest.writeInt(this.afterSaleCount);
        dest.writeDouble(this.allowance);
        dest.writeInt(this.isShowUnCommentIcon);
    }

    /**
     * Mirrors writeToParcel: super(in) first, then the same ten readInt calls, readDouble, and a
     * final readInt for isShowUnCommentIcon.
     */
    protected MyAccountInfoBean(Parcel in) {
        super(in);
        this.bonusCount = in.readInt();
        this.willLapsedCount = in.readInt();
        this.unpaidCount = in.readInt();
        this.unshippedcount = in.readInt();
        this.deliveredCount = in.readInt();
        this.chicCoins = in.readInt();
        this.shippedCount = in.readInt();
        this.returnedCount = in.readInt();
        this.unCommentCount = in.readInt();
        this.afterSaleCount = in.readInt();
        this.allowance = in.readDouble();
        this.isShowUnCommentIcon = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }
}
