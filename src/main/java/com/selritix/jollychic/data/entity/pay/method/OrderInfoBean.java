/*
 * Holds one order's details (timing ints, a user-info object, a goods list and several strings) as
 * a mutable bean that can be flattened into an Android Parcel and rebuilt from one. writeToParcel
 * and the protected Parcel constructor form a pair that must walk the eleven fields in the same
 * order with matching types, because a Parcel carries values by position, not by name. CREATOR is
 * how the framework reaches that constructor, and OrderPaymentInfoBean nests an instance of this
 * class through writeParcelable and readParcelable.
 */
package com.selritix.jollychic.data.entity.pay.method;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseParcelableBean;
import com.selritix.jollychic.data.entity.account.order.OrderGoodsBean;
import com.selritix.jollychic.data.entity.account.order.OrderUserInfoBean;

import java.util.List;

public class OrderInfoBean extends BaseParcelableBean {

    private int orderCountdown;
    private int orderTime;
    private OrderUserInfoBean orderUserInfo;
    private List<OrderGoodsBean> orderGoodsList;
    private String paymentTip;
    private String orderSn;
    private String tariffType;
    private String tariff;
    private String payResultUrl;
    private int orderType;
    private String discountAdUrl;

    /**
     * The no-argument constructor leaves every int at 0 and every reference at null, so anything a
     * caller never sets keeps those defaults, including in the parcel.
     */
    public OrderInfoBean() {
    }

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

    public OrderUserInfoBean getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoBean orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    /**
     * Returns the stored list itself, so changes a caller makes to it show up in this bean and in
     * anything later written to a Parcel.
     */
    public List<OrderGoodsBean> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsBean> orderGoodsList) {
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

    public String getTariff() {
        return tariff;
    }

    public void setTariff(String tariff) {
        this.tariff = tariff;
    }

    public String getPayResultUrl() {
        return payResultUrl;
    }

    public void setPayResultUrl(String payResultUrl) {
        this.payResultUrl = payResultUrl;
    }

    public int getOrderType() {
        return orderType;
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    public String getDiscountAdUrl() {
        return discountAdUrl;
    }

    public void setDiscountAdUrl(String discountAdUrl) {
        this.discountAdUrl = discountAdUrl;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This sequence is the wire format. Adding, removing or reordering a line needs the same
        // change in the Parcel constructor, or every later read picks up the wrong bytes.
        dest.writeInt(this.orderCountdown);
        dest.writeInt(this.orderTime);
        // A null orderUserInfo is written as a null marker and comes back as null, so the field
        // may stay unset across a round trip.
        dest.writeParcelable(this.orderUserInfo, flags);
        // writeTypedList records the size (-1 for null) and then each element through its own
        // writeToParcel. createTypedArrayList below reverses this, so null stays null and an empty
        // list returns as an empty ArrayList.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.paymentTip);
        dest.writeString(this.orderSn);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.payResultUrl);
        dest.writeInt(this.orderType);
        dest.writeString(this.discountAdUrl);
    }

    protected OrderInfoBean(Parcel in) {
        this.orderCountdown = in.readInt();
        this.orderTime = in.readInt();
        // The class loader of OrderUserInfoBean lets readParcelable resolve the class name stored
        // by writeParcelable and find its CREATOR.
        this.orderUserInfo = in.readParcelable(OrderUserInfoBean.class.getClassLoader());
        // Each goods element is rebuilt through OrderGoodsBean.CREATOR, in the order it was
        // written.
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsBean.CREATOR);
        this.paymentTip = in.readString();
        this.orderSn = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.payResultUrl = in.readString();
        this.orderType = in.readInt();
        this.discountAdUrl = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero declares that the flattened form carries no file descriptors.
        return 0;
    }

    /**
     * The framework looks up this public static field by name when rebuilding the bean, for
     * example from readParcelable in OrderPaymentInfoBean. newArray supplies typed arrays for
     * array reads.
     */
    public static final Parcelable.Creator<OrderInfoBean> CREATOR = new Parcelable.Creator<OrderInfoBean>() {
        @Override
        public OrderInfoBean createFromParcel(Parcel source) {
            return new OrderInfoBean(source);
        }

        @Override
        public OrderInfoBean[] newArray(int size) {
            return new OrderInfoBean[size];
        }
    };
}
