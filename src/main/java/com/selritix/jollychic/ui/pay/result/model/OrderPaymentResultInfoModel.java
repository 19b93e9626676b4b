package com.selritix.jollychic.ui.pay.result.model;

/**
 * What the payment result list needs to know about the payment: whether it is over (paid) and
 * whether the order is paid by cash on delivery.
 */
public class OrderPaymentResultInfoModel {

    private final boolean payOver;
    private final boolean codOrder;

    public OrderPaymentResultInfoModel(boolean payOver, boolean codOrder) {
        this.payOver = payOver;
        this.codOrder = codOrder;
    }

    public boolean isPayOver() {
        return payOver;
    }

    public boolean isCodOrder() {
        return codOrder;
    }
}
