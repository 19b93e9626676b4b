/*
 * Holds the values for a checkout request: a bonus and its type, the delivery address id, a
 * promotion code string and the ids of the cart entries being checked out. It has no logic, and
 * each field stays 0 or null until its setter is called.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import java.util.List;

/**
 * Checkout parameters
 */
public class CartCheckoutParamModel {
    private int bonusId;
    private int addressId;
    private String promoteSn;
    private List<String> cartIds;
    private int bonusType;

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public List<String> getCartIds() {
        return cartIds;
    }

    public void setCartIds(List<String> cartIds) {
        this.cartIds = cartIds;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }
}
