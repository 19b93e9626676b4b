/*
 * Holds the values for an edit-cart request as a mutable bean, filled through the setters and read
 * through the getters, with no validation or derived state. Unset int fields read as 0 and unset
 * String fields read as null.
 */
package com.selritix.jollychic.ui.account.cart.entity;

/**
 * Parameters for editing cart goods request
 */

public class EditGoodsFromCartParams {

    private int skuId;
    /**
     * skuValue is a String held alongside the int skuId, and the two are stored independently, so
     * nothing here keeps them consistent with each other.
     */
    private String skuValue;
    private int goodsNumber;
    private int goodsId;
    /**
     * cartId is kept as a String and is not checked for null or empty values.
     */
    private String cartId;
    private String depotCoverageAreaId;
    private String goodsOtherInfo;
    private String sizeType;

    public int getSkuId() {
        return skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public String getCartId() {
        return cartId;
    }

    public String getDepotCoverageAreaId() {
        return depotCoverageAreaId;
    }

    public String getGoodsOtherInfo() {
        return goodsOtherInfo;
    }

    public String getSizeType() {
        return sizeType;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public void setDepotCoverageAreaId(String depotCoverageAreaId) {
        this.depotCoverageAreaId = depotCoverageAreaId;
    }

    public void setGoodsOtherInfo(String goodsOtherInfo) {
        this.goodsOtherInfo = goodsOtherInfo;
    }

    public void setSizeType(String sizeType) {
        this.sizeType = sizeType;
    }
}
