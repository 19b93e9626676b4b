/*
 * Describes one order in the account's order list: identifiers, amounts, status codes, times,
 * display text and the goods it contains. Every field is a plain value set through setters, and
 * the bean is Parcelable so a whole order, goods included, can pass between Android components.
 * writeToParcel writes only the fields declared here, beginning with orderId, and the protected
 * Parcel constructor reads the same sequence. orderGoods is nested through OrderGoodsBean's own
 * parcel methods, and OrderListContainerBean holds a page of these orders.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;

import java.util.ArrayList;

/**
 * 我的订单实体
 */
public class OrderListBean extends BaseParcelableBean {

    //订单ID
    private String orderId;
    //订单实付金额（订单总金额 = 订单商品总价 + 运费 +  可能的代收 - 余额抵用）
    private double totalPrice;
    //订单内商品总数
    private int totalNum;
    //订单SN
    private String orderSn;
    //订单状态
    private int orderStatus;
    //支付状态
    private int payStatus;
    //配送状态
    private int shippingStatus;
    //是否已有物流信息
    private int isShiped;
    //下单时间(当前时区)
    private String addTime;
    //距离订单自动关闭毫秒数
    private long orderCountdown;
    //订单实付金额（格式化货币）
    private String orderPayableAmountFact;
    //下单时间戳 , unix 毫秒余时间戳
    private long addTimeInt;
    //订单中的商品
    private ArrayList<OrderGoodsBean> orderGoods;
    //按钮
    private String orderState;
    private String actionSwitch;
    //货到付款
    private boolean isCodOrder;
    //0:未评论 1:评论
    private int isComment;
    //分包数量 a>=1正常，a=0不显示分包
    private int packagesNum;
    //国家货币缩写
    private String currency;
    //拼团订单状态 按位运算，从右向左第一位：1-拼团中，2-拼团成功，4-拼团失败
    private int groupOrderStatus;
    //延迟赔付补偿,0显示confirm弹框，1提示延迟赔付提示框
    private int compensateForDelay;
    //国家Id
    private int countryId;
    //0-不详细拆解展示价格 1-详细拆解展示仓税
    private int needHighValueStatus;

    public int getCompensateForDelay() {
        return compensateForDelay;
    }

    public void setCompensateForDelay(int compensateForDelay) {
        this.compensateForDelay = compensateForDelay;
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

    /**
     * Milliseconds left until the order closes itself, as received; nothing here counts it down,
     * so the value goes stale as time passes unless a caller adjusts it.
     */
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
     * Unix time in milliseconds, while addTime holds the order time as text already in the current
     * time zone.
     */
    public long getAddTimeInt() {
        return addTimeInt;
    }

    public void setAddTimeInt(long addTimeInt) {
        this.addTimeInt = addTimeInt;
    }

    /**
     * Returns the stored list itself; on a bean built with the no-arg constructor it is null until
     * setOrderGoods is called.
     */
    public ArrayList<OrderGoodsBean> getOrderGoods() {
        return orderGoods;
    }

    public void setOrderGoods(ArrayList<OrderGoodsBean> orderGoods) {
        this.orderGoods = orderGoods;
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

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    /**
     * Each state is its own bit, so test it by masking: a value of 2 gives (2 & 1) == 0 and (2 &
     * 2) != 0, meaning the group buy succeeded and is no longer in progress.
     */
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

    /**
     * OrderListContainerBean carries a field of the same name and meaning; the two are stored and
     * parcelled separately.
     */
    public int getNeedHighValueStatus() {
        return needHighValueStatus;
    }

    public void setNeedHighValueStatus(int needHighValueStatus) {
        this.needHighValueStatus = needHighValueStatus;
    }

    public OrderListBean() {
        super();
    }

    //+++++++++++++++++++++++++++++++++ 基础方法 begin +++++++++++++++++++++++++++++++++++

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // No super.writeToParcel call, so the stream starts directly with orderId, matching the
        // Parcel constructor, which reads no base-class state either.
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
        // Each good is written with its own writeToParcel, base fields first, and read back
        // through OrderGoodsBean.CREATOR.
        dest.writeTypedList(this.orderGoods);
        dest.writeString(this.orderState);
        dest.writeString(this.actionSwitch);
        // The flag is written as a single byte, 1 or 0.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeInt(this.isComment);
        dest.writeInt(this.packagesNum);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
        dest.writeInt(this.compensateForDelay);
        dest.writeInt(this.countryId);
        dest.writeInt(this.needHighValueStatus);
    }

    /**
     * Implicitly runs the base no-arg constructor, then reads fields in the order writeToParcel
     * wrote them; a change to one list must be mirrored in the other.
     */
    protected OrderListBean(Parcel in) {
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
        // Builds a new ArrayList, calling OrderGoodsBean.CREATOR once for each element.
        this.orderGoods = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.orderState = in.readString();
        this.actionSwitch = in.readString();
        // Any nonzero byte reads as true, though writeToParcel only writes 0 or 1.
        this.isCodOrder = in.readByte() != 0;
        this.isComment = in.readInt();
        this.packagesNum = in.readInt();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
        this.compensateForDelay = in.readInt();
        this.countryId = in.readInt();
        this.needHighValueStatus = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Used by OrderListContainerBean's Parcel constructor through createTypedArrayList, and by
     * Android when an order is passed on its own.
     */
    public static final Parcelable.Creator<OrderListBean> CREATOR = new Parcelable.Creator<OrderListBean>() {
        public OrderListBean createFromParcel(Parcel source) {
            return new OrderListBean(source);
        }

        public OrderListBean[] newArray(int size) {
            return new OrderListBean[size];
        }
    };
    //+++++++++++++++++++++++++++++++++ 基础方法 end +++++++++++++++++++++++++++++++++++
}
