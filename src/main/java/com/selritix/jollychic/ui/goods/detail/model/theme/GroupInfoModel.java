/*
 * Holds the group-buy state shown on a goods detail page, covering status, countdown, price,
 * participant and follow counts, and ids, and parcels it as a Parcelable. The write method and the
 * Parcel constructor keep the same field order, with groupPrice as the only double among ints.
 */
package com.selritix.jollychic.ui.goods.detail.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 * desc    : 详情-拼团
 * </pre>
 */

public class GroupInfoModel extends BaseParcelableModel {

    //拼团状态
    private int groupStatus;
    private int countDown;
    //拼团价格
    private double groupPrice;
    //拼团人数
    private int groupBuyNum;
    //是否已关注
    private int isFollow;
    //关注人数
    private int followNum;
    private int groupId;
    private int saleId;

    public int getGroupStatus() {
        return groupStatus;
    }

    public void setGroupStatus(int groupStatus) {
        this.groupStatus = groupStatus;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public double getGroupPrice() {
        return groupPrice;
    }

    public void setGroupPrice(double groupPrice) {
        this.groupPrice = groupPrice;
    }

    public int getGroupBuyNum() {
        return groupBuyNum;
    }

    public void setGroupBuyNum(int groupBuyNum) {
        this.groupBuyNum = groupBuyNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getSaleId() {
        return saleId;
    }

    public void setSaleId(int saleId) {
        this.saleId = saleId;
    }

    /**
     * Lets the model be filled through setters; ints default to 0 and groupPrice to 0.0.
     */
    public GroupInfoModel() {
    }

    /**
     * Writes groupPrice with writeDouble between the int countDown and groupBuyNum, so the reader
     * must call readDouble at the same spot.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupStatus);
        dest.writeInt(this.countDown);
        dest.writeDouble(this.groupPrice);
        dest.writeInt(this.groupBuyNum);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.followNum);
        dest.writeInt(this.groupId);
        dest.writeInt(this.saleId);
    }

    /**
     * Reads in the same order writeToParcel writes; reading the price with readInt instead would
     * misalign every field after it.
     */
    protected GroupInfoModel(Parcel in) {
        this.groupStatus = in.readInt();
        this.countDown = in.readInt();
        this.groupPrice = in.readDouble();
        this.groupBuyNum = in.readInt();
        this.isFollow = in.readInt();
        this.followNum = in.readInt();
        this.groupId = in.readInt();
        this.saleId = in.readInt();
    }

    /**
     * 0 says the parcelled data holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Static CREATOR that Android uses by name to rebuild GroupInfoModel instances and arrays.
     */
    public static final Parcelable.Creator<GroupInfoModel> CREATOR = new Parcelable.Creator<GroupInfoModel>() {
        @Override
        public GroupInfoModel createFromParcel(Parcel source) {
            return new GroupInfoModel(source);
        }

        @Override
        public GroupInfoModel[] newArray(int size) {
            return new GroupInfoModel[size];
        }
    };

}
