/*
 * Holds one flash-sale item as the server reports it: sale price, sellable cap and sold count,
 * countdown, activity status, start time, follow flag, sale id and a display label. Every accessor
 * reads or writes its field directly, with no validation or conversion, so any rules between the
 * values are left to callers.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * server:秒杀相关实体
 *
 */
public class WishFlashSale extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;
    
    private double flashSalePrice;   // 单个商品秒杀价
    /**
     * Nothing here keeps saleNum at or below maxSaleNum; the two are stored independently.
     */
    private int maxSaleNum;          // 单个秒杀商品可售数量
    private int saleNum;             // 单个秒杀商品已售数量
    /**
     * Stored exactly as received; nothing in this class counts it down or relates it to startTime.
     */
    private long countdown;          // server返回的倒计时
    /**
     * The int code is not interpreted or range-checked here.
     */
    private int status;              // 秒杀活动状态
    private long startTime;          // 秒杀活动开始时间
    /**
     * An int flag rather than a boolean; this class attaches no meaning to its values.
     */
    private int isFollow;            // 是否已经关注
    private int flashSaleId;         // 秒杀ID
    private String discountShow;     // 服务器设置的标签
 
    
    /**
     * 单个商品秒杀价
     *
     * @return double
     */
    public double getFlashSalePrice() {
        return flashSalePrice;
    }

    public void setFlashSalePrice(double flashSalePrice) {
        this.flashSalePrice = flashSalePrice;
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

    public long getCountdown() {
        return countdown;
    }

    public void setCountdown(long countdown) {
        this.countdown = countdown;
    }

    /**
     * 秒杀活动状态
     *
     * @return int
     */
    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getStartTime() {
        return startTime;
    }

    public void setStartTime(long startTime) {
        this.startTime = startTime;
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
     * 获取服务器设置的标签
     *
     * @return String
     */
    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }
}
