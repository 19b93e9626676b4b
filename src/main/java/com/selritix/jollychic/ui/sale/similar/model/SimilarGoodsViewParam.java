/*
 * Carries two strings, a trace code and a goods id, as Parcelable view parameters for the
 * similar-goods screen. The parent's state is written and read first, then the two strings in the
 * same order.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.params.BaseViewParamsModel;

public class SimilarGoodsViewParam extends BaseViewParamsModel {

	private String traceCode;
	private String goodsId;

	public String getTraceCode() {
		return traceCode;
	}

	public void setTraceCode(String traceCode) {
		this.traceCode = traceCode;
	}

	public String getGoodsId() {
		return goodsId;
	}

	public void setGoodsId(String goodsId) {
		this.goodsId = goodsId;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeString accepts null and readString returns null, so unset fields survive the round
		// trip.
		dest.writeString(this.traceCode);
		dest.writeString(this.goodsId);
	}

	public SimilarGoodsViewParam() {
	}

	/**
	 * Lets a caller set both values at once; the parent part stays at its no-argument defaults.
	 */
	public SimilarGoodsViewParam(String traceCode, String goodsId) {
		this.traceCode = traceCode;
		this.goodsId = goodsId;
	}

	/**
	 * Must read traceCode before goodsId, the order they are written.
	 */
	protected SimilarGoodsViewParam(Parcel in) {
		super(in);
		this.traceCode = in.readString();
		this.goodsId = in.readString();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SimilarGoodsViewParam> CREATOR = new Parcelable.Creator<SimilarGoodsViewParam>() {
		@Override
		public SimilarGoodsViewParam createFromParcel(Parcel source) {
			return new SimilarGoodsViewParam(source);
		}

		@Override
		public SimilarGoodsViewParam[] newArray(int size) {
			return new SimilarGoodsViewParam[size];
		}
	};
}
