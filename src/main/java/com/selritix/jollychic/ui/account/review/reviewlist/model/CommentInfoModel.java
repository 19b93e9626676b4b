/*
 * Carries one review's rating, text, image list, like count and time, and flattens them to and
 * from a Parcel. writeToParcel and the Parcel constructor handle the five fields in one fixed
 * order: star, content, imgList, likeCount, commentTime. Adding or reordering a field needs the
 * same change on both sides. Unlike CommentGoodsInfo, neither side here calls into the
 * BaseParcelableModel parent.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.ArrayList;

/********************************************************************
 * <p/>
 * <p>晒单的基本信息</p>
 ********************************************************************/
public class CommentInfoModel extends BaseParcelableModel{
	private int star;
	private String content;
	/**
	 * May be null: writeStringList records a null list, so createStringArrayList restores null
	 * rather than an empty list.
	 */
	private ArrayList<String> imgList;
	private int likeCount;
	/**
	 * Stored as a plain int and copied through the Parcel unchanged; this class does no conversion
	 * on it.
	 */
	private int commentTime;

	public int getStar(){
		return star;
	}

	public void setStar(int star){
		this.star = star;
	}

	public String getContent(){
		return content;
	}

	public void setContent(String content){
		this.content = content;
	}

	public ArrayList<String> getImgList(){
		return imgList;
	}

	public void setImgList(ArrayList<String> imgList){
		this.imgList = imgList;
	}

	public int getLikeCount(){
		return likeCount;
	}

	public void setLikeCount(int likeCount){
		this.likeCount = likeCount;
	}

	public int getCommentTime(){
		return commentTime;
	}

	public void setCommentTime(int commentTime){
		this.commentTime = commentTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(this.star);
		dest.writeString(this.content);
		dest.writeStringList(this.imgList);
		dest.writeInt(this.likeCount);
		dest.writeInt(this.commentTime);
	}

	public CommentInfoModel() {
	}

	protected CommentInfoModel(Parcel in) {
		this.star = in.readInt();
		this.content = in.readString();
		this.imgList = in.createStringArrayList();
		this.likeCount = in.readInt();
		this.commentTime = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public static final Parcelable.Creator<CommentInfoModel> CREATOR = new Parcelable.Creator<CommentInfoModel>() {
		@Override
		public CommentInfoModel createFromParcel(Parcel source) {
			return new CommentInfoModel(source);
		}

		@Override
		public CommentInfoModel[] newArray(int size) {
			return new CommentInfoModel[size];
		}
	};
}
