/*
 * The view-side counterpart of SimilarGoodsListBean, with the same fields but holding
 * GoodsGeneralModel items. It is Parcelable with the same rule: parent state first, then the
 * fields in one fixed order. The Parcel constructor reads them back in that exact order.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralModel;

import java.util.List;

public class SimilarGoodsListModel extends BaseRemoteModel {

	private GoodsGeneralModel rootGoodsDetail;
	/**
	 * Declared as a List, so the mapper can assign its result without an ArrayList cast; after
	 * unparcelling it is an ArrayList from createTypedArrayList.
	 */
	private List<GoodsGeneralModel> goodsList;
	private int size;
	private int dataType;
	private int imgeShowType;

	public GoodsGeneralModel getRootGoodsDetail() {
		return rootGoodsDetail;
	}

	public void setRootGoodsDetail(GoodsGeneralModel rootGoodsDetail) {
		this.rootGoodsDetail = rootGoodsDetail;
	}

	public List<GoodsGeneralModel> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(List<GoodsGeneralModel> goodsList) {
		this.goodsList = goodsList;
	}

	public int getSize() {
		return size;
	}

	public void setSize(int size) {
		this.size = size;
	}

	public int getDataType() {
		return dataType;
	}

	public void setDataType(int dataType) {
		this.dataType = dataType;
	}

	public int getImgeShowType() {
		return imgeShowType;
	}

	public void setImgeShowType(int imgeShowType) {
		this.imgeShowType = imgeShowType;
	}

	public SimilarGoodsListModel(){
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// A null root item is allowed here and comes back null from readParcelable.
		dest.writeParcelable(this.rootGoodsDetail, flags);
		// Each element is written through its own writeToParcel; a null list round-trips as null.
		dest.writeTypedList(this.goodsList);
		dest.writeInt(this.size);
		dest.writeInt(this.dataType);
		dest.writeInt(this.imgeShowType);
	}

	/**
	 * The read order must match writeToParcel; moving or adding a field means changing both
	 * methods together.
	 */
	protected SimilarGoodsListModel(Parcel in) {
		super(in);
		this.rootGoodsDetail = in.readParcelable(GoodsGeneralModel.class.getClassLoader());
		this.goodsList = in.createTypedArrayList(GoodsGeneralModel.CREATOR);
		this.size = in.readInt();
		this.dataType = in.readInt();
		this.imgeShowType = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SimilarGoodsListModel> CREATOR = new Parcelable.Creator<SimilarGoodsListModel>() {
		@Override
		public SimilarGoodsListModel createFromParcel(Parcel source) {
			return new SimilarGoodsListModel(source);
		}

		@Override
		public SimilarGoodsListModel[] newArray(int size) {
			return new SimilarGoodsListModel[size];
		}
	};
}
