/*
 * Gathers what an order submission needs: address id, bonus id, promo code, a shipping choice per
 * seller as SubmitOrderShippingModel entries, the pay amount and the cart ids. Every field is a
 * mutable property, and unset values stay 0, 0.0 or null.
 */
package com.selritix.jollychic.presentation.model.normal;

import java.util.List;

/**
 * 功能描述：结算时提交订单的参数组
 */
public class SubmitOrderParamModel {

    //地址ID
    private int addressId;
    private int bonusId;
    //促销码
    private String promoteSn;

    //各商家的配送方式
    private List<SubmitOrderShippingModel> shippingList;

    //要支付的金额
    private double payAmount;
    //要结算的购物车Id
    private String cartIds;

    public int getAddressId() {
        return addressId;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public int getBonusId() {
        return bonusId;
    }

    public void setBonusId(int bonusId) {
        this.bonusId = bonusId;
    }

    public String getPromoteSn() {
        return promoteSn;
    }

    public void setPromoteSn(String promoteSn) {
        this.promoteSn = promoteSn;
    }

    public List<SubmitOrderShippingModel> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<SubmitOrderShippingModel> shippingList) {
        this.shippingList = shippingList;
    }

    public double getPayAmount() {
        return payAmount;
    }

    public void setPayAmount(double payAmount) {
        this.payAmount = payAmount;
    }

    /**
     * cartIds is one String, not a list. How several ids are joined into it is up to the code that
     * sets it.
     */
    public String getCartIds() {
        return cartIds;
    }

    public void setCartIds(String cartIds) {
        this.cartIds = cartIds;
    }
}
