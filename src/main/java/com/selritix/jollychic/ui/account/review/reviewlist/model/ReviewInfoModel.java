/*
 * Holds the text, image paths and time of a review entry and serializes them to a Parcel in the
 * order reviewContent, reviewImgList, reviewTime. The Parcel constructor reads the same three
 * values in the same order. A mismatch would misalign every later value, including those of
 * objects CommentedGoodsModel writes after this one.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/********************************************************************
 * <p/>
 * <p>追加晒单的内容</p>
 ********************************************************************/
public class ReviewInfoModel extends BaseParcelableModel{
	private String reviewContent;
	/**
	 * Null survives the round trip: writeStringList marks a null list and createStringArrayList
	 * returns null for it, so readers must check for null as well as for empty.
	 */
	private ArrayList<String> reviewImgList;
	private int reviewTime;

	public String getReviewContent(){
		return reviewContent;
	}

	public void setReviewContent(String reviewContent){
		this.reviewContent = reviewContent;
	}

	public ArrayList<String> getReviewImgList(){
		return reviewImgList;
	}

	public void setReviewImgList(ArrayList<String> reviewImgList){
		this.reviewImgList = reviewImgList;
	}

	public int getReviewTime(){
		return reviewTime;
	}

	public void setReviewTime(int reviewTime){
		this.reviewTime = reviewTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.reviewContent);
		dest.writeStringList(this.reviewImgList);
		dest.writeInt(this.reviewTime);
	}

	public ReviewInfoModel() {
	}

	protected ReviewInfoModel(Parcel in) {
		this.reviewContent = in.readString();
		this.reviewImgList = in.createStringArrayList();
		this.reviewTime = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<ReviewInfoModel> CREATOR = new Parcelable.Creator<ReviewInfoModel>() {
		@Override
		public ReviewInfoModel createFromParcel(Parcel source) {
			return new ReviewInfoModel(source);
		}

		@Override
		public ReviewInfoModel[] newArray(int size) {
			return new ReviewInfoModel[size];
		}
	};
}
