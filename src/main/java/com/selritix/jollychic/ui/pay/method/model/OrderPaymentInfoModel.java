/*
 * Parcelable model of the payment method screen: order amount and currencies, balance figures, int
 * flags for balance, cash on delivery and membership, an error type, nested order info, the
 * payment method list and several tip texts. OrderPaymentInfoMapper copies all of these from the
 * server bean. isOrderHasError reads errorType 1 or 2 as an error, and getCodValidateTip turns
 * null into an empty string. Parcelling writes the BaseRemoteModel part first, then this class's
 * fields. The Parcel constructor reads them back in the same order.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.List;

public class OrderPaymentInfoModel extends BaseRemoteModel {

    /**
     * Compared with the int errorType; the byte widens to int, so this matches 1.
     */
    private static final byte ERROR_TYPE_ORDER_INFO_ERROR = 1;

    private static final byte ERROR_TYPE_PAY_INFO_ERROR = 2;

    public static final int TYPE_GROUP = 1;

    private double orderAmount;
    private String showCurrency;
    private double balance;
    /**
     * Like enabled, isMembership, shouldPayCod and switchCod, this is an int copied as received,
     * not a boolean; this class gives these values no meaning of its own.
     */
    private int shouldPayBalance;
    /**
     * Values other than the two error constants, including the default 0, count as no error.
     */
    private int errorType;
    private int enabled;
    private OrderInfoModel orderInfo;
    private int isMembership;
    private List<PaymentModel> paymentList;
    private int payStyle;
    private String balanceTip;
    private String codValidateTip;
    private String freeReturnTip;
    private int payStatusQueryWaitSeconds;
    private int shouldPayCod;
    private int switchCod;
    private String secureImage;

    public OrderPaymentInfoModel() {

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

    public OrderInfoModel getOrderInfo() {
        return orderInfo;
    }

    public void setOrderInfo(OrderInfoModel orderInfo) {
        this.orderInfo = orderInfo;
    }

    public List<PaymentModel> getPaymentList() {
        return paymentList;
    }

    public void setPaymentList(List<PaymentModel> paymentList) {
        this.paymentList = paymentList;
    }

    public int getIsMembership() {
        return isMembership;
    }

    public void setIsMembership(int isMembership) {
        this.isMembership = isMembership;
    }

    public String getBalanceTip() {
        return balanceTip;
    }

    public void setBalanceTip(String balanceTip) {
        this.balanceTip = balanceTip;
    }

    public String getFreeReturnTip() {
        return freeReturnTip;
    }

    public void setFreeReturnTip(String freeReturnTip) {
        this.freeReturnTip = freeReturnTip;
    }

    public boolean isOrderHasError() {

        // Example: errorType 2 gives true, while 0 or 3 gives false.
        return errorType == ERROR_TYPE_ORDER_INFO_ERROR || errorType == ERROR_TYPE_PAY_INFO_ERROR;
    }

    public int getPayStyle() {
        return payStyle;
    }

    public void setPayStyle(int payStyle) {
        this.payStyle = payStyle;
    }

    public String getCodValidateTip() {
        // Never returns null; a missing tip reads as "".
        return codValidateTip == null ? "" : codValidateTip;
    }

    public void setCodValidateTip(String codValidateTip) {
        this.codValidateTip = codValidateTip;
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
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The superclass writes first because the Parcel constructor calls super(in) before
        // reading this class's fields.
        super.writeToParcel(dest, flags);
        dest.writeDouble(this.orderAmount);
        dest.writeString(this.showCurrency);
        dest.writeDouble(this.balance);
        dest.writeInt(this.shouldPayBalance);
        dest.writeInt(this.errorType);
        dest.writeInt(this.enabled);
        // A null order info is written as a null marker and read back as null.
        dest.writeParcelable(this.orderInfo, flags);
        dest.writeInt(this.isMembership);
        // Rebuilt on read with PaymentModel.CREATOR; a null list stays null.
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

    /**
     * Reads follow writeToParcel exactly, with double, string and int reads at the same positions;
     * any mismatch shifts every later field.
     */
    protected OrderPaymentInfoModel(Parcel in) {
        super(in);
        this.orderAmount = in.readDouble();
        this.showCurrency = in.readString();
        this.balance = in.readDouble();
        this.shouldPayBalance = in.readInt();
        this.errorType = in.readInt();
        this.enabled = in.readInt();
        // The class loader lets readParcelable find OrderInfoModel's CREATOR.
        this.orderInfo = in.readParcelable(OrderInfoModel.class.getClassLoader());
        this.isMembership = in.readInt();
        this.paymentList = in.createTypedArrayList(PaymentModel.CREATOR);
        this.payStyle = in.readInt();
        this.balanceTip = in.readString();
        this.codValidateTip = in.readString();
        this.freeReturnTip = in.readString();
        this.payStatusQueryWaitSeconds = in.readInt();
        this.shouldPayCod = in.readInt();
        this.switchCod = in.readInt();
        this.secureImage = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling this model.
     */
    public static final Parcelable.Creator<OrderPaymentInfoModel> CREATOR = new Parcelable.Creator<OrderPaymentInfoModel>() {
        @Override
        public OrderPaymentInfoModel createFromParcel(Parcel source) {
            return new OrderPaymentInfoModel(source);
        }

        @Override
        public OrderPaymentInfoModel[] newArray(int size) {
            return new OrderPaymentInfoModel[size];
        }
    };
}
