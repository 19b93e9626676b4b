package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;


/**
 * What the app sends to move goods from the bag to the wishlist: one cart id, or several cart ids
 * joined by commas.
 */
public class MoveToWishParamModel {

    private String cartId;
    private String cartIds;

    public MoveToWishParamModel() {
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
