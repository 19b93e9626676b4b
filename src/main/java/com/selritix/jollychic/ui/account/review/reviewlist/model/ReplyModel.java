/*
 * Holds a reply's author name, text and time and copies them through a Parcel in the fixed order
 * adminName, content, addTime; writeToParcel and the Parcel constructor must both keep that order.
 */
package com.selritix.jollychic.ui.account.review.reviewlist.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/********************************************************************
 * <p/>
 * <p>回复的内容</p>
 ********************************************************************/
public class ReplyModel extends BaseParcelableModel{
	private String adminName;
	private String content;
	/**
	 * Kept as a raw int and passed through writeInt and readInt unchanged; no unit conversion
	 * happens in this class.
	 */
	private int addTime;

	public String getAdminName(){
		return adminName;
	}

	public void setAdminName(String adminName){
		this.adminName = adminName;
	}

	public String getContent(){
		return content;
	}

	public void setContent(String content){
		this.content = content;
	}

	public int getAddTime(){
		return addTime;
	}

	public void setAddTime(int addTime){
		this.addTime = addTime;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeString(this.adminName);
		dest.writeString(this.content);
		dest.writeInt(this.addTime);
	}

	public ReplyModel() {
	}

	protected ReplyModel(Parcel in) {
		this.adminName = in.readString();
		this.content = in.readString();
		this.addTime = in.readInt();
	}

	@Override
	public int describeContents() {
		return 0;
	}

	/**
	 * Lets readParcelable in CommentedGoodsModel rebuild the replyInfo field; createFromParcel
	 * delegates to the protected constructor.
	 */
	public static final Parcelable.Creator<ReplyModel> CREATOR = new Parcelable.Creator<ReplyModel>() {
		@Override
		public ReplyModel createFromParcel(Parcel source) {
			return new ReplyModel(source);
		}

		@Override
		public ReplyModel[] newArray(int size) {
			return new ReplyModel[size];
		}
	};
}
