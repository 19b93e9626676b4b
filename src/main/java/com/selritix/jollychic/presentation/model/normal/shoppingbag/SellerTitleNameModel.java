/*
 * Title row for a seller in the shopping bag, holding the seller's popName and free-shipping
 * message text; both strings are stored as passed and may be null. Row type and popId live in
 * BaseSellerModel.
 */
package com.selritix.jollychic.presentation.model.normal.shoppingbag;

import com.selritix.jollychic.presentation.model.normal.shoppingbag.base.BaseSellerModel;

/**
 * 当前卖家的名字，free-shipping信息
 */
public class SellerTitleNameModel extends BaseSellerModel {

    private String popName;
    private String freeShippingMessage;

    public SellerTitleNameModel(int type, int popId, String popName, String freeShippingMessage) {
        super(type, popId);
        this.popName = popName;
        this.freeShippingMessage = freeShippingMessage;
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

}
