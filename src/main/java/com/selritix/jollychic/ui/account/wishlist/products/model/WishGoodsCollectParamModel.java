/*
 * Plain holder of one wishlist collect request's parameters: a goods id as text, an add time as a
 * long and an operation type as an int, all 0 or null until they are set.
 */
package com.selritix.jollychic.ui.account.wishlist.products.model;


/**
 * What the app sends for the wish goods collect request.
 */
public class WishGoodsCollectParamModel {
    private long addTime;
    private String goodsId;
    private int optType;

    public WishGoodsCollectParamModel() {
    }

    public long getAddTime() {
        return addTime;
    }

    public void setAddTime(long addTime) {
        this.addTime = addTime;
    }

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public int getOptType() {
        return optType;
    }

    public void setOptType(int optType) {
        this.optType = optType;
    }
}
