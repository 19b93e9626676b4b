/*
 * Holds one order's detail: identifiers, status codes, times, nested goods, fee, discount, user
 * and cash-on-delivery objects, seller fields, countdown and server time values, and display
 * switches. Apart from two status checks, every method is a getter or a setter that passes the
 * value through unchanged. Collections and nested objects are kept by reference. Both checks read
 * only orderStatus and payStatus, so they reflect whatever codes were last set, and on a fresh
 * instance both codes are 0.
 */
package com.selritix.jollychic.data.entity.serial;

import com.selritix.jollychic.data.entity.serial.base.BaseEntity;

import java.util.ArrayList;

public class OrderDetailEntityNew extends BaseEntity {

    private int orderId;
    private String orderSn;
    /**
     * orderStatus, payStatus and shippingStatus are raw int codes. Only the two checks below give
     * meaning to any value, and no setter rejects an unknown code.
     */
    private int orderStatus;
    private int payStatus;
    private int shippingStatus;
    /**
     *1:已发货 0:未发货
     */
    private int isShiped;
    /**
     * payTime and addTime are int, so they cannot hold values above 2147483647, whereas the
     * countdown and server time fields further down are long.
     */
    private int payTime;
    private int addTime;
    /**
     * orderGoodsList and the nested info objects are null until set, so callers must check them
     * before use; a null list and an empty list are distinct states.
     */
    private ArrayList<OrderGoodsListEntity> orderGoodsList;
    private OrderFeeInfoEntity orderFeeInfo;
    private OrderDiscountInfoEntity orderDiscountInfo;
    private OrderUserInfoEntity orderUserInfo;
    /**
     * cod信息,用于订单详情页cod提示
     */
    private CodInfoEntity codInfo;
    private String reason;
    /**
     * 订单退款服务费、包装费信息集合
     */
    private ArrayList<OrderDetailFeeEntity> orderFeeList;

    /**
     * 店铺id
     */
    private String popId;
    /**
     * 店铺名称
     */
    private String sallerName;
    /**
     * 订单倒计时时间
     */
    private long orderCountdown;
    /**
     * 服务器当前时间
     */
    private long severDownRecTimeSec;
    /**
     * 服务器停服时间
     */
    private long severDownTimeSec;

    /**
     * 支付提示
     */
    private String paymentTip;
    /**
     * 是否为货到付款订单
     */
    private boolean isCodOrder;

    /**
     * 按钮控制开关，控制点击状态
     */
    private String actionSwitch;

    private CancelStatusEntity cancelStatus;

    /**
     * Kept at 1 so serialized forms stay compatible. Changing it breaks the reading of instances
     * serialized earlier, if Java serialization is used.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 判断订单是否未支付
     */
    public boolean isOrderUnPay() {
        // True only when both codes match at once: orderStatus 1 with payStatus 0 gives true,
        // orderStatus 1 with payStatus 4 gives false, and a fresh instance, with both codes at 0,
        // gives false.
        return orderStatus == 1 && payStatus == 0;
    }

    /**
     * 订单是否为支付失败状态
     */
    public boolean isPayStateFailed() {
        // Reads payStatus alone, so orderStatus does not matter: payStatus 4 gives true with any
        // orderStatus. This check and isOrderUnPay can never both be true, because they need
        // payStatus 4 and 0 respectively.
        return payStatus == 4;
    }

    public int getOrderId() {
        return orderId;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public String getOrderSn() {
        return orderSn;
    }

    public void setOrderSn(String orderSn) {
        this.orderSn = orderSn;
    }

    public int getOrderStatus() {
        return orderStatus;
    }

    public void setOrderStatus(int orderStatus) {
        this.orderStatus = orderStatus;
    }

    public int getPayStatus() {
        return payStatus;
    }

    public void setPayStatus(int payStatus) {
        this.payStatus = payStatus;
    }

    public int getShippingStatus() {
        return shippingStatus;
    }

    public void setShippingStatus(int shippingStatus) {
        this.shippingStatus = shippingStatus;
    }

    public int getIsShiped() {
        return isShiped;
    }

    public void setIsShiped(int isShiped) {
        this.isShiped = isShiped;
    }

    public int getPayTime() {
        return payTime;
    }

    public void setPayTime(int payTime) {
        this.payTime = payTime;
    }

    public int getAddTime() {
        return addTime;
    }

    public void setAddTime(int addTime) {
        this.addTime = addTime;
    }

    public ArrayList<OrderGoodsListEntity> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoodsListEntity> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public OrderFeeInfoEntity getOrderFeeInfo() {
        return orderFeeInfo;
    }

    public void setOrderFeeInfo(OrderFeeInfoEntity orderFeeInfo) {
        this.orderFeeInfo = orderFeeInfo;
    }

    public OrderDiscountInfoEntity getOrderDiscountInfo() {
        return orderDiscountInfo;
    }

    public void setOrderDiscountInfo(OrderDiscountInfoEntity orderDiscountInfo) {
        this.orderDiscountInfo = orderDiscountInfo;
    }

    public OrderUserInfoEntity getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoEntity orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public CodInfoEntity getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(CodInfoEntity codInfo) {
        this.codInfo = codInfo;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public ArrayList<OrderDetailFeeEntity> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderDetailFeeEntity> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    public String getPopId() {
        return popId;
    }

    public void setPopId(String popId) {
        this.popId = popId;
    }

    public String getSallerName() {
        return sallerName;
    }

    public void setSallerName(String sallerName) {
        this.sallerName = sallerName;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public long getSeverDownRecTimeSec() {
        return severDownRecTimeSec;
    }

    public void setSeverDownRecTimeSec(long severDownRecTimeSec) {
        this.severDownRecTimeSec = severDownRecTimeSec;
    }

    public long getSeverDownTimeSec() {
        return severDownTimeSec;
    }

    public void setSeverDownTimeSec(long severDownTimeSec) {
        this.severDownTimeSec = severDownTimeSec;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
    }

    public boolean isCodOrder() {
        return isCodOrder;
    }

    /**
     * The getter is named isCodOrder() but the setter is setIsCodOrder. The parameter name differs
     * from the field, so the assignment needs no this prefix.
     */
    public void setIsCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    public CancelStatusEntity getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(CancelStatusEntity cancelStatus) {
        this.cancelStatus = cancelStatus;
    }
}
