/*
 * Holds one order's data for an order list screen on top of the currency data kept by
 * BaseCurrencyModel, and passes it between components as a Parcelable. Several screen decisions
 * are derived from int status codes: isShowGroupOrderType, isAllowComment and isAfterPay each
 * compare one field against a fixed value. writeToParcel and the Parcel constructor form a pair:
 * the superclass state goes first, then every field in one fixed sequence. The constructor must
 * read that same sequence back, so a field added to one side must be added to the other at the
 * same position.
 */
package com.selritix.jollychic.ui.account.order.list.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseCurrencyModel;

import java.util.ArrayList;

/**
 * 显示列表实体
 */
public class OrderListModel extends BaseCurrencyModel {

    /**
     * Compared against payStatus in isAfterPay; the byte widens to int, so payStatus 1 gives true
     * and any other value, including 0 or 2, gives false.
     */
    private static final byte HAVE_PAY = 1;

    /**
     * 订单号
     */
    private String orderId;
    /**
     * 总价
     */
    private double totalPrice;
    /**
     * 包含商品数量
     */
    private int totalNum;
    /**
     * 单号
     */
    private String orderSn;
    /**
     * 订单状态
     */
    private int orderStatus;
    /**
     * 支付状态
     */
    private int payStatus;
    /**
     * 物流状态
     */
    private int shippingStatus;
    /**
     * 是否发送被订单
     */
    private int isShiped;
    /**
     * 添加时间
     */
    private String addTime;
    /**
     * 订单倒计时
     */
    private long orderCountdown;
    /**
     * 金额
     */
    private String orderPayableAmountFact;
    /**
     * 下单时间
     */
    private long addTimeInt;
    /**
     * 订单商品详情列表
     */
    private ArrayList<OrderGoodsModel> orderGoods;
    /**
     * 显示的商品列表
     */
    private ArrayList<OrderGoodsModel> showGoodsList;
    /**
     * 订单状态描述
     */
    private String orderState;
    /**
     * 控制可以操作的控件
     */
    private String actionSwitch;
    /**
     * 是否cod
     */
    private boolean isCodOrder;
    /**
     * 是否评价
     */
    private int isComment;
    /**
     * 拆单package数量
     */
    private int packagesNum;
    /**
     * 退货订单时，售后id
     */
    private int returnRecId;
    /**
     * 团购订单类型 2:团购
     */
    private int groupOrderStatus;
    /**
     * 补偿是否开启
     */
    private boolean isCompensateForDelay;
    /**
     * 国家id
     */
    private int countryId;
    /**
     * 是否开启需报备海关价格
     */
    private int needHighValueStatus;

    //==============================业务相关函数================================================

    public boolean isCompensateForDelay() {
        return isCompensateForDelay;
    }

    public void setCompensateForDelay(boolean compensateForDelay) {
        isCompensateForDelay = compensateForDelay;
    }

    public boolean isShowGroupOrderType() {
        // Only the code 2 counts as a group order, so 0, 1 or any other value returns false.
        return groupOrderStatus == 2;
    }

    public boolean isAllowComment() {
        // Returns true only while isComment is 0; any nonzero value, for example 1, disables
        // commenting.
        return isComment == 0;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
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

    public long getAddTimeInt() {
        return addTimeInt;
    }

    public void setAddTimeInt(long addTimeInt) {
        this.addTimeInt = addTimeInt;
    }

    public ArrayList<OrderGoodsModel> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OrderGoodsModel> orderGoods) {
        this.orderGoods = orderGoods;
    }

    public ArrayList<OrderGoodsModel> getShowGoodsList() {
        return showGoodsList;
    }

