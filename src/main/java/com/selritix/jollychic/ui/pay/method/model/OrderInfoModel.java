/*
 * Parcelable holder for the order part of the payment screen data: countdown and time values, user
 * info, the ordered goods, display strings, links and an order type. Instances start empty and are
 * filled through setters, for example by OrderInfoMapper. They move between components through
 * writeToParcel and the Parcel constructor, which must read the fields in exactly the order and
 * types they are written.
 */
package com.selritix.jollychic.ui.pay.method.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;
import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

public class OrderInfoModel extends BaseParcelableModel {

    private int orderCountdown;

    private int orderTime;

    private OrderUserInfoModel orderUserInfo;

    private List<OrderGoodsModel> orderGoodsList;

    private String paymentTip;

    private String orderSn;

    private String tariffType;

    private String tariff;

    private String payResultUrl;

    private int orderType;

    private String discountAdUrl;

    /**
     * Leaves every field at its default until setters fill it.
     */
    public OrderInfoModel() {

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

    public OrderUserInfoModel getOrderUserInfo() {
        return orderUserInfo;
    }

    public void setOrderUserInfo(OrderUserInfoModel orderUserInfo) {
        this.orderUserInfo = orderUserInfo;
    }

    public List<OrderGoodsModel> getOrderGoodsList() {
        return orderGoodsList;
    }

    public void setOrderGoodsList(List<OrderGoodsModel> orderGoodsList) {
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
    public int describeContents() {
        // No file descriptors are written, so no content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.orderCountdown);
        dest.writeInt(this.orderTime);
        // A null user info is written as a null marker and comes back as null from readParcelable.
        dest.writeParcelable(this.orderUserInfo, flags);
        // writeTypedList writes -1 for a null list and createTypedArrayList turns that back into
        // null. A non-null list comes back as a new ArrayList built with OrderGoodsModel.CREATOR.
        dest.writeTypedList(this.orderGoodsList);
        dest.writeString(this.paymentTip);
        dest.writeString(this.orderSn);
        dest.writeString(this.tariffType);
        dest.writeString(this.tariff);
        dest.writeString(this.payResultUrl);
        dest.writeInt(this.orderType);
        dest.writeString(this.discountAdUrl);
    }

    /**
     * Reads each field with the same type and in the same order as writeToParcel. Swapping two
     * reads of one type mixes their values without error, and a type mismatch shifts every later
     * read.
     */
    protected OrderInfoModel(Parcel in) {
        this.orderCountdown = in.readInt();
        this.orderTime = in.readInt();
        // The class loader is needed to rebuild the nested Parcelable from its stored class name.
        this.orderUserInfo = in.readParcelable(OrderUserInfoModel.class.getClassLoader());
        this.orderGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
        this.paymentTip = in.readString();
        this.orderSn = in.readString();
        this.tariffType = in.readString();
        this.tariff = in.readString();
        this.payResultUrl = in.readString();
        this.orderType = in.readInt();
        this.discountAdUrl = in.readString();
    }

    /**
     * Android finds this static field by name when unparcelling, including when this model is
     * nested and read through readParcelable.
     */
    public static final Parcelable.Creator<OrderInfoModel> CREATOR = new Parcelable.Creator<OrderInfoModel>() {
        @Override
        public OrderInfoModel createFromParcel(Parcel source) {
            return new OrderInfoModel(source);
        }

        @Override
        public OrderInfoModel[] newArray(int size) {
            return new OrderInfoModel[size];
        }
    };
}
