/*
 * Pairs a guide type code with its message text and writes both to a Parcel as two strings. The
 * Parcel constructor reads them back in the same order, and CREATOR rebuilds instances.
 */
package com.selritix.jollychic.ui.pay.result.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.selritix.jollychic.base.base.entity.model.BaseParcelableModel;

/**
 * <pre>
 *      desc    : payment success guide message detail
 * </pre>
 */
public class GuideDetailModel extends BaseParcelableModel {

	/**
	 * Single-letter type codes kept with the model; nothing in this class checks guideType against
	 * them.
	 */
	public static final String HAS_BIND_PHONE = "A";
	public static final String NO_BIND_PHONE  = "B";
	public static final String BIND_FAILED    = "C";
	public static final String BIND_SUCCESS   = "D";

	private String guideType;
	private String guideMessage;

	/**
	 * Empty instance that the mapper fills through setters.
	 */
	public GuideDetailModel() {

	}

	public String getGuideType() {
		return guideType;
	}

	public void setGuideType(String guideType) {
		this.guideType = guideType;
	}

	public String getGuideMessage() {
		return guideMessage;
	}

	public void setGuideMessage(String guideMessage) {
		this.guideMessage = guideMessage;
	}

	@Override
	public void writeToParcel(Parcel dest, int flags) {
		// Null strings survive the round trip as null.
		dest.writeString(this.guideType);
		dest.writeString(this.guideMessage);
	}

	protected GuideDetailModel(Parcel in) {
		this.guideType = in.readString();
		this.guideMessage = in.readString();
	}

	public static final Parcelable.Creator<GuideDetailModel> CREATOR = new Parcelable.Creator<GuideDetailModel>() {
		@Override
		public GuideDetailModel createFromParcel(Parcel source) {
			return new GuideDetailModel(source);
		}

		@Override
		public GuideDetailModel[] newArray(int size) {
			return new GuideDetailModel[size];
		}
	};

	@Override
	public int describeContents() {
		return 0;
	}
}
