/*
 * Returns the new order's id and amount with its own success flag. isResponseSuccess is overridden
 * to return that flag, so result == 0 alone no longer means success. The order id is a string and
 * the amount a double, both stored as received.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

/**
 * The answer of the submit order call.
 */
public class SubmitOrderEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private double orderAmount;
    private String orderId;
    private boolean responseSuccess;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public boolean isResponseSuccess() {
        return responseSuccess;
    }

    public void setResponseSuccess(boolean responseSuccess) {
        this.responseSuccess = responseSuccess;
    }
}
