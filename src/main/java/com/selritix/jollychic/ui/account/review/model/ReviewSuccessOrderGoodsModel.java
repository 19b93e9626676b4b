package com.selritix.jollychic.ui.account.review.model;

/**
 * One goods line of an order still to review, as the review success page lists it: the order it
 * belongs to, the goods' picture and name.
 */
public class ReviewSuccessOrderGoodsModel {

    private String orderId;
    private String goodsImg;
    private String goodsName;

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getGoodsImg() {
        return goodsImg;
    }

    public void setGoodsImg(String goodsImg) {
        this.goodsImg = goodsImg;
    }

    public String getGoodsName() {
        return goodsName;
    }

    public void setGoodsName(String goodsName) {
        this.goodsName = goodsName;
    }
}
