/*
 * Holds the order-related details of a reviewed product on top of the general goods fields
 * inherited from GoodsGeneralModel, and moves them across Android Parcels. Parent fields are
 * written first through super.writeToParcel and read first through super(in), then the three order
 * strings follow in a fixed order, so the parent and child layouts must stay in step.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

/********************************************************************
 * <p/>
 * <p>商品的基本信息</p>
 ********************************************************************/
public class CommentGoodsInfo extends GoodsGeneralModel{
	private String orderId;
	private String goodsAttr;
	private String orderGoodsId;

	public String getOrderId(){
		return orderId;
	}

	public void setOrderId(String orderId){
		this.orderId = orderId;
	}

	public String getGoodsAttr(){
		return goodsAttr;
	}

	public void setGoodsAttr(String goodsAttr){
		this.goodsAttr = goodsAttr;
	}

	public String getOrderGoodsId(){
		return orderGoodsId;
	}

	public void setOrderGoodsId(String orderGoodsId){
		this.orderGoodsId = orderGoodsId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Parent data must go first because the Parcel constructor calls super(in) before reading
		// these strings; moving this call would shift every field read after it.
		super.writeToParcel(dest, flags);
		dest.writeString(this.orderId);
		dest.writeString(this.goodsAttr);
		dest.writeString(this.orderGoodsId);
	}

	public CommentGoodsInfo() {
	}

	protected CommentGoodsInfo(Parcel in) {
		super(in);
		this.orderId = in.readString();
		this.goodsAttr = in.readString();
		this.orderGoodsId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Android uses this to rebuild instances from a Parcel; createFromParcel delegates to the
	 * protected Parcel constructor.
	 */
	public static final Parcelable.Creator<CommentGoodsInfo> CREATOR = new Parcelable.Creator<CommentGoodsInfo>() {
		@Override
		public CommentGoodsInfo createFromParcel(Parcel source) {
			return new CommentGoodsInfo(source);
		}

		@Override
		public CommentGoodsInfo[] newArray(int size) {
			return new CommentGoodsInfo[size];
		}
	};
}
