/*
 * Carries the data of one flash-sale goods item as private fields, each with a getter and a
 * setter, on top of whatever GoodsBaseEntity holds. No method computes, checks or links values:
 * each setter stores its argument as given and each getter returns it unchanged. Fields that are
 * never set keep the Java defaults of 0 or 0.0.
 */
package com.selritix.jollychic.data.entity.serial;

public class GoodsFlashSaleEntity extends GoodsBaseEntity {

    /**
     * Prices are binary doubles, so decimal amounts are not exact; 0.1 + 0.2 yields
     * 0.30000000000000004, which matters wherever these values are summed or compared.
     */
    private double goodsPrice;
    private int followNum;
    private int maxSaleNum;

    /**
     * startTime and countdown are long rather than int, so values above 2147483647 fit without
     * overflow.
     */
    private long startTime;
    private int sort;
    private int showCountdown;
    private long countdown;

    /**
     * No setter compares flashSalePrice with goodsPrice, or saleNum with maxSaleNum. Any relation
     * between them must be kept by the code that fills this object.
     */
    private double flashSalePrice;
    private int saleNum;
    private int isFollow;
    private int flashSaleId;
    private int status;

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

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getShowCountdown() {
        return showCountdown;
    }

    public void setShowCountdown(int showCountdown) {
        this.showCountdown = showCountdown;
    }

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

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

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }
}
