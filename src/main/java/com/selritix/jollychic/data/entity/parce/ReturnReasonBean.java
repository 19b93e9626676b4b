/*
 * Holds one return reason, with its id, its text, a detail text, and the addImage number with its
 * addImageDesc text, and moves them through a Parcel. writeToParcel and the Parcel constructor use
 * the order int, string, string, string, int, and neither touches base class data.
 */
package com.selritix.jollychic.data.entity.parce;

import android.os.Parcel;
import android.os.Parcelable;
import com.selritix.jollychic.data.entity.parce.base.BaseParcelableBean;

/**
 * A reason for a return.
 */
public class ReturnReasonBean extends BaseParcelableBean {

    /**
     * Stored as an int rather than a boolean, so it travels with writeInt; this class does not
     * test its value.
     */
    private int addImage;
    private String addImageDesc;
    private String detail;
    private String reason;
    private int reasonId;

    public ReturnReasonBean() {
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
        dest.writeInt(this.reasonId);
    }

    /**
     * Three strings sit between the two ints; a missed or extra read here would shift every later
     * value, so reasonId would come from the wrong bytes.
     */
    protected ReturnReasonBean(Parcel in) {
        this.addImage = in.readInt();
        this.addImageDesc = in.readString();
        this.detail = in.readString();
        this.reason = in.readString();
        this.reasonId = in.readInt();
    }

    public static final Parcelable.Creator<ReturnReasonBean> CREATOR = new Parcelable.Creator<ReturnReasonBean>() {
        @Override
        public ReturnReasonBean createFromParcel(Parcel source) {
            return new ReturnReasonBean(source);
        }

        @Override
        public ReturnReasonBean[] newArray(int size) {
            return new ReturnReasonBean[size];
        }
    };
}
