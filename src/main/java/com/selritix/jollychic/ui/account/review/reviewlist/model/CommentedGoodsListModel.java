/*
 * Wraps one page of reviewed goods from a remote call, together with a last-page flag, and makes
 * it Parcelable. The parent BaseRemoteModel state is written and read first, then the typed list
 * of CommentedGoodsModel, then the flag, so writeToParcel and the Parcel constructor must keep the
 * same order.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseRemoteModel;

import java.util.ArrayList;

/********************************************************************
 * <p/>
 * <p>评论商品的数据集合</p>
 ********************************************************************/
public class CommentedGoodsListModel extends BaseRemoteModel{

	private ArrayList<CommentedGoodsModel> goodsList;
	/**
	 * Starts at 1 for objects built with the no-argument constructor; the Parcel constructor
	 * overwrites it with whatever value was written.
	 */
	private int isLastPage = 1;

	public CommentedGoodsListModel() {
	}

	protected CommentedGoodsListModel(Parcel in) {
		super(in);
		// Uses CommentedGoodsModel.CREATOR to rebuild each element; a null list written by
		// writeTypedList comes back as null.
		this.goodsList = in.createTypedArrayList(CommentedGoodsModel.CREATOR);
		this.isLastPage = in.readInt();
	}

	public ArrayList<CommentedGoodsModel> getGoodsList(){
		return goodsList;
	}

	public void setGoodsList(ArrayList<CommentedGoodsModel> goodsList){
		this.goodsList = goodsList;
	}

	public int getIsLastPage(){
		return isLastPage;
	}

	public void setIsLastPage(int isLastPage){
		this.isLastPage = isLastPage;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		super.writeToParcel(dest, flags);
		dest.writeTypedList(this.goodsList);
		dest.writeInt(this.isLastPage);
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CommentedGoodsListModel> CREATOR = new Parcelable.Creator<CommentedGoodsListModel>() {
		@Override
		public CommentedGoodsListModel createFromParcel(Parcel source) {
			return new CommentedGoodsListModel(source);
		}

		@Override
		public CommentedGoodsListModel[] newArray(int size) {
			return new CommentedGoodsListModel[size];
		}
	};
}
