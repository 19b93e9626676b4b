/*
 * Plain holder, without Parcel support, for the group add to bag request: the goods to add as
 * AddGoodsToBagParamModel entries, plus promotion, bonus, address and cart fields. Setters store
 * what they are given, unset int fields stay 0 and unset references stay null.
 */
package com.selritix.jollychic.ui.account.cart.shoppingbag.model.normal;

import java.util.List;

/**
 * What the app sends for the group add to bag request.
 */
public class GroupAddToBagParamModel {

    /**
     * The list reference is stored as passed, not copied, so later changes the caller makes to
     * that list show through getGoodsCartList.
     */
    private List<AddGoodsToBagParamModel> goodsCartList;
    private int action;
    private String promoteSn;
    private int bonusId;
    private int addressId;
    /**
     * The single cartId is an int while cartIds is a String; the two are set separately, and
     * nothing here keeps them consistent.
     */
    private String cartIds;
    private int bonusType;
    private int cartId;
    /**
     * conditionValue, optionalStepIndex and pageNeum share names and types with the get promote
     * gift list request, so values can be copied across directly.
     */
    private String conditionValue;
    private int optionalStepIndex;
    private String pageNeum;

    public GroupAddToBagParamModel() {
    }

    public List<AddGoodsToBagParamModel> getGoodsCartList() {
        return goodsCartList;
    }

    public void setGoodsCartList(List<AddGoodsToBagParamModel> goodsCartList) {
        this.goodsCartList = goodsCartList;
    }

    public int getAction() {
        return action;
    }

    public void setAction(int action) {
        this.action = action;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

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

    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }

    public int getBonusType() {
        return bonusType;
    }

    public void setBonusType(int bonusType) {
        this.bonusType = bonusType;
    }

    public int getCartId() {
        return cartId;
    }

    public void setCartId(int cartId) {
        this.cartId = cartId;
    }

    public String getConditionValue() {
        return conditionValue;
    }

    public void setConditionValue(String conditionValue) {
        this.conditionValue = conditionValue;
    }

    public int getOptionalStepIndex() {
        return optionalStepIndex;
    }

    public void setOptionalStepIndex(int optionalStepIndex) {
        this.optionalStepIndex = optionalStepIndex;
    }

    public String getPageNeum() {
        return pageNeum;
    }

    public void setPageNeum(String pageNeum) {
        this.pageNeum = pageNeum;
    }
}
