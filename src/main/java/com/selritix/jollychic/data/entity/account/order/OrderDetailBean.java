/*
 * Holds one order's detail fields and flattens them into an Android Parcel, so the object can be
 * passed between components and rebuilt on the other side. writeToParcel writes each field in a
 * fixed sequence, and the protected Parcel constructor reads them back in that same sequence.
 * CREATOR hands that constructor to the framework. Nested beans travel as Parcelables, and the
 * goods and fee lists travel as typed lists that their element CREATORs rebuild. The getters and
 * setters read and replace the same fields directly, with no checks or copying.
 */
package com.selritix.jollychic.data.entity.account.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.pay.result.ReturnAllowanceBean;

import java.util.ArrayList;

/**
 * Order detail bean
 */
public class OrderDetailBean extends BaseParcelableBean {
    /**
     * Every field below is written by writeToParcel and read by the Parcel constructor. A new
     * field must be added to both at the same relative position, or each later field is read from
     * the wrong place.
     */
    private String orderId;
    private String orderSn;
    private int orderStatus;
    private int payStatus;
    private int shippingStatus;
    private int isShiped;
    private int payTime;
    private int addTime;
    /**
     * Nested beans like this one may be null. writeParcelable records a null, and readParcelable
     * gives null back, so users of the getters must check for it.
     */
    private OrderFeeInfoBean orderFeeInfo;
    private OrderDiscountInfoBean orderDiscountInfo;
    /**
     * The same list instance is handed out and taken in by its getter and setter, so a change made
     * through either one changes this bean.
     */
    private ArrayList<OrderGoodsBean> orderGoodsList;
    private OrderUserInfoBean orderUserInfo;
    private CodInfoBean codInfo;
    private int isFlashsale;
    private String reason;
    private String wholeImgUrl;
    private ArrayList<OrderFeeBean> orderFeeList;
    /**
     * This is the only long field, so it travels with writeLong and readLong. Changing either side
     * to int would shift every field after it.
     */
    private long orderCountdown;
    private String paymentTip;
    private String popId;
    private String sallerName;
    private String actionSwitch;
    /**
     * Parceled as a single byte, 1 for true and 0 for false, and rebuilt as true for any non-zero
     * byte.
     */
    private boolean isCodOrder;
    private CancelStatusBean cancelStatus;
    private int isComment;
    private String currency;
    private int groupOrderStatus;
    private String refundStatus;
    private int refundStatusCode;
    private ReturnAllowanceBean returnAllowance;
    private int compensateForDelay;
    private int modifyAddress;
    private String coinMsg;
    private String storeId;
    private int needHighValueStatus;
    private int highValueStatus;


    public OrderDetailBean() {
    }

    public int getModifyAddress() {
        return modifyAddress;
    }

