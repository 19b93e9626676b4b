/*
 * Adds the figures of a special-offer item to GoodsBaseEntity: original and promotional price,
 * configured, actual and remaining purchase limits, and a description. Each setter stores its
 * value on its own, so nothing here keeps specialPrice below goodsPrice, or remainSaleNum within
 * realSaleNum or maxSaleNum.
 */
package com.selritix.jollychic.data.entity.serial;

public class SpecialOfferGoodsEntity extends GoodsBaseEntity {

    private static final long serialVersionUID = 1L;

    /** 商品原价格 */
    private double goodsPrice;
    /** 商品促销价格 */
    private double specialPrice;
    /** 该商品的自定义最大购买数量 */
    private int maxSaleNum;
    /** 该商品的实际最大购买数量 */
    private int realSaleNum;
    /** 该商品的剩余购买数量 */
    private int remainSaleNum;
    /** 商品描述 */
    private String goodsDescription;

    public double getGoodsPrice() {
        return goodsPrice;
    }

    public void setGoodsPrice(double goodsPrice) {
        this.goodsPrice = goodsPrice;
    }

    public double getSpecialPrice() {
        return specialPrice;
    }

    public void setSpecialPrice(double specialPrice) {
        this.specialPrice = specialPrice;
    }

    public int getMaxSaleNum() {
        return maxSaleNum;
    }

    public void setMaxSaleNum(int maxSaleNum) {
        this.maxSaleNum = maxSaleNum;
    }

    public int getRemainSaleNum() {
        return remainSaleNum;
    }

    public void setRemainSaleNum(int remainSaleNum) {
        this.remainSaleNum = remainSaleNum;
    }

    public String getGoodsDescription() {
        return goodsDescription;
    }

    public void setGoodsDescription(String goodsDescription) {
        this.goodsDescription = goodsDescription;
    }

    public int getRealSaleNum() {
        return realSaleNum;
    }

    public void setRealSaleNum(int realSaleNum) {
        this.realSaleNum = realSaleNum;
    }

}
