/*
 * Holds one return reason (an id, its text, a detail, and an addImage code with its description)
 * and copies it through an Android Parcel. writeToParcel and the protected Parcel constructor,
 * reached via CREATOR, handle the five values in one fixed order: addImage, addImageDesc, detail,
 * reason, reasonId.
 */
package com.selritix.jollychic.presentation.model.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.presentation.model.parce.base.BaseParcelableModel;

/**
 * A reason for a return.
 */
public class ReturnReasonModel extends BaseParcelableModel {

    /**
     * An int code, not a boolean; any integer set here is parcelled unchanged.
     */
    private int addImage;
    private String addImageDesc;
    private String detail;
    private String reason;
    private int reasonId;

    public ReturnReasonModel() {
    }

    public int getAddImage() {
        return addImage;
    }

    public void setAddImage(int addImage) {
        this.addImage = addImage;
    }

    public String getAddImageDesc() {
        return addImageDesc;
    }

    public void setAddImageDesc(String addImageDesc) {
        this.addImageDesc = addImageDesc;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getReason() {
        return reason;
    }

    public void setReason(String reason) {
        this.reason = reason;
    }

    public int getReasonId() {
        return reasonId;
    }

    public void setReasonId(int reasonId) {
        this.reasonId = reasonId;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.addImage);
        dest.writeString(this.addImageDesc);
        dest.writeString(this.detail);
        dest.writeString(this.reason);
        // reasonId is written last, after the three strings, and the constructor reads it last
        // with readInt.
        dest.writeInt(this.reasonId);
    }

    /**
     * The reads match writeToParcel type by type; changing one side alone would corrupt the fields
     * that follow.
     */
    protected ReturnReasonModel(Parcel in) {
        this.addImage = in.readInt();
        this.addImageDesc = in.readString();
        this.detail = in.readString();
        this.reason = in.readString();
        this.reasonId = in.readInt();
    }

    /**
     * Required by Parcelable; createFromParcel calls the protected constructor, and newArray
     * returns an array of nulls.
     */
    public static final Parcelable.Creator<ReturnReasonModel> CREATOR = new Parcelable.Creator<ReturnReasonModel>() {
        @Override
        public ReturnReasonModel createFromParcel(Parcel source) {
            return new ReturnReasonModel(source);
        }

        @Override
        public ReturnReasonModel[] newArray(int size) {
            return new ReturnReasonModel[size];
        }
    };
}
