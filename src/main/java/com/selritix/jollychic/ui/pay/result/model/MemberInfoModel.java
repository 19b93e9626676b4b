/*
 * Stores a list of message strings, a link and an integer member flag, and round-trips them
 * through a Parcel in the order list, link, flag.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

import java.util.List;

/**
 * <pre>
 *      desc    : Enter new member
 * </pre>
 */
public class MemberInfoModel extends BaseParcelableModel {

	private List<String> messageList;
	private String url;
	/**
	 * Kept as an int rather than a boolean; the mapper copies whatever number the bean holds.
	 */
	private int isMember;

	public MemberInfoModel() {
	}

	public String getUrl() {
		return url;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public List<String> getMessageList() {
		return messageList;
	}

	public void setMessageList(List<String> messageList) {
		this.messageList = messageList;
	}

	public int getIsMember() {
		return isMember;
	}

	public void setIsMember(int isMember) {
		this.isMember = isMember;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// writeStringList records a null list as missing, and createStringArrayList then returns
		// null instead of an empty list; an empty list reads back as a new empty ArrayList.
		dest.writeStringList(this.messageList);
		dest.writeString(this.url);
		dest.writeInt(this.isMember);
	}

	protected MemberInfoModel(Parcel in) {
		this.messageList = in.createStringArrayList();
		this.url = in.readString();
		this.isMember = in.readInt();
	}

	public static final Parcelable.Creator<MemberInfoModel> CREATOR = new Parcelable.Creator<MemberInfoModel>() {
		@Override
		public MemberInfoModel createFromParcel(Parcel source) {
			return new MemberInfoModel(source);
		}

		@Override
		public MemberInfoModel[] newArray(int size) {
			return new MemberInfoModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
