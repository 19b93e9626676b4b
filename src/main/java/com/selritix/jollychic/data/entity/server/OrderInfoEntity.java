/*
 * Holds the details for one placed order: the payment countdown, the order time, a payment tip,
 * the user info, the goods lines, the order number and the tariff label and amount. Unlike the
 * other classes in this package it extends BaseEntity rather than ServerResponseEntity. Every
 * value is stored and returned unchanged by plain accessors.
 */
package com.selritix.jollychic.data.entity.server;

import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.serial.OrderUserInfoEntity;
import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.List;

public class OrderInfoEntity extends BaseEntity {

    /**
     * 支付剩余时间
     */
    private int orderCountdown;
    /**
     * orderTime is an int, so whatever the server sends in this field must fit in 32 bits.
     */
    private int orderTime;
    private String paymentTip;
    private OrderUserInfoEntity orderUserInfo;
    private List<OrderGoodsListEntity> orderGoodsList;
    private String orderSn;
    /**
     * 关税标签
     */
    private String tariffType;
    /**
     * 关税金额
     */
    private String tariff;


    /**
     * The countdown is an int here, while OrderDetailListEntity keeps its orderCountdown as a
     * long. Code that copies a value between the two must keep it within int range.
     */
    public int getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(int orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public int getOrderTime() {
        return orderTime;
    }

    public void setOrderTime(int orderTime) {
        this.orderTime = orderTime;
    }

    public OrderUserInfoEntity getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoEntity orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    /**
     * Declared as a List, not the ArrayList used by the other containers, so setters accept any
     * List implementation.
     */
    public List<OrderGoodsListEntity> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsListEntity> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public String getTariffType() {
        return tariffType;
    }

    public void setTariffType(String tariffType) {
        this.tariffType = tariffType;
    }

    /**
     * Both tariff fields are Strings, so the amount keeps whatever formatting the server sent, and
     * no arithmetic is done on it here.
     */
    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }
}
