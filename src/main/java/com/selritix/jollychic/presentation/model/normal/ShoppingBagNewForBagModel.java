/*
 * Groups one seller's part of the shopping cart: its id and name, free-shipping message, promotion
 * info, the ShoppingBag itself, item counts, the cost total and the available shipping options.
 * All fields are plain mutable properties with only Java defaults, so object fields start null,
 * popId 0 and shoppingCost 0.0. Nothing here checks that the counts, cost and bag agree with each
 * other; whoever fills the model keeps them consistent.
 */
package com.selritix.jollychic.presentation.model.normal;

import com.selritix.jollychic.data.entity.serial.CartCountInfoEntity;
import com.selritix.jollychic.data.entity.serial.PromoteInfoEntity;
import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.data.entity.server.ShoppingBag;

import java.util.List;

/**
 * 功能描述：购物车Model，按商家分类
 */
public class ShoppingBagNewForBagModel {

    //商家Id
    private int popId;
    //商家名
    private String popName;
    //商家包邮信息
    private String freeShippingMessage;
    //商家的促销信息
    private PromoteInfoEntity promoteInfo;
    //商家的购物车
    private ShoppingBag shoppingBag;
    //该商家购物车的数量统计
    private CartCountInfoEntity cartCountInfo;
    //商家购物车金额
    private double shoppingCost;
    //运费配送方式
    private List<ShippingInfoEntity> shippingList;

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public String getPopName() {
        return popName;
    }

    public void setPopName(String popName) {
        this.popName = popName;
    }

    public String getFreeShippingMessage() {
        return freeShippingMessage;
    }

    public void setFreeShippingMessage(String freeShippingMessage) {
        this.freeShippingMessage = freeShippingMessage;
    }

    public PromoteInfoEntity getPromoteInfo() {
        return promoteInfo;
    }

    public void setPromoteInfo(PromoteInfoEntity promoteInfo) {
        this.promoteInfo = promoteInfo;
    }

    public ShoppingBag getShoppingBag() {
        return shoppingBag;
    }

    public void setShoppingBag(ShoppingBag shoppingBag) {
        this.shoppingBag = shoppingBag;
    }

    public CartCountInfoEntity getCartCountInfo() {
        return cartCountInfo;
    }

    public void setCartCountInfo(CartCountInfoEntity cartCountInfo) {
        this.cartCountInfo = cartCountInfo;
    }

    /**
     * A double amount. Binary floating point cannot hold most decimal prices exactly, so a sum
     * such as 0.1 + 0.2 gives 0.30000000000000004.
     */
    public double getShoppingCost() {
        return shoppingCost;
    }

    public void setShoppingCost(double shoppingCost) {
        this.shoppingCost = shoppingCost;
    }

    /**
     * Returns the stored list reference itself, so changes a caller makes through it also show in
     * this model, and it is null until setShippingList runs.
     */
    public List<ShippingInfoEntity> getShippingList() {
        return shippingList;
    }

    /**
     * Stores the reference as given, without copying; later changes to the caller's list are
     * visible here.
     */
    public void setShippingList(List<ShippingInfoEntity> shippingList) {
        this.shippingList = shippingList;
    }
}
