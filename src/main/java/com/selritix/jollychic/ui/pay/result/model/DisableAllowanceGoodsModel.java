/*
 * Holds one goods entry (id, count and image link) and flattens it to an Android Parcel.
 * writeToParcel and the Parcel constructor must handle the fields in the same order, and CREATOR
 * is what Parcel uses to rebuild instances.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *       desc    : disable allowance goods model
 * </pre>
 */
public class DisableAllowanceGoodsModel extends BaseParcelableModel {

	private int goodsId;
	private int goodsNumber;
	private String wholeImgLink;

	public int getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(int goodsId) {
		this.goodsId = goodsId;
	}

	public int getGoodsNumber() {
		return goodsNumber;
	}

	public void setGoodsNumber(int goodsNumber) {
		this.goodsNumber = goodsNumber;
	}

	public String getWholeImgLink() {
		return wholeImgLink;
	}

	public void setWholeImgLink(String wholeImgLink) {
		this.wholeImgLink = wholeImgLink;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// The order here is int, int, string, and the Parcel constructor reads in exactly this
		// order, so a new field must be appended to both.
		dest.writeInt(this.goodsId);
		dest.writeInt(this.goodsNumber);
		dest.writeString(this.wholeImgLink);
	}

	/**
	 * Empty instance that the mapper fills through setters.
	 */
	public DisableAllowanceGoodsModel() {
	}

	protected DisableAllowanceGoodsModel(Parcel in) {
		this.goodsId = in.readInt();
		this.goodsNumber = in.readInt();
		this.wholeImgLink = in.readString();
	}

	public static final Parcelable.Creator<DisableAllowanceGoodsModel> CREATOR = new Parcelable.Creator<DisableAllowanceGoodsModel>() {
		@Override
		public DisableAllowanceGoodsModel createFromParcel(Parcel source) {
			return new DisableAllowanceGoodsModel(source);
		}

		@Override
		public DisableAllowanceGoodsModel[] newArray(int size) {
			return new DisableAllowanceGoodsModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
