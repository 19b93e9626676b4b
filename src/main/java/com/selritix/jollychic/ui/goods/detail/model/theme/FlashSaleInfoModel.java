/*
 * Carries the flash-sale state of a goods detail page as flat ints plus one deep link String, and
 * passes it between components as a Parcelable. Every field is parcelled in declaration order, and
 * the write method and the Parcel constructor must keep that order in step. CREATOR rebuilds
 * instances from a Parcel.
 */
package com.selritix.jollychic.ui.goods.detail.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 * desc    : 商品详情-限时折扣商品
 * </pre>
 */

public class FlashSaleInfoModel extends BaseParcelableModel {

    private int groupId;
    private int status;
    /**
     * Stored as received; nothing in this class changes it after construction or a setter call.
     */
    private int countdown;
    private int isFollow;
    //跳转链接
    private String deepLink;
    //最大限购数量
    private int maxSaleNum;
    //已售数量
    private int saleNum;
    private int joinHours;
    //限时折扣活动id
    private int flashSaleId;
    private int groupType;

    public int getGroupId() {
        return groupId;
    }

    public void setGroupId(int groupId) {
        this.groupId = groupId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountdown() {
        return countdown;
    }

    public void setCountdown(int countdown) {
        this.countdown = countdown;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public String getDeepLink() {
        return deepLink;
    }

    public void setDeepLink(String deepLink) {
        this.deepLink = deepLink;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getJoinHours() {
        return joinHours;
    }

    public void setJoinHours(int joinHours) {
        this.joinHours = joinHours;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    public int getGroupType() {
        return groupType;
    }

    public void setGroupType(int groupType) {
        this.groupType = groupType;
    }

    /**
     * No-arg constructor for building the model through its setters; unset ints read back as 0 and
     * deepLink as null.
     */
    public FlashSaleInfoModel() {
    }

    /**
     * Ten values go out: nine ints plus deepLink as a String in fifth place, so a reader must take
     * exactly that sequence.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.groupId);
        dest.writeInt(this.status);
        dest.writeInt(this.countdown);
        dest.writeInt(this.isFollow);
        // A null deepLink is written as a null String and reads back as null.
        dest.writeString(this.deepLink);
        dest.writeInt(this.maxSaleNum);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.joinHours);
        dest.writeInt(this.flashSaleId);
        dest.writeInt(this.groupType);
    }

    /**
     * Mirrors writeToParcel field for field; adding a field to only one of the two shifts every
     * value read after it.
     */
    protected FlashSaleInfoModel(Parcel in) {
        this.groupId = in.readInt();
        this.status = in.readInt();
        this.countdown = in.readInt();
        this.isFollow = in.readInt();
        this.deepLink = in.readString();
        this.maxSaleNum = in.readInt();
        this.saleNum = in.readInt();
        this.joinHours = in.readInt();
        this.flashSaleId = in.readInt();
        this.groupType = in.readInt();
    }

    /**
     * Public static CREATOR that Android finds by name to rebuild the model and to size typed
     * arrays of it.
     */
    public static final Parcelable.Creator<FlashSaleInfoModel> CREATOR = new Parcelable.Creator<FlashSaleInfoModel>() {
        @Override
        public FlashSaleInfoModel createFromParcel(Parcel source) {
            return new FlashSaleInfoModel(source);
        }

        @Override
        public FlashSaleInfoModel[] newArray(int size) {
            return new FlashSaleInfoModel[size];
        }
    };
}
