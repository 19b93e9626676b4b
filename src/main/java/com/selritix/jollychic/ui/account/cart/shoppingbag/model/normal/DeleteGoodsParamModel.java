package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;


/**
 * What the app sends to delete goods from the bag: one cart id, or several cart ids joined by
 * commas.
 */
public class DeleteGoodsParamModel {

    private String cartId;
    private String cartIds;

    public DeleteGoodsParamModel() {
    }

    public String getCartId() {
        return cartId;
    }

    public void setCartId(String cartId) {
        this.cartId = cartId;
    }

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }
}
