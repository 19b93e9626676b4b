/*
 * Carries a cart grouped by popId: a list of AreaCartDataModel entries, each nesting CartNumModel
 * lines, plus its own top-level cartId, num and goodsType. It has only fields and accessors, so
 * nothing is validated. The int fields start at 0, and the list and cartId start as null.
 */
package com.selritix.jollychic.ui.account.checkout.model.normal;

import java.util.List;

/**
 * The cart data the app works with.
 */
public class CartDataModel {

    private int popId;
    private List<AreaCartDataModel> areaCartDataList;
    /**
     * These three fields mirror CartNumModel's. Nothing here keeps them in step with the nested
     * list.
     */
    private String cartId;
    private int num;
    private int goodsType;

    public CartDataModel() {
    }

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public List<AreaCartDataModel> getAreaCartDataList() {
        return areaCartDataList;
    }

    public void setAreaCartDataList(List<AreaCartDataModel> areaCartDataList) {
        this.areaCartDataList = areaCartDataList;
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public int getGoodsType() {
        return goodsType;
    }

    public void setGoodsType(int goodsType) {
        this.goodsType = goodsType;
    }
}
