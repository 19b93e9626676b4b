/*
 * Holds the account summary: order counts such as unpaid, unshipped, shipped, delivered, returned,
 * uncommented and after-sale, plus bonusCount, willLapsedCount, chicCoins, an allowance amount and
 * a flag for the uncommented-order reminder. MyAccountInfoMapper fills it from the server bean,
 * and it is parcelable so it can be handed between components. The parcel layout is fixed:
 * base-class state, then eleven numeric fields, then the flag as one byte. writeToParcel and the
 * Parcel constructor must list the fields in the same order.
 */
package com.selritix.jollychic.ui.account.profile.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

/**
 * 账户信息返回参数
 */
public class MyAccountInfoModel extends BaseRemoteModel {
    public static final Parcelable.Creator<MyAccountInfoModel> CREATOR = new Parcelable.Creator<MyAccountInfoModel>() {
        @Override
        public MyAccountInfoModel createFromParcel(Parcel source) {
            return new MyAccountInfoModel( source );
        }

        @Override
        public MyAccountInfoModel[] newArray(int size) {
            return new MyAccountInfoModel[size];
        }
    };
    private int bonusCount;
    private int willLapsedCount;
    /**
     * Filled straight from the bean's unpaid count by the mapper, with no checks, so whatever the
     * server sends, including negatives, is kept.
     */
    private int unpaidCount;//待支付数量
    private int unshippedcount;//待发货数量
    private int deliveredCount;
    private int chicCoins;
    private int shippedCount;
    private int returnedCount;
    private int unCommentCount;
    /**
     * This is the only non-integer field. It uses writeDouble and readDouble, so its slot is eight
     * bytes wide, against four bytes for each int around it.
     */
    private double allowance;
    private int afterSaleCount;
    /**
     * The mapper has already reduced the server's int to this boolean by treating only the value 1
     * as true.
     */
    private boolean isShowUnCommentIcon;//是否展示未评论提醒

    public int getShippedCount() {
        return shippedCount;
    }

    public void setShippedCount(int shippedCount) {
        this.shippedCount = shippedCount;
    }

    public int getReturnedCount() {
        return returnedCount;
    }

    public void setReturnedCount(int returnedCount) {
        this.returnedCount = returnedCount;
    }

    public int getUnCommentCount() {
        return unCommentCount;
    }

    public void setUnCommentCount(int unCommentCount) {
        this.unCommentCount = unCommentCount;
    }

    public int getBonusCount() {
        return bonusCount;
    }

    public void setBonusCount(int bonusCount) {
        this.bonusCount = bonusCount;
    }

    public int getWillLapsedCount() {
        return willLapsedCount;
    }

    public void setWillLapsedCount(int willLapsedCount) {
        this.willLapsedCount = willLapsedCount;
    }

    public int getUnpaidCount() {
        return unpaidCount;
    }

    public void setUnpaidCount(int unpaidCount) {
        this.unpaidCount = unpaidCount;
    }

    public int getUnshippedcount() {
        return unshippedcount;
    }

    public void setUnshippedcount(int unshippedcount) {
        this.unshippedcount = unshippedcount;
    }

    public int getDeliveredCount() {
        return deliveredCount;
    }

    public void setDeliveredCount(int deliveredCount) {
        this.deliveredCount = deliveredCount;
    }

    public int getChicCoins() {
        return chicCoins;
    }

    public void setChicCoins(int chicCoins) {
        this.chicCoins = chicCoins;
    }

    public double getAllowance() {
        return allowance;
    }

    public void setAllowance(double allowance) {
        this.allowance = allowance;
    }

    public boolean isShowUnCommentIcon() {
        return isShowUnCommentIcon;
    }

    public void setShowUnCommentIcon(boolean showUnCommentIcon) {
        isShowUnCommentIcon = showUnCommentIcon;
    }

    public int getAfterSaleCount() {
        return afterSaleCount;
    }

    public void setAfterSaleCount(int afterSaleCount) {
        this.afterSaleCount = afterSaleCount;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Base state is written first so that super(in) in the Parcel constructor reads it before
        // any of the fields below.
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
        dest.writeDouble(this.allowance);
        dest.writeInt(this.afterSaleCount);
        // The flag is stored as one byte, 1 for true and 0 for false. The reader treats any
        // nonzero byte as true.
        dest.writeByte(this.isShowUnCommentIcon ? (byte) 1 : (byte) 0);
    }

    public MyAccountInfoModel() {
    }

    protected MyAccountInfoModel(Parcel in) {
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
        this.allowance = in.readDouble();
        // afterSaleCount is read after the double, matching its position in writeToParcel. Moving
        // either line alone would shift every value after it.
        this.afterSaleCount = in.readInt();
        this.isShowUnCommentIcon = in.readByte() != 0;
    }
}
