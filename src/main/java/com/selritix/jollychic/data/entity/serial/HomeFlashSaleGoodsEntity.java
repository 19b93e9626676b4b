/*
 * Holds the figures shown for one flash-sale goods item on the home screen, as plain fields with
 * getters and setters and no logic. Numeric fields read 0 until set, and wholeImgUrl reads null.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

public class HomeFlashSaleGoodsEntity extends BaseEntity {

    /**
     * 商品原价
     */
    private double goodsPrice;
    /**
     * 倒计时
     * 表示活动还有多久开始/结束
     */
    private long countdown;
    /**
     * 秒杀价格
     */
    private double flashSalePrice;
    /**
     * 商品图片
     */
    private String wholeImgUrl;
    /**
     * 状态：正在进行 / 已结束 / 未开始
     */
    private int status;

    /**
     * If instances go through Java serialization, this value is compared with the one in the
     * stream when reading, so changing it makes instances written before the change fail to
     * deserialize.
     */
    private static final long serialVersionUID = 1L;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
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

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

}