    public void setShowGoodsList(ArrayList<OrderGoodsModel> showGoodsList) {
        this.showGoodsList = showGoodsList;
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

    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setCodOrder(boolean codOrder) {
        isCodOrder = codOrder;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public int getPackagesNum() {
        return packagesNum;
    }

    public void setPackagesNum(int packagesNum) {
        this.packagesNum = packagesNum;
    }

    public int getReturnRecId() {
        return returnRecId;
    }

    public void setReturnRecId(int returnRecId) {
        this.returnRecId = returnRecId;
    }

    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }

    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    public int getCountryId() {
        return countryId;
    }

    public void setCountryId(int countryId) {
        this.countryId = countryId;
    }

    public int getNeedHighValueStatus() {
        return needHighValueStatus;
    }

    public void setNeedHighValueStatus(int needHighValueStatus) {
        this.needHighValueStatus = needHighValueStatus;
    }

    /**
     * 是否付款后订单
     *
     * @return true:付款后订单
     */
    public boolean isAfterPay() {
        // A payStatus of 1 means paid; an order built with the no-arg constructor has payStatus 0
        // and reports false.
        return payStatus == HAVE_PAY;
    }


    /**
     * Lets Parcel rebuild instances through the protected Parcel constructor; newArray sizes
     * arrays for typed array reads.
     */
    public static final Parcelable.Creator<OrderListModel> CREATOR = new Parcelable.Creator<OrderListModel>() {
        @Override
        public OrderListModel createFromParcel(Parcel parcel) {
            return new OrderListModel(parcel);
        }

        @Override
        public OrderListModel[] newArray(int size) {
            return new OrderListModel[size];
        }
    };


    /**
     * Leaves every field at its Java default: strings and goods lists null, numbers 0, flags
     * false, so isAllowComment is true and isAfterPay false until the setters run.
     */
    public OrderListModel() {}

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass state must be written before this class's fields, because the Parcel
        // constructor calls super(in) before reading them.
        super.writeToParcel(dest, flags);
        dest.writeString(this.orderId);
        dest.writeDouble(this.totalPrice);
        dest.writeInt(this.totalNum);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeString(this.addTime);
        dest.writeLong(this.orderCountdown);
        dest.writeString(this.orderPayableAmountFact);
        dest.writeLong(this.addTimeInt);
        // writeTypedList records a null list as a marker, and createTypedArrayList turns that
        // marker back into null, so both goods lists keep null across the round trip.
        dest.writeTypedList(this.orderGoods);
        dest.writeTypedList(this.showGoodsList);
        dest.writeString(this.orderState);
        dest.writeString(this.actionSwitch);
        // Booleans travel as a single byte, 1 or 0; the reader treats any nonzero byte as true.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isComment);
        dest.writeInt(this.packagesNum);
        dest.writeInt(this.returnRecId);
        dest.writeInt(this.groupOrderStatus);
        // This flag comes after groupOrderStatus, not beside isCodOrder, and the constructor reads
        // it at the matching position.
        dest.writeByte(this.isCompensateForDelay ? (byte) 1 : (byte) 0);
        dest.writeInt(this.countryId);
        dest.writeInt(this.needHighValueStatus);
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Reading one out of place
     * shifts every later read onto the wrong bytes, for example a long read where an int was
     * written.
     */
    protected OrderListModel(Parcel in) {
        super(in);
        this.orderId = in.readString();
        this.totalPrice = in.readDouble();
        this.totalNum = in.readInt();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.addTime = in.readString();
        this.orderCountdown = in.readLong();
        this.orderPayableAmountFact = in.readString();
        this.addTimeInt = in.readLong();
        // Each goods entry is rebuilt through OrderGoodsModel.CREATOR, which must read whatever
        // OrderGoodsModel writes.
        this.orderGoods = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.showGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.orderState = in.readString();
        this.actionSwitch = in.readString();
        this.isCodOrder = in.readByte() != 0;
        this.isComment = in.readInt();
        this.packagesNum = in.readInt();
        this.returnRecId = in.readInt();
        this.groupOrderStatus = in.readInt();
        this.isCompensateForDelay = in.readByte() != 0;
        this.countryId = in.readInt();
        this.needHighValueStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        // 0 declares that the parcel holds no file descriptors.
        return 0;
    }
}
