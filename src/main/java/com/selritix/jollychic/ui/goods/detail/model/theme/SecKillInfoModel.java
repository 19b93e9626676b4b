/*
 * Holds the seckill state of a goods detail page on top of BaseCurrencyModel, and parcels it after
 * the base class's own data. The write method and the Parcel constructor share one field order,
 * which differs from the declaration order because followCount comes right after isFollow.
 */
package com.selritix.jollychic.ui.goods.detail.model.theme;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

/**
 * <pre>
 * desc    : 商品详情-秒杀
 * </pre>
 */

public class SecKillInfoModel extends BaseCurrencyModel {
    //秒杀序列号
    private String groupCode;
    //秒杀状态
    private int status;
    //倒计时
    private int countDown;
    //是否收藏
    private int isFollow;
    //库存状态
    private int stockStatus;
    //秒杀商品价格
    private double seckillPrice;
    //秒杀类型
    private int type;
    //收藏数量
    private int followCount;
    private int seckillGoodsId;

    public String getGroupCode() {
        return groupCode;
    }

    public void setGroupCode(String groupCode) {
        this.groupCode = groupCode;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getCountDown() {
        return countDown;
    }

    public void setCountDown(int countDown) {
        this.countDown = countDown;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getStockStatus() {
        return stockStatus;
    }

    public void setStockStatus(int stockStatus) {
        this.stockStatus = stockStatus;
    }

    public double getSeckillPrice() {
        return seckillPrice;
    }

    public void setSeckillPrice(double seckillPrice) {
        this.seckillPrice = seckillPrice;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getFollowCount() {
        return followCount;
    }

    public void setFollowCount(int followCount) {
        this.followCount = followCount;
    }

    public int getSeckillGoodsId() {
        return seckillGoodsId;
    }

    public void setSeckillGoodsId(int seckillGoodsId) {
        this.seckillGoodsId = seckillGoodsId;
    }

    /**
     * Calls super first so the base class's fields lead the Parcel, matching super(in) in the
     * Parcel constructor.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeString(this.groupCode);
        dest.writeInt(this.status);
        dest.writeInt(this.countDown);
        dest.writeInt(this.isFollow);
        // followCount is written here, before stockStatus, rather than in its declared place; the
        // Parcel constructor reads it at the same spot, and both must move together.
        dest.writeInt(this.followCount);
        dest.writeInt(this.stockStatus);
        // The price is the only double; the rest are ints, and groupCode is a String.
        dest.writeDouble(this.seckillPrice);
        dest.writeInt(this.type);
        dest.writeInt(this.seckillGoodsId);
    }

    /**
     * No-arg constructor for filling the model through setters; unset ints stay 0, seckillPrice
     * stays 0.0 and groupCode stays null.
     */
    public SecKillInfoModel() {
    }

    /**
     * super(in) must run first to consume the base class's data before these reads, which follow
     * writeToParcel's order one to one.
     */
    protected SecKillInfoModel(Parcel in) {
        super(in);
        this.groupCode = in.readString();
        this.status = in.readInt();
        this.countDown = in.readInt();
        this.isFollow = in.readInt();
        this.followCount = in.readInt();
        this.stockStatus = in.readInt();
        this.seckillPrice = in.readDouble();
        this.type = in.readInt();
        this.seckillGoodsId = in.readInt();
    }

    /**
     * Android finds this public static CREATOR by name to unparcel SecKillInfoModel and to build
     * arrays of it.
     */
    public static final Parcelable.Creator<SecKillInfoModel> CREATOR = new Parcelable.Creator<SecKillInfoModel>() {
        @Override
        public SecKillInfoModel createFromParcel(Parcel source) {
            return new SecKillInfoModel(source);
        }

        @Override
        public SecKillInfoModel[] newArray(int size) {
            return new SecKillInfoModel[size];
        }
    };
    
    
}