    public void setModifyAddress(int modifyAddress) {
        this.modifyAddress = modifyAddress;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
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

    public OrderFeeInfoBean getOrderFeeInfo() {
        return orderFeeInfo;
    }

    public void setOrderFeeInfo(OrderFeeInfoBean orderFeeInfo) {
        this.orderFeeInfo = orderFeeInfo;
    }

    public OrderDiscountInfoBean getOrderDiscountInfo() {
        return orderDiscountInfo;
    }

    public void setOrderDiscountInfo(OrderDiscountInfoBean orderDiscountInfo) {
        this.orderDiscountInfo = orderDiscountInfo;
    }

    /**
     * Returns the stored list itself, not a copy. The result is null if the list was never set or
     * if a null list was parceled.
     */
    public ArrayList<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(ArrayList<OrderGoodsBean> orderGoodsList) {
        this.orderGoodsList = orderGoodsList;
    }

    public OrderUserInfoBean getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public CodInfoBean getCodInfo() {
        return codInfo;
    }

    public void setCodInfo(CodInfoBean codInfo) {
        this.codInfo = codInfo;
    }

    public int getIsFlashsale() {
        return isFlashsale;
    }

    public void setIsFlashsale(int isFlashsale) {
        this.isFlashsale = isFlashsale;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public String getWholeImgUrl() {
        return wholeImgUrl;
    }

    public void setWholeImgUrl(String wholeImgUrl) {
        this.wholeImgUrl = wholeImgUrl;
    }

    public ArrayList<OrderFeeBean> getOrderFeeList() {
        return orderFeeList;
    }

    public void setOrderFeeList(ArrayList<OrderFeeBean> orderFeeList) {
        this.orderFeeList = orderFeeList;
    }

    public long getOrderCountdown() {
        return orderCountdown;
    }

    public void setOrderCountdown(long orderCountdown) {
        this.orderCountdown = orderCountdown;
    }

    public String getPaymentTip() {
        return paymentTip;
    }

    public void setPaymentTip(String paymentTip) {
        this.paymentTip = paymentTip;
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

    public String getActionSwitch() {
        return actionSwitch;
    }

    public void setActionSwitch(String actionSwitch) {
        this.actionSwitch = actionSwitch;
    }

    /**
     * The getter uses the is- prefix while the setter is named setIsCodOrder. Both act on the same
     * field.
     */
    public boolean isCodOrder() {
        return isCodOrder;
    }

    public void setIsCodOrder(boolean isCodOrder) {
        this.isCodOrder = isCodOrder;
    }

    public CancelStatusBean getCancelStatus() {
        return cancelStatus;
    }

    public void setCancelStatus(CancelStatusBean cancelStatus) {
        this.cancelStatus = cancelStatus;
    }

    public int getIsComment() {
        return isComment;
    }

    public void setIsComment(int isComment) {
        this.isComment = isComment;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public int getGroupOrderStatus() {
        return groupOrderStatus;
    }

    public void setGroupOrderStatus(int groupOrderStatus) {
        this.groupOrderStatus = groupOrderStatus;
    }

    public String getRefundStatus() {
        return refundStatus;
    }

    public void setRefundStatus(String refundStatus) {
        this.refundStatus = refundStatus;
    }

    public int getRefundStatusCode() {
        return refundStatusCode;
    }

    public void setRefundStatusCode(int refundStatusCode) {
        this.refundStatusCode = refundStatusCode;
    }

    public ReturnAllowanceBean getReturnAllowance() {
        return returnAllowance;
    }

    public void setReturnAllowance(ReturnAllowanceBean returnAllowance) {
        this.returnAllowance = returnAllowance;
    }

    public int getCompensateForDelay() {
        return compensateForDelay;
    }

    public void setCompensateForDelay(int compensateForDelay) {
        this.compensateForDelay = compensateForDelay;
    }

    public String getCoinMsg() {
        return coinMsg;
    }

    public void setCoinMsg(String coinMsg) {
        this.coinMsg = coinMsg;
    }

    public String getStoreId() {
        return storeId;
    }

    public void setStoreId(String storeId) {
        this.storeId = storeId;
    }

    public int getNeedHighValueStatus() {
        return needHighValueStatus;
    }

    public void setNeedHighValueStatus(int needHighValueStatus) {
        this.needHighValueStatus = needHighValueStatus;
    }

    public int getHighValueStatus() {
        return highValueStatus;
    }

    public void setHighValueStatus(int highValueStatus) {
        this.highValueStatus = highValueStatus;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order here is the wire layout, and the Parcel constructor mirrors it one field
        // at a time. Strings may be null, and readString returns them as null.
        dest.writeString(this.orderId);
        dest.writeString(this.orderSn);
        dest.writeInt(this.orderStatus);
        dest.writeInt(this.payStatus);
        dest.writeInt(this.shippingStatus);
        dest.writeInt(this.isShiped);
        dest.writeInt(this.payTime);
        dest.writeInt(this.addTime);
        // writeParcelable stores the object's concrete class name before its own data. That is why
        // the reading side passes a class loader that can resolve the name.
        dest.writeParcelable(this.orderFeeInfo, flags);
        dest.writeParcelable(this.orderDiscountInfo, flags);
        // writeTypedList stores a count followed by each element, without class names. A null list
        // is written as a count of -1, which createTypedArrayList turns back into null rather than
        // an empty list.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeParcelable(this.orderUserInfo, flags);
        dest.writeParcelable(this.codInfo, flags);
        dest.writeInt(this.isFlashsale);
        dest.writeString(this.reason);
        dest.writeString(this.wholeImgUrl);
        dest.writeTypedList(this.orderFeeList);
        // The width must match readLong in the constructor. Eight bytes are written here.
        dest.writeLong(this.orderCountdown);
        dest.writeString(this.paymentTip);
        dest.writeString(this.popId);
        dest.writeString(this.sallerName);
        dest.writeString(this.actionSwitch);
        // Booleans go as a byte, 1 or 0, and the constructor reads any non-zero byte as true.
        dest.writeByte(this.isCodOrder ? (byte) 1 : (byte) 0);
        dest.writeParcelable(this.cancelStatus, flags);
        dest.writeInt(this.isComment);
        dest.writeString(this.currency);
        dest.writeInt(this.groupOrderStatus);
        dest.writeString(this.refundStatus);
        dest.writeInt(this.refundStatusCode);
        dest.writeParcelable(this.returnAllowance, flags);
        dest.writeInt(this.compensateForDelay);
        dest.writeInt(this.modifyAddress);
        dest.writeString(this.coinMsg);
        dest.writeString(this.storeId);
        dest.writeInt(this.needHighValueStatus);
        dest.writeInt(this.highValueStatus);
    }

    /**
     * Rebuilds a bean from data written by writeToParcel. Each read must match the type and
     * position of its write. For example, the ninth item is orderFeeInfo, so an extra read placed
     * before it would hand orderFeeInfo's bytes to the wrong field and upset every read after it.
     */
    protected OrderDetailBean(Parcel in) {
        this.orderId = in.readString();
        this.orderSn = in.readString();
        this.orderStatus = in.readInt();
        this.payStatus = in.readInt();
        this.shippingStatus = in.readInt();
        this.isShiped = in.readInt();
        this.payTime = in.readInt();
        this.addTime = in.readInt();
        // The element class's own loader is passed so the class name that writeParcelable recorded
        // can be resolved in this process.
        this.orderFeeInfo = in.readParcelable(OrderFeeInfoBean.class.getClassLoader());
        this.orderDiscountInfo = in.readParcelable(OrderDiscountInfoBean.class.getClassLoader());
        // OrderGoodsBean.CREATOR is named directly because writeTypedList recorded no class name
        // for the elements.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.orderUserInfo = in.readParcelable(OrderUserInfoBean.class.getClassLoader());
        this.codInfo = in.readParcelable(CodInfoBean.class.getClassLoader());
        this.isFlashsale = in.readInt();
        this.reason = in.readString();
        this.wholeImgUrl = in.readString();
        this.orderFeeList = in.createTypedArrayList(OrderFeeBean.CREATOR);
        this.orderCountdown = in.readLong();
        this.paymentTip = in.readString();
        this.popId = in.readString();
        this.sallerName = in.readString();
        this.actionSwitch = in.readString();
        // Any non-zero byte reads as true, and writeToParcel only ever writes 1 or 0.
        this.isCodOrder = in.readByte() != 0;
        this.cancelStatus = in.readParcelable(CancelStatusBean.class.getClassLoader());
        this.isComment = in.readInt();
        this.currency = in.readString();
        this.groupOrderStatus = in.readInt();
        this.refundStatus = in.readString();
        this.refundStatusCode = in.readInt();
        this.returnAllowance = in.readParcelable(ReturnAllowanceBean.class.getClassLoader());
        this.compensateForDelay = in.readInt();
        this.modifyAddress = in.readInt();
        this.coinMsg = in.readString();
        this.storeId = in.readString();
        this.needHighValueStatus = in.readInt();
        this.highValueStatus = in.readInt();
    }

    /**
     * Zero means the flattened data carries no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The framework finds this static field by name to unparcel an OrderDetailBean. This also
     * happens when the bean is nested, as when OrderDetailListBean reads it through
     * readParcelable.
     */
    public static final Parcelable.Creator<OrderDetailBean> CREATOR = new Parcelable.Creator<OrderDetailBean>() {
        @Override
        public OrderDetailBean createFromParcel(Parcel source) {
            return new OrderDetailBean(source);
        }

        @Override
        public OrderDetailBean[] newArray(int size) {
            // Returns an array of the requested size with every slot null, for the framework to
            // fill.
            return new OrderDetailBean[size];
        }
    };
}
