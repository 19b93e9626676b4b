/*
 * Describes the payment state of an order: amounts and balance as doubles, a run of int flags and
 * tip strings, the nested OrderInfoBean and the list of PaymentBean options. Parceling first
 * delegates to the BaseRemoteBean superclass and then writes this class's seventeen fields. The
 * Parcel constructor reads the superclass part first and then those same seventeen fields in the
 * same order. Nested objects travel through their own parcel code: orderInfo by a class-name
 * lookup of OrderInfoBean.CREATOR, and paymentList element by element through PaymentBean.CREATOR.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;

import java.util.List;

public class OrderPaymentInfoBean extends BaseRemoteBean {

    /**
     * Amounts are doubles written with writeDouble, so the exact binary value, including NaN or
     * infinities, survives a parcel round trip unchanged.
     */
    private double orderAmount;
    private double balance;
    /**
     * This and the other int flags are plain ints rather than booleans. Nothing shown limits their
     * values, and any int passes through the parcel unchanged.
     */
    private int shouldPayBalance;
    private String showCurrency;
    private int errorType;
    private int enabled;
    private OrderInfoBean orderInfo;
    private int isMembership;
    private List<PaymentBean> paymentList;
    private int payStyle;
    private String balanceTip;
    private String codValidateTip;
    private String freeReturnTip;
    private int payStatusQueryWaitSeconds;
    private int shouldPayCod;
    private int switchCod;
    private String secureImage;

    public OrderPaymentInfoBean() {
    }

    public double getOrderAmount() {
        return orderAmount;
    }

    public void setOrderAmount(double orderAmount) {
        this.orderAmount = orderAmount;
    }

    public double getBalance() {
        return balance;
    }

    public void setBalance(double balance) {
        this.balance = balance;
    }

    public int getShouldPayBalance() {
        return shouldPayBalance;
    }

    public void setShouldPayBalance(int shouldPayBalance) {
        this.shouldPayBalance = shouldPayBalance;
    }

    public int getErrorType() {
        return errorType;
    }

    public void setErrorType(int errorType) {
        this.errorType = errorType;
    }

    public int getEnabled() {
        return enabled;
    }

    public void setEnabled(int enabled) {
        this.enabled = enabled;
    }

    public OrderInfoBean getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoBean orderInfo) {
        this.orderInfo = orderInfo;
    }

    /**
     * Returns the live list, so a caller's edits change what writeToParcel later emits.
     */
    public List<PaymentBean> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentBean> paymentList) {
        this.paymentList = paymentList;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public int getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    public String getBalanceTip() {
        return balanceTip;
    }

    public void setBalanceTip(String balanceTip) {
        this.balanceTip = balanceTip;
    }

    public String getCodValidateTip() {
        return codValidateTip;
    }

    public void setCodValidateTip(String codValidateTip) {
        this.codValidateTip = codValidateTip;
    }

    public String getFreeReturnTip() {
        return freeReturnTip;
    }

    public void setFreeReturnTip(String freeReturnTip) {
        this.freeReturnTip = freeReturnTip;
    }

    public int getPayStatusQueryWaitSeconds() {
        return payStatusQueryWaitSeconds;
    }

    public void setPayStatusQueryWaitSeconds(int payStatusQueryWaitSeconds) {
        this.payStatusQueryWaitSeconds = payStatusQueryWaitSeconds;
    }

    public int getShouldPayCod() {
        return shouldPayCod;
    }

    public void setShouldPayCod(int shouldPayCod) {
        this.shouldPayCod = shouldPayCod;
    }

    public String getShowCurrency() {
        return showCurrency;
    }

    public void setShowCurrency(String showCurrency) {
        this.showCurrency = showCurrency;
    }

    public int getSwitchCod() {
        return switchCod;
    }

    public void setSwitchCod(int switchCod) {
        this.switchCod = switchCod;
    }

    public String getSecureImage() {
        return secureImage;
    }

    public void setSecureImage(String secureImage) {
        this.secureImage = secureImage;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass part must go first because the Parcel constructor calls super(in) before
        // its own reads. Swapping the two would misalign every field.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.orderAmount);
        dest.writeDouble(this.balance);
        dest.writeInt(this.shouldPayBalance);
        // showCurrency is written between two ints, and the constructor reads it at the same
        // position. Only this call sequence matters, not the order in which fields are declared.
        dest.writeString(this.showCurrency);
        dest.writeInt(this.errorType);
        dest.writeInt(this.enabled);
        // Writes the nested order's class name followed by its own fields, or a null marker when
        // orderInfo is null.
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeInt(this.isMembership);
        // A size prefix (-1 for a null list) is followed by each PaymentBean's own writeToParcel
        // output.
        dest.writeTypedList(this.paymentList);
        dest.writeInt(this.payStyle);
        dest.writeString(this.balanceTip);
        dest.writeString(this.codValidateTip);
        dest.writeString(this.freeReturnTip);
        dest.writeInt(this.payStatusQueryWaitSeconds);
        dest.writeInt(this.shouldPayCod);
        dest.writeInt(this.switchCod);
        dest.writeString(this.secureImage);
    }

    protected OrderPaymentInfoBean(Parcel in) {
        // Consumes whatever BaseRemoteBean wrote at the start, leaving the read position on
        // orderAmount for the next line.
        super(in);
        this.orderAmount = in.readDouble();
        this.balance = in.readDouble();
        this.shouldPayBalance = in.readInt();
        this.showCurrency = in.readString();
        this.errorType = in.readInt();
        this.enabled = in.readInt();
        // OrderInfoBean's class loader lets the framework resolve the stored class name and call
        // OrderInfoBean.CREATOR. A null marker yields null.
        this.orderInfo = in.readParcelable(OrderInfoBean.class.getClassLoader());
        this.isMembership = in.readInt();
        // A written size of 0 gives an empty ArrayList and -1 gives null, so paymentList can still
        // be null after unparceling.
        this.paymentList = in.createTypedArrayList(PaymentBean.CREATOR);
        this.payStyle = in.readInt();
        this.balanceTip = in.readString();
        this.codValidateTip = in.readString();
        this.freeReturnTip = in.readString();
        this.payStatusQueryWaitSeconds = in.readInt();
        this.shouldPayCod = in.readInt();
        this.switchCod = in.readInt();
        this.secureImage = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that no file descriptors are embedded.
        return 0;
    }

    /**
     * The framework finds this by name. createFromParcel goes through the Parcel constructor so
     * the superclass part is consumed before this class's fields.
     */
    public static final Parcelable.Creator<OrderPaymentInfoBean> CREATOR = new Parcelable.Creator<OrderPaymentInfoBean>() {
        @Override
        public OrderPaymentInfoBean createFromParcel(Parcel source) {
            return new OrderPaymentInfoBean(source);
        }

        @Override
        public OrderPaymentInfoBean[] newArray(int size) {
            return new OrderPaymentInfoBean[size];
        }
    };
}
