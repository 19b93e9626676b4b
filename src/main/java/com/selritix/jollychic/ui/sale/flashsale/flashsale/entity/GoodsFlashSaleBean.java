/*
 * Parcelable record for one product in a flash sale. It holds display text and images; original,
 * flash-sale, promoted and shop prices; follow and sale counts; timing values; and status codes.
 * Every field has a plain getter and setter. The Parcel constructor and writeToParcel move all
 * twenty fields after the BaseFlashSaleModel state, and toString prints every field.
 */
package com.selritix.jollychic.ui.sale.flashsale.flashsale.entity;

import android.os.Parcel;
import android.os.Parcelable;

public class GoodsFlashSaleBean extends BaseFlashSaleModel {

    //id
    private int goodsId;
    //goodsName
    private String goodsName;
    //goodsImage
    private String imgUrl;
    //折扣
    private String discountShow;
    //原始价格
    private double goodsPrice;
    //跟随数
    private int followNum;
    //最大抢购数
    private int maxSaleNum;
    //开始时间
    private long startTime;
    //判断秒杀中/快要开始
    private int showCountdown;
    //倒计时
    private long countdown;
    //抢购价
    private double flashSalePrice;
    //抢购数
    private int saleNum;
    //是否关注
    private int isFollow;
    //闪购场次ID
    private int flashSaleId;
    //状态 0未开始，1开始，2结束
    private int status;
    //扩展字段 0 为非整屏图  1和2为整屏图
    private String wholeImgLink;
    //购买的商品图片
    private String goodsImgUrl;
    //track code
    private String trackCode = "";

    /**
     * promotePrice and shopPrice are parcelled last, after trackCode. Any field added here must
     * likewise be appended at the end of both writeToParcel and the Parcel constructor.
     */
    private double promotePrice;//现在价格

    private double shopPrice;//旧价格

    /**
     * Field initialisers run for both constructors, but only here does trackCode keep its empty
     * string. The Parcel constructor overwrites it with whatever was written, which is null if a
     * caller had set it to null.
     */
    public GoodsFlashSaleBean() {
    }

    /**
     * Reads exactly the sequence writeToParcel writes. After super(in) it reads int goodsId, three
     * strings, double goodsPrice, two ints, long startTime, int showCountdown, long countdown,
     * double flashSalePrice, four ints, three strings, then two doubles. Any mismatch in type or
     * position corrupts every later value, because the Parcel holds raw values without names.
     */
    protected GoodsFlashSaleBean(Parcel in) {
        super(in);
        this.goodsId = in.readInt();
        this.goodsName = in.readString();
        this.imgUrl = in.readString();
        this.discountShow = in.readString();
        this.goodsPrice = in.readDouble();
        this.followNum = in.readInt();
        this.maxSaleNum = in.readInt();
        this.startTime = in.readLong();
        this.showCountdown = in.readInt();
        this.countdown = in.readLong();
        this.flashSalePrice = in.readDouble();
        this.saleNum = in.readInt();
        this.isFollow = in.readInt();
        this.flashSaleId = in.readInt();
        this.status = in.readInt();
        this.wholeImgLink = in.readString();
        this.goodsImgUrl = in.readString();
        this.trackCode = in.readString();
        this.promotePrice = in.readDouble();
        this.shopPrice = in.readDouble();
    }

    /**
     * super.writeToParcel must stay first because the Parcel constructor calls super(in) before
     * reading these fields.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
        dest.writeInt(this.goodsId);
        dest.writeString(this.goodsName);
        dest.writeString(this.imgUrl);
        dest.writeString(this.discountShow);
        dest.writeDouble(this.goodsPrice);
        dest.writeInt(this.followNum);
        dest.writeInt(this.maxSaleNum);
        dest.writeLong(this.startTime);
        dest.writeInt(this.showCountdown);
        dest.writeLong(this.countdown);
        dest.writeDouble(this.flashSalePrice);
        dest.writeInt(this.saleNum);
        dest.writeInt(this.isFollow);
        dest.writeInt(this.flashSaleId);
        dest.writeInt(this.status);
        dest.writeString(this.wholeImgLink);
        dest.writeString(this.goodsImgUrl);
        dest.writeString(this.trackCode);
        dest.writeDouble(promotePrice);
        dest.writeDouble(shopPrice);
    }

    /**
     * Returns 0 because every value this class writes is a primitive or a string, none of them a
     * file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public int getFollowNum() {
        return followNum;
    }

    public void setFollowNum(int followNum) {
        this.followNum = followNum;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    /**
     * countdown is a long here and in the Parcel, while GoodsFlashSaleListBean keeps its own
     * countdown as an int.
     */
    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * Prices are plain doubles returned as stored; this class applies no currency conversion or
     * rounding to them.
     */
    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
    }

    public int getSaleNum() {
        return saleNum;
    }

    public void setSaleNum(int saleNum) {
        this.saleNum = saleNum;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public void setIsFollow(int isFollow) {
        this.isFollow = isFollow;
    }

    public int getFlashSaleId() {
        return flashSaleId;
    }

    public void setFlashSaleId(int flashSaleId) {
        this.flashSaleId = flashSaleId;
    }

    /**
     * Returns the stored code unchanged; nothing here checks it against 0, 1 or 2.
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getGoodsImgUrl() {
        return goodsImgUrl;
    }

    public String getWholeImgLink() {
        return wholeImgLink;
    }

    public void setWholeImgLink(String wholeImgLink) {
        this.wholeImgLink = wholeImgLink;
    }

    public void setGoodsImgUrl(String goodsImgUrl) {
        this.goodsImgUrl = goodsImgUrl;
    }

    public String getTrackCode() {
        return trackCode;
    }

    public void setTrackCode(String trackCode) {
        this.trackCode = trackCode;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    /**
     * Builds a one-line description listing all twenty fields in declaration order, with string
     * values in single quotes. A null string shows as the text null, for example goodsName='null'.
     */
    @Override
    public String toString() {
        return "GoodsFlashSaleBean{" +
                "goodsId=" + goodsId +
                ", goodsName='" + goodsName + '\'' +
                ", imgUrl='" + imgUrl + '\'' +
                ", discountShow='" + discountShow + '\'' +
                ", goodsPrice=" + goodsPrice +
                ", followNum=" + followNum +
                ", maxSaleNum=" + maxSaleNum +
                ", startTime=" + startTime +
                ", showCountdown=" + showCountdown +
                ", countdown=" + countdown +
                ", flashSalePrice=" + flashSalePrice +
                ", saleNum=" + saleNum +
                ", isFollow=" + isFollow +
                ", flashSaleId=" + flashSaleId +
                ", status=" + status +
                ", wholeImgLink='" + wholeImgLink + '\'' +
                ", goodsImgUrl='" + goodsImgUrl + '\'' +
                ", trackCode='" + trackCode + '\'' +
                ", promotePrice=" + promotePrice +
                ", shopPrice=" + shopPrice +
                '}';
    }

    /**
     * Android uses CREATOR to rebuild instances from a Parcel, including elements of typed lists
     * such as goodsList in GoodsFlashSaleListBean.
     */
    public static final Parcelable.Creator<GoodsFlashSaleBean> CREATOR = new Parcelable.Creator<GoodsFlashSaleBean>() {
        @Override
        public GoodsFlashSaleBean createFromParcel(Parcel source) {
            return new GoodsFlashSaleBean(source);
        }

        @Override
        public GoodsFlashSaleBean[] newArray(int size) {
            return new GoodsFlashSaleBean[size];
        }
    };
}
