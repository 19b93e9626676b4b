/*
 * Bundles an order's id, serial, pay status, amount, currency, result link, user info and goods
 * list into one Parcelable. Unlike the other models here it implements Parcelable directly, so it
 * writes no base-class state. writeToParcel and the Parcel constructor must visit the fields in an
 * identical order, and that order is not the declaration order: currency comes last.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.account.order.detail.model.OrderUserInfoModel;
import com.selritix.jollychic.ui.account.order.list.model.OrderGoodsModel;

import java.util.List;

/**
 * <pre>
 *     desc   : Pay After the request information
 * </pre>
 */
public class OrderPayModel implements Parcelable {

	private String orderId;
	private String orderSn;
	private int payStatus;
	private double orderAmount;
	private String currency;

	private String payResultUrl;

	private OrderUserInfoModel orderUserInfoModel;
	private List<OrderGoodsModel> orderGoodsList;

	public OrderPayModel() {
	}

	public double getOrderAmount() {
		return orderAmount;
	}

	public void setOrderAmount(double orderAmount) {
		this.orderAmount = orderAmount;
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

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	public OrderUserInfoModel getOrderUserInfoModel() {
		return orderUserInfoModel;
	}

	public void setOrderUserInfoModel(OrderUserInfoModel orderUserInfoModel) {
		this.orderUserInfoModel = orderUserInfoModel;
	}

	public String getPayResultUrl() {
		return payResultUrl;
	}

	public void setPayResultUrl(String payResultUrl) {
		this.payResultUrl = payResultUrl;
	}

	public List<OrderGoodsModel> getOrderGoodsList() {
		return orderGoodsList;
	}

	public void setOrderGoodsList(List<OrderGoodsModel> orderGoodsList) {
		this.orderGoodsList = orderGoodsList;
	}

	public void setCurrency(String currency) {
		this.currency = currency;
	}

	public String getCurrency() {
		return currency;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.orderId);
		dest.writeString(this.orderSn);
		dest.writeInt(this.payStatus);
		dest.writeDouble(this.orderAmount);
		dest.writeString(this.payResultUrl);
		// The nested user info carries its own class marker, so readParcelable needs
		// OrderUserInfoModel's class loader to rebuild it; a null value reads back as null.
		dest.writeParcelable(this.orderUserInfoModel, flags);
		// writeTypedList writes the count and then each element without class info, so the reader
		// must name OrderGoodsModel.CREATOR. A null list reads back as null, and an empty one as
		// an empty ArrayList.
		dest.writeTypedList(this.orderGoodsList);
		// Written after the goods list; moving this line without moving the matching read shifts
		// every later read.
		dest.writeString(this.currency);
	}

	protected OrderPayModel(Parcel in) {
		this.orderId = in.readString();
		this.orderSn = in.readString();
		this.payStatus = in.readInt();
		this.orderAmount = in.readDouble();
		this.payResultUrl = in.readString();
		this.orderUserInfoModel = in.readParcelable(OrderUserInfoModel.class.getClassLoader());
		this.orderGoodsList = in.createTypedArrayList(OrderGoodsModel.CREATOR);
		this.currency = in.readString();
	}

	public static final Parcelable.Creator<OrderPayModel> CREATOR = new Parcelable.Creator<OrderPayModel>() {
		@Override
		public OrderPayModel createFromParcel(Parcel source) {
			return new OrderPayModel(source);
		}

		@Override
		public OrderPayModel[] newArray(int size) {
			return new OrderPayModel[size];
		}
	};
}
