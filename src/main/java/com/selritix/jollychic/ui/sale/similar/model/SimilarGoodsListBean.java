/*
 * Holds a similar-goods server response: one root goods item, a list of goods and three integer
 * settings. It is Parcelable so it can pass between Android components. writeToParcel writes the
 * parent's state first, then each field in a fixed order, and the Parcel constructor reads back in
 * that same order. SimilarGoodsListMapper reads this bean to fill a SimilarGoodsListModel.
 */
package com.selritix.jollychic.ui.sale.similar.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.bean.BaseRemoteBean;
import com.selritix.jollychic.ui.sale.common.entity.goods.GoodsGeneralBean;

import java.util.ArrayList;

public class SimilarGoodsListBean extends BaseRemoteBean{

	private GoodsGeneralBean rootGoodsDetail;
	private ArrayList<GoodsGeneralBean> goodsList;
	private int size;
	private int dataType;
	private int imgeShowType;

	public GoodsGeneralBean getRootGoodsDetail() {
		return rootGoodsDetail;
	}

	public void setRootGoodsDetail(GoodsGeneralBean rootGoodsDetail) {
		this.rootGoodsDetail = rootGoodsDetail;
	}

	public ArrayList<GoodsGeneralBean> getGoodsList() {
		return goodsList;
	}

	public void setGoodsList(ArrayList<GoodsGeneralBean> goodsList) {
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

	public SimilarGoodsListBean(){
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		// writeParcelable records the object's class along with its data, and accepts null, so
		// readParcelable needs a class loader to rebuild it.
		dest.writeParcelable(this.rootGoodsDetail, flags);
		// writeTypedList writes the size and then each element; a null list is written as -1 and
		// comes back null from createTypedArrayList.
		dest.writeTypedList(this.goodsList);
		dest.writeInt(this.size);
		dest.writeInt(this.dataType);
		dest.writeInt(this.imgeShowType);
	}

	/**
	 * Reads must mirror writeToParcel exactly, parent first, or every later field is read from the
	 * wrong position.
	 */
	protected SimilarGoodsListBean(Parcel in) {
		super(in);
		this.rootGoodsDetail = in.readParcelable(GoodsGeneralBean.class.getClassLoader());
		// Items are rebuilt through GoodsGeneralBean.CREATOR, so that class must stay Parcelable.
		this.goodsList = in.createTypedArrayList(GoodsGeneralBean.CREATOR);
		this.size = in.readInt();
		this.dataType = in.readInt();
		this.imgeShowType = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<SimilarGoodsListBean> CREATOR = new Parcelable.Creator<SimilarGoodsListBean>() {
		@Override
		public SimilarGoodsListBean createFromParcel(Parcel source) {
			return new SimilarGoodsListBean(source);
		}

		@Override
		public SimilarGoodsListBean[] newArray(int size) {
			return new SimilarGoodsListBean[size];
		}
	};
}
