/*
 * A mutable bean carrying one bag line's ids, quantity and chosen SKU. The only constructor sets
 * every field at once, and setters can change them later; nothing is validated.
 */
package com.selritix.jollychic.presentation.model.normal;

/**
 * The goods line being edited in the bag.
 */
public class EditGoodParamsModel {

    private String cartId;
    private int goodsId;
    private int goodsNumber;
    private int skuId;
    private String skuValue;

    /**
     * The parameter order (cartId, goodsNumber, skuValue, skuId, goodsId) differs from the field
     * order, and goodsNumber, skuId and goodsId are all ints, so swapped arguments still compile.
     */
    public EditGoodParamsModel(String cartId, int goodsNumber, String skuValue, int skuId, int goodsId) {
        this.cartId = cartId;
        this.goodsNumber = goodsNumber;
        this.skuValue = skuValue;
        this.skuId = skuId;
        this.goodsId = goodsId;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(int goodsId) {
        this.goodsId = goodsId;
    }

    public int getGoodsNumber() {
        return goodsNumber;
    }

    public void setGoodsNumber(int goodsNumber) {
        this.goodsNumber = goodsNumber;
    }

    public int getSkuId() {
        return skuId;
    }

    public void setSkuId(int skuId) {
        this.skuId = skuId;
    }

    public String getSkuValue() {
        return skuValue;
    }

    public void setSkuValue(String skuValue) {
        this.skuValue = skuValue;
    }
}
