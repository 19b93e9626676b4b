/*
 * Seller summary row in the shopping bag, holding the product total, discount, shippingConst and
 * bonus amounts plus the default shipping id and the list of shipping options. No value is
 * computed here: each amount is stored exactly as the constructor or a setter receives it, so any
 * total must be worked out by the caller.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag;

import com.selritix.jollychic.data.entity.serial.ShippingInfoEntity;
import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

import java.util.List;

/**
 * 当前卖家的合计信息
 */
public class SellerSummaryModel extends BaseSellerModel {

    private double productTotal;
    private double discount;

    private double shippingConst;
    private double bonus;

    //运费信息
    private int defaultShippingId;
    /**
     * Nothing here checks that defaultShippingId matches an entry of this list, or that the list
     * is non-null; the constructor and setter keep the list reference they are given.
     */
    private List<ShippingInfoEntity> shippingList;

    /**
     * Arguments are assigned field by field in order; the four doubles share one type, so swapping
     * two of them at a call site still compiles.
     */
    public SellerSummaryModel(int type, int popId, double productTotal, double discount,
                              double shippingConst, double bonus, int defaultShippingId,
                              List<ShippingInfoEntity> shippingList) {
        super(type, popId);
        this.productTotal = productTotal;
        this.discount = discount;
        this.shippingConst = shippingConst;
        this.bonus = bonus;
        this.defaultShippingId = defaultShippingId;
        this.shippingList = shippingList;
    }

    public double getProductTotal() {
        return productTotal;
    }

    public void setProductTotal(double productTotal) {
        this.productTotal = productTotal;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public double getShippingConst() {
        return shippingConst;
    }

    public void setShippingConst(double shippingConst) {
        this.shippingConst = shippingConst;
    }

    public double getBonus() {
        return bonus;
    }

    public void setBonus(double bonus) {
        this.bonus = bonus;
    }

    public int getDefaultShippingId() {
        return defaultShippingId;
    }

    public void setDefaultShippingId(int defaultShippingId) {
        this.defaultShippingId = defaultShippingId;
    }

    public List<ShippingInfoEntity> getShippingList() {
        return shippingList;
    }

    public void setShippingList(List<ShippingInfoEntity> shippingList) {
        this.shippingList = shippingList;
    }

}
