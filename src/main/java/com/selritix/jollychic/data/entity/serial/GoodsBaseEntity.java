/*
 * Holds the shared fields of a goods row, read and written only through getters and setters;
 * nothing is checked or computed, so the prices, discount text and like count are kept exactly as
 * set.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

/**
 * The fields every goods row shares: id, number, name, images, prices, likes and the wish mark.
 */
public class GoodsBaseEntity extends BaseEntity {

    private static final long serialVersionUID = 1L;

    private int goodsId;
    private String goodsSn;
    private String goodsName;
    /**
     * goodsThumb, imgUrl and goodsImg are three separate strings; each getter returns only its own
     * field, and none falls back to another when null.
     */
    private String goodsThumb;
    private String imgUrl;
    private String goodsImg;
    /**
     * Prices are doubles, so sums can carry binary rounding, such as 0.1 + 0.2 giving
     * 0.30000000000000004; no currency is stored with them.
     */
    private double shopPrice;
    private double promotePrice;
    /**
     * A String to show as given; it is not worked out from shopPrice and promotePrice here.
     */
    private String discountShow;
    private int likeCount;
    /**
     * false until set; the getter is isWished, following the JavaBean naming for booleans.
     */
    private boolean wished;

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public String getGoodsSn() {
        return goodsSn;
    }

    public void setGoodsSn(String goodsSn) {
        this.goodsSn = goodsSn;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }

    public String getGoodsThumb() {
        return goodsThumb;
    }

    public void setGoodsThumb(String goodsThumb) {
        this.goodsThumb = goodsThumb;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public double getShopPrice() {
        return shopPrice;
    }

    public void setShopPrice(double shopPrice) {
        this.shopPrice = shopPrice;
    }

    public double getPromotePrice() {
        return promotePrice;
    }

    public void setPromotePrice(double promotePrice) {
        this.promotePrice = promotePrice;
    }

    public String getDiscountShow() {
        return discountShow;
    }

    public void setDiscountShow(String discountShow) {
        this.discountShow = discountShow;
    }

    public int getLikeCount() {
        return likeCount;
    }

    public void setLikeCount(int likeCount) {
        this.likeCount = likeCount;
    }

    public boolean isWished() {
        return wished;
    }

    public void setWished(boolean wished) {
        this.wished = wished;
    }

}
