/*
 * Describes one order within an order list response: ids, status codes, totals, timing, the goods
 * lines, cash-on-delivery data and an action switch string. fastjson fills it through the
 * accessors. The three status fields use snake_case Java names but are bound by @JSONField to the
 * camelCase keys payStatus, shippingStatus and orderStatus. The main goods list comes from the key
 * orderGoods. OrderListContainerEntity holds a list of these objects.
 */
package com.selritix.jollychic.data.entity.server;

import com.alibaba.fastjson.annotation.JSONField;
import com.selritix.jollychic.data.entity.serial.OrderGoodsListEntity;
import com.selritix.jollychic.data.entity.server.base.ServerResponseEntity;

import java.util.ArrayList;

public class OrderDetailListEntity extends ServerResponseEntity {


    /**
     * 序列化时使用，可保证修改代码后相同包路径模块名依旧可以反序列化成功
     */
    private static final long serialVersionUID = 1L;
    /**
     * The ACTION_SWITCH_INDEX constants take the five distinct values 0 through 4.
     * BUTTON_SWITCH_OPEN is 1, the same value as ACTION_SWITCH_INDEX_CANCEL, so the two constants
     * can only be told apart by where they are used.
     */
    public static final byte BUTTON_SWITCH_OPEN = 1;
    public static final byte ACTION_SWITCH_INDEX_PAY = 0;
    public static final byte ACTION_SWITCH_INDEX_CANCEL = 1;
    public static final byte ACTION_SWITCH_INDEX_TRACK = 2;
    public static final byte ACTION_SWITCH_INDEX_REPURCHASE = 3;
    public static final byte ACTION_SWITCH_INDEX_CONFIRM = 4;

    private int orderId;
    private String orderSn;
    private int pay_status;
    private int shipping_status;
    private int isShiped;
    private int order_status;
    private String orderState;
    /**
     * totalPrice is a double, while orderPayableAmountFact is a String. The payable amount
     * therefore reaches callers as text exactly as sent and is never parsed or compared with
     * totalPrice here.
     */
    private double totalPrice;
    private int totalNum;
    private String addTime;
    /**
     * The countdown here is a long, whereas OrderInfoEntity stores its orderCountdown as an int.
     */
    private long orderCountdown;
    private String orderPayableAmountFact;
    /**
     * listOrderGoods is filled from the key orderGoods. listShowPortionGoods has no annotation, so
     * it uses its accessor-derived name. Nothing in this class keeps the two lists consistent with
     * each other or with totalNum.
     */
    private ArrayList<OrderGoodsListEntity> listOrderGoods;
    private ArrayList<OrderGoodsListEntity> listShowPortionGoods;
    /**
     * This is an Integer rather than an int, so it is null until set and can tell apart "not sent"
     * from 0.
     */
    private Integer codCheckStatus;
    private String actionSwitch;
    private boolean isCodOrder;


    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public void setTotalPrice(double totalPrice) {
        this.totalPrice = totalPrice;
    }

    public int getTotalNum() {
        return totalNum;
    }

    public void setTotalNum(int totalNum) {
        this.totalNum = totalNum;
    }

    @JSONField(name = "orderGoods")
    public ArrayList<OrderGoodsListEntity> getListOrderGoods() {
        return listOrderGoods;
    }

    @JSONField(name = "orderGoods")
    public void setListOrderGoods(ArrayList<OrderGoodsListEntity> listOrderGoods) {
        this.listOrderGoods = listOrderGoods;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public ArrayList<OrderGoodsListEntity> getListShowPortionGoods() {
        return listShowPortionGoods;
    }

    public void setListShowPortionGoods(ArrayList<OrderGoodsListEntity> listShowPortionGoods) {
        this.listShowPortionGoods = listShowPortionGoods;
    }

    /**
     * The getter and the setter carry the same name so that both parsing and writing JSON use
     * payStatus. If only one side were annotated, the other would fall back to a key derived from
     * pay_status.
     */
    @JSONField(name = "payStatus")
    public int getPay_status() {
        return pay_status;
    }

    @JSONField(name = "payStatus")
    public void setPay_status(int pay_status) {
        this.pay_status = pay_status;
    }

    @JSONField(name = "shippingStatus")
    public int getShipping_status() {
        return shipping_status;
    }

    @JSONField(name = "shippingStatus")
    public void setShipping_status(int shipping_status) {
        this.shipping_status = shipping_status;
    }

    public int getIsShiped() {
        return isShiped;
    }

    public void setIsShiped(int isShiped) {
        this.isShiped = isShiped;
    }

    @JSONField(name = "orderStatus")
    public int getOrder_status() {
        return order_status;
    }

    @JSONField(name = "orderStatus")
    public void setOrder_status(int order_status) {
        this.order_status = order_status;
    }

    public String getAddTime() {
        return addTime;
    }

    public void setAddTime(String addTime) {
        this.addTime = addTime;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public String getOrderPayableAmountFact() {
        return orderPayableAmountFact;
    }

    public void setOrderPayableAmountFact(String orderPayableAmountFact) {
        this.orderPayableAmountFact = orderPayableAmountFact;
    }

    /**
     * Returns null if the value was never set. Assigning that result to an int unboxes it and
     * throws a NullPointerException.
     */
    public Integer getCodCheckStatus() {
        return codCheckStatus;
    }

    /**
     * Takes a primitive int and autoboxes it, so after any call through this setter the value can
     * no longer be null.
     */
    public void setCodCheckStatus(int codCheckStatus) {
        this.codCheckStatus = codCheckStatus;
    }

    public String getOrderState() {
        return orderState;
    }

    public void setOrderState(String orderState) {
        this.orderState = orderState;
    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    /**
     * A plain boolean that defaults to false when it is not set, unlike codCheckStatus, which can
     * be null.
     */
    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setIsCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

}
