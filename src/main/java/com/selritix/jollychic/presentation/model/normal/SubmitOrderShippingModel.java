/*
 * Pairs a seller id with the shipping method id chosen for that seller, as one entry of an order's
 * shipping list.
 */
package com.selritix.jollychic.presentation.model.normal;

public class SubmitOrderShippingModel {

    //商家id
    private int popId;
    //配送id
    private int shippingId;

    public int getPopId() {
        return popId;
    }

    public void setPopId(int popId) {
        this.popId = popId;
    }

    public int getShippingId() {
        return shippingId;
    }

    public void setShippingId(int shippingId) {
        this.shippingId = shippingId;
    }
}
