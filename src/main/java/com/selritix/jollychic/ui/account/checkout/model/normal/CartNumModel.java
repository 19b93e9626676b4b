/*
 * One cart line: a cart id with its goods type and count, held in lists by AreaCartDataModel. The
 * ints default to 0 and cartId to null, and nothing bounds num.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;


/**
 * The cart num the app works with.
 */
public class CartNumModel {
    private String cartId;
    private int goodsType;
    private int num;

    public CartNumModel() {
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }
}
