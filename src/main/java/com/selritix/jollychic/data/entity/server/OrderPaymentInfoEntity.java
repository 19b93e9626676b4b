package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;
import java.util.List;

/**
 * The pay page's answer: the order, its amount and the pay methods offered.
 */
public class OrderPaymentInfoEntity extends ServerResponseEntity {

    private static final long serialVersionUID = 1L;

    private double orderAmount;
    private int errorType;
    private int shouldPayBalance;
    private OrderInfoEntity orderInfo;
    private List<PaymentEntity> paymentList;

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getShouldPayBalance() {
        return shouldPayBalance;
    }

    public void setShouldPayBalance(int shouldPayBalance) {
        this.shouldPayBalance = shouldPayBalance;
    }

    public OrderInfoEntity getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoEntity orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<PaymentEntity> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentEntity> paymentList) {
        this.paymentList = paymentList;
    }

    /** Error types 1 (order info) and 2 (pay info) mean the order can't be paid now. */
    public boolean isOrderHasError() {
        return errorType == 1 || errorType == 2;
    }

    /** The balance covers the whole order. */
    public boolean isPayAllByBalance() {
        return shouldPayBalance == 1;
    }

}
